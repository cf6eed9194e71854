/*
 * Two small helpers over the coins data: one reports whether coins.yml exists on disk, and the
 * other returns a player's balance as text, so 250 becomes "250".
 */
package net.braronor.essentialsreloaded.api;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.entity.Player;

public class CoinsAPIFile {

	public static boolean fileExist() {
		return Main.getInstance().getFileRepository().getCoinsFile().exists();
	}

	public static String getCoinsString(Player player) {
		return String.valueOf(CoinsAPI.getCoins(player.getName()));
	}
}
