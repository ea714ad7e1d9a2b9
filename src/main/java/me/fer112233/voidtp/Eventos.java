/*
 * Sends players who hold the voidtp.tp permission back to a saved spawn point whenever a move
 * event finds them below Y zero. The spawn is read from the Spawn keys that Main's setspawn
 * command writes into the plugin config, and the config is read again on every such move.
 */
package me.fer112233.voidtp;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Eventos implements Listener {
	private final Main plugin;
	
	public Eventos(Main instance) {
        plugin = instance;
    }
	
	@EventHandler
	public void voidtp (PlayerMoveEvent event) {
		Player p = event.getPlayer();
		Location l = p.getLocation();
		if(p.hasPermission("voidtp.tp")) {
			// The check uses the player's current location, not the event's destination, and
			// anything strictly below zero counts.
			if(l.getY() < 0) {
				// With no Spawn section, the warning is sent again on every move event while the
				// player stays below zero.
				if(plugin.getConfig().contains("Spawn")) {
				String lw = plugin.getConfig().getString("Spawn.world");
				Double lx = plugin.getConfig().getDouble("Spawn.x");
				Double ly = plugin.getConfig().getDouble("Spawn.y");
				Double lz = plugin.getConfig().getDouble("Spawn.z");
				// Yaw and pitch are read as doubles from the config and narrowed to float, as
				// Location expects.
				Float lyaw = (float) plugin.getConfig().getDouble("Spawn.yaw");
				Float lpitch = (float) plugin.getConfig().getDouble("Spawn.pitch");
				Location lc = new Location(Bukkit.getWorld(lw), lx, ly, lz, lyaw, lpitch);
				p.teleport(lc);
				} else {
					p.sendMessage(plugin.cuña + ChatColor.RED + "Spawn not configured");
				}
			}
		}
	}

}
