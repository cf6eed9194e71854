/*
 * Handles the /tp (or tpo) and /tphere commands for players. /tp moves the sender to a named
 * online player, and /tphere moves that player to the sender. The prefix, the usage text and both
 * permission nodes are read from configuration once, when the executor is built. Each branch
 * checks the sender type, then permission, then the number of arguments.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeleportCMD implements CommandExecutor {
	
	/**
	 * Field initializers run in order, so main must be set before the strings below read the
	 * configuration through it.
	 */
	private Main main = Main.getInstance();
	
	String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
	String usage = main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");
	String permission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.Teleport");
	String adminpermission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.*");

	
		
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		Player p = cs instanceof Player ? ((Player) cs) : null;
		//Teleport
			if(cs instanceof Player) {
				// Either the Teleport node or the * node is enough. Failing here sends the
				// no-permission message whichever command was typed, including tphere.
				if(p.hasPermission(permission) || p.hasPermission(adminpermission)) {
				if(cmd.getName().equalsIgnoreCase("tp") || (cmd.getName().equalsIgnoreCase("tpo"))) {
					if(args.length == 0) {
						p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/tp [Player]");
					} else if(args.length == 1) {
						// If no online player matches, getPlayer gives null; the exception this
						// causes lands in the catch, which reports the player as offline.
						Player t = Bukkit.getPlayer(args[0]);
						try {
						p.teleport(t);
						p.sendMessage(prefix.replaceAll("&", "§") + "§7§lYou have been teleported to §e§l" + t.getName());
						} catch (Exception e) {
							p.sendMessage(prefix.replaceAll("&", "§") + "§7§lThat player isn't online...");
						}
					} else {
						p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/tp [Player]");
					}
				}
			} else {
				p.sendMessage(prefix.replaceAll("&", "§") + main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
			}
		// This repeats the same test for tphere. When it fails, the message was already sent
		// above, so nothing more is said.
		if(p.hasPermission(permission) || p.hasPermission(adminpermission)) {	
			if(cmd.getName().equalsIgnoreCase("tphere")) {
				if(args.length == 0) {
					p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/tphere [Player]");
				} else if(args.length == 1) {
					Player t = Bukkit.getPlayer(args[0]);
					try {
					t.teleport(p);
					p.sendMessage(prefix.replaceAll("&", "§") + "§7§lYou teleported §e§l" + t.getName() + " §7§lto your location");
					} catch (Exception e) {
						p.sendMessage(prefix.replaceAll("&", "§") + "§7§lThat player isn't online...");
					}
				} else {
					p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/tphere [Player]");
				}
				}
			}
	
	} else {
		cs.sendMessage(prefix + "§e§lYou have to be a player to perform this action.");
	}
		// Every path returns false, which tells Bukkit to also send the usage message registered
		// for the command.
		return false;

}
}
