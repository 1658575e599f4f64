// Stand-in for Bukkit's ItemStack: an amount of a material or of a numeric item id.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {

    private final String type;
    private final int amount;

    public ItemStack(Material type, int amount) {
        this(type.name(), amount);
    }

    public ItemStack(int typeId, int amount) {
        this(String.valueOf(typeId), amount);
    }

    private ItemStack(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return type + " x" + amount;
    }
}
