/*
 * Checks what enabling the plug-in leaves behind, and how a command switched off in settings.yml
 * ends up without an executor.
 */
package net.braronor.essentialsreloaded;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.braronor.essentialsreloaded.api.CommandAPI;

import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {

	@Test
	void enableWritesDefaultFilesRegistersCommandsAndPrintsBanner() {
		assertTrue(new File(main.getDataFolder(), "settings.yml").isFile());
		assertTrue(new File(main.getDataFolder(), "messages.yml").isFile());
		assertNotNull(server.getPluginCommand("sethome").getExecutor());
		// Aliases from plugin.yml are registered to the same PluginCommand object, so tpdeny and
		// tpadeny are one and the same.
		assertSame(server.getPluginCommand("tpadeny"), server.getPluginCommand("tpdeny"));
		assertTrue(console.toString().contains("EssentialsReloaded 2.0.1"));
	}

	@Test
	void switchedOffCommandGetsNoExecutorAndIsNamedDisabled() throws Exception {
		File settings = new File(main.getDataFolder(), "settings.yml");
		Files.writeString(settings.toPath(), Files.readString(settings.toPath()).replace("warps: true", "warps: false"));
		// start builds a new Server on the same temp folder and enables the plug-in again, so this
		// enable reads the edited file.
		start();
		assertNull(server.getPluginCommand("warps").getExecutor());
		assertNotNull(server.getPluginCommand("warp").getExecutor());
		assertEquals(List.of("warps"), CommandAPI.getNamesOfDisabledCommands(main.getCommandRepository().getCommands()));
		assertTrue(run(join("Alice"), "/warps").contains("Unknown command"));
	}
}
