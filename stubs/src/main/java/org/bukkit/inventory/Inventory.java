// Stand-in for the Bukkit API: a titled row of item slots.
package org.bukkit.inventory;

public class Inventory {
	private final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/**
	 * Only fills empty slots; Bukkit first merges into matching stacks and returns leftovers.
	 */
	public void addItem(ItemStack... add) {
		for (int i = 0, next = 0; i < items.length && next < add.length; i++)
			if (items[i] == null)
				items[i] = add[next++];
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder(title);
		for (int i = 0; i < items.length; i++)
			if (items[i] != null)
				s.append("\n  ").append(i).append(": ").append(items[i]);
		return s.toString();
	}
}
