/*
 * Sets the game mode of the sending player or of a named online player from a numeric argument,
 * for players with the configured game-mode or admin permission. The digits 0 to 3 map to
 * survival, creative, adventure and spectator, and any other value prints the usage line.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GameModeCMD implements CommandExecutor {
	private Main main = Main.getInstance();

	String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
	String usage = main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");
	/**
	 * One permission node from the GameMode.* settings key covers every mode and both the self and
	 * other forms.
	 */
	String permission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.GameMode.*");
	String adminpermission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.*");

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (cs instanceof Player) {
			Player p = (Player) cs;
			if (p.hasPermission(permission) || p.hasPermission(adminpermission)) {
				if (args.length == 0) {
					p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/gm [0|1|2|3] <Player>");
				} else if (args.length == 1) {
					// Digits have no case, so equalsIgnoreCase matches exactly like equals here;
					// inputs such as "01" or " 1" fall through to the usage line.
					if (args[0].equalsIgnoreCase("0")) {
						p.setGameMode(GameMode.SURVIVAL);
						// getGameMode is read back after setting, so the message prints the enum
						// name, for example CREATIVE for argument 1.
						p.sendMessage(prefix.replaceAll("&", "§") + "§7§lYou are now in GameMode §e§l"
								+ p.getGameMode());
					} else if (args[0].equalsIgnoreCase("1")) {
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage(prefix.replaceAll("&", "§") + "§7§lYou are now in GameMode §e§l"
								+ p.getGameMode());
					} else if (args[0].equalsIgnoreCase("2")) {
						p.setGameMode(GameMode.ADVENTURE);
						p.sendMessage(prefix.replaceAll("&", "§") + "§7§lYou are now in GameMode §e§l"
								+ p.getGameMode());
					} else if (args[0].equalsIgnoreCase("3")) {
						p.setGameMode(GameMode.SPECTATOR);
						p.sendMessage(prefix.replaceAll("&", "§") + "§7§lYou are now in GameMode §e§l"
								+ p.getGameMode());
					} else {
						p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/gm [0|1|2|3] <Player>");
					}
				} else if (args.length == 2) {
					// The target is the second argument, so /gm 1 Steve puts Steve into creative.
					// A name with no online match gives null, and the first t.setGameMode then
					// throws into the catch below.
					Player t = Bukkit.getPlayer(args[1]);
					try {
						if (args[0].equalsIgnoreCase("0")) {
							t.setGameMode(GameMode.SURVIVAL);
							t.sendMessage(prefix.replaceAll("&", "§") + "§7§lYou are now in GameMode §e§l"
									+ t.getGameMode());
							p.sendMessage(prefix.replaceAll("&", "§") + "§7§lThe player named §e§l" + t.getName()
									+ "§7§lis now in GameMode §6§l" + t.getGameMode());
						} else if (args[0].equalsIgnoreCase("1")) {
							t.setGameMode(GameMode.CREATIVE);
							t.sendMessage(prefix.replaceAll("&", "§") + "§7§lYou are now in GameMode §e§l"
									+ t.getGameMode());
							p.sendMessage(prefix.replaceAll("&", "§") + "§7§lThe player named §e§l" + t.getName()
									+ " §7§lis now in GameMode §6§l" + t.getGameMode());
						} else if (args[0].equalsIgnoreCase("2")) {
							t.setGameMode(GameMode.ADVENTURE);
							t.sendMessage(prefix.replaceAll("&", "§") + "§7§lYou are now in GameMode §e§l"
									+ t.getGameMode());
							p.sendMessage(prefix.replaceAll("&", "§") + "§7§lThe player named §e§l" + t.getName()
									+ "§7§lis now in GameMode §6§l" + t.getGameMode());
						} else if (args[0].equalsIgnoreCase("3")) {
							t.setGameMode(GameMode.SPECTATOR);
							t.sendMessage(prefix.replaceAll("&", "§") + "§7§lYou are now in GameMode §e§l"
									+ t.getGameMode());
							p.sendMessage(prefix.replaceAll("&", "§") + "§7§lThe player named §e§l" + t.getName()
									+ "§7§lis now in GameMode §6§l" + t.getGameMode());
						} else {
							p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/gm [0|1|2|3] <Player>");
						}
					} catch (Exception e) {
						p.sendMessage(prefix.replaceAll("&", "§") + "§7§lThat player isn't online...");
					}
				} else {
					p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/gm [0|1|2|3] <Player>");
				}
			} else {
				p.sendMessage(prefix.replaceAll("&", "§")
						+ main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
			}
		} else {
			cs.sendMessage(prefix + "§e§lYou have to be a player to perform this action.");
		}

		// Returning true tells Bukkit the command was handled, so it adds no usage text of its
		// own, unlike the other executors that return false.
		return true;
	}

}
