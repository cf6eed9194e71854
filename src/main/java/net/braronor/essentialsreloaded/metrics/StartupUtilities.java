/*
 * Prints a fixed startup banner to the server console through Bukkit's console sender, framed by
 * blank lines, with § formatting codes that the console renders as colors and bold.
 */
package net.braronor.essentialsreloaded.metrics;

import org.bukkit.Bukkit;

public class StartupUtilities {

	public static void sendStartupMessage() {
		
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§7§l[]========[ §e§lEssentialsReloaded §7§l]========[]");
		Bukkit.getConsoleSender().sendMessage("§a§l EssentialsReloaded 2.0.1 SEC §a§lby §b§lExampleDev");
		Bukkit.getConsoleSender().sendMessage("§7§l[]========[ §e§lEssentialsReloaded §7§l]========[]");
		Bukkit.getConsoleSender().sendMessage("");
		
	}
	
}
