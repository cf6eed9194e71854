/*
 * Restores hunger to full for the sending player, or for one named online player, when the sender
 * holds the feed or admin permission.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FeedCMD implements CommandExecutor {
	private Main main = Main.getInstance();

	String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
	String success = main.getFileRepository().getMessagesConfiguration().getString("messages.FeedAndHeal.Success");
	String permission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.Feed");
	String adminpermission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.*");

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (cs instanceof Player) {
			Player p = (Player) cs;
			if (p.hasPermission(permission) || p.hasPermission(adminpermission)) {
				if (args.length == 0) {
					// 20 is the top of the food level scale, so this fills the hunger bar.
					p.setFoodLevel(20);
					p.sendMessage(prefix.replaceAll("&", "§") + success);
				} else if (args.length == 1) {
					try {
						// An offline name yields null, which throws at t.sendMessage before the
						// sender is told of success, so the sender gets only the "isn't online"
						// message.
						Player t = Bukkit.getPlayer(args[0]);
						t.sendMessage(prefix.replaceAll("&", "§") + success);
						// The target is fed after being messaged, and the sender's confirmation
						// repeats the same success text rather than naming the target.
						t.setFoodLevel(20);
						p.sendMessage(prefix.replaceAll("&", "§") + success);
					} catch (Exception e) {
						p.sendMessage(prefix.replaceAll("&", "§") + "§7§lThat player isn't online...");
					}
				}
			} else {
				p.sendMessage(prefix.replaceAll("&", "§")
						+ main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
			}
		} else {
			// The console path uses the raw prefix without turning & into § codes.
			cs.sendMessage(prefix + "§e§lYou have to be a player to perform this action.");
		}
		return false;
	}
}
