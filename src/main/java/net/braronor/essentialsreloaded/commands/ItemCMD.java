/*
 * Gives the sending player an item stack: the first argument names the material and an optional
 * second one sets the count, which defaults to 1. It checks the same give permission key as the
 * give command. Missing or malformed arguments fall to the catch and print the /i usage line, and
 * non-players get no reply.
 */
package net.braronor.essentialsreloaded.commands;

import java.util.HashMap;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ItemCMD implements CommandExecutor {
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
                    // With no arguments, args[0] throws ArrayIndexOutOfBoundsException, which the
                    // catch turns into the usage message.
                    Material item = Material.matchMaterial(args[0]);

                    int itemCount;

                    // Example: "/i stone" gives 1, "/i stone 64" parses 64, and "/i stone ten"
                    // throws NumberFormatException and shows usage.
                    if (args.length < 2){
                        itemCount = 1;
                    } else {
                        itemCount = Integer.valueOf(args[1]);
                    }


                    // The name is checked only after the count is parsed, so a bad count wins over
                    // a bad name: "/i foo ten" shows usage, not the unknown-item message.
                    if (item == null){
                        p.sendMessage(prefix.replaceAll("&", "§")+"§7§lUnknown item §8[§c§o"+args[0]+ "§r§8]");
                        return false;
                    }
                    ItemStack itemStack = new ItemStack(item, itemCount);
                    p.getInventory().addItem(itemStack);

                    p.sendMessage(prefix.replaceAll("&", "§")+"§7§lSuccesfully added §e§l"+itemCount+"§e§lx "+args[0]+" §7§lto your inventory§7§l...");

                } catch (Exception e){
                    p.sendMessage(prefix.replaceAll("&", "§")+ usage+ " §7§l/i [Item] [Integer]");
                }
            } else {
                p.sendMessage(prefix.replaceAll("&", "§")+main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
            }
        }
        return false;
    }
}
