// Stand-in for the Bukkit server API, written from this plug-in's calls; not the real Bukkit.
package org.bukkit.configuration.file;

import java.io.File;

public class YamlConfiguration extends FileConfiguration {

	/** The file's contents, or an empty configuration when it is missing or unreadable. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration configuration = new YamlConfiguration();
		try {
			// Bukkit logs an unreadable or invalid file; this stub drops the error silently.
			configuration.load(file);
		} catch (Exception e) {
		}
		return configuration;
	}
}
