/*
 * Sets health to 20 and food level to 20, either for the sending player with no arguments or for a
 * named online player with one argument. The sender needs the heal permission or the admin
 * permission. Two or more arguments send no message of this command's own. Non-player senders get
 * a notice instead.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealCMD implements CommandExecutor {
    private Main main = Main.getInstance();

    String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
    String success = main.getFileRepository().getMessagesConfiguration().getString("messages.FeedAndHeal.Success");

    String permission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.Heal");
    String adminpermission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.*");

    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (cs instanceof Player){
            Player p = (Player)cs;

            if (p.hasPermission(permission) || p.hasPermission(adminpermission)){
                if (args.length == 0){
                    p.setHealth(20.0);
                    p.setFoodLevel(20);
                    p.sendMessage(prefix.replaceAll("&", "§")+success);
                } else if (args.length == 1){
                    try {
                        // Bukkit.getPlayer returns null when no online player matches, so the next
                        // call throws NullPointerException and the catch reports the player as
                        // offline.
                        Player t = Bukkit.getPlayer(args[0]);
                        // The sender is told of success only after the target was found, so an
                        // offline name produces only the not-online message.
                        t.sendMessage(prefix.replaceAll("&", "§")+success);
                        t.setHealth(20.0);
                        t.setFoodLevel(20);
                        p.sendMessage(prefix.replaceAll("&", "§")+success);
                    } catch (Exception e){
                        p.sendMessage(prefix.replaceAll("&", "§")+"§7§lThat player isn't online...");
                    }
                }
            } else {
                p.sendMessage(prefix.replaceAll("&", "§")+main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
            }
        } else {
            // The prefix is sent here without converting & codes.
            cs.sendMessage(prefix+"§e§lYou have to be a player to perform this action.");
        }
        // Returning false makes Bukkit also show the usage text from the plugin description.
        return false;
    }
}
