/*
 * Sets the client-side time of every online player to 13000 ticks and confirms this to the sender.
 * It only does so when the sender is a player holding the Night permission or the wildcard node,
 * both read from settings at construction. Other senders, and players without either permission,
 * get no reply.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NightCMD implements CommandExecutor {

	private Main main = Main.getInstance();

	String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
	String usage = main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");

	String permission = main.getFileRepository().getSettingsConfiguration()
			.getString("settings.permissions.Night");

	String adminpermission = main.getFileRepository().getSettingsConfiguration()
			.getString("settings.permissions.*");

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {

		Player p = cs instanceof Player ? (Player) cs : null;

		if (cs instanceof Player) {

			if (p.hasPermission(permission) || p.hasPermission(adminpermission)) {

				for (Player all : Bukkit.getOnlinePlayers()) {
					// With relative set to false, the time is pinned at 13000 and does not advance
					// with the world clock; the world's own time is left unchanged.
					all.setPlayerTime(13000L, false);
				}

				p.sendMessage(prefix.replaceAll("&", "§") + "§7§lIt is now §e§lnight§7§l");
			}
		}
		return false;
	}
}
