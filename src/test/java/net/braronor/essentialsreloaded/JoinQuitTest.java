/*
 * Checks what joining and quitting do: join and quit lines, the owner's overview of command
 * toggles, update notices, the removal of fly entries and vanish, including hiding from later
 * joiners. Some tests edit settings.yml in the data folder and then call start so the plug-in
 * begins again with the edited file.
 */
package net.braronor.essentialsreloaded;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import net.braronor.essentialsreloaded.commands.FlyCMD;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class JoinQuitTest extends PluginTest {

	@Test
	void joinShowsTheJoinMessageToEveryone() {
		Player alice = join("Alice");
		join("Bob");
		// Each player sees the join lines for themselves and for everyone who joins later.
		assertTrue(text(alice.getMessages()).endsWith("[+] Alice\n[+] Bob"));
	}

	@Test
	void joinShowsTheOwnerAnOverviewOfActivatedAndDisabledCommands() throws Exception {
		File settings = new File(main.getDataFolder(), "settings.yml");
		// Kick is switched off in the copied settings before start loads them again.
		Files.writeString(settings.toPath(), Files.readString(settings.toPath()).replace("kick: true", "kick: false"));
		start();
		String overview = text(server.join("ExampleOwner").getMessages());
		assertTrue(overview.contains("Admin Overview"));
		assertTrue(overview.contains("broadcast, chatclear, coins,"));
		// The disabled list holds only kick here, followed by a comma and a line break.
		assertTrue(overview.contains("\nkick, \n"));
		// A player who is not the owner gets no overview.
		assertFalse(text(server.join("Bob").getMessages()).contains("Admin Overview"));
	}

	@Test
	void joinTellsHoldersOfStarAboutNewVersions() {
		Player alice = server.join("Alice");
		alice.setOp(true);
		server.quit(alice);
		// The notices come on the join after op is granted.
		String notices = text(server.join("Alice").getMessages());
		assertTrue(notices.contains("a new version is available ( 2.0.2 )"));
		assertTrue(notices.contains("a new DEV - VERSION is available ( 2.1.0-DEV )"));
		// A player without op gets no notice.
		assertFalse(text(server.join("Bob").getMessages()).contains("new version"));
	}

	@Test
	void aFailedUpdateReadOrTheCurrentVersionMeansNoUpdate() throws Exception {
		File settings = new File(main.getDataFolder(), "settings.yml");
		File current = new File(folder, "current.txt");
		Files.writeString(current.toPath(), "2.0.1\n");
		Files.writeString(settings.toPath(), Files.readString(settings.toPath())
				.replace("file:stubs/updates/main.txt", "file:stubs/updates/missing.txt")
				.replace("file:stubs/updates/dev.txt", current.toURI().toString()));
		start();
		Player alice = server.join("Alice");
		alice.setOp(true);
		server.quit(alice);
		assertFalse(text(server.join("Alice").getMessages()).contains("is available"));
	}

	@Test
	void quitShowsTheQuitMessageAndDropsTheFlyEntry() {
		Player alice = join("Alice");
		Player bob = join("Bob");
		FlyCMD.checkfly.put(bob, true);
		server.quit(bob);
		assertTrue(text(alice.getMessages()).endsWith("[-] Bob"));
		// Quitting removes the player's entry from FlyCMD.checkfly.
		assertFalse(FlyCMD.checkfly.containsKey(bob));
	}

	@Test
	void vanishHidesFromEveryoneAndAgainFromPlayersWhoJoinLater() {
		Player alice = join("Alice");
		Player bob = join("Bob");
		// Vanish with an offline name is refused.
		assertTrue(run(alice, "/vanish Ghost").contains("That player isn't online..."));
		assertTrue(run(alice, "/vanish").contains("You are now vanished"));
		assertFalse(bob.canSee(alice));
		Player carol = join("Carol");
		assertFalse(carol.canSee(alice));
		// A player who joins after the vanish is hidden from as well, and the vanished player is
		// told about it.
		assertTrue(text(alice.getMessages()).contains("You were automatically hidden because the player Carol entered"));
		assertTrue(run(alice, "/vanish").contains("You are now visible"));
		assertTrue(bob.canSee(alice) && carol.canSee(alice));

		assertTrue(run(alice, "/vanish Bob").contains("The player Bob is now vanished"));
		assertFalse(alice.canSee(bob));
		run(alice, "/vanish Bob");
		// Given a name, vanish toggles that player and hides them from the sender; a second call
		// shows them again.
		assertTrue(alice.canSee(bob));
	}

	@Test
	void updatelogShowsTheLogOfTheVersionAskedForOrTheList() {
		Player alice = join("Alice");
		assertTrue(run(alice, "/updatelog 1.7").contains("Update Log | 1.7 ]"));
		assertTrue(run(alice, "/updatelog 1.8.3").contains("Update Log | 1.8.3 ]"));
		assertTrue(run(alice, "/updatelog 2.0").contains("Update Log | 2.0 ]"));
		// Each version argument picks its own log, and without an argument the list of logs is
		// shown.
		assertTrue(run(alice, "/updatelog").contains("AVAILABLE LOGS"));
	}
}
