// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public File folder;
	public Map<String, Command> commands;
	Configuration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() {
		return folder;
	}

	public Configuration getConfig() {
		return config;
	}

	/**
	 * Unlike Bukkit, no defaults from the jar's config.yml are applied.
	 */
	public void reloadConfig() {
		config = new Configuration();
		try {
			Map<String, Object> map = new Yaml().load(Files.readString(new File(folder, "config.yml").toPath()));
			if (map != null) config.putAll(map);
		} catch (IOException e) {
		}
	}

	public void saveConfig() {
		folder.mkdirs();
		try {
			Files.writeString(new File(folder, "config.yml").toPath(), new Yaml().dumpAsMap(getConfig()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Bukkit getServer() {
		return new Bukkit();
	}

	public Logger getLogger() {
		return Logger.getLogger(folder.getName());
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public static class Configuration extends TreeMap<String, Object> {
		/**
		 * Dotted paths stay flat keys; Bukkit nests them in sections.
		 */
		public void set(String path, Object value) {
			put(path, value);
		}

		public boolean contains(String path) {
			return keySet().stream().anyMatch(key -> (key + ".").startsWith(path + "."));
		}

		public String getString(String path) {
			return (String) get(path);
		}

		public double getDouble(String path) {
			// A missing path throws here; Bukkit returns 0.
			return ((Number) get(path)).doubleValue();
		}
	}
}
