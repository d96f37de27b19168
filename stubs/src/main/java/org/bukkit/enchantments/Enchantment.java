// Stand-in for the Bukkit API: the enchantments the plug-in uses.
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL, DAMAGE_ALL, KNOCKBACK, FIRE_ASPECT, DURABILITY, ARROW_DAMAGE
}
