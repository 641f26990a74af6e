/*
 * Saves the sending player's current position under a new warp name in the plugin config, for
 * players holding warpsystem.setwarp. The position is split into World name, X, Y, Z, Yaw and
 * Pitch entries under Warps.<name>, the layout the teleport and delete commands read back. The
 * config is written to disk right after. Existing names are refused rather than overwritten.
 */
package de.norvavel.warpsystem.commands;

import de.norvavel.warpsystem.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Setwarp implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player)sender;
			
			if(p.hasPermission("warpsystem.setwarp")) {
				
				if(command.getName().equalsIgnoreCase("setwarp")) {
					
					if(args.length == 0) {
						
						p.sendMessage(Main.pr+"§cPlease give a §ename§c!");
						return true;
					
					} else {
						if(args.length == 1) {
							
							String name = args[0];
							
							FileConfiguration cfg = Main.get().getConfig();
							
							// Replacing an existing warp therefore needs a removewarp first.
							if(cfg.getString("Warps."+name) != null) {
								
								p.sendMessage(Main.pr+"§7This §ewarp §7already exists!");
								return true;
								
							}
							
							// Only the world's name is stored. It is looked up by name again when
							// warping, so an unloaded or removed world cannot be resolved.
							cfg.set("Warps."+name+".World", p.getLocation().getWorld().getName());
							cfg.set("Warps."+name+".X", p.getLocation().getX());
							cfg.set("Warps."+name+".Y", p.getLocation().getY());
							cfg.set("Warps."+name+".Z", p.getLocation().getZ());
							// Yaw and pitch are floats; they are read back with getDouble and cast
							// to float.
							cfg.set("Warps."+name+".Yaw", p.getLocation().getYaw());
							cfg.set("Warps."+name+".Pitch", p.getLocation().getPitch());
							
							Main.get().saveConfig();
							
							p.sendMessage(Main.pr+"§7The warp§7: §9\""+name+"§9\" §7was successfully set!");
							return true;
							
						}
						
					}
					
				}
				
			} else p.sendMessage(Main.pr+"§cYou have no §ePermissions §cto do this!");
			
		} else {
			
			Bukkit.getConsoleSender().sendMessage(Main.pr+"§cYou have to be a §eplayer§c!");
			
		}
		
		// Reached for two or more arguments, a missing permission or the console; false makes
		// Bukkit show the usage text.
		return false;
	}

}
