/*
 * Moves coins from the sending player to another online player through CoinsAPI. onCommand first
 * reloads the coins configuration from its file and then expects exactly a target name and an
 * integer amount. It checks, in this order, that the target is not the sender, that the sender's
 * balance covers the amount and that the amount is positive. Only then does it credit the target
 * and debit the sender. A parse error prints the usage, and any other exception, such as one from
 * a null target, is reported as the player being offline.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;
import net.braronor.essentialsreloaded.api.CoinsAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PayCMD implements CommandExecutor {

	private Main main = Main.getInstance();

	String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
	
	String permission = main.getFileRepository().getSettingsConfiguration()
			.getString("settings.permissions.PaymentSystem.PayCoins");

	String adminpermission = main.getFileRepository().getSettingsConfiguration()
			.getString("settings.permissions.*");
	
	String usage = main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {

		Player p = cs instanceof Player ? (Player) cs : null;

		if (cs instanceof Player) {

			if (p.hasPermission(permission) || p.hasPermission(adminpermission)) {

				try {

					// Reloading picks up coin values written to disk; a failed load is ignored and
					// the in-memory data is kept.
					main.getFileRepository().getCoinsConfiguration().load(main.getFileRepository().getCoinsFile());
				} catch (Exception e) {

				}

				// Zero arguments and one argument both print the usage; more than two arguments
				// print a variant with angle brackets.
				if (args.length == 0) {

					p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/pay [Player] [Integer]");

				} else if (args.length == 1) {

					p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/pay [Player] [Integer]");
				} else if (args.length == 2) {
					
					// Null when no online player matches. The error only surfaces at t.getName(),
					// after the balance and sign checks, so an offline target with too large an
					// amount still gets "not enough money".
					Player t = Bukkit.getPlayer(args[0]);

					try {
						int betrag = Integer.parseInt(args[1]);

						if (p != t) {

							// The balance is checked before the sign, so with a balance of 50 an
							// amount of -5 passes here and is rejected by the next test; an amount
							// of 0 is rejected the same way.
							if (CoinsAPI.getCoins(p.getName()) >= betrag) {
								
								if (betrag > 0) {
									
									// The target is credited before the sender is debited.
									CoinsAPI.addCoins(t.getName(), betrag);
									CoinsAPI.removeCoins(p.getName(), betrag);

									p.sendMessage(prefix.replaceAll("&", "§")
											+ "§7§lYou successfully gave §6§l" + betrag + " Coins §7§lto §e§l" + t.getName());

									t.sendMessage(prefix.replaceAll("&", "§")
											+ "§7§lYou successfully got §6§l" + betrag + " Coins §7§lfrom §e§l" + p.getName());
								
								} else {
									
									p.sendMessage(prefix.replaceAll("&", "§") + "§7§lYou can only pay with positive amounts");
								}

							} else {

								p.sendMessage(prefix.replaceAll("&", "§") + "§7§lYou do not have enough money");
							}
						} else {

							p.sendMessage(prefix.replaceAll("&", "§") + "§7§lYou can't pay to yourself");
						}
					} catch (NumberFormatException e) {

						p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/pay [Player] [Integer]");
					} catch (Exception e) {

						p.sendMessage(prefix.replaceAll("&", "§") + "§7§lThat player isn't online...");
					}
				}else {
					
					p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/pay <Player> <Integer>");
				}
			}else {
				
				p.sendMessage(
						prefix.replaceAll("&", "§") + main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
			}
		
		} else {
			
			cs.sendMessage(prefix + "§e§lYou have to be a player to perform this action.");
		}

		return false;
	}

}
