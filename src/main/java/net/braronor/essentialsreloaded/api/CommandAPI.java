/*
 * Splits a command toggle map, such as the one CommandRepository builds, into the names switched
 * on and the names switched off.
 */
package net.braronor.essentialsreloaded.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommandAPI {

	public static List<String> getNamesOfActivatedCommands(Map<String, Boolean> commands) {
		return getNamesOfCommands(commands, true);
	}

	public static List<String> getNamesOfDisabledCommands(Map<String, Boolean> commands) {
		return getNamesOfCommands(commands, false);
	}

	private static List<String> getNamesOfCommands(Map<String, Boolean> commands, boolean activated) {
		List<String> names = new ArrayList<>();
		// Keeps the map's iteration order. A null value would be unboxed in the comparison and
		// throw.
		commands.forEach((commandName, commandActivated) -> {
			if (commandActivated == activated) {
				names.add(commandName);
			}
		});
		return names;
	}
}
