/*
 * Kicks an online player with a reason built from the remaining arguments, after checking the kick
 * permission or the admin permission. The kick screen is three configured lines joined by
 * newlines. Fewer than two arguments prints usage, an unknown name is reported as offline, and
 * non-players are refused.
 */
package net.braronor.essentialsreloaded.commands;

import java.util.Arrays;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KickCMD implements CommandExecutor {
    private Main main = Main.getInstance();

    String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
    String usage = main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");
    String permission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.Kick");
    String adminpermission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.*");

    String kickline1 = main.getFileRepository().getMessagesConfiguration().getString("messages.Kick.1");
    String kickline2 = main.getFileRepository().getMessagesConfiguration().getString("messages.Kick.2");
    String kickline3 = main.getFileRepository().getMessagesConfiguration().getString("messages.Kick.3");

    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (cs instanceof Player){
            Player p = (Player)cs;

            if (p.hasPermission(permission) || p.hasPermission(adminpermission)){

                // Zero and one argument print the same usage line, because a reason is required.
                if (args.length == 0){
                    p.sendMessage(prefix.replaceAll("&", "§")+usage+" §7§l/kick [Player] [Reason]");
                } else if (args.length == 1){
                    p.sendMessage(prefix.replaceAll("&", "§")+usage+" §7§l/kick [Player] [Reason]");
                } else if (args.length >= 2){

                    // getPlayer returns null when no online player matches. That null only fails
                    // inside the try, when kickPlayer is called, and the catch reports it as
                    // offline.
                    Player t = Bukkit.getPlayer(args[0]);
                    try {
                        // Example: "/kick someone griefing near spawn" copies indices 1 to 3 and
                        // joins them into "griefing near spawn".
                        String grund = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
                        // Unlike the chat messages, the prefix here is not converted from & to §,
                        // and %reason% in the second line is replaced with the given reason, all
                        // words after the name.
                        t.kickPlayer(prefix+kickline1+"\n"+
                                kickline2.replace("%reason%", grund)+"\n"+
                                kickline3);

                    } catch (Exception e){
                        p.sendMessage(prefix.replaceAll("&", "§")+"§7§lThat player isn't online...");
                    }
                }

            } else {
                p.sendMessage(prefix.replaceAll("&", "§")+main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
            }

        } else {
            cs.sendMessage(prefix+"§e§lYou have to be a player to perform this action.");
        }

        // No confirmation is sent to the sender after a kick, and returning false makes Bukkit
        // also show the usage text from the plugin description.
        return false;
    }
}
