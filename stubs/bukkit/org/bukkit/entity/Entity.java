// Stand-in for the Bukkit server API, written from this plug-in's calls; not the real Bukkit.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/** An entity at a location; one that is not a player is listed in its world until removed. */
public class Entity {

	private Location location;

	public Entity(Location location) {
		this.location = location.clone();
		if (!(this instanceof Player)) {
			location.getWorld().addEntity(this);
		}
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/** A location without a world throws NullPointerException. */
	public boolean teleport(Location location) {
		if (location.getWorld() == null) {
			throw new NullPointerException("The location has no world");
		}
		this.location = location.clone();
		// Always true here, unlike Bukkit, which can return false.
		return true;
	}

	public boolean teleport(Entity entity) {
		return teleport(entity.getLocation());
	}

	public void remove() {
		getWorld().removeEntity(this);
	}
}
