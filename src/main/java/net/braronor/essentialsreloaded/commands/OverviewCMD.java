/*
 * Shows a memory bar of twenty squares: red ones for the used share of the JVM's current heap and
 * grey ones for the rest. getUsedMemoryInPercent does integer arithmetic on Runtime figures cut to
 * whole megabytes, and the bar floors that percentage to tens.
 */
package net.braronor.essentialsreloaded.commands;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class OverviewCMD implements CommandExecutor {
	
	private Main main = Main.getInstance();
	
	String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
	String spacer = "";
	String free = "§7§l■";
	String used = "§4§l■";

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {

		String memoryBar = "";

		cs.sendMessage(prefix.replaceAll("&", "§") + "§e§lOverview");
		cs.sendMessage(spacer);

		// The percentage is floored to tens and then doubled, so 25 percent gives 25/10*2 = 4 used
		// squares.
		for (int i = 0; i < getUsedMemoryInPercent() / 10 * 2; i++) {

			memoryBar = memoryBar + used;
		}
		// Fills the remainder: for 25 percent, (10 - 2) * 2 = 16 free squares, so the bar totals
		// 20.
		for (int i = 0; i < (10 - getUsedMemoryInPercent() / 10) * 2; i++) {

			memoryBar = memoryBar + free;
		}

		cs.sendMessage("§e§lMemory Usage§8§l: " + memoryBar);
		
		return false;
	}

	private static long getUsedMemoryInPercent() {
		// Used and total memory are cut to whole millions of bytes before dividing; with a total
		// of 2,000,000,000 and 1,500,000,000 free, this gives 500*100/2000 = 25.
		return (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1000000 * 100
				/ (Runtime.getRuntime().totalMemory() / 1000000);
	}

	/**
	 * Maps the percentage to a colored label, with thresholds below 20, below 40 and below 80; a
	 * value of 80 or more returns the empty string.
	 */
	private static String getMemoryStatus() {

		if (getUsedMemoryInPercent() < 20) {

			return "§6§lPERFECT";
		}
		if (getUsedMemoryInPercent() < 40) {

			return "§a§lGOOD";
		}
		if (getUsedMemoryInPercent() < 80) {

			return "§c§lWARNING";
		}
		if (getUsedMemoryInPercent() < 80) {

			return "§4§lBAD";
		}

		return "";
	}
}
