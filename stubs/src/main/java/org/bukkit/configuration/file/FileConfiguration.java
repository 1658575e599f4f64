// Stand-in for Bukkit's YAML configuration: values by dotted path, a key the file lacks read from the defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Object values;
    private final Object defaults;

    public FileConfiguration(File file, InputStream defaults) {
        Yaml yaml = new Yaml();
        try (InputStream in = defaults; Reader reader = file.exists() ? Files.newBufferedReader(file.toPath()) : null) {
            this.defaults = in == null ? null : yaml.load(in);
            this.values = reader == null ? null : yaml.load(reader);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    private Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    private static Object find(Object node, String path) {
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        // A file value of the wrong kind gives 0 here, and false in getBoolean, whereas Bukkit
        // falls back to the default's value.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public FileConfiguration options() {
        return this;
    }

    /** Nothing here saves the config, so copying the defaults into it changes nothing. */
    public FileConfiguration copyDefaults(boolean copy) {
        return this;
    }
}
