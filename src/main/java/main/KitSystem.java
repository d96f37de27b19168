/*
 * Hands out named item kits: /pvpkits with "standart" gives the iron kit to anyone, "premium"
 * gives the diamond kit only with the pvpkits.premium permission, and every respawn gives the
 * standard kit again. Both kits build their stacks with item, which PvPItems reuses.
 */
package main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KitSystem implements CommandExecutor, Listener{

	public static String pvpprefix = "§6PvPSystem §f>> ";
	public static String fehler = "§cDu hast keine Rechte für die Aktion!";
	public static String console = "§cDu darfst den Befehl nicht als Consolen Manager ausüben!";
	public static String befehl = "§cBenutze /pvpkits {standart,premium}";
	public KitSystem(Main plugin) {}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage(console);
			return true;
		}
		Player p = (Player) sender;
		// Exactly one argument, matched ignoring case; "/pvpkits standart extra" or no argument
		// falls through to the usage message.
		if(args.length == 1 && args[0].equalsIgnoreCase("standart")){
			standartKit(p);
		}
		else if(args.length == 1 && args[0].equalsIgnoreCase("premium")){
			if(p.hasPermission("pvpkits.premium")){
				premiumKit(p);
			}
			else{
				// Without the permission nothing is given, only the refusal.
				p.sendMessage(fehler);
			}
		}
		else{
			p.sendMessage(befehl);
		}
		return true;
	}
	
	/**
	 * Runs on each respawn with no permission check, so every death is followed by a fresh
	 * standard kit.
	 */
	@EventHandler
	public void onRespawn(PlayerRespawnEvent respawn){
		standartKit(respawn.getPlayer());
	}
	
	public void standartKit(Player p){
		String name = "§7§lStandart-Kit";
		// addItem places stacks in free slots; in Bukkit, what finds no room comes back as its
		// return value and is not given to the player here.
		p.getInventory().addItem(item(Material.IRON_SWORD, 1, name),
				item(Material.IRON_HELMET, 1, name),
				item(Material.IRON_CHESTPLATE, 1, name),
				item(Material.IRON_LEGGINGS, 1, name),
				item(Material.IRON_BOOTS, 1, name),
				item(Material.COOKED_BEEF, 16, name));
		p.sendMessage(pvpprefix + "§aDu hast das §7Standart-Kit §aerhalten!");
	}
	
	public void premiumKit(Player p){
		String name = "§b§lPremium-Kit";
		ItemStack sword = item(Material.DIAMOND_SWORD, 1, name);
		// The unsafe variant skips Bukkit's check of level and item type.
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 2);
		p.getInventory().addItem(sword,
				item(Material.DIAMOND_HELMET, 1, name),
				item(Material.DIAMOND_CHESTPLATE, 1, name),
				item(Material.DIAMOND_LEGGINGS, 1, name),
				item(Material.DIAMOND_BOOTS, 1, name),
				item(Material.GOLDEN_APPLE, 3, name));
		p.sendMessage(pvpprefix + "§aDu hast das §bPremium-Kit §aerhalten!");
	}
	
	/**
	 * Builds a stack of the given size named with the display name, e.g. item(COOKED_BEEF, 16,
	 * name) gives 16 beef called name.
	 */
	public static ItemStack item(Material type, int amount, String name){
		ItemStack i = new ItemStack(type);
		ItemMeta mi = i.getItemMeta();
		mi.setDisplayName(name);
		// In Bukkit getItemMeta returns a copy, so the name only takes effect once the meta is set
		// back on the stack.
		i.setItemMeta(mi);
		i.setAmount(amount);
		return i;
	}
}
