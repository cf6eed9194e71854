/*
 * Applies or removes an endless Speed potion effect on the sending player, based on a numeric
 * level argument. The argument count is checked before the permission, so a player without
 * permission who gives no argument sees the usage instead of the no-permission text. Console
 * senders get no reply.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SpeedCMD implements CommandExecutor {

	private Main main = Main.getInstance();

	String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
	String usage = main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");

	String permission = main.getFileRepository().getSettingsConfiguration()
			.getString("settings.permissions.Speed");

	String adminpermission = main.getFileRepository().getSettingsConfiguration()
			.getString("settings.permissions.*");

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
 
		Player p = cs instanceof Player ? (Player) cs : null;
		
		if(cs instanceof Player) {
			
			if(args.length > 0 && args[0] != null) {
				
				if(p.hasPermission(permission) || p.hasPermission(adminpermission)) {
					
					try {
				
					int speed = Integer.parseInt(args[0]);
					
						// Levels of 1 or below, including zero and negative numbers, remove the
						// Speed effect instead of applying one.
						if(speed <= 1) {
							
							p.getActivePotionEffects().clear();
							p.removePotionEffect(PotionEffectType.SPEED);
							p.sendMessage(prefix.replaceAll("&", "§") + "§7§lYour speed has been reset...");
							
						} else {
								
							// The amplifier is zero-based, so level 3 becomes amplifier 2, which
							// shows as Speed III. A duration of Integer.MAX_VALUE ticks keeps the
							// effect in place indefinitely; ambient is true and no particles are
							// shown.
							p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, speed - 1, true, false));
							p.sendMessage(prefix.replaceAll("&", "§") + "§7§lYour speed is now on level §e§l" + speed);
						}
					}catch (NullPointerException | NumberFormatException e) {
						
						// Reached for non-numeric text such as "fast" and for numbers outside the
						// int range.
						p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/speed [Integer]§7.");
					}
				} else {
					
					p.sendMessage(prefix.replaceAll("&", "§")
							+ main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
				}
			} else {
				
				p.sendMessage(prefix.replaceAll("&", "§") + usage + " §7§l/speed [Integer]§7.");
			}
		}
		return false;
	}
}
