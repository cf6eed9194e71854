// Stand-in for the Bukkit server API, written from this plug-in's calls; not the real Bukkit.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
}
