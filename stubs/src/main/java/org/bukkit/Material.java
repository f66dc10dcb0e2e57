// Stand-in for the Bukkit API: a handful of item types with their maximum stack size.
package org.bukkit;

public enum Material {
    /**
     * Seven types only, unlike Bukkit's full Material list.
     */
    AIR(64), STONE(64), DIRT(64), DIAMOND(64), DIAMOND_SWORD(1), ENDER_PEARL(16), GOLD_INGOT(64);

    private final int maxStackSize;

    Material(int maxStackSize) {
        this.maxStackSize = maxStackSize;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public NamespacedKey getKey() {
        return new NamespacedKey("minecraft", name().toLowerCase());
    }
}
