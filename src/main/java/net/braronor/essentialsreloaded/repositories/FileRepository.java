/*
 * Loads the plug-in's YAML files once, at construction, and hands out the in-memory
 * configurations. For the data files it also hands out the File to save them to. settings.yml and
 * messages.yml are first copied from the jar when absent. The coins, warps and worlds files are
 * only read, and an absent one gives an empty configuration. Callers that change one of these
 * configurations save it themselves through the matching file getter.
 */
package net.braronor.essentialsreloaded.repositories;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's YAML files in its data folder; the shipped settings.yml and messages.yml are
 * written there when they are missing.
 */
public class FileRepository {

	/**
	 * Only the coins, warps and worlds files keep a File; settings and messages have no file
	 * getter.
	 */
	private File coinsFile;
	private File warpsFile;
	private File worldsFile;

	private FileConfiguration settingsConfiguration;
	private FileConfiguration messagesConfiguration;
	private FileConfiguration coinsConfiguration;
	private FileConfiguration warpsConfiguration;
	private FileConfiguration worldsConfiguration;

	public FileRepository(JavaPlugin plugin) {

		settingsConfiguration = YamlConfiguration.loadConfiguration(saveDefaultFile(plugin, "settings.yml"));
		messagesConfiguration = YamlConfiguration.loadConfiguration(saveDefaultFile(plugin, "messages.yml"));

		coinsFile = new File(plugin.getDataFolder(), "coins.yml");
		warpsFile = new File(plugin.getDataFolder(), "warps.yml");
		worldsFile = new File(plugin.getDataFolder(), "worlds.yml");

		// A missing file gives an empty configuration, and nothing is written until a caller
		// saves.
		coinsConfiguration = YamlConfiguration.loadConfiguration(coinsFile);
		warpsConfiguration = YamlConfiguration.loadConfiguration(warpsFile);
		worldsConfiguration = YamlConfiguration.loadConfiguration(worldsFile);
	}

	private File saveDefaultFile(JavaPlugin plugin, String name) {
		File file = new File(plugin.getDataFolder(), name);
		if (!file.exists()) {
			// With false an existing file is never overwritten; the exists check also keeps
			// saveResource from warning about a file already present.
			plugin.saveResource(name, false);
		}
		return file;
	}

	public FileConfiguration getSettingsConfiguration() {
		return settingsConfiguration;
	}

	public FileConfiguration getMessagesConfiguration() {
		return messagesConfiguration;
	}

	public FileConfiguration getCoinsConfiguration() {
		return coinsConfiguration;
	}

	public File getCoinsFile() {
		return coinsFile;
	}

	public FileConfiguration getWarpsConfiguration() {
		return warpsConfiguration;
	}

	public File getWarpsFile() {
		return warpsFile;
	}

	public FileConfiguration getWorldsConfiguration() {
		return worldsConfiguration;
	}

	public File getWorldsFile() {
		return worldsFile;
	}
}
