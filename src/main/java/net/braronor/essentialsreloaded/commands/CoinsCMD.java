/*
 * Shows a player their own coin balance. A player with the see-coins permission or the wildcard
 * admin permission who gives no arguments gets the configured Coins message, with %balance% taken
 * from CoinsAPIFile. First the coins configuration is reloaded from its file, so the value
 * reflects what is on disk. A missing coins file and a missing entry under coins.<name> both get
 * the NoPermission text, and any argument gets the usage line.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;
import net.braronor.essentialsreloaded.api.CoinsAPIFile;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CoinsCMD implements CommandExecutor { 
    private Main main = Main.getInstance();
   String prefix = this.main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
   String usage = this.main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");
   String permission = Main.instance.getFileRepository().getSettingsConfiguration().getString("settings.permissions.PaymentSystem.SeeCoins");
   String adminpermission = Main.instance.getFileRepository().getSettingsConfiguration().getString("settings.permissions.*");
   String coinsmessage = this.main.getFileRepository().getMessagesConfiguration().getString("messages.Coins");

   @SuppressWarnings("static-access")
@Override
  public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
   Player p = cs instanceof Player ? (Player)cs : null;
   if (cs instanceof Player) {
     if (!p.hasPermission(this.permission) && !p.hasPermission(this.adminpermission))
     {
         p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + 
         		 this.main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
     } else { try {
    	// Reload failures are swallowed, so the checks below then use whatever the configuration
    	// held before.
    	this.main.getFileRepository().getCoinsConfiguration().load(this.main.getFileRepository().getCoinsFile());
   } catch (Exception e) {
       }
         if (args.length == 0) {
         if (CoinsAPIFile.fileExist()) {
         // Balances are stored under the player's name, for example at the path coins.<name>.
         if (this.main.getFileRepository().getCoinsConfiguration().contains("coins." + p.getName())) {
         try
     {
                   	this.main.getFileRepository().getCoinsConfiguration().load(this.main.getFileRepository().getCoinsFile());
     }
     catch (Exception e) {
     }
                   	
         // Only %balance% is replaced. The Coins text itself gets no & conversion here.
         p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + 
        		 this.coinsmessage.replace("%balance%", CoinsAPIFile.getCoinsString(p)));
                 }else{
         // A player with no stored balance gets the NoPermission text, not a zero balance.
         p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + 
                 		 this.main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
                 }
     }else{
         p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + 
         		 this.main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
         }
} else {
         p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + this.usage  + " §7§l/coins");	 
 }
     }
} else {
cs.sendMessage(String.valueOf(this.prefix) + "§e§lYou have to be a player to perform this action.");
}
 // Every path returns false, including a successful balance display, so Bukkit also shows the
 // command's usage from the plugin description.
 return false;
  }   
}
