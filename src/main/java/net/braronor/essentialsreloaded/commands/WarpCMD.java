/*
 * Teleports a player to a named warp stored in the warps configuration. Each call first reloads
 * that configuration from the warps file. It then lowercases the name and reads world, x, y, z,
 * pitch and yaw under it, building a Location in the named world. A missing world key and a
 * NullPointerException while building the Location or teleporting are both reported as the warp
 * not existing; wrong argument counts get the usage line.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WarpCMD
  implements CommandExecutor
{
  private Main main = Main.getInstance();
  String prefix = this.main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
  String usage = this.main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");
  String permission = this.main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.WarpSystem.Warp");
  String adminpermission = this.main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.*");
  int id = this.main.getFileRepository().getWarpsConfiguration().getKeys(false).size();

  public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
    if ((cs instanceof Player)) {
      Player p = (Player)cs;
      if ((p.hasPermission(this.permission)) || (p.hasPermission(this.adminpermission))) {
        // Zero arguments and more than one argument both print the same usage text.
        if (args.length == 0) {
          p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + this.usage + " §7§l/warp [Name]§7.");
        }
        else if (args.length == 1) {
          try {
            // Reloading on each call picks up warps written to the file since the last command.
            // Any load failure is swallowed, and the lookup then runs against whatever the
            // configuration already held.
            this.main.getFileRepository().getWarpsConfiguration().load(this.main.getFileRepository().getWarpsFile());
          } catch (Exception e) {
          }
          // Warps live under lowercase keys, so "/warp Spawn" looks up "spawn.world". Only the
          // world key is checked for presence.
          if (this.main.getFileRepository().getWarpsConfiguration().contains(args[0].toLowerCase() + ".world")) {
            try {
              String world = this.main.getFileRepository().getWarpsConfiguration().getString(args[0].toLowerCase() + ".world");
              // getDouble gives 0 when a key is absent, so a warp with only a world set sends the
              // player to 0, 0, 0.
              double x = this.main.getFileRepository().getWarpsConfiguration().getDouble(args[0].toLowerCase() + ".x");
              double y = this.main.getFileRepository().getWarpsConfiguration().getDouble(args[0].toLowerCase() + ".y");
              double z = this.main.getFileRepository().getWarpsConfiguration().getDouble(args[0].toLowerCase() + ".z");
              double pitch = this.main.getFileRepository().getWarpsConfiguration().getDouble(args[0].toLowerCase() + ".pitch");
              double yaw = this.main.getFileRepository().getWarpsConfiguration().getDouble(args[0].toLowerCase() + ".yaw");

              // Bukkit.getWorld gives null when no loaded world has that name.
              Location loc = new Location(Bukkit.getWorld(world), x, y, z);
              // Pitch and yaw are stored as doubles and narrowed to float for Location. They are
              // set before the teleport so the player arrives facing that way.
              loc.setPitch((float) pitch);
              loc.setYaw((float) yaw);
              p.teleport(loc);
              // The confirmation echoes the name as the player typed it, not the lowercased key.
              p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lYou have been teleported to §e§l" + args[0]);
            }
            catch (NullPointerException e) {
              // A NullPointerException raised anywhere in the block above is reported the same way
              // as a missing key.
              p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lThe warp §e§l" + args[0] + " §7§ldoesn't exist");
            }
          } else {
            p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lThe warp §e§l" + args[0] + " §7§ldoesn't exist");
          }

        }
        else
        {
          p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + this.usage + " §7§l/warp [Name]§7.");
        }
      } else {
        p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + this.main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
      }
    } else cs.sendMessage(String.valueOf(this.prefix) + "§e§lYou have to be a player to perform this action.");
    // The command returns true on every path, including refusals and usage messages.
    return true;
  }
}
