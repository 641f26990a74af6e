/*
 * Deletes a named warp from the plugin config for a player holding warpsystem.removewarp. The warp
 * counts as existing when Warps.<name> yields a non-null value. Removing it clears that key and
 * then saves the config to disk.
 */
package de.norvavel.warpsystem.commands;

import de.norvavel.warpsystem.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Removewarp implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player)sender;
			
			if(p.hasPermission("warpsystem.removewarp")) {
				
				if(command.getName().equalsIgnoreCase("removewarp")) {
					
					if(args.length == 0) {
						
						p.sendMessage(Main.pr+"§cPlease give a §ename!");
						return true;
					
					} else {
						if(args.length == 1) {
							
							// The name is used unchanged as a config path segment, so a name such
							// as "a.b" addresses the nested key Warps.a.b.
							String name = args[0];
							
							FileConfiguration cfg = Main.get().getConfig();
							
							// Checking the parent key, not one of its coordinate entries, treats
							// any value stored under the name as a warp.
							if(cfg.getString("Warps."+name) == null) {
								
								p.sendMessage(Main.pr+"§7The §ewarp§7: §9\""+name+"§9\" §7does not exist!");
								return true;
								
							}
							
							// Setting the key to null removes it together with its nested World,
							// X, Y, Z, Yaw and Pitch entries.
							cfg.set("Warps."+name, null);
							
							// Without this the deletion would exist only in memory and be lost
							// once the config is reloaded from disk.
							Main.get().saveConfig();
							
							p.sendMessage(Main.pr+"§7The §ewarp§7: §9\""+name+"§9\" §7was deleted successfully!");
							return true;
							
						}
						
					}
					
				}
				
			} else p.sendMessage(Main.pr+"§cYou have no §ePermission §cto do that!");
			
		} else {
			
			Bukkit.getConsoleSender().sendMessage(Main.pr+"§cYou have to be a §eplayer§c!");
			
		}
		
		// Reached for two or more arguments, without the permission and from the console; false makes
		// Bukkit show the command's usage text.
		return false;
	}

}
