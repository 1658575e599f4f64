/*
 * Plugin entry point and the listener for zombie spawns and deaths. onEnable creates the shared
 * Random, registers this class for events, makes sure a config exists and binds the ozreload
 * command. onCreatureSpawn draws a weighted roll from the percentage weights in the config. The
 * roll keeps a zombie plain, makes it a baby, villager or boss, or replaces it with a pig zombie
 * or giant. onEntityDeath swaps zombie and giant drops for configured item ids, spotting bosses by
 * the max health and fire resistance that BossOne sets. Both handlers read the live config and
 * share the same Random.
 */
package oz.me;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

public final class Main extends JavaPlugin implements Listener {

    /**
     * Used for both the spawn roll and the drop amounts. It is set only in onEnable, so the
     * handlers depend on enable having run first.
     */
    private Random rand;
    public static final String PLUGIN_NAME = "OtherZombies";

    @Override
    public void onEnable() {
        this.rand = new Random();
        getServer().getPluginManager().registerEvents(this, this);
        // Points at config.yml inside the plugin's data folder. The later existence checks reuse
        // this same File.
        final File configFile = new File(getDataFolder() + "/config.yml");
        if (!configFile.exists()) {
            saveDefaultConfig();
        }

        // Bukkit's getConfig loads the file into memory on its first call.
        this.getConfig();

        // A second folder path, relative to the server's working directory and built from
        // PLUGIN_NAME. It is created if missing, and saveDefaultConfig runs again if the file
        // still does not exist.
        File pluginFolder = new File("./plugins/" + PLUGIN_NAME + "/");
        if (!pluginFolder.exists()) {
            pluginFolder.mkdir();
        }
        if (pluginFolder.exists() && !configFile.exists()) {
            saveDefaultConfig();
        }
        // getCommand returns the command declared in plugin.yml, and the handler gets this plugin
        // instance.
        this.getCommand("ozreload").setExecutor(new Commands(this));


        // When the config's "version" string differs from the plugin.yml version, copyDefaults is
        // turned on. That lets the bundled defaults supply keys that an older config lacks.
        if (pluginFolder.exists() && configFile.exists()) {
            String configVersion = this.getConfig().getString("version");
            String pluginVersion = this.getDescription().getVersion();
            if (!pluginVersion.equals(configVersion)) {
                this.getConfig().options().copyDefaults(true);
            }
        }

    }

    @Override
    public void onDisable() {
    }

    @EventHandler
    public void onCreatureSpawn(CreatureSpawnEvent e) {
        // With natural-spawning-only false, the reason is overwritten with NATURAL, so spawns of
        // every reason pass the check below. With it true, only natural spawns are altered.
        boolean anyreason = !this.getConfig().getBoolean("natural-spawning-only");
        CreatureSpawnEvent.SpawnReason reason = e.getSpawnReason();
        if (anyreason) {
            reason = CreatureSpawnEvent.SpawnReason.NATURAL;
        }
        if (reason == CreatureSpawnEvent.SpawnReason.NATURAL) {
            EntityType type = e.getEntityType();

            String disabledworld1 = this.getConfig().getString("disabled.world1");
            String disabledworld2 = this.getConfig().getString("disabled.world2");
            String disabledworld3 = this.getConfig().getString("disabled.world3");
            String disabledworld4 = this.getConfig().getString("disabled.world4");
            String disabledworld5 = this.getConfig().getString("disabled.world5");
            String disabledworld6 = this.getConfig().getString("disabled.world6");
            // Only the six fixed keys disabled.world1 to disabled.world6 are checked. A missing
            // key yields null, and equals(null) is false, so that slot blocks no world.
            if (!e.getEntity().getWorld().getName().equals(disabledworld1) && !e.getEntity().getWorld().getName().equals(disabledworld2) && !e.getEntity().getWorld().getName().equals(disabledworld3) && !e.getEntity().getWorld().getName().equals(disabledworld4) && !e.getEntity().getWorld().getName().equals(disabledworld5) && !e.getEntity().getWorld().getName().equals(disabledworld6)) {
                if (type == EntityType.ZOMBIE) {
                    int baby = this.getConfig().getInt("percentage.baby");
                    int normal = this.getConfig().getInt("percentage.normal");
                    int pigzombie = this.getConfig().getInt("percentage.zombiepig");
                    int boss = this.getConfig().getInt("percentage.boss");
                    int giant = this.getConfig().getInt("percentage.giant");
                    int boss2 = this.getConfig().getInt("percentage.boss2");
                    int villager = this.getConfig().getInt("percentage.villager");
                    int babyvillager = this.getConfig().getInt("percentage.babyvillager");
                    Zombie zombie = (Zombie) e.getEntity();
                    // Draws a number from 1 to the sum of all eight weights. nextInt needs a
                    // positive bound, so weights that sum to zero or less make it throw.
                    int chance = rand.nextInt(baby + normal + pigzombie + boss + giant + boss2 + villager + babyvillager) + 1;
                    // The branches take consecutive ranges in the order normal, baby, pigzombie,
                    // boss, boss2, giant, villager, babyvillager. For example, with weights 50,
                    // 20, 10, 5, 5, 5, 3 and 2 in that order, rolls 1 to 50 give normal, 51 to 70
                    // baby, 81 to 85 boss and 99 to 100 baby villager.
                    if (chance <= normal) {
                        zombie.setVillager(false);

                    } else if (chance > normal && chance <= normal + baby) {
                        zombie.setBaby(true);
                        zombie.setVillager(false);
                    } else if (chance > baby + normal && chance <= baby + normal + pigzombie) {
                        World world = zombie.getWorld();
                        Location loc = zombie.getLocation();
                        // The world and location are read before removal and reused to spawn the
                        // replacement in the same spot.
                        zombie.remove();
                        world.spawnEntity(loc, EntityType.PIG_ZOMBIE);
                    } else if (chance > baby + normal + pigzombie && chance <= baby + normal + pigzombie + boss) {
                        // Boss branches first clear the villager flag, then hand the same event to
                        // BossOne with the config section name.
                        zombie.setVillager(false);
                        BossOne.customizeZombie(e, this, "boss");

                    } else if (chance > baby + normal + pigzombie + boss && chance <= baby + normal + pigzombie + boss + boss2) {
                        zombie.setVillager(false);
                        BossOne.customizeZombie(e, this, "boss2");

                    } else if (chance > baby + normal + pigzombie + boss + boss2 && chance <= baby + normal + pigzombie + boss + boss2 + giant) {
                        World world = zombie.getWorld();
                        Location loc = zombie.getLocation();
                        zombie.remove();
                        world.spawnEntity(loc, EntityType.GIANT);
                    } else if (chance > baby + normal + pigzombie + boss + boss2 + giant && chance <= baby + normal + pigzombie + boss + boss2 + giant + villager) {
                        zombie.setVillager(true);
                    } else if (chance > baby + normal + pigzombie + boss + boss2 + giant + villager && chance <= baby + normal + pigzombie + boss + boss2 + giant + villager + babyvillager) {
                        zombie.setVillager(true);
                        zombie.setBaby(true);
                    }
                }
            }
        }
    }

    @EventHandler
    public void onEntityDeath(EntityDeathEvent e) {
        // When enable-drops is false, this handler leaves every drop untouched.
        boolean enabledrops = this.getConfig().getBoolean("enable-drops");
        if (enabledrops) {
            EntityType type = e.getEntityType();
            // Recomputes each boss max health with the formula in BossOne; a zombie counts as a
            // boss only if its max equals this and it has fire resistance. Example: boss.health 20
            // matches a max of 42.
            int bosshealth = this.getConfig().getInt("boss.health");
            int bhealth = bosshealth * 2;
            int mhealth = bhealth + 2;
            int boss2health = this.getConfig().getInt("boss2.health");
            int b2health = boss2health * 2;
            int m2health = b2health + 2;
            if (type == EntityType.ZOMBIE) {
                Zombie zombie = (Zombie) e.getEntity();
                // The first matching test picks the drop, so the boss checks have to stay ahead of
                // the plain-health test below.
                if (zombie.getMaxHealth() == mhealth && zombie.hasPotionEffect(PotionEffectType.FIRE_RESISTANCE)) {
                    ArrayList<ItemStack> drop = new ArrayList<>();
                    int bossdrop = this.getConfig().getInt("drops.boss");
                    // Every branch replaces the default drops with one stack of a config item id
                    // in an amount of 1 or 2, from nextInt(2) + 1.
                    drop.add(new ItemStack(bossdrop, rand.nextInt(2) + 1));
                    e.getDrops().clear();
                    e.getDrops().addAll(drop);
                } else if (zombie.getMaxHealth() == m2health && zombie.hasPotionEffect(PotionEffectType.FIRE_RESISTANCE)) {
                    ArrayList<ItemStack> drop = new ArrayList<>();
                    int boss2drop = this.getConfig().getInt("drops.boss2");
                    drop.add(new ItemStack(boss2drop, rand.nextInt(2) + 1));
                    e.getDrops().clear();
                    e.getDrops().addAll(drop);
                } else if (zombie.getHealth() <= 20 && !zombie.isBaby() && !zombie.isVillager()) {
                    ArrayList<ItemStack> drop = new ArrayList<>();
                    int zombiedrop = this.getConfig().getInt("drops.zombie");
                    drop.add(new ItemStack(zombiedrop, rand.nextInt(2) + 1));
                    e.getDrops().clear();
                    e.getDrops().addAll(drop);
                } else if (zombie.isBaby() && !zombie.isVillager()) {
                    ArrayList<ItemStack> drop = new ArrayList<>();
                    int babyzombie = this.getConfig().getInt("drops.babyzombie");
                    drop.add(new ItemStack(babyzombie, rand.nextInt(2) + 1));
                    e.getDrops().clear();
                    e.getDrops().addAll(drop);
                } else if (zombie.isBaby() && zombie.isVillager()) {
                    ArrayList<ItemStack> drop = new ArrayList<>();
                    int zombiebabyvillager = this.getConfig().getInt("drops.zombiebabyvillager");
                    drop.add(new ItemStack(zombiebabyvillager, rand.nextInt(2) + 1));
                    e.getDrops().clear();
                    e.getDrops().addAll(drop);
                } else if (zombie.isVillager()) {
                    ArrayList<ItemStack> drop = new ArrayList<>();
                    int zombievillager = this.getConfig().getInt("drops.zombievillager");
                    drop.add(new ItemStack(zombievillager, rand.nextInt(2) + 1));
                    e.getDrops().clear();
                    e.getDrops().addAll(drop);
                } else {
                    ArrayList<ItemStack> drop = new ArrayList<>();
                    int giantdrop = this.getConfig().getInt("drops.giant");
                    drop.add(new ItemStack(giantdrop, rand.nextInt(2) + 1));
                    e.getDrops().clear();
                    e.getDrops().addAll(drop);
                }
            } else if (type == EntityType.GIANT) {
                ArrayList<ItemStack> drop = new ArrayList<>();
                int giantdrop = this.getConfig().getInt("drops.giant");
                drop.add(new ItemStack(giantdrop, rand.nextInt(2) + 1));
                e.getDrops().clear();
                e.getDrops().addAll(drop);
            }
        }
    }
}
