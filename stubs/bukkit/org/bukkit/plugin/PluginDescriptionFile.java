// Stand-in for the Bukkit server API, written from this plug-in's calls; not the real Bukkit.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What plugin.yml says: name, version, main class and commands. */
public class PluginDescriptionFile {

	private final Map<String, Object> description;

	public PluginDescriptionFile(InputStream stream) {
		description = new Yaml().load(stream);
	}

	public String getName() {
		// A missing key gives "null"; Bukkit rejects it.
		return String.valueOf(description.get("name"));
	}

	public String getVersion() {
		return String.valueOf(description.get("version"));
	}

	public String getMain() {
		return String.valueOf(description.get("main"));
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		return (Map<String, Map<String, Object>>) description.get("commands");
	}
}
