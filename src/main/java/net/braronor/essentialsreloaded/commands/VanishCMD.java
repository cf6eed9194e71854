/*
 * Toggles whether a player is hidden from everyone online, either for the sender or for a named
 * online target. The static hide list records who is currently hidden and is shared by every
 * instance of this class. Whether the player is already in it decides which way the toggle goes.
 * Hiding calls hidePlayer for each online player and showing calls showPlayer, both against the
 * player being toggled.
 */
package net.braronor.essentialsreloaded.commands;

import java.util.ArrayList;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanishCMD
  implements CommandExecutor
{
  /**
   * The strings below are read from configuration once, when this executor is constructed.
   */
  private Main main = Main.getInstance();
  String prefix = this.main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
  String usage = this.main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");
  String permission = this.main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.Vanish");
  String adminpermission = this.main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.*");
  /**
   * Public and static, so other code can read or change the same list; entries are Player objects,
   * matched through contains and remove.
   */
  public static ArrayList<Player> hide = new ArrayList<>();

  public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
    if ((cs instanceof Player)) {
      Player p = (Player)cs;
      if ((p.hasPermission(this.permission)) || (p.hasPermission(this.adminpermission))) {
        // With no argument the sender toggles their own state: a sender missing from the list is
        // hidden, and one already in it is shown.
        if (args.length == 0) {
          if (!hide.contains(p)) {
            hide.add(p);
            // Only players online at this moment are told to hide the sender; this loop does
            // nothing for anyone who joins later.
            for (Player all : Bukkit.getOnlinePlayers()) {
              all.hidePlayer(p);
            }
            p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lYou are now §e§lvanished");
            return true;
          }
          hide.remove(p);
          for (Player all : Bukkit.getOnlinePlayers()) {
            all.showPlayer(p);
            all.canSee(p);
          }
          p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lYou are now §e§lvisible");
          return true;
        }
        // Acting on another player needs only the same vanish permission; no separate node is
        // checked for targets.
        if (args.length == 1) {
          // Bukkit.getPlayer returns null for a name that is not online; the first use of t that
          // dereferences it throws before it is listed, and the catch below reports the player as
          // offline.
          Player t = Bukkit.getPlayer(args[0]);
          try {
            if (!hide.contains(t)) {
              // The target is messaged before being added, so if this call fails the list is left
              // unchanged.
              t.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lYou are now vanished");
              hide.add(t);
              for (Player all : Bukkit.getOnlinePlayers()) {
                all.hidePlayer(t);
              }
              p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lThe player §e§l" + t.getName() + " §7§lis now §e§lvanished");
              return true;
            }
            hide.remove(t);
            for (Player all : Bukkit.getOnlinePlayers()) {
              all.showPlayer(t);
              all.canSee(t);
            }
            t.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lYou are now visible");
            p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lThe player §e§l" + t.getName() + " §7§lis now §e§lvisible");
            return true;
          } catch (Exception e) {
            // Catching Exception broadly means any failure in the toggle above is reported as the
            // player being offline.
            p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lThat player isn't online...");
          }
        }
        else {
          // Two or more arguments land here.
          p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + this.usage + " §7§l/vanish <Player>");
        }
      } else {
        p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + this.main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
      }
    } else cs.sendMessage(String.valueOf(this.prefix) + "§e§lYou have to be a player to perform this action.");
    // The offline target, usage, no-permission and non-player paths all return false here; the
    // non-player message uses the prefix without & conversion.
    return false;
  }
}
