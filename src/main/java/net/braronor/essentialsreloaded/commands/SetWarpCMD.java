/*
 * Saves the sending player's current location as a named warp in the warps configuration. It needs
 * the SetWarp or wildcard permission and exactly one argument. The configuration is reloaded from
 * its file, checked for the name, filled with the world name, coordinates and facing, and then
 * written back to the same file. Every key uses the lowercased name, so "Spawn" and "spawn" refer
 * to the same warp.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetWarpCMD implements CommandExecutor {

	private Main main = Main.getInstance();

	String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
	String usage = main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");

	String permission = main.getFileRepository().getSettingsConfiguration()
			.getString("settings.permissions.WarpSystem.SetWarp");

	String adminpermission = main.getFileRepository().getSettingsConfiguration()
			.getString("settings.permissions.*");

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		Player p = cs instanceof Player ? (Player) cs : null;
		
		if (cs instanceof Player) {

			if (p.hasPermission(permission) || p.hasPermission(adminpermission)) {

				if (args.length == 0) {
					
					p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/setwarp [Name]");
				} else if (args.length == 1){
					
					try {
						// Reloads so that the existence check sees what is on disk; a failed load
						// is ignored and the in-memory data is used instead.
						main.getFileRepository().getWarpsConfiguration().load(main.getFileRepository().getWarpsFile());
					}catch (Exception e) {
						
					}
				
					// Only the ".world" key marks a warp as existing; "Spawn" is looked up as
					// "spawn.world".
					if (main.getFileRepository().getWarpsConfiguration().contains(args[0].toLowerCase() + ".world") == false) {
						
						String world = p.getLocation().getWorld().getName();
						double x = p.getLocation().getX();
						double y = p.getLocation().getY();
						double z = p.getLocation().getZ();
						// Pitch and yaw are floats, widened to double for storage.
						double pitch = p.getLocation().getPitch();
						double yaw = p.getLocation().getYaw();
						
						main.getFileRepository().getWarpsConfiguration().set(args[0].toLowerCase() + ".world", world);
						main.getFileRepository().getWarpsConfiguration().set(args[0].toLowerCase() + ".x", x);
						main.getFileRepository().getWarpsConfiguration().set(args[0].toLowerCase() + ".y", y);
						main.getFileRepository().getWarpsConfiguration().set(args[0].toLowerCase() + ".z", z);
						main.getFileRepository().getWarpsConfiguration().set(args[0].toLowerCase() + ".pitch", pitch);
						main.getFileRepository().getWarpsConfiguration().set(args[0].toLowerCase() + ".yaw", yaw);
						
						// Sent before the save, and any exception from the save is ignored, so
						// this message appears whether or not the write succeeds.
						p.sendMessage(prefix.replaceAll("&", "§") + "§7§lYou §a§lsuccessfully §7§lcreated the warp §e§l" + args[0].toLowerCase());
						
						try {
							main.getFileRepository().getWarpsConfiguration().save(main.getFileRepository().getWarpsFile());
						}catch (Exception e) {
							
						}
					} else {
						
						// Shows the name as typed, not the lowercased key.
						p.sendMessage(prefix.replaceAll("&", "§") + "§7§lThe warp §6§l" + args[0] + " §7§lalready exists.");
					}
				} else {
					
					p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/setwarp [Name]");
				}

			} else {

				p.sendMessage(prefix.replaceAll("&", "§")
						+ main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
			}
		} else {

			cs.sendMessage(prefix + "§e§lYou have to be a player to perform this action.");
		}
		return false;
	}
}
