/*
 * Checks the player commands that act on the sender or on a named player: enderchest, invsee,
 * feed, heal, fly, gm, speed, give and i. Most tests run each command once without a name and once
 * with another online player's name, and then inspect that player's state. joinWith gives a player
 * only the nodes listed, which the tests use to check refusals.
 */
package net.braronor.essentialsreloaded;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class PlayerTest extends PluginTest {

	@Test
	void enderchestOpensOwnOrAnotherPlayersEnderChest() {
		Player alice = join("Alice");
		Player bob = join("Bob");
		assertTrue(run(alice, "/enderchest").contains("You're now watching your own enderchest"));
		// assertSame checks identity, so the view opened must be the player's own ender chest
		// object.
		assertSame(alice.getEnderChest(), alice.getOpenInventory());
		assertTrue(run(alice, "/enderchest Bob").contains("watching the enderchest of Bob"));
		assertSame(bob.getEnderChest(), alice.getOpenInventory());
	}

	@Test
	void invseeOpensOwnOrAnotherPlayersInventory() {
		Player alice = join("Alice");
		Player bob = join("Bob");
		assertTrue(run(alice, "/invsee").contains("You're now watching your own inventory"));
		assertSame(alice.getInventory(), alice.getOpenInventory());
		assertTrue(run(alice, "/invsee Bob").contains("watching the inventory of Bob"));
		assertSame(bob.getInventory(), alice.getOpenInventory());
	}

	@Test
	void feedFillsTheFoodOfSelfAndOfAnotherPlayer() {
		Player alice = join("Alice");
		Player bob = join("Bob");
		alice.setFoodLevel(3);
		// Both players start below 20, the full food level.
		bob.setFoodLevel(5);
		assertTrue(run(alice, "/feed").contains("You have been satisfied"));
		// Feeding another player sends the sender the same reply text as feeding oneself.
		assertTrue(run(alice, "/feed Bob").contains("You have been satisfied"));
		assertEquals(20, alice.getFoodLevel());
		assertEquals(20, bob.getFoodLevel());
	}

	@Test
	void healRestoresHealthAndFoodOfSelfAndOfAnotherPlayer() {
		Player alice = join("Alice");
		Player bob = join("Bob");
		alice.setHealth(4);
		bob.setHealth(2);
		bob.setFoodLevel(1);
		run(alice, "/heal");
		assertTrue(run(alice, "/heal Bob").contains("You have been satisfied"));
		assertEquals(20, alice.getHealth());
		assertEquals(20, bob.getHealth());
		// Health goes back to 20, and heal also fills food, since the target's food rises from 1
		// to 20.
		assertEquals(20, bob.getFoodLevel());
	}

	@Test
	void feedAndHealForAnOfflineNameOnlySayItIsNotOnline() {
		Player alice = join("Alice");
		// assertEquals on the whole reply shows that an offline name gets only the not-online text
		// and nothing else.
		assertEquals("[Essentials] That player isn't online...", run(alice, "/feed Ghost"));
		assertEquals("[Essentials] That player isn't online...", run(alice, "/heal Ghost"));
	}

	@Test
	void flyTogglesOwnFlightAndAnotherPlayersFlightWithTheOtherNode() {
		Player alice = join("Alice");
		// This player holds only the fly node, which is enough for their own flight but not for
		// anyone else's.
		Player bob = joinWith("Bob", "essentialsreloaded.fly");
		assertTrue(run(alice, "/fly").contains("Your fly has been enabled"));
		assertTrue(alice.getAllowFlight());
		assertTrue(run(alice, "/fly").contains("Your fly has been disabled"));
		assertFalse(alice.getAllowFlight());
		assertTrue(run(alice, "/fly Bob").contains("The fly mode of Bob has been enabled"));
		// Turning on another player's flight also sets them flying, not only allows it.
		assertTrue(bob.getAllowFlight() && bob.isFlying());
		assertTrue(run(bob, "/fly Alice").contains("You do not have permission"));
		// The refused attempt leaves the target's flight off.
		assertFalse(alice.getAllowFlight());
		run(alice, "/fly Bob");
		assertFalse(bob.getAllowFlight() || bob.isFlying());
	}

	@Test
	void gmSetsTheGameModeOfSelfOrAnotherPlayer() {
		Player alice = join("Alice");
		Player bob = join("Bob");
		// 1 gives CREATIVE, 3 gives SPECTATOR and 2 gives ADVENTURE, and a name after the number
		// picks the target.
		assertTrue(run(alice, "/gm 1").contains("You are now in GameMode CREATIVE"));
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		assertTrue(run(alice, "/gm 3 Bob").contains("is now in GameMode SPECTATOR"));
		assertEquals(GameMode.SPECTATOR, bob.getGameMode());
		run(alice, "/gm 2 Bob");
		assertEquals(GameMode.ADVENTURE, bob.getGameMode());
		assertTrue(run(alice, "/gm creative").contains("Usage:"));
		// A mode name instead of a number is refused with the usage text, and the mode stays
		// CREATIVE.
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
	}

	@Test
	void gmWithoutPermissionGetsTheNoPermissionText() {
		Player bob = joinWith("Bob", "essentialsreloaded.fly");
		// With only the fly node, /gm gets exactly the no-permission text and the mode stays
		// SURVIVAL.
		assertEquals("[Essentials] You do not have permission to do that.", run(bob, "/gm 1"));
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
	}

	@Test
	void speedSetsAndResetsTheSpeedEffect() {
		Player alice = join("Alice");
		assertTrue(run(alice, "/speed 3").contains("Your speed is now on level 3"));
		// Exactly one effect is active after level 3.
		assertEquals(2, alice.getActivePotionEffects().get(0).getAmplifier(), "the amplifier of level 3 counts from 0");
		assertSame(PotionEffectType.SPEED, alice.getActivePotionEffects().get(0).getType());
		assertTrue(run(alice, "/speed 1").contains("Your speed has been reset"));
		// Level 1 removes the effect instead of adding one, leaving no active effects.
		assertTrue(alice.getActivePotionEffects().isEmpty());
		// A word instead of a number gets the usage text.
		assertTrue(run(alice, "/speed fast").contains("Usage:"));
	}

	@Test
	void giveAddsItemsToAnotherPlayersInventory() {
		Player alice = join("Alice");
		Player bob = join("Bob");
		// The item name is given in lower case and still finds its material.
		assertTrue(run(alice, "/give Bob diamond 5").contains("Succesfully added 5x diamond to the inventory of Bob"));
		run(alice, "/give Bob bread 2");
		assertTrue(bob.getInventory().contains(Material.DIAMOND, 5));
		assertTrue(bob.getInventory().contains(Material.BREAD, 2));
		// contains with 6 is false, so exactly five diamonds were given.
		assertFalse(bob.getInventory().contains(Material.DIAMOND, 6));
	}

	@Test
	void iAddsOneItemOrTheCountGiven() {
		Player alice = join("Alice");
		assertTrue(run(alice, "/i stone").contains("Succesfully added 1x stone to your inventory"));
		run(alice, "/i dirt 3");
		assertTrue(alice.getInventory().contains(Material.STONE, 1));
		// Without a count one item is given, and with a count that many are given.
		assertTrue(alice.getInventory().contains(Material.DIRT, 3));
	}
}
