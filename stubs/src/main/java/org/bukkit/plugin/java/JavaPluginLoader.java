// Stand-in for the server's plug-in loader: reads plugin.yml, creates the main class, enables and disables it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public final class JavaPluginLoader {

    private JavaPluginLoader() {
    }

    /** Loads the plug-in whose plugin.yml the class loader holds, with plugins/<name> under serverFolder. */
    @SuppressWarnings("unchecked")
    public static JavaPlugin enable(ClassLoader classLoader, File serverFolder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = classLoader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        Logger.getLogger("Server").info("Enabling " + name + " v" + description.get("version"));

        Map<String, PluginCommand> commands = new HashMap<>();
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
        // A plugin.yml without commands throws here; Bukkit allows none.
        declared.forEach((command, keys) -> commands.put(command, new PluginCommand(command, keys.getOrDefault("usage", ""))));

        JavaPlugin plugin = (JavaPlugin) classLoader.loadClass((String) description.get("main"))
            .getDeclaredConstructor().newInstance();
        plugin.logger = Logger.getLogger(name);
        plugin.dataFolder = new File(new File(serverFolder, "plugins"), name);
        plugin.commands = commands;
        // Exceptions thrown here reach the caller; Bukkit's loader logs them instead.
        plugin.onEnable();
        return plugin;
    }

    public static void disable(JavaPlugin plugin) {
        plugin.onDisable();
    }
}
