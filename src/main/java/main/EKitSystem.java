/*
 * Handles the /ekits command by building a fresh 27-slot chest window, titled with the kit-shop
 * title, and opening it for the calling player. The window shows four kit icons with prices, the
 * player's coin balance from coins.yml and kill count from pvp.yml, plus filler and navigation
 * items. Clicks in it are handled by the listener that compares against the same title. Both
 * static readers reload their YAML file on every call, so they see whatever was last written to
 * disk.
 */
package main;

import java.io.File;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EKitSystem implements CommandExecutor{

	/**
	 * Replaced on every command run, and Main registers a single instance, so this holds the
	 * window built for whichever player ran the command last.
	 */
	private Inventory inv = null;
	
	public static String prefix = "§6CoinSystem §f>> ";
	public static String pvpprefix = "§6PvPSystem §f>> ";
	public static String fehler = "§cDu hast keine Rechte für die Aktion!";
	public static String console = "§cDu darfst den Befehl nicht als Consolen Manager ausüben!";
	public static String befehl = "§cBenutze /ekits";
	public EKitSystem(Main plugin) {}

	/**
	 * Console senders get the console message and players get a newly built window, so balance and
	 * kills are current each time it opens. It returns true in both cases, so Bukkit shows no
	 * usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage(console);
			return true;
		}
		Player p = (Player) sender;
		
		// The title must stay identical to the string EKits compares against, or clicks in this
		// window are no longer intercepted.
		inv = p.getPlayer().getServer().createInventory(null, 27, "§c§lKit-Shop");
		
		ItemStack g = new ItemStack(217);
		ItemMeta mg = g.getItemMeta();
		mg.setDisplayName("§3//§bPlatz-Halter§3//");
		g.setItemMeta(mg);
		
		// Filler covers the side columns and the bottom row around the navigation slots 21 to 23.
		inv.setItem(0, g);
		inv.setItem(8, g);
		inv.setItem(9, g);
		inv.setItem(17, g);
		inv.setItem(18, g);
		inv.setItem(19, g);
		inv.setItem(20, g);
		inv.setItem(24, g);
		inv.setItem(25, g);
		inv.setItem(26, g);
		
		// The prices in these names are display text only; the amounts actually charged are the
		// thresholds in EKits.
		ItemStack a =new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta ma = a.getItemMeta();
		ma.setDisplayName("§9Unlegit-Kit §a{Kostet: 20'000 Coins}");
		a.setItemMeta(ma);
			
		inv.setItem(2, a);
		
		ItemStack b = new ItemStack(Material.POTION);
		ItemMeta mb = b.getItemMeta();
		mb.setDisplayName("§dZauberer-Kit §a{Kostet: 15'000 Coins}");
		b.setItemMeta(mb);
			
		inv.setItem(3, b);
		
		ItemStack c = new ItemStack(Material.SHIELD);
		ItemMeta mc = c.getItemMeta();
		mc.setDisplayName("§5Defender-Kit §a{Kostet: 15'000 Coins}");
		c.setItemMeta(mc);
		
		inv.setItem(4, c);
		
		ItemStack d = new ItemStack(Material.GOLD_SWORD);
		ItemMeta md = d.getItemMeta();
		md.setDisplayName("§6Glück-Kit §a{Kostet: 15'000 Coins}");
		d.setItemMeta(md);
		
		inv.setItem(5, d);
		
		ItemStack e = new ItemStack(Material.BARRIER);
		ItemMeta me = e.getItemMeta();
		me.setDisplayName("§cCoded by NorthwindCoders");
		e.setItemMeta(me);
		
		inv.setItem(21, e);
		inv.setItem(23, e);
		
		ItemStack f = new ItemStack(Material.PAPER);
		ItemMeta mf = f.getItemMeta();
		mf.setDisplayName("§7Nächste Seite");
		f.setItemMeta(mf);
		
		inv.setItem(22, f);
		
		ItemStack g1 = new ItemStack(Material.NETHER_STAR);
		ItemMeta mg1 = g1.getItemMeta();
		// A missing entry shows as 0, because getInt returns 0 for an absent path.
		mg1.setDisplayName("§6Deine Kills: §c" + getKills(p.getUniqueId(), p.getName()));
		g1.setItemMeta(mg1);
		
		inv.setItem(10, g1);
		inv.setItem(16, g1);
		
		ItemStack em = new ItemStack(Material.EMERALD);
		ItemMeta mem = em.getItemMeta();
		mem.setDisplayName("§aKontostand: §c" + getCoin(p.getName()) + " Coins");
		em.setItemMeta(mem);
		
		inv.setItem(1, em);
		inv.setItem(7, em);			
		
		p.getPlayer().openInventory(inv);
		return true;	
	}

	public static Integer getCoin(String name){
		File file = new File("plugins//PvPSystem", "coins.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Keyed by player name as "<name>.Coins", and an absent entry yields 0.
		return cfg.getInt(name + ".Coins");
	}
	
	public static Integer getKills(UUID uuid, String name){
		File file = new File("plugins//PvPSystem", "pvp.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// The path is UUID then name, as "<uuid>.<name>.InsgesamteKills", so the same UUID under a
		// different name reads a different entry.
		return cfg.getInt(uuid + "." + name + ".InsgesamteKills");	}
}
