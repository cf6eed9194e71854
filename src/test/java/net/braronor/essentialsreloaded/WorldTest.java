/*
 * Checks /day, /night and /sun, which change every online player or the main world, and /world
 * with create, teleport and modify, including what modify writes to worlds.yml. Each time and
 * weather test first has Carol, who holds only the home node, try the command. The unchanged state
 * proves she was refused before Alice, who holds the command's own node, runs it.
 */
package net.braronor.essentialsreloaded;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;

import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class WorldTest extends PluginTest {

	@Test
	void daySetsTheTimeToDayForEveryone() {
		Player bob = join("Bob");
		run(joinWith("Carol", "essentialsreloaded.home"), "/day");
		// Bob never types the command, so his time shows it reaching every online player; 0 here
		// means Carol's attempt changed nothing.
		assertEquals(0, bob.getPlayerTime());
		assertTrue(run(joinWith("Alice", "essentialsreloaded.day"), "/day").contains("It is now day"));
		assertEquals(3000, bob.getPlayerTime());
	}

	@Test
	void nightSetsTheTimeToNightForEveryone() {
		Player bob = join("Bob");
		run(joinWith("Carol", "essentialsreloaded.home"), "/night");
		assertEquals(0, bob.getPlayerTime());
		assertTrue(run(joinWith("Alice", "essentialsreloaded.night"), "/night").contains("It is now night"));
		assertEquals(13000, bob.getPlayerTime());
	}

	@Test
	void sunStopsTheStormAndSetsDayForEveryone() {
		Player bob = join("Bob");
		server.getWorld("world").setStorm(true);
		run(joinWith("Carol", "essentialsreloaded.home"), "/sun");
		assertTrue(server.getWorld("world").hasStorm());
		assertTrue(run(joinWith("Alice", "essentialsreloaded.sun"), "/sun").contains("The weather is now sunny"));
		assertFalse(server.getWorld("world").hasStorm());
		assertEquals(3000, bob.getPlayerTime());
	}

	@Test
	void worldCreatesTeleportsAndModifiesWorldsSavedToWorldsYml() {
		Player alice = join("Alice");
		assertTrue(run(alice, "/world create lobby").contains("You successfully created the\n world named lobby"));
		assertTrue(run(alice, "/world create lobby").contains("The world named lobby already exists"));
		World lobby = server.getWorld("lobby");
		assertTrue(run(alice, "/world teleport lobby").contains("You have been teleported to\n the world named lobby"));
		assertSame(lobby, alice.getWorld());

		new Animals(lobby.getSpawnLocation());
		// Both entities stand at lobby's spawn; after animals false on lobby only the zombie
		// remains, so that switch removes animals already there.
		Monster zombie = new Monster(lobby.getSpawnLocation());
		run(alice, "/world modify lobby pvp false");
		run(alice, "/world modify lobby animals false");
		run(alice, "/world modify world monsters false");
		run(alice, "/world modify world animals false");
		assertEquals(0, server.getWorld("world").getAnimalSpawnLimit());
		assertFalse(lobby.getPVP());
		assertEquals(0, lobby.getAnimalSpawnLimit());
		assertEquals(0, server.getWorld("world").getMonsterSpawnLimit());
		assertEquals(List.of(zombie), lobby.getEntities());
		// Switching monsters back on gives 10, not the 70 each world starts with here, so true
		// sets a fixed limit rather than restoring the earlier one.
		run(alice, "/world modify lobby monsters true");
		assertEquals(10, lobby.getMonsterSpawnLimit());

		// worlds.yml is read back from disk; contains is checked beside getBoolean because a
		// missing key would also read as false.
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(new File(main.getDataFolder(), "worlds.yml"));
		assertTrue(saved.contains("worlds.lobby.pvp") && !saved.getBoolean("worlds.lobby.pvp"));
		assertTrue(saved.getBoolean("worlds.lobby.monsters"));
		assertTrue(saved.contains("worlds.world.monsters") && !saved.getBoolean("worlds.world.monsters"));
	}

	@Test
	void worldWithAnUnknownNameOrWrongArgumentsShowsHelp() {
		Player alice = join("Alice");
		// An unknown world under teleport falls back to the help text, while modify names the
		// missing world instead.
		assertTrue(run(alice, "/world teleport nowhere").contains("AVAILABLE COMMANDS"));
		assertTrue(run(alice, "/world modify nowhere pvp true").contains("The world named nowhere doesnt exist"));
		assertTrue(run(alice, "/world").contains("Usage: /world [Command]"));
	}
}
