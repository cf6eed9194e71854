// Stand-in for the Bukkit server API, written from this plug-in's calls; not the real Bukkit.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/** Hands the event to every @EventHandler method that takes it; a handler's failure is logged. */
	public void callEvent(Object event) {
		for (Listener listener : listeners) {
			// Handlers run in getMethods order, not Bukkit's priority order.
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (InvocationTargetException | IllegalAccessException e) {
						Bukkit.getConsoleSender().sendMessage("Could not pass " + event.getClass().getSimpleName()
								+ " to " + listener.getClass().getSimpleName() + ": " + (e.getCause() != null ? e.getCause() : e));
					}
				}
			}
		}
	}
}
