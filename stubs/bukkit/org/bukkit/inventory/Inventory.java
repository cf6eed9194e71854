// Stand-in for the Bukkit server API, written from this plug-in's calls; not the real Bukkit.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;

public class Inventory {

	private final List<ItemStack> items = new ArrayList<>();

	public void addItem(ItemStack... stacks) {
		// Unlike Bukkit: no slot limit, no leftovers.
		items.addAll(Arrays.asList(stacks));
	}

	/** Whether the inventory holds at least this many items of the type. */
	public boolean contains(Material type, int amount) {
		return items.stream().filter(item -> item.getType() == type).mapToInt(ItemStack::getAmount).sum() >= amount;
	}
}
