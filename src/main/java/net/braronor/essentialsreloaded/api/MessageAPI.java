/*
 * Two thin wrappers: one reads the string at a path of a given configuration, which is null when
 * the path is absent, and the other sends a text to one player unchanged.
 */
package net.braronor.essentialsreloaded.api;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class MessageAPI {

	public static String getMessageFromConfig(FileConfiguration config, String path) {
		return config.getString(path);
	}

	public static void sendMessageToPlayer(Player player, String message) {
		player.sendMessage(message);
	}
}
