// Stand-in for Bukkit's PotionEffect: an effect of a type, for a duration in ticks, at an amplifier.
package org.bukkit.potion;

public class PotionEffect {

    private final PotionEffectType type;

    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient) {
        this.type = type;
    }

    public PotionEffectType getType() {
        return type;
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
