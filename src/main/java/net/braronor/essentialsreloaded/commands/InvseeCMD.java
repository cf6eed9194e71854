/*
 * Opens an inventory view for the sender: their own with no arguments, or a named online player's
 * with one argument. The sender needs the invsee permission or the admin permission. More than one
 * argument prints usage, and non-players are refused.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class InvseeCMD implements CommandExecutor {
    private Main main = Main.getInstance();

    String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
    String usage = main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");
    String permission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.Invsee");
    String adminpermission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.*");

    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (cs instanceof Player){
            Player p = (Player)cs;
            if(p.hasPermission(permission) || p.hasPermission(adminpermission)){

                if (args.length == 0){
                    p.openInventory(p.getInventory());

                    p.sendMessage(prefix.replaceAll("&", "§")+"§7§lYou're now watching your own §e§linventory");
                } else if (args.length == 1){
                    // getPlayer returns null when no online player matches. That null only fails
                    // inside the try, at t.getInventory(), and the catch reports it as not online.
                    Player t = Bukkit.getPlayer(args[0]);

                    try {
                        p.openInventory(t.getInventory());
                        p.sendMessage(prefix.replaceAll("&", "§")+"§7§lYou're now watching the inventory of §e§l"+t.getName());
                    } catch (Exception e){
                        p.sendMessage(prefix.replaceAll("&", "§")+"§7§lThat player isn't online...");
                    }

                } else {
                    p.sendMessage(prefix.replaceAll("&", "§")+usage+" §7§l/invsee <Player>");
                }


            } else {
                p.sendMessage(prefix.replaceAll("&", "§")+main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
            }
        } else {
            cs.sendMessage(prefix+"§e§lYou have to be a player to perform this action.");
        }
        // Returning false makes Bukkit also show the usage text from the plugin description.
        return false;
    }
}
