package net.braronor.essentialsreloaded;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.braronor.essentialsreloaded.commands.FlyCMD;
import net.braronor.essentialsreloaded.commands.TeleportOtherCMD;
import net.braronor.essentialsreloaded.commands.VanishCMD;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the plug-in in a stand-in server, as the console program does, for each test. */
abstract class PluginTest {

	/**
	 * JUnit gives each test its own empty folder, so files from one test never reach the next.
	 */
	@TempDir
	File folder;
	ByteArrayOutputStream console;
	Server server;
	Main main;

	/** A new server starts with the commands' static lists empty. */
	@BeforeEach
	void clearStaticLists() {
		VanishCMD.hide.clear();
		TeleportOtherCMD.tpa.clear();
		FlyCMD.checkfly.clear();
	}

	@BeforeEach
	void start() throws Exception {
		console = new ByteArrayOutputStream();
		server = new Server(folder, new PrintStream(console, true, StandardCharsets.UTF_8));
		main = (Main) server.loadPlugin();
	}

	Player join(String name) {
		Player player = server.join(name);
		// Operator, for tests where the commands must run rather than be refused.
		player.setOp(true);
		return player;
	}

	/** Joins a player holding only the given node. */
	Player joinWith(String name, String node) {
		Player player = server.join(name);
		player.addPermission(node);
		return player;
	}

	/** The player types the line; returns what the player was sent meanwhile, without colour codes. */
	String run(Player player, String line) {
		// Only messages after this count, so join lines and earlier replies are left out.
		int before = player.getMessages().size();
		server.chat(player, line);
		return text(player.getMessages().subList(before, player.getMessages().size()));
	}

	static String text(List<String> messages) {
		// Drops each '§' and the character after it, so "§eHi" becomes "Hi".
		return String.join("\n", messages).replaceAll("§.", "");
	}
}
