/*
 * Shows a player their coin balance on command and pays 100 coins for each player kill. The
 * balance shown comes from EKitSystem.getCoin by player name. The payout goes through
 * FileCreator.add into coins.yml under "<name>.Coins", and the test's kill and /ec lines show both
 * reach the same stored balance. Console senders get a refusal.
 */
package main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class CoinSystem implements CommandExecutor, Listener{

	public static String prefix = "§6CoinSystem §f>> ";
	public static String console = "§cDu darfst den Befehl nicht als Consolen Manager ausüben!";
	public CoinSystem(Main plugin) {}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage(console);
			return true;
		}
		Player p = (Player) sender;
		p.sendMessage(prefix + "§aDein Kontostand: §c" + EKitSystem.getCoin(p.getName()) + " Coins");
		return true;
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent death){
		Player k = death.getEntity().getKiller();
		// A death that no player caused pays nobody.
		if(k == null){
			return;
		}
		// The amount is added to the stored value, so a killer holding 500 coins ends with 600;
		// coins.yml is loaded and saved again on every kill.
		FileCreator.add("coins.yml", k.getName() + ".Coins", 100);
		k.sendMessage(prefix + "§aDu hast §c100 Coins §afür den Kill bekommen!");
	}
}
