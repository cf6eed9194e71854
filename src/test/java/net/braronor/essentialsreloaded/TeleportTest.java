/*
 * Checks /tp, /tpo, /tphere and tpa requests by moving players and reading their x back. Players
 * spawn at x 0, and a teleport shows when one player's x turns into the other player's value.
 */
package net.braronor.essentialsreloaded;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class TeleportTest extends PluginTest {

	Player alice, bob;

	void joinApart() {
		alice = join("Alice");
		bob = join("Bob");
		// With Bob at x 30 and Alice at the spawn x of 0, one coordinate shows which way any
		// teleport went.
		bob.teleport(new Location(server.getWorld("world"), 30, 70, 0));
	}

	@Test
	void tpTpoAndTphereMovePlayers() {
		joinApart();
		assertTrue(run(alice, "/tp Bob").contains("You have been teleported to Bob"));
		assertEquals(30, alice.getLocation().getX());
		alice.teleport(new Location(server.getWorld("world"), 5, 70, 0));
		run(alice, "/tpo Bob");
		assertEquals(30, alice.getLocation().getX());
		alice.teleport(new Location(server.getWorld("world"), -8, 70, 0));
		assertTrue(run(alice, "/tphere Bob").contains("You teleported Bob to your location"));
		assertEquals(-8, bob.getLocation().getX());
	}

	@Test
	void tpaRequestIsAcceptedOrDenied() {
		joinApart();
		assertTrue(run(alice, "/tpa Bob").contains("Teleport-Request was sent to Bob"));
		assertTrue(text(bob.getMessages()).contains("Deny it with /tpdeny Alice"));
		// Alice sent the request, so her own accept is refused and Bob stays at x 30.
		assertTrue(run(alice, "/tpaccept Bob").contains("hat dir keine TPA-Anfrage geschickt"), "only the target accepts");
		assertEquals(30, bob.getLocation().getX());
		assertTrue(run(bob, "/tpaccept Alice").contains("You accepted the Teleport - Request from Alice"));
		assertEquals(30, alice.getLocation().getX());
		assertTrue(text(alice.getMessages()).contains("The player Bob accepted your Teleport - Request"));

		alice.teleport(new Location(server.getWorld("world"), 5, 70, 0));
		run(alice, "/tpa Bob");
		assertTrue(run(bob, "/tpdeny Alice").contains("You denied the Teleport - Request from Alice"));
		assertEquals(5, alice.getLocation().getX());
		// The deny used the request up, so accepting it afterwards gets the no-request reply and
		// Alice stays at x 5.
		assertTrue(run(bob, "/tpaccept Alice").contains("hat dir keine TPA-Anfrage geschickt"));
	}

	@Test
	void tpaRequestExpiresAfterThirtySecondsForBoth() {
		joinApart();
		run(alice, "/tpa Bob");
		// At 20 ticks a second, 600 ticks are thirty seconds: after 599 no expiry message has
		// come, and the 600th sends one to each side.
		server.getScheduler().tick(599);
		assertFalse(text(bob.getMessages()).contains("expired"));
		server.getScheduler().tick(1);
		assertTrue(text(bob.getMessages()).endsWith("Teleport - Request from Alice has expired..."));
		assertTrue(text(alice.getMessages()).endsWith("Teleport - Request to Bob has expired..."));
		assertTrue(run(bob, "/tpaccept Alice").contains("hat dir keine TPA-Anfrage geschickt"));
		assertEquals(0, alice.getLocation().getX());
	}
}
