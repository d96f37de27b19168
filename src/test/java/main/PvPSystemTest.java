/*
 * Drives the plug-in end to end through Server, which plays text lines such as "join Alex", "kill
 * Alex Bob" or "Alex /ec" and prints every message, then checks that text and the YAML files. Each
 * test starts from an empty plugins/PvPSystem folder and a new server.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PvPSystemTest {
	/**
	 * The same relative folder FileCreator writes to, so tests read exactly what the plug-in
	 * saved.
	 */
	static final File DATA = new File("plugins/PvPSystem");
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@BeforeEach
	void start() throws Exception {
		DATA.mkdirs();
		// Deleting the files makes every test start with no balances, kills or kits; mkdirs first
		// ensures listFiles finds a folder.
		for (File file : DATA.listFiles())
			file.delete();
		server = new Server(new PrintStream(out, true, "UTF-8"));
	}

	String run(String... lines) {
		// Resetting first makes the returned text hold only the output of these lines.
		out.reset();
		for (String line : lines)
			server.run(line);
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	static void write(String file, String yaml) throws IOException {
		Files.write(new File(DATA, file).toPath(), yaml.getBytes(StandardCharsets.UTF_8));
	}

	static String read(String file) throws IOException {
		return new String(Files.readAllBytes(new File(DATA, file).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	void aKillCountsForTheKillerAndShowsInEkitsEcAndPvpinfo() throws IOException {
		run("join Alex", "join Bob");
		String kill = run("kill Alex Bob");
		// One kill pays the killer and messages the victim, each line tagged with the receiving
		// player.
		assertTrue(kill.contains("[Alex] §6CoinSystem §f>> §aDu hast §c100 Coins") && kill.contains("[Bob] §6PvPSystem §f>> §cDu wurdest von §6Alex"), kill);
		assertEquals("Alex:\n  Coins: 100\nBob:\n  Coins: 0\n", read("coins.yml"));
		// The UUID key varies with the name, so the text is matched by contains and endsWith
		// rather than equals; Bob's join wrote his 0.
		assertTrue(read("pvp.yml").contains("Alex:\n    InsgesamteKills: 1\n") && read("pvp.yml").endsWith("Bob:\n    InsgesamteKills: 0\n"));
		String shop = run("Alex /ekits");
		assertTrue(shop.startsWith("[Alex] opens §c§lKit-Shop\n  0: 1 STRUCTURE_VOID") && shop.contains("\n  3: 1 POTION")
				&& shop.contains("\n  1: 1 EMERALD \"§aKontostand: §c100 Coins\"\n  2: 1 DIAMOND_SWORD")
				&& shop.contains("\n  10: 1 NETHER_STAR \"§6Deine Kills: §c1\"\n"), shop);
		assertEquals("[Alex] §6CoinSystem §f>> §aDein Kontostand: §c100 Coins\n", run("Alex /ec"));
		assertTrue(run("Alex /pvpinfo").endsWith("§6Deine Kills: §c1\n[Alex] §6PvPSystem §f>> §aKontostand: §c100 Coins\n"));
		// Both commands refuse the console with the same message.
		assertEquals("[Console] " + EKitSystem.console + "\n[Console] " + EKitSystem.console + "\n", run("/ekits", "/ec"));
	}

	@Test
	void joinKeepsABalanceAndADeathWithoutKillerOnlyRespawnsWithTheStandardKit() throws IOException {
		// Flow-style YAML is read fine and written back in block style.
		write("coins.yml", "Alex: {Coins: 500}");
		run("join Alex");
		// A death without killer pays nothing and the respawn kit lands in the emptied inventory,
		// so the iron sword takes slot 0.
		assertTrue(run("kill Alex", "inv Alex").startsWith("[Alex] §6PvPSystem §f>> §aDu hast das §7Standart-Kit §aerhalten!\nInventory\n  0: 1 IRON_SWORD"));
		assertEquals("Alex:\n  Coins: 500\n", read("coins.yml"));
		assertTrue(read("pvp.yml").endsWith("  Alex:\n    InsgesamteKills: 0\n"));
	}

	@Test
	void theShopSellsTheUnlegitKitForEnoughCoinsThenHandsItOut() throws IOException {
		write("coins.yml", "Alex: {Coins: 19999}");
		run("join Alex", "Alex /ekits");
		// At 19999 coins only one refusal is printed for the two clicks and nothing is bought.
		assertEquals("[Alex] " + EKits.shopprefix + "§cDu hast nicht genügend Coins für dieses Kit!\n", run("click Alex 2", "click Alex 6"));
		assertFalse(new File(DATA, "kits.yml").exists());
		write("coins.yml", "Alex: {Coins: 20000}");
		assertTrue(run("click Alex 2").contains("§9Unlegid §agekauft!"));
		// 20000 minus the 20000 price leaves exactly 0.
		assertEquals("Alex:\n  Coins: 0\n", read("coins.yml"));
		assertTrue(read("kits.yml").contains("UnlegitKit: true"));
		// Buying only records the kit; the clicked shop item stays out of the inventory.
		assertEquals("Inventory\n", run("inv Alex"));
		assertTrue(run("click Alex 2").contains("§9Unlegid §aabgeholt!"));
		String inv = run("inv Alex");
		assertTrue(inv.contains("0: 1 DIAMOND_SWORD \"§9§lUnlegid-Kit\" {DAMAGE_ALL=2, FIRE_ASPECT=2}\n") && inv.contains("6: 20 BAKED_POTATO"), inv);
		// Collecting the kit costs nothing more.
		assertEquals("Alex:\n  Coins: 0\n", read("coins.yml"));
	}

	@Test
	void pvpkitsGivesKitsByArgumentAndPermission() {
		run("join Alex");
		assertTrue(run("Alex /pvpkits standart", "inv Alex").contains("0: 1 IRON_SWORD \"§7§lStandart-Kit\""));
		assertEquals("[Alex] " + KitSystem.fehler + "\n[Alex] " + KitSystem.befehl + "\n", run("Alex /pvpkits premium", "Alex /pvpkits gold"));
		// In this server op grants every permission, and the premium kit starts at slot 6 behind
		// the six standard stacks.
		assertTrue(run("op Alex", "Alex /pvpkits premium", "inv Alex").contains("6: 1 DIAMOND_SWORD \"§b§lPremium-Kit\" {DAMAGE_ALL=2}"));
	}

	@Test
	void pvpitemsGivesItsItems() {
		String items = run("join Alex", "Alex /pvpitems", "inv Alex");
		// The bow takes the first free slot and the pearls the fourth.
		assertTrue(items.contains("0: 1 BOW") && items.contains("3: 4 ENDER_PEARL"), items);
	}
}
