/*
 * Turns a freshly spawned zombie into a boss built from one section of the config. The single
 * static method is given a section name (Main passes "boss" or "boss2") and reads that section's
 * armor, weapon and health keys. It maps each armor string and the weapon string to a fixed item,
 * then sets health and a fire-resistance effect. Main's death handler recognises a boss by this
 * max health plus the effect, so the health formula here and the one there have to stay equal.
 */
package oz.me;

import org.bukkit.Material;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class BossOne {

    /**
     * Casts the event's entity to Zombie without a check, so callers must pass a zombie spawn. The
     * event is used only to reach that entity. The keys read are name.weapon, name.boots,
     * name.helmet, name.leg, name.plate and name.health.
     */
    public static void customizeZombie(CreatureSpawnEvent e, Main plugin, String name) {
        String bossweapon = plugin.getConfig().getString(name + ".weapon");
        String bossboots = plugin.getConfig().getString(name + ".boots");
        String bosshelmet = plugin.getConfig().getString(name + ".helmet");
        String bossleg = plugin.getConfig().getString(name + ".leg");
        String bossplate = plugin.getConfig().getString(name + ".plate");
        Zombie zombie = (Zombie) e.getEntity();
        EntityEquipment equipment = zombie.getEquipment();
        int bosshealth = plugin.getConfig().getInt(name + ".health");
        // Each armor slot is matched case-insensitively against GOLD, DIAMOND, IRON or LEATHER,
        // and any other string leaves the slot as the server equipped it. The tests are separate
        // ifs, but the values exclude one another, so at most one set call runs per slot.
        if (bosshelmet.equalsIgnoreCase("GOLD")) {
            equipment.setHelmet(new ItemStack(Material.GOLD_HELMET, 1));
        }
        if (bosshelmet.equalsIgnoreCase("DIAMOND")) {
            equipment.setHelmet(new ItemStack(Material.DIAMOND_HELMET, 1));
        }
        if (bosshelmet.equalsIgnoreCase("IRON")) {
            equipment.setHelmet(new ItemStack(Material.IRON_HELMET, 1));
        }
        if (bosshelmet.equalsIgnoreCase("LEATHER")) {
            equipment.setHelmet(new ItemStack(Material.LEATHER_HELMET, 1));
        }
        if (bossplate.equalsIgnoreCase("GOLD")) {
            equipment.setChestplate(new ItemStack(Material.GOLD_CHESTPLATE, 1));
        }
        if (bossplate.equalsIgnoreCase("DIAMOND")) {
            equipment.setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE, 1));
        }
        if (bossplate.equalsIgnoreCase("IRON")) {
            equipment.setChestplate(new ItemStack(Material.IRON_CHESTPLATE, 1));
        }
        if (bossplate.equalsIgnoreCase("LEATHER")) {
            equipment.setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE, 1));
        }
        if (bossleg.equalsIgnoreCase("GOLD")) {
            equipment.setLeggings(new ItemStack(Material.GOLD_LEGGINGS, 1));
        }
        if (bossleg.equalsIgnoreCase("DIAMOND")) {
            equipment.setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS, 1));
        }
        if (bossleg.equalsIgnoreCase("IRON")) {
            equipment.setLeggings(new ItemStack(Material.IRON_LEGGINGS, 1));
        }
        if (bossleg.equalsIgnoreCase("LEATHER")) {
            equipment.setLeggings(new ItemStack(Material.LEATHER_LEGGINGS, 1));
        }
        if (bossboots.equalsIgnoreCase("GOLD")) {
            equipment.setBoots(new ItemStack(Material.GOLD_BOOTS, 1));
        }
        if (bossboots.equalsIgnoreCase("DIAMOND")) {
            equipment.setBoots(new ItemStack(Material.DIAMOND_BOOTS, 1));
        }
        if (bossboots.equalsIgnoreCase("IRON")) {
            equipment.setBoots(new ItemStack(Material.IRON_BOOTS, 1));
        }
        if (bossboots.equalsIgnoreCase("LEATHER")) {
            equipment.setBoots(new ItemStack(Material.LEATHER_BOOTS, 1));
        }
        // Weapon strings join the material and the tool with no separator, such as "ironsword" or
        // "GOLDAXE". Any other value keeps the item the zombie already holds.
        if (bossweapon.equalsIgnoreCase("GOLDAXE")) {
            equipment.setItemInHand(new ItemStack(Material.GOLD_AXE, 1));
        }
        if (bossweapon.equalsIgnoreCase("DIAMONDAXE")) {
            equipment.setItemInHand(new ItemStack(Material.DIAMOND_AXE, 1));
        }
        if (bossweapon.equalsIgnoreCase("IRONAXE")) {
            equipment.setItemInHand(new ItemStack(Material.IRON_AXE, 1));
        }
        if (bossweapon.equalsIgnoreCase("STONEAXE")) {
            equipment.setItemInHand(new ItemStack(Material.STONE_AXE, 1));
        }
        if (bossweapon.equalsIgnoreCase("GOLDSWORD")) {
            equipment.setItemInHand(new ItemStack(Material.GOLD_SWORD, 1));
        }
        if (bossweapon.equalsIgnoreCase("DIAMONDSWORD")) {
            equipment.setItemInHand(new ItemStack(Material.DIAMOND_SWORD, 1));
        }
        if (bossweapon.equalsIgnoreCase("IRONSWORD")) {
            equipment.setItemInHand(new ItemStack(Material.IRON_SWORD, 1));
        }
        if (bossweapon.equalsIgnoreCase("STONESWORD")) {
            equipment.setItemInHand(new ItemStack(Material.STONE_SWORD, 1));
        }
        // The config value is doubled for the current health, and max health is set two above
        // that. For example, health 20 gives 40 out of 42, so a boss never spawns at full health.
        // Max is set first so the current value fits under it, because Bukkit rejects a health
        // above max.
        int bhealth = bosshealth * 2;
        int mhealth = bhealth + 2;
        zombie.setMaxHealth(mhealth);
        zombie.setHealth(bhealth);
        // The PotionEffect arguments are type, duration in ticks, amplifier and ambient flag.
        zombie.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 300000, 300000, false));

    }
}
