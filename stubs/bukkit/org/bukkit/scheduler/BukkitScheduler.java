// Stand-in for the Bukkit server API, written from this plug-in's calls; not the real Bukkit.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/** Runs delayed tasks when the server's tick count reaches them (20 ticks a second). */
public class BukkitScheduler {

	private record Task(long dueTick, Runnable runnable) {
	}

	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable runnable, long delay) {
		tasks.add(new Task(currentTick + delay, runnable));
		// Ids can repeat once tasks run; Bukkit's task ids are unique.
		return tasks.size();
	}

	public void tick(long ticks) {
		currentTick += ticks;
		List<Task> due = new ArrayList<>();
		for (Task task : tasks) {
			if (task.dueTick() <= currentTick) {
				due.add(task);
			}
		}
		tasks.removeAll(due);
		due.sort(Comparator.comparingLong(Task::dueTick));
		for (Task task : due) {
			try {
				task.runnable().run();
			} catch (RuntimeException e) {
				Bukkit.getConsoleSender().sendMessage("A scheduled task failed: " + e);
			}
		}
	}
}
