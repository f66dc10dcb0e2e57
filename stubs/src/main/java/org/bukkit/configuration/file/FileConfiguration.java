// Stand-in for the Bukkit API: settings as top-level keys and values, saved to a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
    protected final Map<String, Object> values = new LinkedHashMap<>();

    public int getInt(String path, int def) {
        Object value = values.get(path);
        // Only an Integer is read here; Bukkit converts any Number, such as a Long.
        return value instanceof Integer ? (Integer) value : def;
    }

    public boolean getBoolean(String path, boolean def) {
        Object value = values.get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public abstract void save(File file) throws IOException;
}
