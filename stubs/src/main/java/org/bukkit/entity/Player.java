// Stand-in for the Bukkit API: a player, not an operator until made one, with an empty inventory.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name) {
        super(name, false);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }
}
