// Stand-in for Bukkit's EntityType: the kinds the plug-in spawns.
package org.bukkit.entity;

public enum EntityType {
    ZOMBIE, PIG_ZOMBIE, GIANT
}
