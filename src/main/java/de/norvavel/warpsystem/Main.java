/*
 * Bukkit plugin entry point that, on enable, stores its own instance in a static field and binds
 * each of the four warp commands to its executor. The executors reach the shared config through
 * get().
 */
package de.norvavel.warpsystem;

import de.norvavel.warpsystem.commands.Removewarp;
import de.norvavel.warpsystem.commands.Setwarp;
import de.norvavel.warpsystem.commands.Warp;
import de.norvavel.warpsystem.commands.Warps;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static String pr = "§b§lWARP §7§l● ";
	public static Main plugin;
	
	@Override
	public void onEnable() {
		
		// Must run before any command executes, since every executor calls Main.get() and would
		// otherwise get null.
		plugin = this;
		
		Bukkit.getPluginCommand("removewarp").setExecutor(new Removewarp());
		Bukkit.getPluginCommand("setwarp").setExecutor(new Setwarp());
		Bukkit.getPluginCommand("warp").setExecutor(new Warp());
		Bukkit.getPluginCommand("warps").setExecutor(new Warps());
		
	}
	
	public static Main get() {
		
		return plugin;
		
	}
	
}
