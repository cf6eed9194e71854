/*
 * Builds the on/off switch of each command declared in plugin.yml, reading settings.toggle.<name>
 * at call time so that each call reflects the settings currently loaded.
 */
package net.braronor.essentialsreloaded.repositories;

import java.util.LinkedHashMap;
import java.util.Map;

import net.braronor.essentialsreloaded.Main;

/**
 * The commands of plugin.yml, each with its switch under settings.toggle in settings.yml.
 */
public class CommandRepository {

	private Main main;

	public CommandRepository(Main main) {
		this.main = main;
	}

	public Map<String, Boolean> getCommands() {
		// A LinkedHashMap, so entries keep the order in which the description lists its commands.
		Map<String, Boolean> commands = new LinkedHashMap<>();
		for (String commandName : main.getDescription().getCommands().keySet()) {
			// getBoolean returns false for a missing key, so a command with no toggle entry counts
			// as off.
			commands.put(commandName, main.getFileRepository().getSettingsConfiguration().getBoolean("settings.toggle." + commandName));
		}
		return commands;
	}
}
