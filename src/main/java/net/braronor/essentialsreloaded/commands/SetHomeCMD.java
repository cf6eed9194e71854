/*
 * Creates a named home for the sending player through HomesAPI. It needs exactly one name argument
 * and the SetHome or wildcard permission. newHome is called only when ifHomeExist reports that the
 * name is unused, so this command never replaces an existing home. Zero arguments and more than
 * one argument both print the usage, the first with a trailing period.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;
import net.braronor.essentialsreloaded.api.HomesAPI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetHomeCMD implements CommandExecutor {

	private Main main = Main.getInstance();

	String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
	String usage = main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");

	String permission = main.getFileRepository().getSettingsConfiguration()
			.getString("settings.permissions.HomeSystem.SetHome");

	String adminpermission = main.getFileRepository().getSettingsConfiguration()
			.getString("settings.permissions.*");

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		Player p = cs instanceof Player ? (Player) cs : null;
		
		if (cs instanceof Player) {

			if (p.hasPermission(permission) || p.hasPermission(adminpermission)) {

				if (args.length == 0) {
					
					p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/sethome [Name].");
				} else if (args.length == 1){
					
					// The name is passed exactly as typed.
					if(HomesAPI.ifHomeExist(p, args[0]) == false) {
						
						HomesAPI.newHome(p, args[0]);
 						p.sendMessage(prefix.replaceAll("&", "§") + "§7§lYou successfully set the home §e§l" + args[0]);
					} else {
						
						p.sendMessage(prefix.replaceAll("&", "§") + "§7§lThe home §e§l" + args[0] + " §7§lalready exists");
					}
				} else {
					
					p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/sethome [Name]");
				}

			} else {

				p.sendMessage(prefix.replaceAll("&", "§")
						+ main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
			}
		} else {

			// Console senders get the prefix without color conversion.
			cs.sendMessage(prefix + "§e§lYou have to be a player to perform this action.");
		}
		// Returning false makes Bukkit also print the command's registered usage.
		return false;
	}

}
