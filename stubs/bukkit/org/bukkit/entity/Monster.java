// Stand-in for the Bukkit server API, written from this plug-in's calls; not the real Bukkit.
package org.bukkit.entity;

import org.bukkit.Location;

public class Monster extends Entity {

	public Monster(Location location) {
		super(location);
	}
}
