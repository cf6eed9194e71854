package net.braronor.essentialsreloaded.metrics;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.braronor.essentialsreloaded.Main;

/**
 * Reads the newest main version from the place settings.update.Main names; a failed read means
 * no update.
 */
public class MainUpdateChecker {

	/**
	 * Null until check() runs and after a failed read; isUpdate() is false in both cases.
	 */
	public static String check;

	public static void check() {
		check = readVersion("settings.update.Main");
	}

	public static boolean isUpdate() {
		// Plain string comparison, so "2.0.2" against a running "2.0.1" is an update, and so would
		// be "1.0".
		return check != null && !check.equals(Main.getCurrentVersion());
	}

	/**
	 * The first line of the source that is not a # comment, or null when it can't be read.
	 */
	static String readVersion(String setting) {
		String source = Main.getInstance().getFileRepository().getSettingsConfiguration().getString(setting);
		// Any failure gives null: an unset setting makes new URL(null) throw, and an unreachable
		// source does too.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(source).openStream(), StandardCharsets.UTF_8))) {
			// Example: a source of "# note" then " 2.0.2 " gives "2.0.2". A line with spaces
			// before its # is not skipped, and a source of only comments gives null.
			return reader.lines().filter(line -> !line.startsWith("#")).findFirst().map(String::trim).orElse(null);
		} catch (Exception e) {
			return null;
		}
	}
}
