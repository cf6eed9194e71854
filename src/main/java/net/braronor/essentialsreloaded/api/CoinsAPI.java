/*
 * Keeps player coin balances in the shared in-memory coins configuration from FileRepository. Each
 * change is set in memory and then the whole file is written at once. addCoins and removeCoins
 * read the current balance and store the sum or difference through setCoins.
 */
package net.braronor.essentialsreloaded.api;

import java.io.IOException;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Balances under coins.<player name> in the coins file; callers reload the file first, and each
 * change is saved.
 */
public class CoinsAPI {

	public static void createUser(String name, int startCoins) {
		// An existing entry, even one holding 0, is left alone, so start coins are given only once
		// per name.
		if (!getCoinsConfiguration().contains("coins." + name)) {
			setCoins(name, startCoins);
		}
	}

	public static int getCoins(String name) {
		// getInt returns 0 for a name with no entry, so adding 30 to an unknown name stores 30.
		return getCoinsConfiguration().getInt("coins." + name);
	}

	public static void setCoins(String name, int coins) {
		getCoinsConfiguration().set("coins." + name, coins);
		try {
			getCoinsConfiguration().save(Main.getInstance().getFileRepository().getCoinsFile());
		} catch (IOException e) {
			// A failed save only prints the trace; the value in memory stays changed.
			e.printStackTrace();
		}
	}

	public static void addCoins(String name, int coins) {
		setCoins(name, getCoins(name) + coins);
	}

	public static void removeCoins(String name, int coins) {
		// Not clamped: removing 25 from 10 stores -15.
		setCoins(name, getCoins(name) - coins);
	}

	private static FileConfiguration getCoinsConfiguration() {
		return Main.getInstance().getFileRepository().getCoinsConfiguration();
	}
}
