// Stand-in for Bukkit's CreatureSpawnEvent: a creature that has just spawned, and why.
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class CreatureSpawnEvent {

    public enum SpawnReason {
        /**
         * Only four of Bukkit's spawn reasons exist here.
         */
        NATURAL, SPAWNER, SPAWNER_EGG, CUSTOM
    }

    private final LivingEntity entity;
    private final SpawnReason reason;

    public CreatureSpawnEvent(LivingEntity entity, SpawnReason reason) {
        this.entity = entity;
        this.reason = reason;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public EntityType getEntityType() {
        return entity.getType();
    }

    public SpawnReason getSpawnReason() {
        return reason;
    }
}
