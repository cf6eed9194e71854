/*
 * Handles players joining and leaving the Bukkit server, reading texts and toggles from the
 * messages and settings configurations in Main's file repository. On join, every player in
 * VanishCMD.hide is re-hidden from all online players, including the newcomer, and told who
 * joined. Two specific accounts get a list of activated and disabled commands. Players holding "*"
 * trigger both update checkers. The coins file is reloaded before CoinsAPI.createUser runs. On
 * quit, the leave message is optionally set and the player is dropped from FlyCMD.checkfly.
 */
package net.braronor.essentialsreloaded.events;

import java.io.FileNotFoundException;
import java.io.IOException;

import net.braronor.essentialsreloaded.Main;
import net.braronor.essentialsreloaded.api.CoinsAPI;
import net.braronor.essentialsreloaded.api.CommandAPI;
import net.braronor.essentialsreloaded.api.MessageAPI;
import net.braronor.essentialsreloaded.commands.FlyCMD;
import net.braronor.essentialsreloaded.commands.VanishCMD;
import net.braronor.essentialsreloaded.metrics.DevUpdateChecker;
import net.braronor.essentialsreloaded.metrics.MainUpdateChecker;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class EventListener implements Listener {

	private Main main = Main.getInstance();
	
	/**
	 * Read once when the listener is constructed, so a prefix changed in the messages
	 * configuration later is not seen here, unlike the join and leave texts below, which are read
	 * on every event.
	 */
	String prefix = main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
	
	String JoinMessage = main.getFileRepository().getMessagesConfiguration().getString("messages.JoinListener.JoinMessage");
	String LeaveMessage = main.getFileRepository().getMessagesConfiguration().getString("messages.JoinListener.LeaveMessage");
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		// Bukkit.getOnlinePlayers already contains the joining player, so the newcomer is also
		// made unable to see each vanished player.
		for(Player player : VanishCMD.hide) {
			
			for(Player all : Bukkit.getOnlinePlayers()) {
				
				all.hidePlayer(player);
				
			}
			
			// The prefix stores colors with '&', which becomes Minecraft's '§' formatting
			// character before sending.
			player.sendMessage(prefix.replaceAll("&", "§") +"§7§lYou were automatically §e§lhidden §7§lbecause the player §e§l"+p.getName()+" §7§lentered the server§7§l...");
			
		}
		
		// Owner accounts get an overview of the activated and disabled commands
		if (p.getName().equalsIgnoreCase("ExampleOwner") || p.getName().equalsIgnoreCase("ExampleOwnerAlt")) {
			
			p.sendMessage("§a§lExampleCloud §7§l§7» §7Dieses §e§lNetzwerk §r§7verwendet \n §e§lEssentialsREL §7§l(§c§l §b§l"+Main.getCurrentVersion()+" §7§l)\n§8§m---------------[§r §6§lAdmin Overview §8§m]---------------");
			
			String namesOfActivatedCommands = new String();
			
			// Each name gets a trailing separator, so the line also ends with one: for "fly" and
			// "heal" the result is "§afly§8, §aheal§8, ".
			for(String commandName : CommandAPI.getNamesOfActivatedCommands(main.getCommandRepository().getCommands())) {
			
				 namesOfActivatedCommands = namesOfActivatedCommands + "§a"+commandName+"§8, ";
				
			}
			
			
			String namesOfDisabledCommands = new String();
			
			for(String commandName : CommandAPI.getNamesOfDisabledCommands(main.getCommandRepository().getCommands())) {
			
				namesOfDisabledCommands = namesOfDisabledCommands + "§4"+commandName+"§8, ";
				
			}
			
			MessageAPI.sendMessageToPlayer(p, namesOfActivatedCommands);
			MessageAPI.sendMessageToPlayer(p, "");
			MessageAPI.sendMessageToPlayer(p, namesOfDisabledCommands);
			p.sendMessage("§8§m------------------------------------------------");
			
		}
		

		
		if (p.hasPermission("*")) {
			
			// Both checks run on every such join, before isUpdate is queried, so the answers
			// reflect this join's check.
			MainUpdateChecker.check();
			DevUpdateChecker.check();
				
			if (MainUpdateChecker.isUpdate() == true) {
				
				p.sendMessage(prefix.replaceAll("&", "§")+"§e§la new version §e§lis available §8( §b§l"+MainUpdateChecker.check+" §8)");
				p.sendMessage("§e§lLink §7» §5§l§ohttps://updates.example/main §8(§7<-- §e§oKlick§8)");
			}
			
			if(DevUpdateChecker.isUpdate() == true) {
				
				p.sendMessage(prefix.replaceAll("&", "§")+"§e§la new §4§lDEV - VERSION §e§lis available §8( §b§l"+DevUpdateChecker.check+" §8)");
				p.sendMessage("§e§lLink §7» §5§l§ohttps://updates.example/dev §8(§7<-- §e§oKlick§8)");
			}
			
			
		}
		
		if(main.getFileRepository().getSettingsConfiguration().getBoolean("settings.toggle.Join & Leave Messages")) {
			
			// Only %player% is substituted; the text is otherwise sent as configured, with no '&'
			// to '§' conversion.
			e.setJoinMessage(main.getFileRepository().getMessagesConfiguration().getString("messages.JoinListener.JoinMessage").replaceAll("%player%", p.getName()));
			
		}
		
		// The coins file is reloaded from disk so createUser works on its current contents; if
		// loading throws, the exception is swallowed and the join still goes on to createUser.
		try {
			main.getFileRepository().getCoinsConfiguration().load(main.getFileRepository().getCoinsFile());
		} catch (FileNotFoundException e1) {
			
		} catch (IOException e1) {
		
		} catch (InvalidConfigurationException e1) {
		
		}
		
		// Bukkit's getInt returns 0 when StartCoins is absent from the settings.
		CoinsAPI.createUser(p.getName(), main.getFileRepository().getSettingsConfiguration().getInt("settings.setup.PaymentSystem.StartCoins"));
		
		
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		
		if(main.getFileRepository().getSettingsConfiguration().getBoolean("settings.toggle.Join & Leave Messages")) {
			
			e.setQuitMessage(main.getFileRepository().getMessagesConfiguration().getString("messages.JoinListener.LeaveMessage").replaceAll("%player%", p.getName()));
			
		}
		
		// Clears the player's fly entry so it doesn't outlive the session.
		FlyCMD.checkfly.remove(p);
		
	}
	
}
