/*
 * Prints a five-line help block to any sender, player or console, with no permission check: the
 * prefixed first help line, a blank line, the second help line, another blank, and the prefixed
 * first line again.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class HelpCMD implements CommandExecutor {
    private Main main = Main.getInstance();

    String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");

    String line1 = main.getFileRepository().getMessagesConfiguration().getString("messages.Help.1");
    String line2 = main.getFileRepository().getMessagesConfiguration().getString("messages.Help.2");
    /**
     * Sent as an empty message so that a blank line appears between the help lines.
     */
    String spacer = "";

    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        cs.sendMessage(prefix+line1);
        cs.sendMessage(spacer);
        cs.sendMessage(line2);
        cs.sendMessage(spacer);
        cs.sendMessage(prefix+line1);

        return false;
    }
}
