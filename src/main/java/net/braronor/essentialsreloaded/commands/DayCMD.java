/*
 * Gives every online player a fixed personal time of 3000 and confirms to the sender; this runs
 * for a player with the day permission or the wildcard admin permission. World time is not
 * changed, and players who join later are not affected. Players without permission and non-player
 * senders get no reply.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DayCMD implements CommandExecutor { 
  private Main main = Main.getInstance();
  
  String prefix = this.main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
  String usage = this.main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");
  String permission = this.main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.Day");
  String adminpermission = this.main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.*");
  
  @Override
  public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
   Player p = cs instanceof Player ? (Player)cs : null;
   
    if ((cs instanceof Player)) {
     if ((p.hasPermission(this.permission)) || (p.hasPermission(this.adminpermission))) {
    	 for (Player all: Bukkit.getOnlinePlayers()) {

             // With relative set to false, the client time is pinned to this value instead of
             // being an offset from the world clock, so it stays put until reset.
             all.setPlayerTime(3000L, false);
             
         }
	 p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lIt is now §e§lday§7§l");

	 
  // False is returned even on success, so Bukkit also shows the command's usage from the plugin
  // description.
  return false;
} 
    }
 return false;
  }
    
}
