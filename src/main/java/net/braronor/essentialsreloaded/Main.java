/*
 * Starts the plug-in by loading the YAML files, attaching an executor to each command that
 * settings.yml switches on, and registering the event listeners. onEnable publishes the instance
 * first, then builds the FileRepository and CommandRepository, and only then the executors. This
 * order lets the static API classes and the executors reach the files through getInstance. A
 * command name whose switch is off gets no executor from registerCommand. The inspector object
 * serves both as an executor and as a listener, so one object holds its state for both roles.
 */
package net.braronor.essentialsreloaded;

import net.braronor.essentialsreloaded.commands.BroadcastCMD;
import net.braronor.essentialsreloaded.commands.ChatClearCMD;
import net.braronor.essentialsreloaded.commands.CoinsCMD;
import net.braronor.essentialsreloaded.commands.CoinsSettingsCMD;
import net.braronor.essentialsreloaded.commands.DayCMD;
import net.braronor.essentialsreloaded.commands.DelHomeCMD;
import net.braronor.essentialsreloaded.commands.DelWarpCMD;
import net.braronor.essentialsreloaded.commands.EnderchestCMD;
import net.braronor.essentialsreloaded.commands.FeedCMD;
import net.braronor.essentialsreloaded.commands.FlyCMD;
import net.braronor.essentialsreloaded.commands.GameModeCMD;
import net.braronor.essentialsreloaded.commands.GiveCMD;
import net.braronor.essentialsreloaded.commands.HealCMD;
import net.braronor.essentialsreloaded.commands.HelpCMD;
import net.braronor.essentialsreloaded.commands.HomeCMD;
import net.braronor.essentialsreloaded.commands.InspectorCMD;
import net.braronor.essentialsreloaded.commands.InvseeCMD;
import net.braronor.essentialsreloaded.commands.ItemCMD;
import net.braronor.essentialsreloaded.commands.KickCMD;
import net.braronor.essentialsreloaded.commands.MessageCMD;
import net.braronor.essentialsreloaded.commands.NightCMD;
import net.braronor.essentialsreloaded.commands.OverviewCMD;
import net.braronor.essentialsreloaded.commands.PayCMD;
import net.braronor.essentialsreloaded.commands.SetHomeCMD;
import net.braronor.essentialsreloaded.commands.SetWarpCMD;
import net.braronor.essentialsreloaded.commands.SpeedCMD;
import net.braronor.essentialsreloaded.commands.SunCMD;
import net.braronor.essentialsreloaded.commands.TeleportCMD;
import net.braronor.essentialsreloaded.commands.TeleportOtherCMD;
import net.braronor.essentialsreloaded.commands.UpdateLogCMD;
import net.braronor.essentialsreloaded.commands.VanishCMD;
import net.braronor.essentialsreloaded.commands.WarpCMD;
import net.braronor.essentialsreloaded.commands.WarpsCMD;
import net.braronor.essentialsreloaded.commands.WorldSystem.WorldCMD;
import net.braronor.essentialsreloaded.events.EventListener;
import net.braronor.essentialsreloaded.metrics.StartupUtilities;
import net.braronor.essentialsreloaded.repositories.CommandRepository;
import net.braronor.essentialsreloaded.repositories.FileRepository;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Null until onEnable runs; getInstance and getCurrentVersion both depend on it being set.
	 */
	public static Main instance;

	private FileRepository fileRepository;
	private CommandRepository commandRepository;

	@Override
	public void onEnable() {

		// Comes first because the API classes reach the repositories through getInstance, which
		// would still return null here.
		instance = this;

		// The executors and the listener read the files in their field initializers, so the
		// files are loaded first.
		fileRepository = new FileRepository(this);
		// Only stores this plug-in; its toggle map is rebuilt on each registerCommand pass through
		// getFileRepository, so fileRepository must already be set.
		commandRepository = new CommandRepository(this);

		registerCommand(new BroadcastCMD(), "broadcast");
		registerCommand(new ChatClearCMD(), "chatclear");
		registerCommand(new CoinsCMD(), "coins");
		registerCommand(new CoinsSettingsCMD(), "coinssettings");
		registerCommand(new DayCMD(), "day");
		registerCommand(new DelHomeCMD(), "delhome");
		registerCommand(new DelWarpCMD(), "delwarp");
		registerCommand(new EnderchestCMD(), "enderchest");
		registerCommand(new FeedCMD(), "feed");
		registerCommand(new FlyCMD(), "fly");
		registerCommand(new GameModeCMD(), "gm");
		registerCommand(new GiveCMD(), "give");
		registerCommand(new HealCMD(), "heal");
		registerCommand(new HelpCMD(), "help");
		registerCommand(new HomeCMD(), "home");
		registerCommand(new ItemCMD(), "i");
		registerCommand(new InvseeCMD(), "invsee");
		registerCommand(new KickCMD(), "kick");
		registerCommand(new MessageCMD(), "msg");
		registerCommand(new NightCMD(), "night");
		registerCommand(new OverviewCMD(), "overview");
		registerCommand(new PayCMD(), "pay");
		registerCommand(new SetHomeCMD(), "sethome");
		registerCommand(new SetWarpCMD(), "setwarp");
		registerCommand(new SpeedCMD(), "speed");
		registerCommand(new SunCMD(), "sun");
		// One executor serves several names, and each name is switched on its own: with tp on and
		// tpo off, only /tp reaches this executor.
		registerCommand(new TeleportCMD(), "tp", "tpo", "tphere");
		registerCommand(new TeleportOtherCMD(), "tpa", "tpaccept", "tpadeny");
		registerCommand(new UpdateLogCMD(), "updatelog");
		registerCommand(new VanishCMD(), "vanish");
		registerCommand(new WarpCMD(), "warp");
		registerCommand(new WarpsCMD(), "warps");
		registerCommand(new WorldCMD(), "world");

		// Kept in a local so the same object is registered as a listener below and shares its
		// state with the command.
		InspectorCMD inspectorCMD = new InspectorCMD();
		registerCommand(inspectorCMD, "inspector");

		Bukkit.getPluginManager().registerEvents(new EventListener(), this);
		// Registered whatever the inspector toggle says, so its event handlers are in place even
		// when the command has no executor.
		Bukkit.getPluginManager().registerEvents(inspectorCMD, this);

		StartupUtilities.sendStartupMessage();
	}

	/**
	 * A command switched off in settings.yml gets no executor.
	 */
	private void registerCommand(CommandExecutor executor, String... names) {
		// getCommands rebuilds the whole map on every pass. Each name must be declared in
		// plugin.yml: otherwise get returns null and unboxing it throws, and getCommand would also
		// return null.
		for (String name : names) {
			if (commandRepository.getCommands().get(name)) {
				getCommand(name).setExecutor(executor);
			}
		}
	}

	public static Main getInstance() {
		return instance;
	}

	public static String getCurrentVersion() {
		// The version from the plug-in description, read from plugin.yml; it needs instance to be
		// set.
		return instance.getDescription().getVersion();
	}

	public FileRepository getFileRepository() {
		return fileRepository;
	}

	public CommandRepository getCommandRepository() {
		return commandRepository;
	}
}
