/*
 * Relays a private message from one online player to another. The chat texts and permission nodes
 * come from the plugin's message and settings configurations, and they are read once when the
 * executor is built, so Main's instance and its file repository must exist before then. onCommand
 * checks that the sender is a player holding either permission. It then joins the words after the
 * target name into the shared message field and sends one copy to the target and one to the
 * sender. Any failure while sending, such as a target that getPlayer could not find, lands in the
 * catch block, which reports the usage and the likely cause.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MessageCMD implements CommandExecutor {

	private Main main = Main.getInstance();
	/**
	 * Instance field, so its text carries over between invocations and has to be reset after each
	 * attempt.
	 */
	String message = "";

	String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
	String msgtome = main.getFileRepository().getMessagesConfiguration().getString("messages.MSG.ToMe");
	String msgtoother = main.getFileRepository().getMessagesConfiguration().getString("messages.MSG.ToOther");
	String usage = main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");
	
	String permission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.MSG");
	String adminpermission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.*");
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {

		Player p = cs instanceof Player ? (Player) cs : null;
		
		if (cs instanceof Player) {
			if (p.hasPermission(permission) || p.hasPermission(adminpermission)) {

				if (args.length < 1) {
					
					// Only the prefix has its & color codes turned into § codes; the usage text is
					// appended as stored.
					p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/MSG [Player] [Message]");
				} else {

					try {
						// Starts at 1 to skip the target name, so "/msg Alex hi there" builds "hi
						// there " with a trailing space.
						for (int i = 1; i < args.length; i++) {
							message = message + args[i] + " ";
						}

						Player t = Bukkit.getPlayer(args[0]);

						// Reference comparison: getPlayer returns the sender's own Player object
						// when the sender names themself.
						if (p != t) {

							t.sendMessage(prefix.replaceAll("&", "§") + (msgtome.replaceAll("%player%", p.getName()))
									+ message);
							p.sendMessage(prefix.replaceAll("&", "§") + (msgtoother.replaceAll("%player%", t.getName()))
									+ message);
						
						} else {

							p.sendMessage(prefix.replaceAll("&", "§") + "§7§lYou can't write yourself...");
						}

						message = " ";

					} catch (Exception e) {

						// Reached when t is null, because t.sendMessage then throws; the target is
						// looked up again to choose which explanation to send.
						message = " ";
						Player t = Bukkit.getPlayer(args[0]);
						
						p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/MSG [Player] [Message]");
						if (t == null || !t.isOnline()) {
							
							p.sendMessage(prefix.replaceAll("&", "§") + "§7§lThat player isn't online...");
							
						} else {
							
							p.sendMessage(prefix.replaceAll("&", "§") + "§4§lDelete the §e§lsettings.yml §4§lof §e§lEssentialsReloaded §4§lonce to fix this§7!");
						}
					}
				}

			} else {

				p.sendMessage(prefix.replaceAll("&", "§")
						+ main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
			}

		} else {

			// The console gets the raw prefix without color conversion.
			cs.sendMessage(prefix + "§e§lYou have to be a player to perform this action.");
		}

		// Returning false makes Bukkit also print the usage text registered for the command.
		return false;
	}
}
