// Stand-in for the Bukkit API: a player's 36 slots; slot 0 is the one held in the main hand.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class PlayerInventory {
    /**
     * Only 36 slots here; Bukkit's player inventory contents also include armour and off-hand, 41
     * in all.
     */
    private final ItemStack[] slots = new ItemStack[36];

    /** Copies of the slots' stacks, null for an empty slot. */
    public ItemStack[] getContents() {
        ItemStack[] copy = new ItemStack[slots.length];
        for (int i = 0; i < slots.length; i++) {
            copy[i] = slots[i] == null ? null : slots[i].clone();
        }
        return copy;
    }

    public ItemStack getItemInMainHand() {
        // Always slot 0 here; Bukkit uses the player's selected hotbar slot.
        return slots[0] == null ? new ItemStack(Material.AIR, 0) : slots[0];
    }

    /**
     * Tops up similar stacks to the maximum stack size, then fills empty slots in order. Returns
     * what did not fit, keyed by the argument's index.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int max = items[i].getType().getMaxStackSize();
            int left = items[i].getAmount();
            for (int pass = 0; pass < 2; pass++) {
                for (int s = 0; s < slots.length && left > 0; s++) {
                    boolean fits = pass == 0 ? slots[s] != null && slots[s].isSimilar(items[i]) : slots[s] == null;
                    if (!fits) {
                        continue;
                    }
                    if (slots[s] == null) {
                        slots[s] = items[i].clone();
                        slots[s].setAmount(0);
                    }
                    int put = Math.min(max - slots[s].getAmount(), left);
                    slots[s].setAmount(slots[s].getAmount() + put);
                    left -= put;
                }
            }
            if (left > 0) {
                ItemStack rest = items[i].clone();
                rest.setAmount(left);
                leftover.put(i, rest);
            }
        }
        return leftover;
    }

    /** Takes the given amounts of similar items from the slots in order, as far as they hold them. */
    public void removeItem(ItemStack... items) {
        for (ItemStack item : items) {
            int left = item.getAmount();
            for (int s = 0; s < slots.length && left > 0; s++) {
                if (slots[s] != null && slots[s].isSimilar(item)) {
                    int take = Math.min(slots[s].getAmount(), left);
                    slots[s].setAmount(slots[s].getAmount() - take);
                    slots[s] = slots[s].getAmount() == 0 ? null : slots[s];
                    left -= take;
                }
            }
        }
    }
}
