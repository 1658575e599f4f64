// Stand-in for a Bukkit world: its name and the entities in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class World {

    private final String name;
    private final Server server;
    private final List<LivingEntity> entities = new ArrayList<>();

    public World(String name, Server server) {
        this.name = name;
        this.server = server;
    }

    public String getName() {
        return name;
    }

    public List<LivingEntity> getEntities() {
        return entities;
    }

    public LivingEntity spawnEntity(Location location, EntityType type) {
        return spawn(location, type, SpawnReason.CUSTOM);
    }

    /** Puts a new entity (adult, 20 of 20 health, no equipment) in this world, then fires its spawn event. */
    public LivingEntity spawn(Location location, EntityType type, SpawnReason reason) {
        LivingEntity entity = type == EntityType.ZOMBIE ? new Zombie(this, location) : new LivingEntity(type, this, location);
        entities.add(entity);
        server.callEvent(new CreatureSpawnEvent(entity, reason));
        return entity;
    }

    /** Kills the entity: health 0, a death event with its vanilla drop of one item 367, then out of the world. */
    public List<ItemStack> kill(LivingEntity entity) {
        entity.setHealth(0);
        List<ItemStack> drops = new ArrayList<>();
        drops.add(new ItemStack(367, 1));
        server.callEvent(new EntityDeathEvent(entity, drops));
        entity.remove();
        return drops;
    }
}
