// Stand-in for the Bukkit API: a configuration loaded from a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				// Malformed YAML throws here; Bukkit logs it and returns an empty configuration.
				Map<String, Object> root = new Yaml().load(in);
				if (root != null)
					cfg.root = root;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return cfg;
	}
}
