// Stand-in for the Bukkit server API, written from this plug-in's calls; not the real Bukkit.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The console program: starts a server in the folder "server" (or the first argument), loads the
 * plug-in and reads lines from standard input until "stop":
 * join NAME | quit NAME | op NAME | grant NAME NODE | break NAME MATERIAL | place NAME MATERIAL |
 * NAME /COMMAND ARGS | NAME CHAT TEXT | console /COMMAND ARGS. The scheduler ticks 20 times a second.
 */
public class ConsoleServer {

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		Server server = new Server(new File(args.length > 0 ? args[0] : "server"), out);
		JavaPlugin plugin = server.loadPlugin();
		new Timer(true).scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				synchronized (server) {
					server.getScheduler().tick(1);
				}
			}
		}, 50, 50);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			String[] words = line.trim().split(" +", 3);
			if (words[0].isEmpty()) {
				continue;
			}
			synchronized (server) {
				if (words[0].equals("join") && words.length > 1) {
					server.join(words[1]);
					continue;
				}
				if (words[0].equals("console") && words.length > 1) {
					server.dispatchCommand(server.getConsoleSender(), line.trim().split(" +", 2)[1].replaceFirst("^/", ""));
					continue;
				}
				Player player = server.getPlayer(words.length > 1 && words[0].matches("quit|op|grant|break|place") ? words[1] : words[0]);
				if (player == null) {
					out.println("? no such player online; lines: join NAME, quit NAME, op NAME, grant NAME NODE, break NAME MATERIAL, place NAME MATERIAL, NAME /COMMAND, NAME TEXT, console /COMMAND, stop");
				} else if (words[0].equals("quit")) {
					server.quit(player);
				} else if (words[0].equals("op")) {
					player.setOp(true);
				} else if (words[0].equals("grant") && words.length > 2) {
					player.addPermission(words[2]);
				} else if (words[0].matches("break|place") && words.length > 2) {
					Material type = Material.matchMaterial(words[2]);
					if (words[0].equals("break")) {
						server.breakBlock(player, type);
					} else {
						server.placeBlock(player, type);
					}
				} else if (words.length > 1) {
					server.chat(player, line.trim().split(" +", 2)[1]);
				}
			}
		}
		plugin.onDisable();
	}
}
