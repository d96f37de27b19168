// Stand-in for the Bukkit API's Server and for the Minecraft server: enables the plug-in named in plugin.yml
// and plays console lines against it (see README.md).
package org.bukkit;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final PrintStream out;
	private final CommandSender console;
	private final Map<String, Player> players = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final JavaPlugin plugin;

	public Server(PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		console = message -> out.println("[Console] " + message);
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = this;
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet())
			plugin.commands.put((String) name, new Command());
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;)
			server.run(line);
		server.plugin.onDisable();
	}

	/**
	 * Returns the server itself as plugin manager, and registerEvents ignores the plugin; Bukkit
	 * has a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].startsWith("/")) {
				command(console, words, 0);
			} else if (words[0].equals("join")) {
				players.put(words[1], new Player(words[1], this));
				call(new PlayerJoinEvent(online(words[1])));
			} else if (words[0].equals("click")) {
				Player player = online(words[1]);
				int slot = Integer.parseInt(words[2]);
				ItemStack item = player.openInventory.getItem(slot);
				InventoryClickEvent click = new InventoryClickEvent(player, player.openInventory, item);
				call(click);
				if (!click.isCancelled() && item != null) {
					player.openInventory.setItem(slot, null);
					player.getInventory().addItem(item);
				}
			} else if (words[0].equals("kill")) {
				Player victim = online(words[words.length > 2 ? 2 : 1]);
				victim.killer = words.length > 2 ? online(words[1]) : null;
				call(new PlayerDeathEvent(victim));
				// A death here clears the 36 slots and respawns at once; a real server waits for
				// the player.
				for (int i = 0; i < 36; i++)
					victim.getInventory().setItem(i, null);
				call(new PlayerRespawnEvent(victim));
			} else if (words[0].equals("op")) {
				online(words[1]).op = true;
			} else if (words[0].equals("inv")) {
				out.println(online(words[1]).getInventory());
			} else if (words[1].startsWith("/")) {
				command(online(words[0]), words, 1);
			} else {
				throw new IllegalArgumentException();
			}
		} catch (IllegalStateException e) {
			out.println(e.getMessage());
		} catch (RuntimeException e) {
			out.println("Cannot read: " + line);
		}
	}

	private Player online(String name) {
		if (!players.containsKey(name))
			throw new IllegalStateException(name + " is not online");
		return players.get(name);
	}

	private void command(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		Command command = plugin.getCommand(label);
		if (command == null)
			sender.sendMessage("Unknown command: /" + label);
		else
			try {
				// The executor's result is ignored; Bukkit shows the usage message on false.
				command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
			} catch (RuntimeException e) {
				e.printStackTrace(out);
			}
	}

	/**
	 * Handlers run in registration order, without Bukkit's priorities or ignoreCancelled.
	 */
	private void call(Object event) {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						(e instanceof InvocationTargetException ? e.getCause() : e).printStackTrace(out);
					}
	}
}
