/*
 * Clears chat for everyone. A player with the chat-clear permission or the wildcard admin
 * permission who gives no arguments makes every online player receive 100 empty lines, followed by
 * the configured ChatClear notice. Otherwise the player gets the NoPermission text, and a
 * non-player sender is told to run it as a player. Permission nodes and the prefix and usage texts
 * are read once, when the executor is created.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;
import net.braronor.essentialsreloaded.api.MessageAPI;
import net.braronor.essentialsreloaded.repositories.FileRepository;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatClearCMD implements CommandExecutor { 
   
    private Main main = Main.getInstance();
    
   private FileRepository fileRepository = main.getFileRepository();
  String permission = MessageAPI.getMessageFromConfig(fileRepository.getSettingsConfiguration(), "settings.permissions.ChatClear");
  String adminpermission = MessageAPI.getMessageFromConfig(fileRepository.getSettingsConfiguration(), "settings.permissions.*");
  String prefix = MessageAPI.getMessageFromConfig(fileRepository.getMessagesConfiguration(), "messages.Prefix");
  String usage = MessageAPI.getMessageFromConfig(fileRepository.getMessagesConfiguration(), "messages.Usage");
  
  
  @Override
  public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
   Player p = cs instanceof Player ? (Player)cs : null;
   if (cs instanceof Player) {
     // Giving any argument skips the clear, even for a permitted player, and leads to the
     // NoPermission reply below.
     if (((p.hasPermission(this.permission)) || (p.hasPermission(this.adminpermission))) && args.length == 0)
     { 
     // Push the previous chat out of view with blank lines
     for(Player all: Bukkit.getOnlinePlayers()){
     for(int i = 0; i < 100; i++)
     all.sendMessage("");
     // The notice gets & converted to § and its %player% placeholder replaced with the sender's
     // name, so every recipient sees who cleared the chat.
     all.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + 
    		 MessageAPI.getMessageFromConfig(fileRepository.getMessagesConfiguration(), "messages.ChatClear").replaceAll("&", "§").replaceAll("%player%", p.getName()));
     }
     return true;
}
	 // Reached only when the clear did not run. The NoPermission key is read from the repository
	 // at this point rather than from a cached field.
	 p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + this.main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));	 
} else {
cs.sendMessage(String.valueOf(this.prefix) + "§e§lYou have to be a player to perform this action.");
}
 return false;
  }
   
}
