package de.norvavel.warpsystem.commands;

import de.norvavel.warpsystem.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Warp implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			
			if(command.getName().equalsIgnoreCase("warp")) {
				
				if(args.length == 0) {
					
					p.sendMessage(Main.pr+"§cPlease give a §ename!");
					return true;
				
				} else {
					if(args.length == 1) {
						
						String name = args[0];
						
						FileConfiguration cfg = Main.get().getConfig();
						
						if(cfg.getString("Warps."+name) != null) {

							// getWorld returns null when the stored world is not loaded or no
							// longer exists; a location without a world can't be teleported to.
							World w = Bukkit.getWorld(cfg.getString("Warps."+name+".World"));
							if(w == null) {
								
								p.sendMessage(Main.pr+"§7The world of this §ewarp §7does not exist!");
								return true;
								
							}
							// Missing coordinate keys read as 0.0 rather than failing.
							double x = cfg.getDouble("Warps."+name+".X");
							double y = cfg.getDouble("Warps."+name+".Y");
							double z = cfg.getDouble("Warps."+name+".Z");
							// Yaw and pitch were saved as floats but can come back as doubles
							// after a reload; getDouble reads either and the cast narrows it.
							float yaw = (float) cfg.getDouble("Warps."+name+".Yaw");
							float pitch = (float) cfg.getDouble("Warps."+name+".Pitch");
							p.teleport(new Location(w, x, y, z, yaw, pitch));
							
							p.sendMessage(Main.pr+"§7You were successfully teleported to the §ewarp§7: §9\""+name+"§9\"§7!");
							
						} else p.sendMessage(Main.pr+"§7This §ewarp §7does not exist!");
						return true;
						
					}
					
				}
				
			}
			
		} else Bukkit.getConsoleSender().sendMessage(Main.pr+"§cYou have to be a §eplayer§c!");
		
		// Reached for two or more arguments and the console; false makes Bukkit show the usage text.
		return false;
	}

}
