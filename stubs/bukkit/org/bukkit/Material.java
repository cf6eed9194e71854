// Stand-in for the Bukkit server API, written from this plug-in's calls; not the real Bukkit.
package org.bukkit;

public enum Material {
	STONE, DIRT, GRASS_BLOCK, COBBLESTONE, OAK_LOG, OAK_PLANKS, GLASS, DIAMOND, IRON_INGOT, BREAD;

	/** Finds a material by name, ignoring case, a "minecraft:" prefix and spaces; null if none. */
	public static Material matchMaterial(String name) {
		String key = name.toUpperCase().replaceFirst("^MINECRAFT:", "").replace(' ', '_');
		for (Material material : values()) {
			if (material.name().equals(key)) {
				return material;
			}
		}
		return null;
	}
}
