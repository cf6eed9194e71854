/*
 * Clears rain in the sending player's world and fixes the client-side time of every online player
 * at 3000 ticks. It needs the Sun or wildcard permission, both read from settings when the
 * executor is constructed.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SunCMD implements CommandExecutor {

	private Main main = Main.getInstance();

	String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
	String usage = main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");

	String permission = main.getFileRepository().getSettingsConfiguration()
			.getString("settings.permissions.Sun");

	String adminpermission = main.getFileRepository().getSettingsConfiguration()
			.getString("settings.permissions.*");

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {

		Player p = cs instanceof Player ? (Player) cs : null;

		if (cs instanceof Player) {
			if (p.hasPermission(permission) || p.hasPermission(adminpermission)) {

				// Only the sender's world is affected; other worlds keep their weather.
				p.getWorld().setStorm(false);
				p.sendMessage(prefix.replaceAll("&", "§") + "§7§lThe weather is now §e§lsunny§7§l");
				
				for (Player all : Bukkit.getOnlinePlayers()) {
					// With relative set to false, this time is pinned and does not advance with
					// the world clock.
					all.setPlayerTime(3000L, false);
				}
			} else {

				p.sendMessage(prefix.replaceAll("&", "§")
						+ main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
			}
		} else {

			cs.sendMessage(prefix + "§e§lYou have to be a player to perform this action.");
		}

		// Unlike the other executors here, this returns true, so Bukkit never adds the registered
		// usage text.
		return true;
	}
}
