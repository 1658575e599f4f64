// Stand-in for the Bukkit server: loads the plug-in from plugin.yml, keeps worlds, fires events and runs commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private JavaPlugin plugin;

    /** Reads plugin.yml from the class path, creates its main class and enables it, as the server does. */
    public JavaPlugin load() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, description);
        plugin.onEnable();
        return plugin;
    }

    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin owner) {
        listeners.add(listener);
    }

    /** Calls each registered @EventHandler method whose parameter takes this event. */
    public void callEvent(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException ex) {
                        throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), ex);
                    }
                }
            }
        }
    }

    /** The world of that name, made on first use. */
    public World getWorld(String name) {
        return worlds.computeIfAbsent(name, n -> new World(n, this));
    }

    /** Sends a command line to the executor of its first word; a name nobody registered is answered so. */
    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        Command command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** The console: enables the plug-in, then reads spawn, kill, stop and command lines from standard input. */
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            String[] words = line.trim().split("\\s+");
            try {
                if (words[0].equals("spawn") && words.length > 1) {
                    World world = server.getWorld(words[1]);
                    world.spawn(new Location(0, 64, 0), EntityType.ZOMBIE, words.length > 2 ? SpawnReason.valueOf(words[2]) : SpawnReason.NATURAL);
                    world.getEntities().forEach(System.out::println);
                } else if (words[0].equals("kill")) {
                    for (World world : server.worlds.values()) {
                        for (LivingEntity entity : new ArrayList<>(world.getEntities())) {
                            System.out.println(entity.getType() + " drops " + world.kill(entity));
                        }
                    }
                } else if (!words[0].isEmpty()) {
                    server.dispatchCommand(new CommandSender(), line);
                }
            } catch (RuntimeException ex) {
                System.out.println(ex);
            }
        }
        plugin.onDisable();
    }
}
