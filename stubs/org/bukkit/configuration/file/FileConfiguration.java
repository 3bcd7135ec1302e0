// Stand-in for Bukkit's FileConfiguration, read from YAML.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) { this.values = values; }
	public String getString(String path) { return (String) values.get(path); }
	/**
	 * Missing paths throw here, unlike Bukkit's false or 0.
	 */
	public boolean getBoolean(String path) { return (Boolean) values.get(path); }
	public int getInt(String path) { return (Integer) values.get(path); }
}
