/*
 * Lists the saved warps to a player who runs /warps with no arguments. Each call reloads the warps
 * configuration from its file. It then prints one line per top-level warp key that has a world
 * entry, framed by separator lines, or a notice when the configuration has no keys.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WarpsCMD implements CommandExecutor {

    /**
     * Prefix and usage are read once, when the executor is constructed, so the messages
     * configuration must already be loaded by then, and later edits to it are not seen by this
     * instance.
     */
    private Main main = Main.getInstance();
    String prefix = this.main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
    String usage = this.main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");

    @Override
    public boolean onCommand(final CommandSender cs, final Command cmd, final String label, final String[] args) {

        try {
            try {
                // Reloading on every call picks up warps written to the file since the last run; a
                // failed load is ignored and the listing goes on with what is in memory.
                this.main.getFileRepository().getWarpsConfiguration().load(this.main.getFileRepository().getWarpsFile());
            } catch (final Exception e) {}

            if (!(cs instanceof Player)) {
                // Returning false makes Bukkit send the command's registered usage text to the
                // non-player sender.
                return false;
            }

            final Player p = (Player) cs;

            if (args.length != 0) {
                p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + this.usage + " §7§l/warps");
                return false;
            }

            if (this.main.getFileRepository().getWarpsConfiguration().getKeys(false).size() >= 1) {
                p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§6§lWarps & Locations");
                p.sendMessage("§8§m--------------------------------------------");

                for (final String s : this.main.getFileRepository().getWarpsConfiguration().getKeys(false)) {

                    // Each top-level key is a warp name, and one whose section lacks a world
                    // string is skipped. So a file holding only such keys still prints the header
                    // and both separators with nothing between them.
                    if (this.main.getFileRepository().getWarpsConfiguration().getString(String.valueOf(s) + ".world") != null) {
                        p.sendMessage("§8§l» §e§l" + s + " §8(§c§oWorld§7: " + this.main.getFileRepository().getWarpsConfiguration().getString(String.valueOf(s) + ".world") + "§8)");
                    }
                }
                p.sendMessage("§8§m--------------------------------------------");
                return true;
            } else {
                p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§6§lWarps & Locations");
                p.sendMessage("§8§m----------------------------");
                p.sendMessage("§4§lNo warps have been created");
                p.sendMessage("§8§m----------------------------");
                return true;
            }

        } catch (final NullPointerException e) {
            return false;
        }

    }
}
