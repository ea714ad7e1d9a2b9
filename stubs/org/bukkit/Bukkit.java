// Bukkit API stand-in that also plays the Minecraft server.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static List<Listener> listeners;

	public record World(String getName) {
	}

	/**
	 * Any name yields a world here; Bukkit returns null for a world that is not loaded.
	 */
	public static World getWorld(String name) {
		return new World(name);
	}

	public Bukkit getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public static void main(String[] args) throws Exception {
		System.setErr(System.out);
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		listeners = new ArrayList<>();
		plugin.folder = new File("plugins", (String) yml.get("name"));
		(plugin.commands = (Map<String, Command>) yml.get("commands")).replaceAll((name, command) -> new Command());
		plugin.reloadConfig();
		plugin.onEnable();
		var players = new HashMap<String, Player>();
		var in = new Scanner(System.in);
		String[] w;
		while (in.hasNextLine() && !(w = in.nextLine().split(" "))[0].equals("stop")) {
			if (w[0].equals("join")) {
				var p = new Player();
				p.name = w[1];
				p.permissions = List.of(w).subList(2, w.length);
				players.put(w[1], p);
			} else if (w[0].equals("move")) {
				var p = players.get(w[1]);
				var d = Arrays.stream(w, 3, 8).mapToDouble(Double::parseDouble).toArray();
				p.teleport(new Location(getWorld(w[2]), d[0], d[1], d[2], (float) d[3], (float) d[4]));
				// Every annotated method gets the event whatever its parameter type; Bukkit
				// dispatches by that type.
				for (var l : listeners) for (var m : l.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class)) m.invoke(l, new PlayerMoveEvent(p));
				System.out.println(p.getLocation());
			} else {
				var c = plugin.commands.get(w[1].substring(1));
				CommandSender s = w[0].equals("console") ? () -> "console" : players.get(w[0]);
				c.executor.onCommand(s, c, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
			}
		}
		plugin.onDisable();
	}
}
