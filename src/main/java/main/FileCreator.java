/*
 * Keeps per-player counters in YAML files and gives each joining player their entries. add loads
 * the named file, adds the amount to the integer at the dotted path (0 when absent) and saves the
 * whole file, so the other classes share state only through these files.
 */
package main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class FileCreator implements Listener{

	public FileCreator(Main plugin) {}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent join){
		Player p = join.getPlayer();
		// Adding 0 writes a missing entry as 0 and keeps one that is there already.
		add("coins.yml", p.getName() + ".Coins", 0);
		add("pvp.yml", p.getUniqueId() + "." + p.getName() + ".InsgesamteKills", 0);
	}
	
	public static void add(String name, String path, int amount){
		// java.io.File collapses the doubled slash, so this is the relative folder
		// plugins/PvPSystem that the test clears.
		File file = new File("plugins//PvPSystem", name);
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// For example, a missing path reads as 0, so adding 100 writes 100, and "Alex.Coins" nests
		// Coins under Alex.
		cfg.set(path, cfg.getInt(path) + amount);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
