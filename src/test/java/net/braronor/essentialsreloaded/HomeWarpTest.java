/*
 * Checks homes and warps end to end: setting two at different x positions, teleporting to each,
 * deleting one, listing them and reading the saved YAML. Homes go to a per-player file under
 * homes/, and warps go to the shared warps.yml under lower-cased names.
 */
package net.braronor.essentialsreloaded;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class HomeWarpTest extends PluginTest {

	void moveTo(Player player, double x) {
		// Only x varies; y is fixed at 70 and z at 0, so x alone tells the saved places apart.
		player.teleport(new Location(server.getWorld("world"), x, 70, 0));
	}

	Player withTwoHomes() {
		Player alice = join("Alice");
		// The first home is set at the join position, which the assertions take to have x 0.
		run(alice, "/sethome base");
		moveTo(alice, 40);
		run(alice, "/sethome mine");
		return alice;
	}

	@Test
	void sethomeStoresTwoHomesInThePlayersOwnFile() {
		Player alice = withTwoHomes();
		assertTrue(text(alice.getMessages()).contains("You successfully set the home base"));
		// A second sethome with a name already in use is refused.
		assertTrue(run(alice, "/sethome base").contains("The home base already exists"));
		YamlConfiguration homes = YamlConfiguration.loadConfiguration(new File(main.getDataFolder(), "homes/Alice.yml"));
		assertEquals(0, homes.getDouble("base.x"));
		// Both homes sit in the same per-player file, base at x 0 and mine at x 40.
		assertEquals(40, homes.getDouble("mine.x"));
	}

	@Test
	void homeTeleportsToEachOfTheSendersHomes() {
		Player alice = withTwoHomes();
		assertTrue(run(alice, "/home base").contains("You are now at your home [base]"));
		assertEquals(0, alice.getLocation().getX());
		run(alice, "/home mine");
		assertEquals(40, alice.getLocation().getX());
		// Homes belong to one player, so another player has no home named mine.
		assertTrue(run(join("Bob"), "/home mine").contains("The home mine doesn't exist"));
	}

	@Test
	void delhomeRemovesOneHomeAndKeepsTheOther() {
		Player alice = withTwoHomes();
		assertTrue(run(alice, "/delhome base").contains("You successfully removed the home base"));
		assertTrue(run(alice, "/home base").contains("The home base doesn't exist"));
		// Deleting one home leaves the other one usable.
		assertTrue(run(alice, "/home mine").contains("You are now at your home [mine]"));
	}

	Player withTwoWarps() {
		Player alice = join("Alice");
		// Typed with a capital letter, this warp is stored as spawn.
		run(alice, "/setwarp Spawn");
		moveTo(alice, 25);
		run(alice, "/setwarp shop");
		return alice;
	}

	@Test
	void setwarpStoresTwoWarpsLowercased() {
		Player alice = withTwoWarps();
		assertTrue(text(alice.getMessages()).contains("successfully created the warp spawn"));
		// The duplicate check ignores case, but the refusal echoes the name as typed.
		assertTrue(run(alice, "/setwarp SHOP").contains("The warp SHOP already exists"));
		YamlConfiguration warps = YamlConfiguration.loadConfiguration(new File(main.getDataFolder(), "warps.yml"));
		assertEquals("world", warps.getString("spawn.world"));
		assertEquals(25, warps.getDouble("shop.x"));
	}

	@Test
	void warpTeleportsToEachWarpIgnoringCase() {
		withTwoWarps();
		Player bob = join("Bob");
		// The lookup ignores case, and the reply echoes the name as typed.
		assertTrue(run(bob, "/warp SPAWN").contains("You have been teleported to SPAWN"));
		assertEquals(0, bob.getLocation().getX());
		run(bob, "/warp shop");
		assertEquals(25, bob.getLocation().getX());
	}

	@Test
	void delwarpRemovesOneWarpAndKeepsTheOther() {
		Player alice = withTwoWarps();
		assertTrue(run(alice, "/delwarp spawn").contains("successfully removed the warp spawn"));
		assertTrue(run(alice, "/warp spawn").contains("The warp spawn doesn't exist"));
		assertTrue(run(alice, "/warp shop").contains("You have been teleported to shop"));
	}

	@Test
	void warpsListsEveryWarpWithItsWorld() {
		// Run before any warp exists, the list reports that none were created.
		assertTrue(run(join("Bob"), "/warps").contains("No warps have been created"));
		Player alice = withTwoWarps();
		String warps = run(alice, "/warps");
		assertTrue(warps.contains("» spawn (World: world)") && warps.contains("» shop (World: world)"));
		run(alice, "/delwarp spawn");
		// Once deleted, spawn no longer appears anywhere in the list.
		assertFalse(run(alice, "/warps").contains("spawn"));
	}

	@Test
	void warpToAWorldThatIsNotLoadedSaysItDoesNotExist() throws Exception {
		Player alice = join("Alice");
		run(alice, "/setwarp far");
		File warps = new File(main.getDataFolder(), "warps.yml");
		YamlConfiguration configuration = YamlConfiguration.loadConfiguration(warps);
		// The stored world is rewritten to a name the test server has not loaded, and the warp
		// then counts as not existing instead of teleporting.
		configuration.set("far.world", "nether");
		configuration.save(warps);
		assertTrue(run(alice, "/warp far").contains("The warp far doesn't exist"));
	}

	@Test
	void delwarpWithoutPermissionGetsTheNoPermissionText() {
		// Holding only the warp node is not enough for delwarp, and the reply is exactly the
		// no-permission text.
		Player bob = joinWith("Bob", "essentialsreloaded.warp");
		assertEquals("[Essentials] You do not have permission to do that.", run(bob, "/delwarp spawn"));
	}
}
