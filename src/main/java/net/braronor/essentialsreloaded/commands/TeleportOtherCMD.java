/*
 * Runs a request-based teleport exchange. /tpa records a request from the sender to a named
 * player, /tpaccept moves the requester to the accepting target, and /tpadeny drops the request;
 * each tells both players. Pending requests live in the shared tpa list as target-then-requester
 * pairs, found through indexOfRequest. A delayed task queued by /tpa clears a pair that is still
 * listed when it runs, so accept and deny must remove their pair to keep that expiry silent.
 * Messages and permission nodes are read once, when the executor is created.
 */
package net.braronor.essentialsreloaded.commands;

import java.util.ArrayList;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeleportOtherCMD implements CommandExecutor {
	
	private Main main = Main.getInstance();
	
	String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
	String usage = main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");
	String permission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.TPA");
	String adminpermission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.*");
	/**
	 * Static and shared by every executor instance: a pending request is stored as the target
	 * followed by the requester, and accept, deny and expiry look for that pair.
	 */
	public static ArrayList<Player> tpa = new ArrayList<Player>();

	/**
	 * The index in tpa of the request from the requester to the target, or -1 if there is none.
	 */
	private static int indexOfRequest(Player target, Player requester) {
		// Only even indexes start a pair, and i + 1 < size keeps the requester slot in range.
		// Matching uses ==, so players are compared as objects, not names. For tpa = [A, B, C, D],
		// indexOfRequest(C, D) skips i = 0 and returns 2; the first matching pair wins.
		for(int i = 0; i + 1 < tpa.size(); i += 2) {
			if(tpa.get(i) == target && tpa.get(i + 1) == requester) {
				return i;
			}
		}
		return -1;
	}
	
		
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		Player p = cs instanceof Player ? ((Player) cs) : null;
		//TPA
			if(cs instanceof Player) {
				// One check covers all three commands; without it none of them runs and the
				// no-permission message is sent.
				if(p.hasPermission(permission) || p.hasPermission(adminpermission)) {
				if(cmd.getName().equalsIgnoreCase("tpa")) {
					if(args.length == 0) {
						p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/tpa [Player]");
					} else if(args.length == 1) {
						Player t = Bukkit.getPlayer(args[0]);
						try {
							// An unknown name gives null, which differs from p, so the later call
							// on t throws and the catch reports the player as offline. Comparing
							// by reference also stops a request to oneself.
							if(p != t) {
						p.sendMessage(prefix.replaceAll("&", "§") + "§7§lTeleport-Request was sent to §e§l" + t.getName());
						t.sendMessage(prefix.replaceAll("&", "§") + "§6§lTeleport-Request §8| §e§l" + p.getName());
						t.sendMessage("§8§m-----------------------------------------------");
						t.sendMessage(prefix.replaceAll("&", "§") + "§a§lAccept it with §e§l/tpaccept " + p.getName());
						t.sendMessage(prefix.replaceAll("&", "§") + "§4§lDeny it with §e§l/tpdeny " + p.getName());
						t.sendMessage("§8§m-----------------------------------------------");
						// Adding the same pair again leaves a second pair, and each accept, deny
						// or expiry below takes out only one pair.
						tpa.add(t);
						tpa.add(p);
						// The runnable captures this t and p, so after 12*10*5 = 600 server ticks
						// (about 30 seconds at the normal 20 ticks per second) it looks up exactly
						// this pair.
						Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
							
							@Override
							public void run() {
								// Expiry fires when the request is still listed: it is removed and
								// both are told.
								int request = indexOfRequest(t, p);
								if(request >= 0) {
									// The requester slot is removed first: removing request first
									// would shift the requester down, and remove(request + 1)
									// would then take the next pair's target.
									tpa.remove(request + 1);
									tpa.remove(request);
									t.sendMessage(prefix.replaceAll("&", "§") + "§7§lTeleport - Request from §e§l" + p.getName() + " §7§lhas expired...");
									p.sendMessage(prefix.replaceAll("&", "§") + "§7§lTeleport - Request to §e§l" + t.getName() + " §7§lhas expired...");
								}
							}	
						}, 12*10*5);
							} else {
								p.sendMessage(prefix.replaceAll("&", "§") + "§7§lYou cannot do this with yourself");
							}
						} catch (Exception e) {
							p.sendMessage(prefix.replaceAll("&", "§") + "§7§lThat player isn't online...");
						}
					} else {
						p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/tpa [Player]");
					}
				}
				if(cmd.getName().equalsIgnoreCase("tpaccept")) {
					if(args.length == 0) {
						p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/tpaccept [Player]");
					} else if(args.length == 1) {
						Player t = Bukkit.getPlayer(args[0]);
						try {
							if(p != t) {
								// The sender is the target here, stored first, and t is the
								// requester, so the arguments are swapped relative to /tpa.
								int request = indexOfRequest(p, t);
								if(request >= 0) {
									// The requester is moved to the player who accepts, not the
									// other way round.
									t.teleport(p);
									p.sendMessage(prefix.replaceAll("&", "§") + "§7You accepted the §e§lTeleport - Request §7§lfrom §e§l" + t.getName());
									t.sendMessage(prefix.replaceAll("&", "§") + "§7The player §6§l" + p.getName() + " §7§laccepted your §e§lTeleport - Request");
									// The pair is removed in the same order as in the expiry task,
									// and only after the teleport and both messages.
									tpa.remove(request + 1);
									tpa.remove(request);
								} else {
									p.sendMessage(prefix.replaceAll("&", "§") + "§7Der Spieler §a" + t.getName() + " §7hat dir keine TPA-Anfrage geschickt.");
								}
							} else {
								p.sendMessage(prefix.replaceAll("&", "§") + "§7§lYou cannot do this with yourself");
							}
						} catch (Exception e) {
							p.sendMessage(prefix.replaceAll("&", "§") + "§7§lThat player isn't online...");
						}
					} else {
						p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/tpaccept [Player]");
					}
				} else if(cmd.getName().equalsIgnoreCase("tpadeny")) {
					if(args.length == 0) {
						p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/tpadeny [Player]");
					} else if(args.length == 1) {
						Player t = Bukkit.getPlayer(args[0]);
						try {
							if(p != t) {
								int request = indexOfRequest(p, t);
								// Deny only removes the pair and tells both players; nobody is
								// moved.
								if(request >= 0) {
									p.sendMessage(prefix.replaceAll("&", "§") + "§7You denied the §e§lTeleport - Request §7§lfrom §e§l" + t.getName());
									t.sendMessage(prefix.replaceAll("&", "§") + "§7The player §6§l" + p.getName() + " §7§ldenied your §e§lTeleport - Request");
									tpa.remove(request + 1);
									tpa.remove(request);
								} else {
									p.sendMessage(prefix.replaceAll("&", "§") + "§7Der Spieler §a" + t.getName() + " §7hat dir keine TPA-Anfrage geschickt.");
								}
							} else {
								p.sendMessage(prefix.replaceAll("&", "§") + "§7§lYou cannot do this with yourself");
							}
						} catch (Exception e) {
							p.sendMessage(prefix.replaceAll("&", "§") + "§7§lThat player isn't online...");
						}
					} else {
						p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/tpadeny [Player]");
					}
				}
			} else {
				p.sendMessage(prefix.replaceAll("&", "§") + main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
			}
		
	} else {
		cs.sendMessage(prefix + "§e§lYou have to be a player to perform this action.");
	}
		// Every path returns false, as in the plain teleport executor.
		return false;

}
}
