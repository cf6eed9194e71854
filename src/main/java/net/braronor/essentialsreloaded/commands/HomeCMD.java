/*
 * Teleports a player to one of their named homes. With exactly one argument it asks HomesAPI
 * whether that home exists for the player and, if so, fetches its Location and teleports there.
 * Zero or several arguments print the usage line, and non-players are refused. The method always
 * returns true, so Bukkit never adds its own usage message.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;
import net.braronor.essentialsreloaded.api.HomesAPI;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HomeCMD implements CommandExecutor {
    private Main main = Main.getInstance();

    String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
    String usage = main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");
    String permission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.HomeSystem.Home");
    String adminpermission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.*");

    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (cs instanceof Player){
            Player p = (Player)cs;

            if(p.hasPermission(permission) || p.hasPermission(adminpermission)){
                if(args.length == 0){
                    p.sendMessage(prefix.replaceAll("&", "§")+usage+" §7§l/home [Name]");
                } else if (args.length == 1){
                    // The existence check comes first, so getHome is only asked for a home already
                    // known to exist for this player. A missing home gets its own message, and no
                    // teleport is attempted.
                    if (HomesAPI.ifHomeExist(p, args[0])){
                        p.sendMessage(prefix.replaceAll("&", "§")+"§7§lYou are now at your home [§e§l"+args[0]+"§7].");
                        Location loc = HomesAPI.getHome(p, args[0]);
                        p.teleport(loc);
                    } else {
                        p.sendMessage(prefix.replaceAll("&", "§")+"§7§lThe home §e§l"+args[0]+" §7§ldoesn't exist");
                    }
                } else {
                    p.sendMessage(prefix.replaceAll("&", "§")+usage+" §7§l/home [Name]");
                }
            } else {
                p.sendMessage(prefix.replaceAll("&", "§")+main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
            }

        } else {
            cs.sendMessage(prefix+"§e§lYou have to be a player to perform this action.");
        }
        return true;
    }
}
