/*
 * Stores, reads and removes named homes for each player, with each home kept as a section holding
 * the world name, coordinates, pitch and yaw. Every call loads the player's file afresh from disk,
 * and newHome and removeHome save it straight back, so nothing is cached between calls. Because
 * the file is found by player name, all homes of one name share one file.
 */
package net.braronor.essentialsreloaded.api;

import java.io.File;
import java.io.IOException;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Each player has its own home file, homes/<player name>.yml, with one section per home.
 */
public class HomesAPI {

	public static void newHome(Player player, String name) {
		FileConfiguration homes = getHomesConfiguration(player);
		Location location = player.getLocation();
		homes.set(name + ".world", location.getWorld().getName());
		homes.set(name + ".x", location.getX());
		homes.set(name + ".y", location.getY());
		homes.set(name + ".z", location.getZ());
		// Pitch and yaw are floats; they are stored as doubles here and cast back to float in
		// getHome.
		homes.set(name + ".pitch", (double) location.getPitch());
		homes.set(name + ".yaw", (double) location.getYaw());
		saveHomes(player, homes);
	}

	public static boolean ifHomeExist(Player player, String name) {
		// Only the world key is checked, since newHome always writes it along with the rest.
		return getHomesConfiguration(player).contains(name + ".world");
	}

	public static Location getHome(Player player, String name) {
		FileConfiguration homes = getHomesConfiguration(player);
		// If the stored world is not loaded, Bukkit.getWorld returns null and the location has no
		// world.
		Location location = new Location(Bukkit.getWorld(homes.getString(name + ".world")), homes.getDouble(name + ".x"),
				homes.getDouble(name + ".y"), homes.getDouble(name + ".z"));
		location.setPitch((float) homes.getDouble(name + ".pitch"));
		location.setYaw((float) homes.getDouble(name + ".yaw"));
		return location;
	}

	public static void removeHome(Player player, String name) {
		FileConfiguration homes = getHomesConfiguration(player);
		// Setting the section to null drops that home with all its keys, while the other homes
		// stay.
		homes.set(name, null);
		saveHomes(player, homes);
	}

	private static File getHomesFile(Player player) {
		// The homes folder need not exist beforehand, because FileConfiguration.save creates the
		// missing parent folders.
		return new File(Main.getInstance().getDataFolder(), "homes/" + player.getName() + ".yml");
	}

	private static FileConfiguration getHomesConfiguration(Player player) {
		// loadConfiguration returns an empty configuration for a missing file, so a player without
		// a file simply has no homes.
		return YamlConfiguration.loadConfiguration(getHomesFile(player));
	}

	private static void saveHomes(Player player, FileConfiguration homes) {
		try {
			homes.save(getHomesFile(player));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
