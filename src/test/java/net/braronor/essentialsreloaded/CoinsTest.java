/*
 * Checks balances, the admin coin command and payments. It reads the saved coins.yml straight from
 * the data folder to see what was written. The assertions take a start balance of 100 for every
 * joining player.
 */
package net.braronor.essentialsreloaded;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CoinsTest extends PluginTest {

	int balance(String name) {
		// Loads the file anew on each call, so it sees what was last saved and not the plug-in's
		// copy in memory.
		return YamlConfiguration.loadConfiguration(new File(main.getDataFolder(), "coins.yml")).getInt("coins." + name);
	}

	@Test
	void coinsShowsEachPlayersOwnBalance() {
		Player alice = join("Alice");
		Player bob = join("Bob");
		run(alice, "/coinssettings set Bob 250");
		// The sender keeps the start value of 100 while the other player's balance is set to 250.
		assertTrue(run(alice, "/coins").contains("You have 100 Coins"));
		assertTrue(run(bob, "/coins").contains("You have 250 Coins"));
	}

	@Test
	void coinssettingsSetsAddsRemovesAndGets() {
		Player alice = join("Alice");
		join("Bob");
		assertTrue(run(alice, "/coinssettings set Bob 50").contains("set the coins from Bob to  50"));
		run(alice, "/coinssettings add Bob 25");
		run(alice, "/coinssettings del Bob 5");
		// 50 + 25 - 5 = 70, so del subtracts.
		assertEquals(70, balance("Bob"));
		assertTrue(run(alice, "/coinssettings get Bob").contains("Bob currently has 70 Coins"));
		assertTrue(run(alice, "/coinssettings get Ghost").contains("That player isn't online..."));
		// An unknown sub-command such as take gets the usage text.
		assertTrue(run(alice, "/coinssettings take Bob 5").contains("Usage:"));
	}

	@Test
	void payMovesCoinsBetweenTwoPlayers() {
		Player alice = join("Alice");
		Player bob = join("Bob");
		assertTrue(run(alice, "/pay Bob 30").contains("You successfully gave 30 Coins to Bob"));
		assertEquals(70, balance("Alice"));
		// 100 - 30 = 70 for the payer and 100 + 30 = 130 for the receiver.
		assertEquals(130, balance("Bob"));
		assertTrue(text(bob.getMessages()).contains("You successfully got 30 Coins from Alice"));
	}

	@Test
	void payRefusesMoreThanTheBalanceNonPositiveAmountsAndOneself() {
		Player alice = join("Alice");
		join("Bob");
		// 101 is one above the start balance of 100.
		assertTrue(run(alice, "/pay Bob 101").contains("You do not have enough money"));
		assertTrue(run(alice, "/pay Bob 0").contains("You can only pay with positive amounts"));
		assertTrue(run(alice, "/pay Alice 5").contains("You can't pay to yourself"));
		assertTrue(run(alice, "/pay Bob lots").contains("Usage: /pay [Player] [Integer]"));
		// None of the four refusals changes either balance.
		assertEquals(100, balance("Alice"));
		assertEquals(100, balance("Bob"));
	}

	@Test
	void startCoinsAreGivenOnlyOnTheFirstJoin() {
		Player alice = join("Alice");
		join("Bob");
		run(alice, "/pay Bob 10");
		server.quit(server.getPlayer("Bob"));
		join("Bob");
		// Rejoining gives no start coins again, so 100 + 10 stays 110.
		assertEquals(110, balance("Bob"));
	}
}
