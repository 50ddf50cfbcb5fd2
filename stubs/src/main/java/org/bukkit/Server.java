/*
 * Stand-in for the Minecraft server that loads a Bukkit plug-in; no game runs here.
 * main enables every jar in ./plugins/, then fires one event a line from standard input
 * (see README.md) until "stop" or the end of the input, and disables the plug-ins.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Human> players = new HashMap<>();

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for(File jar : jars == null ? new File[0] : jars) {
			server.load(jar);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while((line = in.readLine()) != null && server.handle(line)) {
		}
		server.disable();
	}

	// Reads the jar's plugin.yml, creates its main class and enables it on plugins/<name>/.
	public void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		YamlConfiguration description = new YamlConfiguration();
		try(Reader reader = new InputStreamReader(loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8)) {
			description.load(reader);
		}
		Object plugin = loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
		enable((JavaPlugin) plugin, new File("plugins", description.getString("name")));
	}

	public void enable(JavaPlugin plugin, File dataFolder) {
		plugin.init(this, dataFolder);
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void disable() {
		// Only calls each plug-in's onDisable: the plug-ins stay in the list and their listeners
		// stay registered, unlike Bukkit, where disabling a plug-in also unregisters its
		// listeners.
		plugins.forEach(JavaPlugin::onDisable);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	// Fires the event that the line names; false for "stop".
	public boolean handle(String line) {
		String[] word = line.trim().split("\\s+");
		try {
			switch(word[0]) {
			case "join" -> pluginManager.callEvent(new PlayerJoinEvent(player(word[1], word[2])));
			case "break" -> pluginManager.callEvent(new BlockBreakEvent(player(word[1], word[2])));
			case "place" -> pluginManager.callEvent(new BlockPlaceEvent(player(word[1], word[2])));
			case "die" -> {
				Human dead = player(word[1], word[2]);
				dead.killer = word.length > 3 ? player(word[3], word[2]) : null;
				pluginManager.callEvent(new PlayerDeathEvent(dead));
			}
			case "mobdie" -> {
				Mob mob = new Mob();
				mob.world = world(word[1]);
				mob.killer = word.length > 2 ? player(word[2], word[1]) : null;
				pluginManager.callEvent(new EntityDeathEvent(mob));
			}
			case "stop" -> {
				return false;
			}
			default -> System.out.println("Unknown line: " + line);
			}
		} catch(ArrayIndexOutOfBoundsException e) {
			System.out.println("Unknown line: " + line);
		}
		return true;
	}

	// One name keeps its offline-mode UUID; the player stands in the line's world.
	private Human player(String name, String world) {
		Human player = players.computeIfAbsent(name, n -> new Human(UUID.nameUUIDFromBytes(("OfflinePlayer:" + n).getBytes(StandardCharsets.UTF_8))));
		player.world = world(world);
		return player;
	}

	private static World world(String name) {
		return () -> name;
	}

	private static class Mob implements LivingEntity {
		World world;
		Player killer;

		public Player getKiller() {
			return killer;
		}

		public World getWorld() {
			return world;
		}
	}

	private static class Human extends Mob implements Player {
		private final UUID uuid;

		Human(UUID uuid) {
			this.uuid = uuid;
		}

		public UUID getUniqueId() {
			return uuid;
		}
	}
}
