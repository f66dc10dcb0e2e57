// Stand-in for the Bukkit API: the base class of a plug-in's main class, set up by JavaPluginLoader.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    Logger logger;
    File dataFolder;
    Map<String, PluginCommand> commands;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Logger getLogger() {
        return logger;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** The command of that name declared in plugin.yml, or null. */
    public PluginCommand getCommand(String name) {
        // Exact name only; Bukkit lowercases it and also tries the plug-in-prefixed form.
        return commands.get(name);
    }
}
