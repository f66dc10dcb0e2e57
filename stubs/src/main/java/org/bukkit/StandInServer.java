/*
 * Stand-in for a Minecraft server, which is not rebuilt here: it loads one plug-in jar, keeps data
 * folders under plugins/ in the current folder, and takes console lines from standard input:
 *   /<command> [args]                 as the console (an operator)
 *   as <player> /<command> [args]     as that player (created on first mention: not an operator)
 *   op <player>                       makes the player an operator
 *   give <player> <MATERIAL> <amount> [display name]
 *   inv <player>                      prints the non-empty slots
 *   tab <player> /<command> [args]    prints the completions
 *   stop                              disables the plug-in and exits, as does the end of the input
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

public final class StandInServer {

    private StandInServer() {
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%1$tT %4$s] %5$s%n");
        URLClassLoader classLoader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()},
            StandInServer.class.getClassLoader());
        JavaPlugin plugin = JavaPluginLoader.enable(classLoader, new File("."));
        CommandSender console = new CommandSender("CONSOLE", true);
        Map<String, Player> players = new HashMap<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));

        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            String[] words = line.split(" ", -1);
            if (words[0].startsWith("/")) {
                run(plugin, console, words, false);
                continue;
            }
            if (words.length < 2) {
                continue;
            }
            Player player = players.computeIfAbsent(words[1], Player::new);
            String[] rest = Arrays.copyOfRange(words, 2, words.length);
            switch (words[0]) {
                case "as" -> run(plugin, player, rest, false);
                case "tab" -> run(plugin, player, rest, true);
                case "op" -> player.setOp(true);
                case "give" -> {
                    ItemStack stack = new ItemStack(Material.valueOf(rest[0]), Integer.parseInt(rest[1]));
                    if (rest.length > 2) {
                        ItemMeta meta = stack.getItemMeta();
                        meta.setDisplayName(String.join(" ", Arrays.copyOfRange(rest, 2, rest.length)));
                        stack.setItemMeta(meta);
                    }
                    player.getInventory().addItem(stack);
                }
                case "inv" -> {
                    ItemStack[] contents = player.getInventory().getContents();
                    for (int i = 0; i < contents.length; i++) {
                        if (contents[i] != null) {
                            ItemMeta meta = contents[i].getItemMeta();
                            System.out.println("slot " + i + ": " + contents[i].getAmount() + " "
                                + contents[i].getType().getKey() + (meta.hasDisplayName() ? " \"" + meta.getDisplayName() + "\"" : ""));
                        }
                    }
                }
                default -> System.out.println("Unknown console line: " + line);
            }
        }
        JavaPluginLoader.disable(plugin);
    }

    /** Runs /<command> [args] as the sender, or asks its completions, and prints what the sender is sent. */
    private static void run(JavaPlugin plugin, CommandSender sender, String[] words, boolean tab) {
        String label = words.length == 0 ? "" : words[0].substring(1);
        PluginCommand command = plugin.getCommand(label);
        String[] args = Arrays.copyOfRange(words, Math.min(1, words.length), words.length);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else if (tab) {
            System.out.println(command.tabComplete(sender, label, args));
        } else {
            command.execute(sender, label, Arrays.stream(args).filter(arg -> !arg.isEmpty()).toArray(String[]::new));
        }
        sender.messages.forEach(message -> System.out.println("[" + sender.getName() + "] " + message));
        sender.messages.clear();
    }
}
