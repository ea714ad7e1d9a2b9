/*
 * Sets up the plugin and handles the /voidtp command. On enable it writes a config file if none
 * exists, registers Eventos with itself as the owner, and makes itself the command's executor.
 * Players with voidtp.admin can save their current position under the Spawn keys that Eventos
 * reads, or reload the config from disk. The cuña prefix is shared with Eventos for chat messages.
 */
package me.fer112233.voidtp;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements CommandExecutor{
	// Chat prefix for plugin messages
	public String cuña = (ChatColor.GREEN + "[" + ChatColor.AQUA + "VoidTP" + ChatColor.GREEN + "]" + ChatColor.YELLOW + ": " + ChatColor.AQUA);
	/**
	 * Set in onEnable, so it stays null until the plugin is enabled.
	 */
	public static Main instance;
	
	@Override
    public void onEnable() {
        instance = this;
        File filedata = new File(this.getDataFolder(), "config.yml");
    	// Only when config.yml is missing: loading and then saving writes the in-memory config to
    	// disk.
    	if(!filedata.exists()) {
    		reloadConfig();
    		saveConfig();
    	}
    	this.getServer().getPluginManager().registerEvents(new Eventos(instance), this);
        getLogger().info(ChatColor.GREEN + "VoidTP by exampleauthor enabled");
        // getCommand looks up the command declared in the plugin descriptor, so voidtp must be
        // declared there.
        this.getCommand("voidtp").setExecutor(this);
    }
	
	@Override
    public void onDisable() {
        getLogger().info(ChatColor.GREEN + "VoidTP by exampleauthor disabled");
    }

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (label.equalsIgnoreCase("voidtp")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if(p.hasPermission("voidtp.admin")) {
					p.sendMessage(cuña + "Plugin VoidTP by exampleauthor");
					// An argument that matches neither subcommand gets only the header line above.
					if (!(args.length == 0)) {
						if(args[0].equalsIgnoreCase("setspawn")) {
							// Only the world's name is stored, and Eventos looks the world up
							// again by that name.
							getConfig().set("Spawn.world", p.getLocation().getWorld().getName());
							getConfig().set("Spawn.x", p.getLocation().getX());
							getConfig().set("Spawn.y", p.getLocation().getY());
							getConfig().set("Spawn.z", p.getLocation().getZ());
							getConfig().set("Spawn.yaw", p.getLocation().getYaw());
							getConfig().set("Spawn.pitch", p.getLocation().getPitch());
							saveConfig();
							p.sendMessage(cuña + ChatColor.YELLOW + "Spawn saved successfully");
						} else if(args[0].equalsIgnoreCase("reload")) {
							// This reloads from disk, so later getConfig calls in Eventos see
							// edits made to the file.
							reloadConfig();
							p.sendMessage(cuña + ChatColor.YELLOW + "Config reloaded successfully");
						}
					} else {
						p.sendMessage(cuña + "/voidtp setspawn " + ChatColor.GREEN + "To set the spawn");
						p.sendMessage(cuña + "/voidtp reload " + ChatColor.GREEN + "To reload the config");
					}
				} else {
					p.sendMessage(ChatColor.RED + "Insuficient permissions!");
				}
			} else {
				sender.sendMessage(ChatColor.RED + "You must be a player!!");
			}
		}
		// The method always returns true, so Bukkit never shows its usage message.
		return true;
	}

}
