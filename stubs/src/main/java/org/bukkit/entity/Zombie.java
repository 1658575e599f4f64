// Stand-in for a Bukkit zombie: a living entity that may be a baby or a villager.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Zombie extends LivingEntity {

    private boolean baby;
    private boolean villager;

    public Zombie(World world, Location location) {
        super(EntityType.ZOMBIE, world, location);
    }

    public boolean isBaby() {
        return baby;
    }

    public void setBaby(boolean baby) {
        this.baby = baby;
    }

    public boolean isVillager() {
        return villager;
    }

    public void setVillager(boolean villager) {
        this.villager = villager;
    }

    @Override
    public String toString() {
        return super.toString() + (baby ? " baby" : "") + (villager ? " villager" : "");
    }
}
