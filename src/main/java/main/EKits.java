/*
 * Intercepts clicks in the kit-shop window opened by /ekits and sells or hands out two kits,
 * chosen by the material of the clicked item. Ownership is a boolean per UUID in kits.yml, which
 * is loaded once when the listener is created and kept in memory. Coins live in coins.yml keyed by
 * name; they are read fresh through getCoin and reduced through FileCreator.add. Each kit takes
 * two clicks: the first buys it by charging coins, setting the flag and saving, and every later
 * click hands the items out again with no further charge. Clicks on the shield or gold-sword icons
 * match no branch here.
 */
package main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EKits implements Listener{

	public static String prefix = "§6CoinSystem §f>> ";
	public static String pvpprefix = "§6PvPSystem §f>> ";
	public static String shopprefix = "§6ShopSystem §f>> ";
	public static String fehler = "§cDu hast keine Rechte für die Aktion!";
	public static String console = "§cDu darfst den Befehl nicht als Consolen Manager ausüben!";
	public static String befehl = "§cBenutze /pvpkits {standart,premium}";
	/**
	 * Loaded once per instance, so edits made to kits.yml by other code after that point are not
	 * seen here. Each purchase updates this in-memory copy and then writes it back.
	 */
	File kitsfile = new File("plugins//PvPSystem", "kits.yml");
	FileConfiguration kitscfg = YamlConfiguration.loadConfiguration(kitsfile);
	
	
	public EKits(Main plugin) {}
	
	@EventHandler
	public void Inventory(InventoryClickEvent click) throws IOException{
		
		// The cast happens before the title check, so it runs for every inventory click on the
		// server.
		Player p = (Player) click.getWhoClicked();
	
		// Compared without regard to case against the title EKitSystem gives its window.
		if(click.getInventory().getName().equalsIgnoreCase("§c§lKit-Shop")){
			// The click is cancelled first so nothing can be taken from or placed into the shop
			// window, even for clicks that no branch below handles.
			click.setCancelled(true);
			// clicks outside the inventory window have no item
			if(click.getCurrentItem() == null){
				return;
			}
			// The branch is chosen by material alone, not by slot or display name.
			if(click.getCurrentItem().getType() == Material.DIAMOND_SWORD){
				// An absent key reads as false, so a player with no entry goes to the purchase
				// branch.
				if(kitscfg.getBoolean(p.getUniqueId() + ".Buy.Kits.UnlegitKit") == true){
					ItemStack u = new ItemStack(Material.DIAMOND_SWORD);
					ItemMeta mu = u.getItemMeta();
					mu.setDisplayName("§9§lUnlegid-Kit");
					u.setItemMeta(mu);
					
					ItemStack u1 = new ItemStack(Material.DIAMOND_HELMET);
					ItemMeta mu1 = u1.getItemMeta();
					mu1.setDisplayName("§9§lUnlegid-Kit");
					u1.setItemMeta(mu1);
					
					ItemStack u2 = new ItemStack(Material.IRON_CHESTPLATE);
					ItemMeta mu2 = u2.getItemMeta();
					mu2.setDisplayName("§9§lUnlegid-Kit");
					u2.setItemMeta(mu2);
					
					ItemStack u3 = new ItemStack(Material.DIAMOND_LEGGINGS);
					ItemMeta mu3 = u3.getItemMeta();
					mu3.setDisplayName("§9§lUnlegid-Kit");
					u3.setItemMeta(mu3);
					
					ItemStack u4 = new ItemStack(Material.DIAMOND_BOOTS);
					ItemMeta mu4 = u4.getItemMeta();
					mu4.setDisplayName("§9§lUnlegid-Kit");
					u4.setItemMeta(mu4);
					
					ItemStack u5 = new ItemStack(Material.GOLDEN_APPLE);
					ItemMeta mu5 = u5.getItemMeta();
					mu5.setDisplayName("§9§lUnlegid-Kit");
					u5.setItemMeta(mu5);
				
					ItemStack u6 = new ItemStack(Material.BAKED_POTATO);
					ItemMeta mu6 = u6.getItemMeta();
					mu6.setDisplayName("§9§lUnlegid-Kit");
					u6.setItemMeta(mu6);
					
					// Unsafe enchantments bypass the level and item-type limits that
					// addEnchantment enforces.
					u.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 2);
					u.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 2);
					
					u1.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
					u2.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
					u3.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
					u4.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
					
					// One of each gear piece, 2 golden apples and 20 baked potatoes.
					u.setAmount(1);
					u1.setAmount(1);
					u2.setAmount(1);
					u3.setAmount(1);
					u4.setAmount(1);
					u5.setAmount(2);
					u6.setAmount(20);
					
					p.getInventory().addItem(u);
					p.getInventory().addItem(u1);
					p.getInventory().addItem(u2);
					p.getInventory().addItem(u3);
					p.getInventory().addItem(u4);
					p.getInventory().addItem(u5);
					p.getInventory().addItem(u6);
					
					p.sendMessage(shopprefix + "§aDu hast dir Erfolgreich das Kit: §9Unlegid §aabgeholt!");}
				else if(kitscfg.getBoolean(p.getUniqueId() + ".Buy.Kits.UnlegitKit") == false){
					// More than 19999 means at least 20000: a balance of 20000 buys the kit, and
					// 19999 gets the refusal message.
					if(getCoin(p.getName()) > 19999){
						// Coins are charged and the flag is set only in this branch, so the kit
						// items are not given on the buying click; the player must click again to
						// receive them.
						removeCoin(p.getName(), 20000);
						p.sendMessage(shopprefix + "§aDu hast dir Erfolgreich das Kit: §9Unlegid §agekauft!");
						
						kitscfg.set(p.getUniqueId() + ".Buy.Kits.UnlegitKit", true);
						// Saving can throw IOException, which the handler declares rather than
						// catches.
						kitscfg.save(kitsfile);
					}
					else{
						p.sendMessage(shopprefix + "§cDu hast nicht genügend Coins für dieses Kit!");
					}
				}}
			
			if(click.getCurrentItem().getType() == Material.POTION){
				if(kitscfg.getBoolean(p.getUniqueId() + ".Buy.Kits.ZaubererKit") == true){
					ItemStack z = new ItemStack(Material.STICK);
					ItemMeta mz = z.getItemMeta();
					mz.setDisplayName("§d§lZauberer-Kit");
					z.setItemMeta(mz);
					
					ItemStack z1 = new ItemStack(Material.LEATHER_HELMET);
					ItemMeta mz1 = z1.getItemMeta();
					mz1.setDisplayName("§d§lZauberer-Kit");
					z1.setItemMeta(mz1);
					
					ItemStack z2 = new ItemStack(Material.DIAMOND_CHESTPLATE);
					ItemMeta mz2 = z2.getItemMeta();
					mz2.setDisplayName("§d§lZauberer-Kit");
					z2.setItemMeta(mz2);
					
					ItemStack z3 = new ItemStack(Material.LEATHER_LEGGINGS);
					ItemMeta mz3 = z3.getItemMeta();
					mz3.setDisplayName("§d§lZauberer-Kit");
					z3.setItemMeta(mz3);
					
					ItemStack z4 = new ItemStack(Material.LEATHER_BOOTS);
					ItemMeta mz4 = z4.getItemMeta();
					mz4.setDisplayName("§d§lZauberer-Kit");
					z4.setItemMeta(mz4);
					
					ItemStack z5 = new ItemStack(Material.GOLDEN_APPLE);
					ItemMeta mz5 = z5.getItemMeta();
					mz5.setDisplayName("§d§lZauberer-Kit");
					z5.setItemMeta(mz5);
				
					ItemStack z6 = new ItemStack(Material.BAKED_POTATO);
					ItemMeta mz6 = z6.getItemMeta();
					mz6.setDisplayName("§d§lZauberer-Kit");
					z6.setItemMeta(mz6);
					
					ItemStack z7 = new ItemStack(Material.DIAMOND_AXE);
					ItemMeta mz7 = z7.getItemMeta();
					z7.setDurability((short) 1557);
					mz7.setDisplayName("§c§lDie verdammte Axt! §a§l{Nur 2 mal Benutzbar}");
					z7.setItemMeta(mz7);
					
					// These levels exceed the vanilla maxima, for example sharpness 7 and
					// protection 10, which only addUnsafeEnchantment permits.
					z.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 7);
					z.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
					z.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 1);
					
					z1.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 10);
					z1.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
					
					z2.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 5);
					z2.addUnsafeEnchantment(Enchantment.DURABILITY, 5);
					
					z3.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 10);
					z3.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
					
					z4.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 10);
					z4.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
					
					z7.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 100);
					
					z.setAmount(1);
					z1.setAmount(1);
					z2.setAmount(1);
					z3.setAmount(1);
					z4.setAmount(1);
					// Five golden apples and 20 baked potatoes, with one of every other piece.
					z5.setAmount(5);
					z6.setAmount(20);
					z7.setAmount(1);
					
					p.getInventory().addItem(z);
					p.getInventory().addItem(z1);
					p.getInventory().addItem(z2);
					p.getInventory().addItem(z3);
					p.getInventory().addItem(z4);
					p.getInventory().addItem(z5);
					p.getInventory().addItem(z6);
					p.getInventory().addItem(z7);
					
					p.sendMessage(shopprefix + "§aDu hast dir Erfolgreich das Kit: §dZauberer §aabgeholt!");	}
				else if(kitscfg.getBoolean(p.getUniqueId() + ".Buy.Kits.ZaubererKit") == false){
					// The same rule at 15000: a balance of 15000 buys the kit, and 14999 does not.
					if(getCoin(p.getName()) > 14999){
						removeCoin(p.getName(), 15000);
						p.sendMessage(shopprefix + "§aDu hast dir Erfolgreich das Kit: §dZauberer §agekauft!");
						
						kitscfg.set(p.getUniqueId() + ".Buy.Kits.ZaubererKit", true);
						kitscfg.save(kitsfile);
					}
					else{
						p.sendMessage(shopprefix + "§cDu hast nicht genügend Coins für dieses Kit!");
					}
				}}
		}
	}
	
	/**
	 * Reads coins.yml again on each call, so it sees any charge already written, and an absent
	 * name yields 0.
	 */
	public Integer getCoin(String name){
		File file = new File("plugins//PvPSystem", "coins.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		return cfg.getInt(name + ".Coins");
	}
	
	public void removeCoin(String name, int amount){
		// Passes the negated amount to FileCreator.add under the same "<name>.Coins" path that
		// getCoin reads; a charge of 20000 becomes -20000.
		FileCreator.add("coins.yml", name + ".Coins", -amount);
	}
	
}
