// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	public String name;
	public List<String> permissions;
	Location location = new Location(Bukkit.getWorld("world"), 0, 64, 0, 0, 0);

	public String getName() {
		return name;
	}

	/**
	 * Only listed names count; Bukkit also applies operator status and permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}
}
