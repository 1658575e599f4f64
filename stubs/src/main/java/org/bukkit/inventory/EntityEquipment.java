// Stand-in for Bukkit's EntityEquipment: the four armour slots and the hand.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

public class EntityEquipment {

    /**
     * Bukkit's getters are absent; only slots the setters filled are held.
     */
    private final Map<String, ItemStack> slots = new LinkedHashMap<>();

    public void setHelmet(ItemStack item) {
        slots.put("helmet", item);
    }

    public void setChestplate(ItemStack item) {
        slots.put("chestplate", item);
    }

    public void setLeggings(ItemStack item) {
        slots.put("leggings", item);
    }

    public void setBoots(ItemStack item) {
        slots.put("boots", item);
    }

    public void setItemInHand(ItemStack item) {
        slots.put("hand", item);
    }

    @Override
    public String toString() {
        return slots.toString();
    }
}
