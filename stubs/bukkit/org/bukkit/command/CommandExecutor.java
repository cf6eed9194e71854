// Stand-in for the Bukkit server API, written from this plug-in's calls; not the real Bukkit.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
