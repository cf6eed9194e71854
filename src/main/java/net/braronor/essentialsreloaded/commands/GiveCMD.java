/*
 * Handles a give command from a player: after a permission check it reads a target name, a
 * material name and a count from the arguments, builds an item stack and adds it to the target's
 * inventory. It then reports the outcome to the sender with the configured prefix. Configuration
 * strings are read once, when the executor is constructed, through the plugin's singleton. A
 * missing argument or a non-numeric count ends in the catch block, which prints the usage line.
 */
package net.braronor.essentialsreloaded.commands;

import java.util.HashMap;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GiveCMD implements CommandExecutor {
    /**
     * The field initializers below read configuration through this reference, so
     * Main.getInstance() must already return the plugin when this class is constructed.
     */
    private Main main = Main.getInstance();

    String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
    String permission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.ItemSystem.give");
    String adminpermission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.*");

    String usage = main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");


    public static HashMap<Player, Boolean> checkfly = new HashMap<>();


    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (cs instanceof Player){
            Player p = (Player)cs;
            if (p.hasPermission(permission) || p.hasPermission(adminpermission)){

                try {
                    Player t = Bukkit.getPlayer(args[0]);
                    Material item = Material.matchMaterial(args[1]);

                    // With fewer than three arguments an args index throws
                    // ArrayIndexOutOfBoundsException, and a count such as "ten" throws
                    // NumberFormatException; both reach the catch and show usage before the online
                    // and item checks run.
                    int itemCount = Integer.valueOf(args[2]);
                    if (t != null){

                        if (item == null){
                            p.sendMessage(prefix.replaceAll("&", "§")+"§7§lUnknown item §8[§c§o"+args[1]+ "§r§8]");
                            return false;
                        }
                        ItemStack itemStack = new ItemStack(item, itemCount);
                        t.getInventory().addItem(itemStack);

                        p.sendMessage(prefix.replaceAll("&", "§")+"§7§lSuccesfully added §e§l"+itemCount+"§e§lx "+args[1]+" §7§lto the inventory of §e§l"+t.getName()+"§7§l...");
                    } else {
                        p.sendMessage(prefix.replaceAll("&", "§")+"§7§lThat player isn't online...");
                        return true;
                    }
                } catch (Exception e){
                    p.sendMessage(prefix.replaceAll("&", "§")+ usage+ " §7§l/give [Player] [Item] [Integer]");
                }
            } else {
                p.sendMessage(prefix.replaceAll("&", "§")+main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
            }
        }
        return false;
    }
}
