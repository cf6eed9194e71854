package net.braronor.essentialsreloaded.metrics;

import net.braronor.essentialsreloaded.Main;

/**
 * Reads the newest dev version from the place settings.update.Dev names; a failed read means no
 * update.
 */
public class DevUpdateChecker {

	/**
	 * Null until check() runs and after a failed read; isUpdate() is false in both cases.
	 */
	public static String check;

	public static void check() {
		check = MainUpdateChecker.readVersion("settings.update.Dev");
	}

	public static boolean isUpdate() {
		// Any text other than the running version counts, a lower one too.
		return check != null && !check.equals(Main.getCurrentVersion());
	}
}
