/*
 * Plugin entry point: on enable it binds five commands to their executors and then registers five
 * listeners with the server.
 */
package main;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	@Override
	public void onEnable(){
		
		registerCommands();
		registerEvents();
	}
	
	@Override
	public void onDisable(){}
	
	public void registerCommands(){
		
		getCommand("ec").setExecutor(new CoinSystem(this));
		getCommand("pvpkits").setExecutor(new KitSystem(this));
		getCommand("ekits").setExecutor(new EKitSystem(this));
		getCommand("pvpitems").setExecutor(new PvPItems(this));
		getCommand("pvpinfo").setExecutor(new Info(this));
	}
	
	public void registerEvents(){
		// CoinSystem and KitSystem are constructed here again after serving as executors above, so
		// each exists as two separate instances.
		getServer().getPluginManager().registerEvents(new CoinSystem(this), this);
		getServer().getPluginManager().registerEvents(new PvPSystem(this), this);
		getServer().getPluginManager().registerEvents(new KitSystem(this), this);
		getServer().getPluginManager().registerEvents(new EKits(this), this);
		
		getServer().getPluginManager().registerEvents(new FileCreator(this), this);
	}
}
