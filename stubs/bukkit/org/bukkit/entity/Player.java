// Stand-in for the Bukkit server API, written from this plug-in's calls; not the real Bukkit.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** A player: ops hold every permission, others only the nodes granted to them. */
public class Player extends Entity implements CommandSender {

	private final String name;
	private final List<String> messages = new ArrayList<>();
	private final Set<String> permissions = new HashSet<>();
	private final Set<Player> hiddenPlayers = new HashSet<>();
	private final List<PotionEffect> potionEffects = new ArrayList<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private final Inventory enderChest = new Inventory();
	private Inventory openInventory;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean op, allowFlight, flying;
	private int foodLevel = 20;
	private double health = 20;
	private long playerTime;

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		Bukkit.getServer().print(name, message);
	}

	/** Every message this player was sent, oldest first. */
	public List<String> getMessages() {
		return messages;
	}

	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	public boolean isOnline() {
		return Bukkit.getOnlinePlayers().contains(this);
	}

	public void kickPlayer(String message) {
		sendMessage(message);
		Bukkit.getServer().quit(this);
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		// Flying is set even when flight is not allowed, unlike Bukkit, which throws
		// IllegalArgumentException then.
		this.flying = flying;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		this.openInventory = inventory;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// Any value is accepted, unlike Bukkit, which throws IllegalArgumentException outside zero
		// to the maximum health.
		this.health = health;
	}

	public long getPlayerTime() {
		return playerTime;
	}

	public void setPlayerTime(long time, boolean relative) {
		// The relative flag is ignored here, unlike Bukkit, where true makes the time an offset
		// from the world's time.
		this.playerTime = time;
	}

	public void hidePlayer(Player player) {
		hiddenPlayers.add(player);
	}

	public void showPlayer(Player player) {
		hiddenPlayers.remove(player);
	}

	public boolean canSee(Player player) {
		return !hiddenPlayers.contains(player);
	}

	/** A copy: changing it changes nothing on the player. */
	public List<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(potionEffects);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		removePotionEffect(effect.getType());
		return potionEffects.add(effect);
	}

	public void removePotionEffect(PotionEffectType type) {
		potionEffects.removeIf(effect -> effect.getType() == type);
	}
}
