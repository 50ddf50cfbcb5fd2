/*
 * A Bukkit plug-in entry point: on enable it writes the default config if none exists, loads
 * stats.yml from the data folder into memory and registers six listeners. Other code reaches the
 * shared stats through the static instance, and saveStats writes them back to that same file.
 */
package me.kristian;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class minecraft extends JavaPlugin {
	
	/**
	 * Set only in onEnable, so getInstance returns null before the plug-in is enabled.
	 */
	private static minecraft instance;
	private File statsfile;
	private FileConfiguration stats;
	
	public static minecraft getInstance() {
		return instance;
	}
	
	@Override
	public void onEnable() {
		// The listeners take the instance when they are created.
		instance = this;
		saveDefaultConfig();
		this.statsfile = new File(getDataFolder(), "stats.yml");
		// An absent stats.yml gives an empty configuration, so the first run starts with no stats
		// at all.
		this.stats = YamlConfiguration.loadConfiguration(this.statsfile);
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new pjoinstats(), this);
		pm.registerEvents(new blockbreak(), this);
		pm.registerEvents(new blockplace(), this);
		pm.registerEvents(new deaths(), this);
		pm.registerEvents(new kills(), this);
		pm.registerEvents(new mobkills(), this);
	}
	
	public FileConfiguration getStats() {
		return this.stats;
	}
	
	public void saveStats() {
		// A failed write is only printed and not retried; the in-memory stats keep their values.
		try {
			this.stats.save(this.statsfile);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
}
