/*
 * Admin tool for editing other players' coins, open only to the wildcard admin permission. After
 * reloading the coins configuration from disk, it dispatches on the number of arguments: three
 * select set, add or del with a target name and an amount, two with get report a balance, and zero
 * or one print the usage line. Targets are found with Bukkit.getPlayer, so only online players can
 * be addressed. The changes themselves go to CoinsAPI, keyed by player name.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;
import net.braronor.essentialsreloaded.api.CoinsAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CoinsSettingsCMD implements CommandExecutor { 
    private Main main = Main.getInstance();
   String prefix = this.main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
   String usage = this.main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");
   String adminpermission = this.main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.*");
   
  @SuppressWarnings({ "deprecation", "static-access" })
@Override
  public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
   Player p = cs instanceof Player ? (Player)cs : null;
   if (cs instanceof Player) {
     if (p.hasPermission(this.adminpermission))
     { try {
    	// Errors while reloading are ignored, and the values already in memory stay in use.
    	this.main.getFileRepository().getCoinsConfiguration().load(this.main.getFileRepository().getCoinsFile());
   } catch (Exception e) {
       }
         if (args.length == 0) {
         p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) 
        		 + this.usage +
        		 " §7§l/coinssettings [set|add|del|get] [Player] [Integer]§7.");
} 
         else if (args.length == 1){
             p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) 
            		 + this.usage +
            		 " §7§l/coinssettings [set|add|del|get] [Player] [Integer]§7.");
         }
         else if (args.length == 3)
{
 // This is null when no online player matches args[1]. The t.getName() calls below then throw, and
 // the generic catch reports that the player is offline.
 Player t = Bukkit.getPlayer(args[1]);
         try {
         // A non-numeric third argument is answered with the usage line below.
         int betrag = Integer.parseInt(args[2]);
         // The amount is parsed before the sub-command is checked. So "/coinssettings add Name x"
         // ends in the NumberFormatException usage reply, even when Name is offline.
         if (args[0].equalsIgnoreCase("set")) {
         // The confirmation is sent before CoinsAPI is called. If the update then throws, the
         // not-online message follows the confirmation.
         p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§"))
         + "§7You successfully set the coins from " + 
         "§e§l" + t.getName()
         + " §7to" + " §a " + args[2] + "§7...");
       	CoinsAPI.setCoins(t.getName(), betrag);
  return false;
         } else if (args[0].equalsIgnoreCase("add")) {
       	             	 p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§"))
       	             	+ "§7You successfully expanded the coins from " + 
       	             	"§e§l" + t.getName() + 
       	             	" §7with §e§l" + args[2] + "§7...");
       	                // The parsed amount is passed on unchanged, so a negative value such as -5
       	                // reaches addCoins or removeCoins as -5.
       	                CoinsAPI.addCoins(t.getName(), betrag);
       	             	
       	  return false;
         } else if (args[0].equalsIgnoreCase("del")) {
                	 p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) 
                   	+ "§7You successfully removed §e§l" + args[2] + " §7coins from §e§l" + t.getName() + "...");
       	             	CoinsAPI.removeCoins(t.getName(), betrag);
       	             	
       	  return false;
         } else {
         // An unknown sub-command with three arguments, such as get with an amount, shows the
         // usage line.
         p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) 
            		 + this.usage +
            		 " §7§l/coinssettings [set|add|del|get] [Player] [Integer]§7.");	 
      	 }
         } catch (NumberFormatException e) {
             p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) 
            		 + this.usage +
            		 " §7§l/coinssettings [set|add|del|get] [Player] [Integer]§7.");
         } catch (Exception e) {
             // Any exception other than a bad number, including one caused by a null target, is
             // reported as the player being offline.
             p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lThat player isn't online...");
         }
}
         else if (args.length == 2)
         { Player t = Bukkit.getPlayer(args[1]);
         // An offline name yields null here, which is reported as in the branch above.
         if (args[0].equalsIgnoreCase("get")) {
          try {
          // With a null target, t.getName() throws before anything is sent, so the reply comes
          // from the catch below.
          p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + 
         "§7The player §e§l" + t.getName() + " §r§7currently has" + " §e§l" +
         CoinsAPI.getCoins(t.getName()) +
         " Coins§7§l...");
          } catch (Exception e) {
             p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lThat player isn't online...");
          }
                   return false;
              } else {
             p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + 
            		 this.usage +
            		 " §7§l/coinssettings [set|add|del|get] [Player] [Integer]§7.");	 
   	    				 	 }
         }	 
} else {
         // Players without the wildcard admin permission get the NoPermission text, without &
         // conversion.
         p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + this.main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
         }
} else {
cs.sendMessage(String.valueOf(this.prefix) + "§e§lYou have to be a player to perform this action.");
}
 // Also reached with four or more arguments, where no branch sends anything.
 return false;
  }
}
