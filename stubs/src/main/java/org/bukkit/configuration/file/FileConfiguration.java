package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.yaml.snakeyaml.*;

/** Stand-in of the Bukkit API: a config kept as YAML by SnakeYAML; a path splits at '.', a nested map is a section. */
@SuppressWarnings("unchecked")
public class FileConfiguration {

	private final Map<String, Object> map;

	private FileConfiguration(Map<String, Object> map) { this.map = map; }

	/** Empty where the file is absent. */
	public static FileConfiguration load(File file) throws IOException {
		Map<String, Object> map = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
		return new FileConfiguration(map == null ? new LinkedHashMap<>() : map);
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.createDirectories(file.toPath().getParent());
		Files.writeString(file.toPath(), new Yaml(options).dump(map));
	}

	private Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		return value;
	}

	public String getString(String path) { return Objects.toString(get(path), null); }
	public double getDouble(String path) { return get(path) instanceof Number n ? n.doubleValue() : 0; }
	public FileConfiguration getConfigurationSection(String path) { return get(path) instanceof Map m ? new FileConfiguration(m) : null; }
	/** Only the direct keys, in the order they were set. */
	public Set<String> getKeys(boolean deep) { return map.keySet(); }

	/** Makes the sections on the way; null removes the key and all below it. */
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++)
			section = (Map<String, Object>) section.compute(keys[i], (k, v) -> v instanceof Map ? v : new LinkedHashMap<>());
		if (value == null) section.remove(keys[keys.length - 1]);
		else section.put(keys[keys.length - 1], value);
	}

}
