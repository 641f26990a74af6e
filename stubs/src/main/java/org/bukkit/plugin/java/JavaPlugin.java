package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

/** Stand-in of the Bukkit API: the base of a plug-in, whose config lies in plugins/<name>/config.yml. */
public class JavaPlugin {

	private final File file = new File("plugins/" + Bukkit.pluginName + "/config.yml");
	private FileConfiguration config;

	public void onEnable() {}

	public FileConfiguration getConfig() {
		try {
			if (config == null) config = FileConfiguration.load(file);
		} catch (IOException e) { throw new UncheckedIOException(e); }
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(file);
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}

}
