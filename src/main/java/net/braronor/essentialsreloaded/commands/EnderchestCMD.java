/*
 * Opens an ender chest inventory for the sending player: their own with no argument, or a named
 * online player's when the sender holds the admin permission.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EnderchestCMD implements CommandExecutor {
	private Main main = Main.getInstance();

	String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
	String usage = main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");
	String permission = main.getFileRepository().getSettingsConfiguration()
			.getString("settings.permissions.Enderchest");
	String adminpermission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.*");

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {

		if (cs instanceof Player) {
			Player p = (Player) cs;
			if (p.hasPermission(permission) || p.hasPermission(adminpermission)) {
				if (args.length == 0) {
					p.openInventory(p.getEnderChest());
					p.sendMessage(prefix.replaceAll("&", "§") + "§7§lYou're now watching your own §e§lenderchest");
				} else if (args.length == 1 && p.hasPermission(adminpermission)) {
					if (p.hasPermission(adminpermission)) {
						// Bukkit.getPlayer returns null when no online player matches, so
						// t.getEnderChest throws and the catch reports the player as offline.
						Player t = Bukkit.getPlayer(args[0]);
						try {
							p.openInventory(t.getEnderChest());
							p.sendMessage(prefix.replaceAll("&", "§")
									+ "§7§lYou're now watching the enderchest of §e§l" + t.getName());
						} catch (Exception e) {
							p.sendMessage(prefix.replaceAll("&", "§") + "§7§lThat player isn't online...");
						}
					}
				} else {
					if (p.hasPermission(adminpermission))
						p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/enderchest <Player>");
				}
			} else {
				p.sendMessage(prefix.replaceAll("&", "§")
						+ main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
			}
		} else {
			cs.sendMessage(prefix + "§e§lYou have to be a player to perform this action.");
		}
		// Returning false makes Bukkit also send the usage text registered for the command.
		return false;
	}

}
