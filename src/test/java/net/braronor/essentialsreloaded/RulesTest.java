/*
 * Checks four replies that many commands share: refusal without the permission, the usage line on
 * a wrong argument count, the not-online reply for a target who never joined, and naming an
 * unknown home, warp or item. Each test uses the fresh server that PluginTest starts and reads
 * only what the sender got for each line.
 */
package net.braronor.essentialsreloaded;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** The rules the commands share, each checked across every command that has it. */
class RulesTest extends PluginTest {

	/**
	 * Passes the line as the assertion message, so a failure names the command whose reply lacked
	 * the text; the lines run one after another on the same server.
	 */
	void assertEachReplyContains(Player player, String expected, String... lines) {
		for (String line : lines) {
			assertTrue(run(player, line).contains(expected), line);
		}
	}

	@Test
	void aPlayerWithoutThePermissionIsRefused() {
		join("Alice");
		// Bob joins through server.join rather than join, so he is neither an operator nor given
		// any node; Alice is online only as a target.
		assertEachReplyContains(server.join("Bob"), "You do not have permission to do that.",
				"/broadcast hi", "/chatclear", "/coins", "/coinssettings get Alice", "/pay Alice 1",
				"/sethome a", "/home a", "/delhome a", "/setwarp a", "/warp a", "/delwarp a", "/enderchest",
				"/feed", "/heal", "/fly", "/gm 1", "/give Alice stone 1", "/i stone", "/inspector",
				"/kick Alice x", "/msg Alice hi", "/speed 2", "/tp Alice", "/tpa Alice", "/updatelog",
				"/vanish", "/world create x");
	}

	@Test
	void aWrongArgumentCountGetsTheUsageLine() {
		join("Bob");
		// Bob is online so that the lines naming him can fail on their word count alone.
		assertEachReplyContains(join("Alice"), "Usage:",
				"/broadcast", "/coins x", "/coinssettings", "/coinssettings get", "/pay Bob", "/pay Bob 1 2",
				"/sethome", "/sethome a b", "/home", "/delhome", "/setwarp", "/warp", "/delwarp", "/warps x",
				"/enderchest a b", "/gm", "/gm 1 Bob x", "/give Bob", "/i", "/invsee a b", "/kick Bob", "/msg",
				"/speed", "/tp", "/tphere", "/tpa", "/tpaccept", "/tpadeny", "/vanish a b", "/updatelog 1.6 1.7");
	}

	@Test
	void anOfflineTargetIsReportedAsNotOnline() {
		assertEachReplyContains(join("Alice"), "That player isn't online...",
				"/coinssettings set Ghost 5", "/pay Ghost 5", "/enderchest Ghost", "/invsee Ghost", "/fly Ghost",
				"/gm 1 Ghost", "/give Ghost stone 1", "/kick Ghost x", "/msg Ghost hi", "/tp Ghost",
				"/tphere Ghost", "/tpa Ghost", "/tpaccept Ghost", "/tpadeny Ghost", "/vanish Ghost");
	}

	@Test
	void anUnknownHomeWarpOrItemIsNamed() {
		Player alice = join("Alice");
		assertTrue(run(alice, "/delhome nope").contains("The home nope doesnt exist"));
		assertTrue(run(alice, "/delwarp nope").contains("The warp nope doesnt exist."));
		assertTrue(run(alice, "/i cake").contains("Unknown item [cake]"));
		assertTrue(run(alice, "/give Alice cake 2").contains("Unknown item [cake]"));
	}
}
