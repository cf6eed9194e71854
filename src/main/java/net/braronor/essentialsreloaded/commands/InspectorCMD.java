/*
 * Lets permitted players toggle an inspection mode in which they receive a chat notice for every
 * block break, block place and chat message by any player. The command adds or removes the sender
 * in a static list. Once this object is registered as a listener, the three event handlers walk
 * that list and send each inspector a line naming the acting player and the block type or message.
 * Non-player senders get no reply.
 */
package net.braronor.essentialsreloaded.commands;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class InspectorCMD implements CommandExecutor, Listener {

    private Main main = Main.getInstance();

    String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
    String permission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.Inspector.use");
    String adminpermission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.*");

    String usage = main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");

    /**
     * This list is static, so it is shared by all instances, and it has no duplicates because of
     * the contains check before each add. Entries stay until the same player toggles off. Chat
     * events come on another thread, so the list is copied on each change rather than changed
     * while it is gone through.
     */
    private static List<Player> inspectorPlayers = new CopyOnWriteArrayList<Player>();


    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if(cs instanceof Player){
            Player p = (Player)cs;
            if(p.hasPermission(permission) || p.hasPermission(adminpermission)){

                try {
                    // A second /inspector by the same player removes them, so the command works as
                    // a toggle; any arguments are ignored.
                    if (!inspectorPlayers.contains(p)){
                        inspectorPlayers.add(p);
                        p.sendMessage(prefix.replaceAll( "&", "§")+"§7§lYou are now inspecting §e§lall §7§lplayers...");
                    } else {
                        inspectorPlayers.remove(p);
                        p.sendMessage(prefix.replaceAll( "&", "§")+"§7§lYou are now stopping inspecting §e§lall §7§lplayers...");
                    }
                } catch (Exception e){
                    p.sendMessage(prefix.replaceAll("&", "§")+usage+" §7§l/inspector");
                }

            } else {
                p.sendMessage(prefix.replaceAll("&", "§")+main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
            }

        }

        // Always returns true, so Bukkit never appends the command's usage text.
        return true;
    }


    @EventHandler
    public void onBlockBreak(BlockBreakEvent event){
        // Every inspector is told, including the acting player if they are inspecting themselves.
        // The event is read only: this handler neither cancels nor changes it.
        inspectorPlayers.forEach(isp -> {
           isp.sendMessage(prefix.replaceAll("&", "§")+"§7§lThe player §e§l"+event.getPlayer().getName()+" §7§lhas §4§ldestroyed §7§la block §8(§c§o"+event.getBlock().getType()+"§8)");
        });
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event){
        inspectorPlayers.forEach(isp -> {
            isp.sendMessage(prefix.replaceAll("&", "§")+"§7§lThe player §e§l"+event.getPlayer().getName()+" §7§lhas §a§lplaced §7§la block  §8(§c§o"+event.getBlock().getType()+"§8)");
        });
    }

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event){
        // The chat text is placed unaltered after the prefix. This handler does not cancel or
        // modify the chat event.
        inspectorPlayers.forEach(isp -> {
            isp.sendMessage(prefix.replaceAll("&", "§")+"§7§lThe player §e§l"+event.getPlayer().getName()+" §7§lexecuted a command §8(§c§o"+ event.getMessage()+"§8)");
        });
    }
}
