// Stand-in for the Bukkit API: the materials the plug-in uses, with their Minecraft 1.12 ids.
package org.bukkit;

public enum Material {
	BARRIER(166), STRUCTURE_VOID(217), BOW(261), ARROW(262), IRON_SWORD(267), DIAMOND_SWORD(276), DIAMOND_AXE(279),
	STICK(280), GOLD_SWORD(283), LEATHER_HELMET(298), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301), IRON_HELMET(306),
	IRON_CHESTPLATE(307), IRON_LEGGINGS(308), IRON_BOOTS(309), DIAMOND_HELMET(310), DIAMOND_CHESTPLATE(311),
	DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313), GOLDEN_APPLE(322), PAPER(339), COOKED_BEEF(364), ENDER_PEARL(368),
	POTION(373), EMERALD(388), BAKED_POTATO(393), NETHER_STAR(399), SHIELD(442);

	final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values())
			if (m.id == id)
				return m;
		// An unknown id throws here, whereas Bukkit's getMaterial(int) returns null.
		throw new IllegalArgumentException("No material with id " + id);
	}
}
