/*
 * Each test builds a new Server, which creates the class named in plugin.yml and enables it.
 * Before that, start deletes config.yml and may write a new one, so one test's file never reaches
 * the next. The only helper sets every spawn weight to 0 but one, which makes the rolled outcome
 * certain. spawn fires the spawn event through World.spawn and returns the world's entities as
 * text, so each assertion compares type, health, equipment, effects and the baby and villager
 * flags at once. spawnAndKill returns the drop list after the death event has had its turn.
 */
package oz.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

/**
 * Loads the plug-in from plugin.yml through the stand-in server, with a config.yml written into
 * its data folder, and runs each job.
 */
public class MainTest {

    /**
     * Text of a zombie that the plug-in left as spawned: 20 of 20 health, no equipment, no
     * effects. BABY only adds the flag that Zombie.toString appends.
     */
    private static final String PLAIN = "[ZOMBIE health 20.0/20.0 equipment {} effects []]";
    private static final String BABY = "[ZOMBIE health 20.0/20.0 equipment {} effects [] baby]";
    /**
     * JavaPlugin.init puts the data folder at plugins/<name in plugin.yml>, so this path matches
     * the plug-in's file only while PLUGIN_NAME equals that name.
     */
    private static final File CONFIG = new File("plugins/" + Main.PLUGIN_NAME + "/config.yml");

    private Server server;

    /** A fresh server with the plug-in enabled, after config.yml is written (none if null). */
    private JavaPlugin start(String config) throws Exception {
        // The delete runs first, so a null config leaves no file behind, and enabling then finds
        // an empty folder.
        CONFIG.delete();
        if (config != null) {
            write(config);
        }
        // A new Server drops earlier worlds and listeners, so entities and handlers from a
        // previous start do not carry over.
        server = new Server();
        return server.load();
    }

    private static void write(String config) throws Exception {
        CONFIG.getParentFile().mkdirs();
        Files.write(CONFIG.toPath(), config.getBytes("UTF-8"));
    }

    /** Weights where only the named outcome can be rolled. */
    private static String only(String outcome) {
        // The leading space keeps only("villager") from touching babyvillager: 0. only("boss")
        // leaves boss2 alone, because the match needs the colon right after the name.
        return "percentage: { normal: 0, baby: 0, zombiepig: 0, boss: 0, boss2: 0, giant: 0, villager: 0, babyvillager: 0 }\n"
                .replace(" " + outcome + ": 0", " " + outcome + ": 1");
    }

    /** Spawns a zombie as the server does and tells what the world then holds. */
    private String spawn(String worldName, SpawnReason reason) {
        World world = server.getWorld(worldName);
        world.spawn(new Location(0, 64, 0), EntityType.ZOMBIE, reason);
        // This lists every entity in that world, so a second spawn there under one start would
        // show two; callers start again or use another world name.
        return world.getEntities().toString();
    }

    /** Spawns a zombie with that config, kills it and tells what it drops. */
    private String spawnAndKill(String config) throws Exception {
        start(config);
        spawn("world", SpawnReason.NATURAL);
        World world = server.getWorld("world");
        // The death event fires inside kill and may change the list, so the drops returned are
        // those the plug-in left.
        return world.kill(world.getEntities().get(0)).toString();
    }

    @Test
    public void enableWritesDefaultConfigKeepsAnEditedOneAndRegistersOzreload() throws Exception {
        JavaPlugin plugin = start(null);
        // With no file written, enabling must have copied the bundled config, which is recognised
        // here by one of its keys.
        assertTrue(new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8").contains("natural-spawning-only: true"));
        assertNotNull(plugin.getCommand("ozreload"));
        // An edited file must survive enabling byte for byte, so writing the defaults may not
        // overwrite an existing config.
        start("boss: {health: 5}\n");
        assertEquals("boss: {health: 5}\n", new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8"));
    }

    @Test
    public void spawnRerollsZombieIntoTheOutcomeThatAloneHasWeight() throws Exception {
        String[][] cases = {
            {"normal", PLAIN},
            {"baby", BABY},
            {"zombiepig", "[PIG_ZOMBIE health 20.0/20.0 equipment {} effects []]"},
            {"boss", "[ZOMBIE health 40.0/42.0 equipment {helmet=DIAMOND_HELMET x1, chestplate=DIAMOND_CHESTPLATE x1, "
                    + "leggings=IRON_LEGGINGS x1, boots=IRON_BOOTS x1, hand=DIAMOND_SWORD x1} effects [FIRE_RESISTANCE]]"},
            {"boss2", "[ZOMBIE health 60.0/62.0 equipment {helmet=GOLD_HELMET x1, chestplate=IRON_CHESTPLATE x1, "
                    + "leggings=LEATHER_LEGGINGS x1, boots=GOLD_BOOTS x1, hand=IRON_AXE x1} effects [FIRE_RESISTANCE]]"},
            {"giant", "[GIANT health 20.0/20.0 equipment {} effects []]"},
            {"villager", "[ZOMBIE health 20.0/20.0 equipment {} effects [] villager]"},
            {"babyvillager", "[ZOMBIE health 20.0/20.0 equipment {} effects [] baby villager]"},
        };
        for (String[] outcome : cases) {
            // Each case gets a fresh start, so it has its own weights and an empty world.
            start(only(outcome[0]));
            assertEquals(outcome[0], outcome[1], spawn("world", SpawnReason.NATURAL));
        }
    }

    @Test
    public void disabledWorldAndUnnaturalSpawnLeaveZombieAsSpawned() throws Exception {
        start(only("baby") + "disabled: {world1: nether}\nnatural-spawning-only: true\n");
        // The world named under disabled keeps its zombie as spawned, even though only baby can be
        // rolled.
        assertEquals(PLAIN, spawn("nether", SpawnReason.NATURAL));
        // While natural-spawning-only is true, a spawner spawn is left alone.
        assertEquals(PLAIN, spawn("world", SpawnReason.SPAWNER));
        start(only("baby") + "natural-spawning-only: false\n");
        // With natural-spawning-only false, the same spawner spawn is rolled into a baby.
        assertEquals(BABY, spawn("world", SpawnReason.SPAWNER));
    }

    @Test
    public void deathDropsTheConfiguredItemOfEachKindOrVanillaWhenDisabled() throws Exception {
        String[][] cases = {
            {"boss", "264"}, {"boss2", "266"}, {"normal", "265"}, {"baby", "288"}, {"villager", "388"}, {"babyvillager", "391"}, {"giant", "399"},
        };
        for (String[] kind : cases) {
            String drops = spawnAndKill(only(kind[0]));
            // Each kind must leave exactly one stack of its configured id, in an amount of 1 or 2.
            assertTrue(kind[0] + " dropped " + drops, drops.matches("\\[" + kind[1] + " x[12]\\]"));
        }
        // With enable-drops false, World.kill's vanilla drop of one item 367 stays as it was.
        assertEquals("[367 x1]", spawnAndKill(only("boss") + "enable-drops: false\n"));
    }

    @Test
    public void ozreloadAppliesAChangedConfig() throws Exception {
        start(only("normal"));
        write(only("baby"));
        // The file changed after enabling, but the config read at start is still in use, so this
        // zombie stays plain.
        assertEquals(PLAIN, spawn("world", SpawnReason.NATURAL));
        List<String> said = new ArrayList<>();
        // This sender records messages instead of printing them, so the test can count the single
        // reply.
        server.dispatchCommand(new CommandSender() {
            @Override
            public void sendMessage(String message) {
                said.add(message);
            }
        }, "ozreload");
        assertEquals(1, said.size());
        // A new world name gives an empty list, so only the zombie rolled under the reloaded
        // config shows.
        assertEquals(BABY, spawn("world2", SpawnReason.NATURAL));
    }
}
