// Stand-in for the Bukkit server API, written from this plug-in's calls; not the real Bukkit.
package org.bukkit.command;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public CommandExecutor getExecutor() {
		// Null until set here; Bukkit's PluginCommand falls back to its owning plugin.
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
