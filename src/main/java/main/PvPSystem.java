/*
 * Counts player kills: on a death with a player killer it adds one to the killer's InsgesamteKills
 * in pvp.yml and tells killer and victim who killed whom.
 */
package main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PvPSystem implements Listener{

	public static String pvpprefix = "§6PvPSystem §f>> ";
	public PvPSystem(Main plugin) {}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent death){
		Player v = death.getEntity();
		Player k = v.getKiller();
		if(k == null){
			return;
		}
		// Nested by the dotted path as UUID, then name, then InsgesamteKills, the entry
		// FileCreator.onJoin creates with 0.
		FileCreator.add("pvp.yml", k.getUniqueId() + "." + k.getName() + ".InsgesamteKills", 1);
		k.sendMessage(pvpprefix + "§aDu hast §c" + v.getName() + " §agetötet!");
		v.sendMessage(pvpprefix + "§cDu wurdest von §6" + k.getName() + " §cgetötet!");
	}
}
