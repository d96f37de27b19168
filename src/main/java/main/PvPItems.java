/*
 * Gives the player who runs the command a PvP kit: a bow with ARROW_DAMAGE level 1, 32 arrows, 3
 * golden apples and 4 ender pearls, all named by KitSystem.item. Console senders get a refusal
 * message instead.
 */
package main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PvPItems implements CommandExecutor{

	public static String pvpprefix = "§6PvPSystem §f>> ";
	public static String console = "§cDu darfst den Befehl nicht als Consolen Manager ausüben!";
	public PvPItems(Main plugin) {}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Only a Player has an inventory to fill. Returning true on both paths stops Bukkit from
		// showing the command's usage text.
		if(!(sender instanceof Player)){
			sender.sendMessage(console);
			return true;
		}
		Player p = (Player) sender;
		String name = "§6§lPvP-Item";
		ItemStack bow = KitSystem.item(Material.BOW, 1, name);
		bow.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1);
		// addItem returns the stacks that did not fit, and this result is not used.
		p.getInventory().addItem(bow,
				KitSystem.item(Material.ARROW, 32, name),
				KitSystem.item(Material.GOLDEN_APPLE, 3, name),
				KitSystem.item(Material.ENDER_PEARL, 4, name));
		p.sendMessage(pvpprefix + "§aDu hast deine §6PvP-Items §aerhalten!");
		return true;
	}
}
