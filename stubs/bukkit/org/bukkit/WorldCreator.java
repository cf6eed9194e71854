// Stand-in for the Bukkit server API, written from this plug-in's calls; not the real Bukkit.
package org.bukkit;

public class WorldCreator {

	private final String name;

	public WorldCreator(String name) {
		this.name = name;
	}

	public String name() {
		return name;
	}
}
