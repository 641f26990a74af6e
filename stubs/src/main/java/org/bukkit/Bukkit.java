/*
 * Runs the plug-in without a server: enable reads plugin.yml, registers its commands and calls
 * onEnable on a new main-class instance, and dispatch routes typed lines. Unlike Bukkit, only one
 * world exists at a time.
 */
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in of the Bukkit API and the game server: one world, one player, commands read from standard input. */
public class Bukkit {

	public static String pluginName;
	private static final Map<String, Command> commands = new HashMap<>();
	private static World world;
	private static final CommandSender console = new CommandSender() {};

	public static Command getPluginCommand(String name) { return commands.get(name); }
	public static World getWorld(String name) { return world.getName().equals(name) ? world : null; }
	public static CommandSender getConsoleSender() { return console; }

	/** Arguments: player world x y z yaw pitch [op] */
	public static void main(String[] a) throws Exception {
		World w = new World(a[1]);
		Player player = new Player(a[0], new Location(w, Double.parseDouble(a[2]), Double.parseDouble(a[3]),
				Double.parseDouble(a[4]), Float.parseFloat(a[5]), Float.parseFloat(a[6])), a.length > 7 && a[7].equals("op"));
		enable(w);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;)
			dispatch(line.startsWith("/") ? player : console, line.replaceFirst("^/", ""));
	}

	@SuppressWarnings("unchecked")
	public static void enable(World w) throws Exception {
		world = w;
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		pluginName = (String) yml.get("name");
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((n, c) -> commands.put(n, new Command(n, c.get("usage"))));
		((JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance()).onEnable();
	}

	public static void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) sender.sendMessage("Unknown command.");
		else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

}
