/*
 * Deletes one of the sender's named homes through HomesAPI. The player needs the node configured
 * under HomeSystem.SetHome or the wildcard admin permission. Exactly one argument names the home;
 * zero arguments or more than one get the usage line. Existence is checked first, so an unknown
 * name gets a "doesn't exist" reply instead of a removal call.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;
import net.braronor.essentialsreloaded.api.HomesAPI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DelHomeCMD implements CommandExecutor { 
private Main main = Main.getInstance();

String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
String usage = this.main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");
/**
 * Deleting homes is governed by the same node that is read for setting homes.
 */
String permission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.HomeSystem.SetHome");
String adminpermission = main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.*");
  
  @Override
  public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
   Player p = cs instanceof Player ? (Player)cs : null;
   if (cs instanceof Player) {
     if (!p.hasPermission(this.permission) && !p.hasPermission(this.adminpermission))
     {
	 p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) 
			 + this.main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
     } else if (args.length == 0) {
	         p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) 
	        		 + this.usage + " §7§l/delhome [Name].");
} else if (args.length == 1){
	 // The name is passed exactly as typed: /delhome base removes base only if HomesAPI reports
	 // that this player has it.
	 if (HomesAPI.ifHomeExist(p, args[0])){
		 
		 HomesAPI.removeHome(p, args[0]);
		 p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) 
		 + "§7§lYou successfully removed the home §e§l" + args[0]);
	 }else {
		 p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) 
		 + "§7§lThe home §e§l" + args[0] + " §7§ldoesnt exist");
	 }
}else{
	 p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + this.usage +
			 " §7§l/delhome [Name]"); 
} 
  }         
 else {
 cs.sendMessage(String.valueOf(this.prefix) + "§e§lYou have to be a player to perform this action.");
}
 // Returns true on every path, so Bukkit never adds the command's usage from the plugin
 // description.
 return true;
  }
   
}
