/*
 * Answers a player with their kill count and coin balance, in that order, both fetched from
 * EKitSystem; the console is refused.
 */
package main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Info implements CommandExecutor{

	public static String pvpprefix = "§6PvPSystem §f>> ";
	public static String console = "§cDu darfst den Befehl nicht als Consolen Manager ausüben!";
	public Info(Main plugin) {}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage(console);
			return true;
		}
		Player p = (Player) sender;
		// Kills are looked up by UUID and name together, matching the pvp.yml path that PvPSystem
		// and FileCreator write.
		p.sendMessage(pvpprefix + "§6Deine Kills: §c" + EKitSystem.getKills(p.getUniqueId(), p.getName()));
		p.sendMessage(pvpprefix + "§aKontostand: §c" + EKitSystem.getCoin(p.getName()) + " Coins");
		return true;
	}
}
