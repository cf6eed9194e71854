/*
 * Handles the update-log command for players: with exactly one argument it prints the change notes
 * kept for that version, and with any other argument count it prints the list of versions that
 * have notes plus a usage line. Access is granted by either of two permission nodes read from the
 * settings configuration, or by two fixed player names compared without regard to case. The
 * prefix, usage and permission strings are read from the plugin's file repository when the
 * executor is created. The no-permission text is fetched only at the moment it is needed.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UpdateLogCMD
  implements CommandExecutor
{
  /**
   * Main.getInstance() must already return the running plugin when this executor is built, because
   * the field initializers below dereference it at once. They run in declaration order, so main is
   * set before the strings are read through it.
   */
  private Main main = Main.getInstance();
  /**
   * Configuration values are read once per instance, so later edits to the messages file do not
   * change this copy. The prefix may hold & color codes, which are converted each time it is sent.
   */
  String prefix = this.main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
  String usage = this.main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");
  /**
   * Gate node for this command, read from the settings configuration; the admin node on the next
   * line grants the same access.
   */
  String permission = this.main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.WarpSystem.SetWarp");
  String adminpermission = this.main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.*");
  
  public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
  {
    // Senders that are not players, such as the console, skip this block and get no reply.
    if ((cs instanceof Player)) {
      Player p = (Player)cs;
      // Either node, or a name matching one of the two fixed names ignoring case, passes; every
      // other player gets the no-permission message.
      if ((p.hasPermission(this.permission)) || (p.hasPermission(this.adminpermission)) || (p.getName().equalsIgnoreCase("ExampleAdmin")) || (p.getName().equalsIgnoreCase("ExampleOwner"))) {
        try
        {
          // a wrong argument count falls through to the list of available logs
          if (args.length != 1) {
            // The thrown exception is only a jump to the catch block below. That catch also takes
            // any other NullPointerException raised while a log is being sent, so such a failure
            // shows the version list as well.
            throw new NullPointerException();
          }
          // Each version is tested in its own if with no else, so a version with no block here,
          // such as "1.5", matches none of them and the player receives nothing at all, not the
          // list.
          if (args[0].equalsIgnoreCase("1.6"))
          {
            // § followed by a code is the in-game formatting marker: §8 is dark gray, §m
            // strikethrough, §l bold and §r reset, so the dashes render as a rule around the
            // title.
            p.sendMessage("§8§m----------------[§r §4§lUpdate Log §7| §e§l1.6 §8§m]----------------");
            // Empty messages space the sections apart in chat.
            p.sendMessage("");
            p.sendMessage("§8§l» §c§lBUGFIXES§7:");
            p.sendMessage("");
            p.sendMessage("  §8§l» §e§lLICENSE KEY §8(§7Basic license errors have been fixed§8)");
            p.sendMessage("  §8§l» §e§lVANISH §8(§7Visibility bugs have been fixed§8)");
            p.sendMessage("  §8§l» §e§lCoinsSystem §8(§7Money display errors have been fixed§8)");
            p.sendMessage("  §8§l» §e§lPaymentSystem §8(§7Incorrectly issued messages were corrected§8)");
            p.sendMessage("  §8§l» §e§lSpawnMob §8(§7Command could not be executed§8)");
            p.sendMessage("");
            p.sendMessage("§8§l» §a§lNEW FUNCTIONS§7:");
            p.sendMessage("");
            p.sendMessage("  §8§l» §e§lUPDATELOG §8(§7An update log has been added to track the functionality of the plugin.");
            p.sendMessage("  §8§l» §e§lCOINSAPI §8(§7A clear CoinsAPI has been added to work with other plugins.§8)");
            p.sendMessage("");
            p.sendMessage("§8§m------------------------------------------------");
            p.sendMessage("");
          }
          if (args[0].equalsIgnoreCase("1.7"))
          {
            p.sendMessage("§8§m----------------[§r §4§lUpdate Log §7| §e§l1.7 §8§m]----------------");
            p.sendMessage("");
            p.sendMessage("§8§l» §c§lBUGFIXES§7:");
            p.sendMessage("");
            p.sendMessage("  §8§l» §e§lSPEED §8(§7The speed can now be reset.§8)");
            p.sendMessage("");
            p.sendMessage("§8§l» §a§lNEW FUNCTIONS§7:");
            p.sendMessage("");
            p.sendMessage("  §8§l» §e§lINSPECTOR §8(§7You can now inspect players and have a better overview of your server. This feature will be extended in the future.§8)");
            p.sendMessage("  §8§l» §e§lGIVE §8(§7You can now dispense items with a simple command.§8)");
            p.sendMessage("  §8§l» §e§lITEM §8(§7You can now dispense items to yourself.§8)");
            p.sendMessage("");
            p.sendMessage("§8§m------------------------------------------------");
            p.sendMessage("");
          }
          // Matching is exact apart from case, so "1.8" selects only this block and not the 1.8.3
          // block below.
          if (args[0].equalsIgnoreCase("1.8"))
          {
            p.sendMessage("§8§m----------------[§r §4§lUpdate Log §7| §e§l1.8 §8§m]----------------");
            p.sendMessage("");
            p.sendMessage("§8§l» §c§lBUGFIXES§7:");
            p.sendMessage("");
            p.sendMessage("  §8§l» §e§lCOINS §8(§7Coins are now displayed and calculated correctly.§8)");
            p.sendMessage("  §8§l» §e§lMSG §8(§7Errors in higher server versions have been fixed.§8)");
            p.sendMessage("  §8§l» §e§lFLY §8(§7Fly permissions have been splitted into 2 areas so its more dynamic now.§8)");
            p.sendMessage("  §8§l» §e§lWARPS §8(§7Uppercase and lowercase letters are now ignored, as you have requested.§8)");
            p.sendMessage("");
            p.sendMessage("§8§l» §a§lNEW FUNCTIONS§7:");
            p.sendMessage("");
            p.sendMessage("  §8§l» §e§lWORLDSYSTEM §8(§7You can now create and modify worlds as you can teleport to them. This feature will be extended in the future.§8)");
            p.sendMessage("");
            p.sendMessage("§8§m------------------------------------------------");
            p.sendMessage("");
          }
          if (args[0].equalsIgnoreCase("1.8.3"))
          {
            // Each header names the version asked for.
            p.sendMessage("§8§m----------------[§r §4§lUpdate Log §7| §e§l1.8.3 §8§m]----------------");
            p.sendMessage("");
            p.sendMessage("§8§l» §c§lBUGFIXES§7:");
            p.sendMessage("");
            p.sendMessage("  §8§l» §e§lMONEY §8(§7Many bugs in MoneySystem have been fixed§8.)");
            p.sendMessage("  §8§l» §e§lHOMES §8(§7Each player will now have its own home file generated to keep the system clear§8.)");
            p.sendMessage("  §8§l» §e§lSPEED §8(§7Error messages have been fixed§8.)");
            p.sendMessage("  §8§l» §e§lFLY §8(§7Permission errors have been fixed§8.)");
            p.sendMessage("  §8§l» §e§lWARPS §8(§7Error messages have been fixed§8.)");
            p.sendMessage("  §8§l» §e§lMESSAGING SYSTEM §8(§7Wrong messages were corrected and improved§8.)");
            p.sendMessage("  §8§l» §e§lLICENSE SYSTEM §8(§7The system has been improved§8.)");
            p.sendMessage("");
            p.sendMessage("§8§l» §a§lNEW FUNCTIONS§7:");
            p.sendMessage("");
            p.sendMessage("  §8§l» §e§lHOMES §8(§7You get an overview of your homes with the command /homes§8.)");
            p.sendMessage("  §8§l» §e§lHOMESAPI §8(§7A HomesAPI has now been released and is fully functional§8.)");
            p.sendMessage("");
            p.sendMessage("§8§m------------------------------------------------");
            p.sendMessage("");
          }
          if (args[0].equalsIgnoreCase("1.9"))
          {
            p.sendMessage("§8§m----------------[§r §4§lUpdate Log §7| §e§l1.9 §8§m]----------------");
            p.sendMessage("");
            p.sendMessage("§8§l» §c§lBUGFIXES§7:");
            p.sendMessage("");
            p.sendMessage("  §8§l» §e§lWARPS §8(§7Some bugs have been reported and fixed§8.)");
            p.sendMessage("  §8§l» §e§lMONEY §8(§7Some bugs have been reported and fixed§8.)");
            p.sendMessage("  §8§l» §e§lMESSAGING SYSTEM §8(§7Wrong messages were corrected and improved§8.)");
            p.sendMessage("  §8§l» §e§lLICENSE SYSTEM §8(§7The system has been improved§8.)");
            p.sendMessage("");
            p.sendMessage("§8§l» §a§lNEW FUNCTIONS§7:");
            p.sendMessage("");
            p.sendMessage("  §8§l» §e§lMYSQL §8(§7The CoinsAPI has been redesigned and a mysql.yml has been added§8.)");
            p.sendMessage("");
            p.sendMessage("§8§m------------------------------------------------");
            p.sendMessage("");
          }
          // The newest entry holds only a placeholder notice.
          if (args[0].equalsIgnoreCase("2.0"))
          {
            p.sendMessage("§8§m----------------[§r §4§lUpdate Log §7| §e§l2.0 §8§m]----------------");
            p.sendMessage("");
            p.sendMessage("§8§l» §e§lThis log will be added after completing this release§8.");
            p.sendMessage("");
            p.sendMessage("§8§m------------------------------------------------");
            p.sendMessage("");
          }
        }
        catch (NullPointerException e)
        {
          // This list is written by hand and has to be kept in step with the if blocks above. A
          // version added there but not here can still be reached, but only by a player who
          // already knows its name.
          p.sendMessage("§8§m------------------[§r §4§lUpdate Log §8§m]------------------");
          p.sendMessage("");
          p.sendMessage("§8§l» §c§lAVAILABLE LOGS§7:");
          p.sendMessage("");
          // The version marked as current is fixed text here, not read from the plugin.
          p.sendMessage("  §8§l» §e§l2.0 §8(§7§lCURRENT VERSION§8)");
          p.sendMessage("  §8§l» §e§l1.9");
          p.sendMessage("  §8§l» §e§l1.8.3");
          p.sendMessage("  §8§l» §e§l1.8");
          p.sendMessage("  §8§l» §e§l1.7");
          p.sendMessage("  §8§l» §e§l1.6");
          p.sendMessage("");
          p.sendMessage("§8§m------------------------------------------------");
          p.sendMessage("");
          // Only the prefix has & codes turned into §; the usage text from the messages file is
          // appended as stored.
          p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + this.usage + " §7§l/updatelog [Version]§7.");
        }
      } else {
        // The no-permission text is looked up on each call, unlike the strings cached in the
        // fields.
        p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + this.main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
      }
    }
    // Every path, including one that shows a log, returns false.
    return false;
  }
}
