// Stand-in for the Bukkit server API, written from this plug-in's calls; not the real Bukkit.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The host: players, worlds, commands, events and the scheduler of one server, with its folder
 * (worlds and plugins/) on disk. Every message sent is printed to the given stream with its receiver.
 */
public class Server {

	private final File folder;
	private final PrintStream out;
	private final Map<String, Player> players = new HashMap<>();
	private final List<Player> onlinePlayers = new ArrayList<>();
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender();

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
		createWorld(new WorldCreator("world"));
	}

	/** Reads plugin.yml, creates its main class, registers its commands and enables it. */
	public JavaPlugin loadPlugin() throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(folder, "plugins/" + description.getName()));
		description.getCommands().forEach((name, options) -> {
			PluginCommand command = new PluginCommand(name);
			commands.put(name, command);
			if (options != null && options.get("aliases") instanceof List<?> aliases) {
				aliases.forEach(alias -> commands.put(alias.toString(), command));
			}
		});
		plugin.onEnable();
		return plugin;
	}

	public void print(String receiver, String message) {
		out.println("[" + receiver + "] " + message.replaceAll("§.", ""));
	}

	public Player join(String name) {
		Player player = players.computeIfAbsent(name.toLowerCase(), key -> new Player(name, getWorld("world").getSpawnLocation()));
		if (onlinePlayers.contains(player)) {
			return player;
		}
		onlinePlayers.add(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		pluginManager.callEvent(event);
		broadcast(event.getJoinMessage());
		return player;
	}

	public void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
		pluginManager.callEvent(event);
		onlinePlayers.remove(player);
		broadcast(event.getQuitMessage());
	}

	private void broadcast(String message) {
		if (message != null) {
			getOnlinePlayers().forEach(player -> player.sendMessage(message));
		}
	}

	/** A line a player types: a command when it starts with '/', else chat. */
	public void chat(Player player, String message) {
		if (message.startsWith("/")) {
			dispatchCommand(player, message.substring(1));
			return;
		}
		pluginManager.callEvent(new AsyncPlayerChatEvent(player, message));
		// The line is built from the typed text, not from the event, so no listener can cancel or
		// reformat it as in Bukkit.
		broadcast("<" + player.getName() + "> " + message);
	}

	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		// A plugin.yml command left without an executor is answered as unknown here; in Bukkit it
		// falls back to its plug-in as executor.
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			// The executor's result is dropped; Bukkit sends the command's usage message when it
			// returns false.
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
			console.sendMessage("Unhandled exception executing /" + line + ": " + e);
		}
	}

	public void breakBlock(Player player, Material type) {
		pluginManager.callEvent(new BlockBreakEvent(new Block(type), player));
	}

	public void placeBlock(Player player, Material type) {
		pluginManager.callEvent(new BlockPlaceEvent(new Block(type), player));
	}

	public List<Player> getOnlinePlayers() {
		return new ArrayList<>(onlinePlayers);
	}

	/** Online players only, by exact name ignoring case; else null. */
	public Player getPlayer(String name) {
		// Exact names only; Bukkit's getPlayer also finds an online player by the start of the
		// name.
		Player player = players.get(name.toLowerCase());
		return onlinePlayers.contains(player) ? player : null;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public World createWorld(WorldCreator creator) {
		new File(folder, creator.name()).mkdirs();
		return worlds.computeIfAbsent(creator.name(), World::new);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}
}
