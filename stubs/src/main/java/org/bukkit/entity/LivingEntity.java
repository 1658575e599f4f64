// Stand-in for a Bukkit living entity: its kind, place, health, potion effects and equipment.
package org.bukkit.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity {

    private final EntityType type;
    private final World world;
    private final Location location;
    private double health = 20;
    /**
     * Every kind starts at 20 of 20 here, giants too, though a giant has 100 on a real server.
     */
    private double maxHealth = 20;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final EntityEquipment equipment = new EntityEquipment();

    public LivingEntity(EntityType type, World world, Location location) {
        this.type = type;
        this.world = world;
        this.location = location;
    }

    public EntityType getType() {
        return type;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return location;
    }

    public void remove() {
        world.getEntities().remove(this);
    }

    public double getHealth() {
        return health;
    }

    /** Health between 0 and the max, else rejected as the server does. */
    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", was " + health);
        }
        this.health = health;
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    public void setMaxHealth(double maxHealth) {
        this.maxHealth = maxHealth;
        health = Math.min(health, maxHealth);
    }

    public EntityEquipment getEquipment() {
        return equipment;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        // This always replaces the effect and returns true, whereas Bukkit without force refuses a
        // type already present.
        effects.put(effect.getType(), effect);
        return true;
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    @Override
    public String toString() {
        return type + " health " + health + "/" + maxHealth + " equipment " + equipment + " effects " + effects.values();
    }
}
