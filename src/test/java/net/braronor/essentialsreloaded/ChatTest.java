/*
 * Checks the chat-side commands through the helpers of PluginTest. Players join, commands are run
 * as one of them, and the assertions read the text each player received or the sender's reply that
 * run returns.
 */
package net.braronor.essentialsreloaded;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ChatTest extends PluginTest {

	@Test
	void broadcastSendsTheTextToEveryoneOnline() {
		Player alice = join("Alice");
		Player bob = join("Bob");
		run(alice, "/broadcast hello &eall");
		run(alice, "/broadcast again");
		// The &e code is taken out of the broadcast text, and the receiver gets both broadcasts in
		// the order they were sent.
		assertTrue(text(bob.getMessages()).contains("[Essentials]  hello all \n[Essentials]  again "));
	}

	@Test
	void chatclearPushesOldChatAwayForEveryone() {
		Player alice = join("Alice");
		Player bob = join("Bob");
		int before = bob.getMessages().size();
		run(alice, "/chatclear");
		// Each receiver gets exactly 101 new messages from one clear, and the last of them names
		// who cleared the chat.
		assertEquals(101, bob.getMessages().size() - before);
		assertTrue(text(bob.getMessages()).endsWith("The chat was cleared by Alice"));
	}

	@Test
	void msgSendsPrivateTextToTheTargetAndEchoesIt() {
		Player alice = join("Alice");
		Player bob = join("Bob");
		Player carol = join("Carol");
		// run returns the sender's side, so the echo is checked there and the delivered text is
		// checked on the target.
		assertTrue(run(alice, "/msg Bob hello there").contains("me » Bob: hello there"));
		assertTrue(text(bob.getMessages()).contains("Alice » me: hello there"));
		run(alice, "/msg Carol hi");
		assertTrue(text(carol.getMessages()).endsWith("Alice » me:  hi "), "the text after a sent message starts with a space");
		// Writing to oneself is refused with its own text.
		assertTrue(run(alice, "/msg Alice hi").contains("You can't write yourself"));
	}

	@Test
	void msgToAnOfflineNameDoesNotCarryItsWordsIntoTheNextMessage() {
		Player alice = join("Alice");
		Player bob = join("Bob");
		assertTrue(run(alice, "/msg Ghost secret words").contains("That player isn't online..."));
		run(alice, "/msg Bob hi");
		// After the offline name is refused, a later message to an online player must carry none
		// of the refused words.
		assertFalse(text(bob.getMessages()).contains("secret"));
	}

	@Test
	void helpShowsTheConfiguredLines() {
		String help = run(join("Alice"), "/help");
		// The configured help is sent with its & codes untranslated, so the reply starts with the
		// literal code text.
		assertTrue(help.startsWith("&8[&eEssentials&8] Help\n\nCommands: /home"));
		assertTrue(help.endsWith("Help"));
	}

	@Test
	void kickRemovesThePlayerWithTheReason() {
		Player alice = join("Alice");
		Player bob = join("Bob");
		run(alice, "/kick Bob griefing again");
		assertFalse(bob.isOnline());
		// The kick text holds the reason joined from every word after the name.
		assertTrue(text(bob.getMessages()).contains("You were kicked from the server\nReason: griefing again\nPlease keep to the rules."));
		// The sender sees the quit line of the kicked player.
		assertTrue(text(alice.getMessages()).contains("[-] Bob"));
	}

	@Test
	void overviewShowsTheMemoryUsageBar() {
		String overview = run(join("Alice"), "/overview");
		assertTrue(overview.contains("Overview") && overview.contains("Memory Usage: ■"));
		// Also run from the console, whose captured output is read from console with the [console]
		// tag.
		server.dispatchCommand(server.getConsoleSender(), "overview");
		assertTrue(console.toString().contains("[console] Memory Usage: ■"));
	}

	@Test
	void inspectorForwardsBlocksAndChatUntilSwitchedOff() {
		Player alice = join("Alice");
		Player bob = join("Bob");
		// The first call switches inspecting on for the sender.
		assertTrue(run(alice, "/inspector").contains("You are now inspecting all players"));
		server.breakBlock(bob, Material.STONE);
		server.placeBlock(bob, Material.GLASS);
		run(bob, "hello");
		String seen = text(alice.getMessages());
		assertTrue(seen.contains("The player Bob has destroyed a block (STONE)"));
		assertTrue(seen.contains("The player Bob has placed a block  (GLASS)"));
		// A line without a slash, sent through run, is also reported under the command wording.
		assertTrue(seen.contains("The player Bob executed a command (hello)"));
		assertTrue(run(alice, "/inspector").contains("You are now stopping inspecting"));
		int before = alice.getMessages().size();
		server.breakBlock(bob, Material.DIRT);
		// Once switched off, a further broken block adds no message for the former inspector.
		assertEquals(before, alice.getMessages().size());
	}
}
