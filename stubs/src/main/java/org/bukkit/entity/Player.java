/*
 * Unlike Bukkit, hasPermission here answers only the op flag, whatever permission is asked.
 */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

/** Stand-in of the Bukkit API: a player; an operator has every permission, others none. */
public class Player implements CommandSender {

	private final String name;
	private final boolean op;
	private Location location;

	public Player(String name, Location location, boolean op) {
		this.name = name;
		this.location = location;
		this.op = op;
	}

	public boolean hasPermission(String permission) { return op; }
	public Location getLocation() { return location; }

	public boolean teleport(Location to) {
		location = to;
		System.out.println(name + " is now at " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ()
				+ " " + to.getYaw() + " " + to.getPitch());
		return true;
	}

}
