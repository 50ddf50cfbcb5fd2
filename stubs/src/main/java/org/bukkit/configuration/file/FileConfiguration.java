// Stand-in for Bukkit's FileConfiguration: each call is passed on to the yamlconfiguration library.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;

/**
 * Wraps one library YamlConfiguration; sections come back as the library's ConfigurationSection,
 * unlike Bukkit, which returns its own type.
 */
public abstract class FileConfiguration {
	private final org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml;

	protected FileConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml) {
		this.yaml = yaml;
	}

	public Object get(String path) {
		return yaml.get(path);
	}

	public void set(String path, Object value) {
		yaml.set(path, value);
	}

	public int getInt(String path) {
		return yaml.getInt(path);
	}

	public String getString(String path) {
		return yaml.getString(path);
	}

	public List<?> getList(String path) {
		return yaml.getList(path);
	}

	public List<String> getStringList(String path) {
		return yaml.getStringList(path);
	}

	public ConfigurationSection getConfigurationSection(String path) {
		return yaml.getConfigurationSection(path);
	}

	public void save(File file) throws IOException {
		yaml.save(file);
	}
}
