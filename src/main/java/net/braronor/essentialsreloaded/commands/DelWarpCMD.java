/*
 * Deletes a named warp from the warps configuration for a player holding the configured warp or
 * admin permission. The command reloads the warps file, checks that the lowercased name has a
 * world entry, clears that warp's keys, then saves the file and confirms to the player. Messages
 * and permission strings come from the plugin's file repository.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DelWarpCMD implements CommandExecutor {
	/**
	 * Initializers run when the executor is built, so Main's instance and its file repository must
	 * already exist; these strings are read once, and later config edits are not seen.
	 */
	private Main main = Main.getInstance();

	String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
	String usage = main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");
	String permission = main.getFileRepository().getSettingsConfiguration()
			.getString("settings.permissions.WarpSystem.SetWarp");
	String adminpermission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.*");

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (cs instanceof Player) {
			Player p = (Player) cs;
			if (p.hasPermission(permission) || p.hasPermission(adminpermission)) {
				if (args.length == 0) {
					p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/delwarp [Name]");
				} else if (args.length == 1) {
					try {
						// Reloading first lets the existence check see edits made to the file on
						// disk; if loading throws, the configuration already in memory is used.
						main.getFileRepository().getWarpsConfiguration().load(main.getFileRepository().getWarpsFile());
						
					} catch (Exception e) {
					}
					int id = main.getFileRepository().getWarpsConfiguration().getKeys(false).size();
					// Names are stored lowercased, so /delwarp Spawn checks the key spawn.world; a
					// warp counts as existing only when its world entry is present.
					if(main.getFileRepository().getWarpsConfiguration().contains(args[0].toLowerCase()+".world")) {
					main.getFileRepository().getWarpsConfiguration().set(id+".name", null);
					main.getFileRepository().getWarpsConfiguration().set(args[0].toLowerCase()+".name", null);
					// Setting a path to null removes it from the configuration.
					main.getFileRepository().getWarpsConfiguration().set(args[0].toLowerCase()+".world", null);
					main.getFileRepository().getWarpsConfiguration().set(args[0].toLowerCase()+".x", null);
					main.getFileRepository().getWarpsConfiguration().set(args[0].toLowerCase()+".y", null);
					main.getFileRepository().getWarpsConfiguration().set(args[0].toLowerCase()+".z", null);
					main.getFileRepository().getWarpsConfiguration().set(args[0].toLowerCase()+".pitch", null);
					main.getFileRepository().getWarpsConfiguration().set(args[0].toLowerCase()+".yaw", null);
					try {
						main.getFileRepository().getWarpsConfiguration().save(main.getFileRepository().getWarpsFile());
						// The confirmation is sent only after save returns, so if saving throws
						// the player gets no message.
						p.sendMessage(prefix.replaceAll("&", "§") + "§7§lYou §a§lsuccessfully §7§lremoved the warp §e§l" + args[0].toLowerCase());
					} catch (Exception e) {}
					}else {
						p.sendMessage(prefix.replaceAll("&", "§") + "§7§lThe warp §6§l" + args[0] + " §7§ldoesnt exist.");
					}
				} else {
					p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/delwarp [Name]");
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
