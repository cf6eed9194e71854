/*
 * Handles the broadcast command. A player with the broadcast permission or the wildcard admin
 * permission joins all arguments into one line and sends it, with the prefix, to every online
 * player. The prefix, permission nodes and usage text are read from the messages and settings
 * configurations once, when the executor is built, so later config edits reach only a new
 * instance. The text is built up in the message field, which outlives a single call and is reset
 * after each send.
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

public class BroadcastCMD implements CommandExecutor { 
   
    private Main main = Main.getInstance();
    
   private FileRepository fileRepository = main.getFileRepository();
  String prefix = MessageAPI.getMessageFromConfig(fileRepository.getMessagesConfiguration(), "messages.Prefix");
  String permission = MessageAPI.getMessageFromConfig(fileRepository.getSettingsConfiguration(), "settings.permissions.Broadcast");
  String adminpermission = MessageAPI.getMessageFromConfig(fileRepository.getSettingsConfiguration(), "settings.permissions.*");
  String usage = MessageAPI.getMessageFromConfig(fileRepository.getMessagesConfiguration(), "messages.Usage");
  /**
   * Collects one broadcast's words. It starts as a single space so the text sits apart from the
   * prefix: the arguments [hi, all] become " hi all ".
   */
  String message = " ";
  
  @Override
  public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
   Player p = cs instanceof Player ? (Player)cs : null;
   if (cs instanceof Player) {
     if (!p.hasPermission(this.permission) && !p.hasPermission(this.adminpermission))
     {
    	 // Each & is turned into § so colour codes from the config render in the prefix.
    	 p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + 
    			 MessageAPI.getMessageFromConfig(fileRepository.getMessagesConfiguration(), "messages.NoPermission"));
     } else if (args.length >= 1) {
    	 try{
             // Each argument is appended with a trailing space, so the original spacing between
             // words is not kept.
             for (int i = 0; i < args.length; i++) {
                 this.message += args[i] + " ";
             }
         for (Player all: Bukkit.getOnlinePlayers()){
         all.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + this.message.replaceAll("&", "§"));
         }
         // Clears the collected words. Without this, the next broadcast would repeat this one's
         // words, because the field lives as long as the executor.
         this.message = " ";
         return true;
         }catch(Exception e){}
 } else{
	 p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + this.usage  + " §7§l/broadcast [Message]");	 
 }
} else {
// A console or other non-player sender gets this fixed text, with the prefix left unconverted.
cs.sendMessage(String.valueOf(this.prefix) + "§e§lYou have to be a player to perform this action.");
}
 return false;
  }   
}
