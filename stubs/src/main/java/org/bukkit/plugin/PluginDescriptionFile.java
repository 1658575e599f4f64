// Stand-in for Bukkit's PluginDescriptionFile: the plug-in's name and version from plugin.yml.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {

    private final Map<String, Object> plugin;

    public PluginDescriptionFile(Map<String, Object> plugin) {
        this.plugin = plugin;
    }

    public String getName() {
        return String.valueOf(plugin.get("name"));
    }

    public String getVersion() {
        return String.valueOf(plugin.get("version"));
    }
}
