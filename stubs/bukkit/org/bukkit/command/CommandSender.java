// Stand-in for the Bukkit server API, written from this plug-in's calls; not the real Bukkit.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
