/*
 * Toggles flight for the sending player, or for one named online player when the sender also holds
 * the fly-other or admin permission. Each toggle reads the current allow-flight flag, flips it and
 * sends framed status lines. The other-player path also sets the flying state to match and
 * messages both players.
 */
package net.braronor.essentialsreloaded.commands;

import java.util.HashMap;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCMD implements CommandExecutor {
	private Main main = Main.getInstance();

	String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
	String permissionFlySelf = main.getFileRepository().getSettingsConfiguration()
			.getString("settings.permissions.Fly.Self");
	String permissionFlyOther = main.getFileRepository().getSettingsConfiguration()
			.getString("settings.permissions.Fly.Other");
	String adminpermission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.*");
	public static HashMap<Player, Boolean> checkfly = new HashMap<Player, Boolean>();

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (cs instanceof Player) {
			Player p = (Player) cs;
			// The self-fly or admin permission is needed for every form of the command, so a
			// player holding only the fly-other permission is refused here.
			if (p.hasPermission(permissionFlySelf) || p.hasPermission(adminpermission)) {
				if (args.length == 0) {
					// With no arguments only allow-flight changes; the flying state is not set
					// directly as it is in the other-player branch.
					if (p.getAllowFlight() == false) {
						p.sendMessage("");
						p.sendMessage("§8§m------------------[§r §6§lPlayerSystem §8§m]------------------");
						p.sendMessage("§8§l» §7§lYour §e§lfly §7§lhas been §a§lenabled§7§l.");
						p.sendMessage("§8§m---------------------------------------------------");
						p.sendMessage("");
						p.setAllowFlight(true);
					} else {
						p.sendMessage("");
						p.sendMessage("§8§m------------------[§r §6§lPlayerSystem §8§m]------------------");
						p.sendMessage("§8§l» §7§lYour §e§lfly §7§lhas been §c§ldisabled§7§l.");
						p.sendMessage("§8§m---------------------------------------------------");
						p.sendMessage("");
						p.setAllowFlight(false);
					}
				} else if (args.length == 1) {
					// The lookup runs before the other-player permission check; a null result is
					// handled below rather than here.
					Player t = Bukkit.getPlayer(args[0]);
					if (p.hasPermission(permissionFlyOther) || p.hasPermission(adminpermission)) {
						// Bukkit.getPlayer returns null when no online player matches the name, so
						// this check keeps the calls below from throwing.
						if (t != null && t.isOnline()) {
							if (t.getAllowFlight() == true) {
								t.setAllowFlight(false);
								// Flying is cleared along with allow-flight so the target's flying
								// state matches the new setting.
								t.setFlying(false);
								t.sendMessage("§8§m------------------[§r §6§lPlayerSystem §8§m]------------------");
								t.sendMessage("§8§l» §7§lYour §e§lfly §7§lhas been §c§ldisabled§7§l.");
								t.sendMessage("§8§m------------------------------------------------");
								t.sendMessage("");
								p.sendMessage("§8§m------------------[§r §6§lPlayerSystem §8§m]------------------");
								p.sendMessage("§8§l» §7§lThe §e§lfly mode §7§lof §e§l" + t.getName()
										+ " §7§lhas been §c§ldisabled§7§l.");
								p.sendMessage("§8§m---------------------------------------------------");
								p.sendMessage("");
							} else if (t.getAllowFlight() == false) {
								t.setAllowFlight(true);
								// Enabling also puts the target into flight at once, not only
								// granting the ability.
								t.setFlying(true);
								t.sendMessage("§8§m------------------[§r §6§lPlayerSystem §8§m]------------------");
								t.sendMessage("§8§l» §7§lYour §e§lfly §7§lhas been §a§lenabled§7§l.");
								t.sendMessage("§8§m---------------------------------------------------");
								t.sendMessage("");
								p.sendMessage("§8§m------------------[§r §6§lPlayerSystem §8§m]------------------");
								p.sendMessage("§8§l» §7§lThe §e§lfly mode §7§lof §e§l" + t.getName()
										+ " §7§lhas been §a§lenabled§7§l.");
								p.sendMessage("§8§m---------------------------------------------------");
								p.sendMessage("");
							}
						} else {
							p.sendMessage(prefix.replaceAll("&", "§") + "§7§lThat player isn't online...");
						}
					} else {
						p.sendMessage(prefix.replaceAll("&", "§")
								+ main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
					}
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
