// Stand-in for the Bukkit server API, written from this plug-in's calls; not the real Bukkit.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {

	private final String name;
	private final Location spawnLocation;
	private final List<Entity> entities = new ArrayList<>();
	private boolean storm;
	private boolean pvp = true;
	private int animalSpawnLimit = 15;
	private int monsterSpawnLimit = 70;

	public World(String name) {
		this.name = name;
		// Spawn is fixed at (0, 64, 0) here; in Bukkit it comes from the world.
		this.spawnLocation = new Location(this, 0, 64, 0);
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return spawnLocation.clone();
	}

	/** A copy, so callers may remove entities while they iterate. */
	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public void addEntity(Entity entity) {
		entities.add(entity);
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public boolean getPVP() {
		return pvp;
	}

	public void setPVP(boolean pvp) {
		this.pvp = pvp;
	}

	public int getAnimalSpawnLimit() {
		return animalSpawnLimit;
	}

	public void setAnimalSpawnLimit(int limit) {
		this.animalSpawnLimit = limit;
	}

	public int getMonsterSpawnLimit() {
		return monsterSpawnLimit;
	}

	public void setMonsterSpawnLimit(int limit) {
		this.monsterSpawnLimit = limit;
	}
}
