/*
 * Lists every warp name for a player in one chat line by appending each top-level key of the Warps
 * section with a separator. A missing section is detected through the exception thrown when the
 * section lookup yields nothing.
 */
package de.norvavel.warpsystem.commands;

import de.norvavel.warpsystem.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Warps implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player)sender;
			
			if(command.getName().equalsIgnoreCase("warps")) {
				
				FileConfiguration cfg = Main.get().getConfig();
				
				String str = Main.pr+"§7All §ewarps: ";
				
				try {
				
					// getKeys(false) returns only the direct children, which are the warp names,
					// not their coordinate entries. A null section makes this call throw.
					for(String s : cfg.getConfigurationSection("Warps.").getKeys(false)) {
						
						// For warps a and b the line ends "§ba §7| §bb §7| ", keeping a trailing
						// separator.
						str = str + "§b"+s+ " §7| ";
						
					}
				
				} catch (Exception ex) {
					
					// no warps section exists yet
					p.sendMessage(Main.pr+"§7No §ewarp §7has been set yet!");
					return true;
					
				}
				
				p.sendMessage(str);
				
			}
			
		} else Bukkit.getConsoleSender().sendMessage(Main.pr+"§cYou have to be a §eplayer§c!");
		
		
		// Always true, so Bukkit never shows the usage text for this command.
		return true;
	}
	
}
