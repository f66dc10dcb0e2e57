/*
 * Runs a Paper server plugin that copies items into a player's inventory and lets operators tune
 * how it does so. Three commands reach onCommand, which routes by registered name: /dupemax
 * changes the four settings, /dupe copies the main-hand stack, and /dupeinv copies every stack or
 * only those matching a search. The settings live in the fields modEnabled, maxAmount, multiplier
 * and requireOp. loadConfig fills them from config.yml at enable, and saveConfigFile writes them
 * back after each change and at disable. Each copy's size is the base amount times multiplier,
 * capped at maxAmount, and a copy that does not fit whole is taken back out again.
 */
package com.jaltavel.dupemax;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Serves as its own executor and tab completer for all three commands, so onEnable wires this one
 * instance to each name.
 */
public class DupemaxPlugin extends JavaPlugin implements CommandExecutor, TabCompleter {

    public static final String MOD_ID = "dupemax";
    public static final String VERSION = "1.2.0";

    /**
     * Master switch, tested first by canUse. While it is false, /dupe and /dupeinv refuse every
     * sender, but operators can still use /dupemax.
     */
    private boolean modEnabled = true;
    /**
     * Upper bound on the size of any single copy. /dupemax keeps it in 1..64, while loadConfig
     * takes whatever number the file holds.
     */
    private int maxAmount = 64;
    /**
     * Factor applied to a stack's amount, kept in 2..999 by /dupemax. With the /dupe base at most
     * 64, the product is at most 63936, well inside int range.
     */
    private int multiplier = 2;
    /**
     * When true, only operators pass canUse. When false, any Player passes and non-player senders
     * do not.
     */
    private boolean requireOp = false;

    /**
     * Set by loadConfig. saveConfigFile writes to this file, so loadConfig must run before any
     * save.
     */
    private File configFile;
    /**
     * Kept between saves so that each save rewrites the same YAML object. Any other keys read from
     * the file are therefore written back as well.
     */
    private FileConfiguration fileConfig;

    @Override
    public void onEnable() {
        getLogger().info("[Dupemax] Initializing Dupemax v" + VERSION + " by ExampleAuthor");
        getLogger().info("[Dupemax] Loading for Minecraft 26.1.2 with Paper");
        // Loads the settings before the commands are registered, so the first command sees the
        // file's values and saves have a target file.
        loadConfig();

        // getCommand returns null for a name the plugin does not declare, and that would throw
        // here. All three names must therefore be declared.
        getCommand("dupemax").setExecutor(this);
        getCommand("dupemax").setTabCompleter(this);
        getCommand("dupe").setExecutor(this);
        getCommand("dupe").setTabCompleter(this);
        getCommand("dupeinv").setExecutor(this);
        getCommand("dupeinv").setTabCompleter(this);

        getLogger().info("[Dupemax] Commands registered successfully");

        getLogger().info("[Dupemax] Dupemax v" + VERSION + " initialized. Max amount: " + maxAmount
            + ", multiplier: " + multiplier + ", requireOp: " + requireOp
            + ", Status: " + (modEnabled ? "enabled" : "disabled"));
    }

    @Override
    public void onDisable() {
        // Writes the current fields back even when nothing has changed since the last save.
        saveConfigFile();
        getLogger().info("[Dupemax] Dupemax v" + VERSION + " disabled. Config saved.");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Switches on the registered command name rather than the typed label, so aliases reach
        // the same handler.
        String cmd = command.getName().toLowerCase();

        switch (cmd) {
            case "dupemax":
                return handleDupemax(sender, args);
            case "dupe":
                return handleDupe(sender, args);
            case "dupeinv":
                return handleDupeinv(sender, args);
        }
        // Returning false makes the server show the command's usage text. This line is reached
        // only for a name not handled above.
        return false;
    }


    /**
     * Every path returns true, so the server never adds its own usage message on top of these
     * replies.
     */
    private boolean handleDupemax(CommandSender sender, String[] args) {
        // Admin rights here are plain operator status. Neither requireOp nor modEnabled applies,
        // so a disabled plugin can still be re-enabled.
        if (!isAdmin(sender)) {
            sender.sendMessage(ChatColor.RED + "[Dupemax] You do not have permission to use this command.");
            getLogger().warning("[Dupemax] Admin permission denied for: " + sender.getName());
            return true;
        }

        if (args.length == 0) {
            sender.sendMessage(ChatColor.YELLOW + "[Dupemax] Usage: /dupemax <enable|disable|amount|multiplication|requireop|viewconfig>");
            return true;
        }

        // Subcommand matching ignores case, and any arguments after args[1] are ignored.
        String sub = args[0].toLowerCase();

        switch (sub) {
            case "enable":
                // Asking for the state already in place is rejected without saving or logging a
                // change.
                if (modEnabled) {
                    sender.sendMessage(ChatColor.RED + "[Dupemax] Mod is already enabled.");
                    getLogger().warning("[Dupemax] Admin " + sender.getName() + " tried to enable but already enabled");
                    return true;
                }
                modEnabled = true;
                // Each successful change is saved at once rather than only in onDisable.
                saveConfigFile();
                sender.sendMessage(ChatColor.GREEN + "[Dupemax] Mod enabled.");
                getLogger().info("[Dupemax] Mod status changed to: enabled by " + sender.getName());
                return true;

            case "disable":
                if (!modEnabled) {
                    sender.sendMessage(ChatColor.RED + "[Dupemax] Mod is already disabled.");
                    getLogger().warning("[Dupemax] Admin " + sender.getName() + " tried to disable but already disabled");
                    return true;
                }
                modEnabled = false;
                saveConfigFile();
                sender.sendMessage(ChatColor.GREEN + "[Dupemax] Mod disabled.");
                getLogger().info("[Dupemax] Mod status changed to: disabled by " + sender.getName());
                return true;

            case "amount":
                // With no value given, the subcommand only reports the current setting.
                if (args.length == 1) {
                    sender.sendMessage(ChatColor.YELLOW + "[Dupemax] Current max dupe amount: " + maxAmount);
                    return true;
                }
                try {
                    // parseInt accepts a sign, so '-5' and '+5' both parse and are then judged by
                    // the range check. Input such as '5.0' or plain text falls to the catch block.
                    int newAmount = Integer.parseInt(args[1]);
                    if (newAmount < 1 || newAmount > 64) {
                        sender.sendMessage(ChatColor.RED + "[Dupemax] Amount must be between 1 and 64.");
                        return true;
                    }
                    if (maxAmount == newAmount) {
                        sender.sendMessage(ChatColor.RED + "[Dupemax] Max amount is already " + newAmount + ".");
                        return true;
                    }
                    int oldAmount = maxAmount;
                    maxAmount = newAmount;
                    saveConfigFile();
                    sender.sendMessage(ChatColor.GREEN + "[Dupemax] Max dupe amount set to: " + newAmount);
                    getLogger().info("[Dupemax] Max dupe amount changed from " + oldAmount + " to " + newAmount + " by " + sender.getName());
                    return true;
                } catch (NumberFormatException e) {
                    sender.sendMessage(ChatColor.RED + "[Dupemax] Invalid number.");
                    return true;
                }

            case "multiplication":
                if (args.length == 1) {
                    sender.sendMessage(ChatColor.YELLOW + "[Dupemax] Current multiplication factor: " + multiplier);
                    return true;
                }
                try {
                    int newMult = Integer.parseInt(args[1]);
                    // The lower bound of 2 means a copy is always at least twice the base, before
                    // the maxAmount cap applies.
                    if (newMult < 2 || newMult > 999) {
                        sender.sendMessage(ChatColor.RED + "[Dupemax] Multiplier must be between 2 and 999.");
                        return true;
                    }
                    if (multiplier == newMult) {
                        sender.sendMessage(ChatColor.RED + "[Dupemax] Multiplier is already " + newMult + ".");
                        return true;
                    }
                    int oldMult = multiplier;
                    multiplier = newMult;
                    saveConfigFile();
                    sender.sendMessage(ChatColor.GREEN + "[Dupemax] Multiplication factor set to: " + newMult + ". Items will be duplicated " + newMult + "x their current stack size.");
                    getLogger().info("[Dupemax] Multiplier changed from " + oldMult + " to " + newMult + " by " + sender.getName());
                    return true;
                } catch (NumberFormatException e) {
                    sender.sendMessage(ChatColor.RED + "[Dupemax] Invalid number.");
                    return true;
                }

            case "requireop":
                if (args.length == 1) {
                    sender.sendMessage(ChatColor.YELLOW + "[Dupemax] requireOp is currently: " + requireOp);
                    return true;
                }
                String val = args[1].toLowerCase();
                // Checked explicitly because Boolean.parseBoolean returns false for any other
                // text. Without this check, 'yes' would silently turn requireOp off.
                if (!val.equals("true") && !val.equals("false")) {
                    sender.sendMessage(ChatColor.RED + "[Dupemax] Use 'true' or 'false'.");
                    return true;
                }
                boolean newState = Boolean.parseBoolean(val);
                if (requireOp == newState) {
                    sender.sendMessage(ChatColor.RED + "[Dupemax] requireOp is already " + newState + ".");
                    return true;
                }
                requireOp = newState;
                saveConfigFile();
                sender.sendMessage(ChatColor.GREEN + "[Dupemax] requireOp set to: " + newState
                    + ". " + (newState ? "Only operators can use /dupe and /dupeinv now." : "All players can use /dupe and /dupeinv now."));
                getLogger().info("[Dupemax] requireOp changed to: " + newState + " by " + sender.getName());
                return true;

            case "viewconfig":
                sender.sendMessage(ChatColor.AQUA + "=== Dupemax Config ===");
                sender.sendMessage(ChatColor.AQUA + "Version: " + VERSION);
                sender.sendMessage(ChatColor.AQUA + "Status: " + (modEnabled ? "enabled" : "disabled"));
                sender.sendMessage(ChatColor.AQUA + "Max Amount: " + maxAmount);
                sender.sendMessage(ChatColor.AQUA + "Multiplier: " + multiplier);
                sender.sendMessage(ChatColor.AQUA + "Require OP: " + requireOp);
                sender.sendMessage(ChatColor.AQUA + "Config File: plugins/Dupemax/config.yml");
                sender.sendMessage(ChatColor.AQUA + "======================");
                getLogger().info("[Dupemax] Admin " + sender.getName() + " viewed config");
                return true;

        }
        // Reached only when no case matched, since every case returns.
        sender.sendMessage(ChatColor.RED + "[Dupemax] Unknown subcommand. Use: enable, disable, amount, multiplication, requireop, viewconfig");
        return true;
    }


    private boolean handleDupe(CommandSender sender, String[] args) {
        // canUse fails both when the plugin is disabled and when permission is lacking. modEnabled
        // is tested again here only to pick the right message.
        if (!canUse(sender)) {
            if (!modEnabled) {
                sender.sendMessage(ChatColor.RED + "[Dupemax] Mod is currently disabled.");
            } else {
                sender.sendMessage(ChatColor.RED + "[Dupemax] You do not have permission to use this command.");
            }
            return true;
        }

        // With requireOp true, an operator console passes canUse, so this check is still needed
        // before the cast.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "[Dupemax] Only players can use this command.");
            getLogger().warning("[Dupemax] /dupe failed - sender is not a player");
            return true;
        }

        Player player = (Player) sender;
        ItemStack held = player.getInventory().getItemInMainHand();

        // An empty hand is reported as AIR, and the amount check also rejects a zero-sized stack.
        if (held.getType() == Material.AIR || held.getAmount() == 0) {
            sender.sendMessage(ChatColor.RED + "[Dupemax] Hold an item in your main hand first.");
            getLogger().warning("[Dupemax] /dupe failed for " + player.getName() + " - no item in main hand");
            return true;
        }

        int baseCount;
        // Without an argument, the held stack's own amount is the base. An argument is not
        // compared with what is held, so it can name a larger base.
        if (args.length == 0) {
            baseCount = held.getAmount();
        } else {
            try {
                baseCount = Integer.parseInt(args[0]);
                if (baseCount < 1 || baseCount > 64) {
                    sender.sendMessage(ChatColor.RED + "[Dupemax] Amount must be between 1 and 64.");
                    return true;
                }
            } catch (NumberFormatException e) {
                sender.sendMessage(ChatColor.RED + "[Dupemax] Invalid number.");
                return true;
            }
        }

        // Example: holding 10 with multiplier 2 gives min(20, 64) = 20. Holding 40 gives min(80,
        // 64) = 64, so maxAmount caps the copy, not the base.
        int toGive = Math.min(baseCount * multiplier, maxAmount);

        // Cloning keeps the item's type and meta on the copy and leaves the held stack unchanged.
        ItemStack copy = held.clone();
        copy.setAmount(toGive);

        // addItem returns what did not fit. A non-empty result ends the command without dropping
        // anything on the ground, and the part that did fit is taken back.
        HashMap<Integer, ItemStack> leftover = player.getInventory().addItem(copy);
        if (!leftover.isEmpty()) {
            // The map is keyed by argument index, so key 0 is this single copy. Example: toGive 20
            // with 5 left over means 15 were placed, and removeItem takes those 15 back.
            copy.setAmount(toGive - leftover.get(0).getAmount());
            player.getInventory().removeItem(copy);
            sender.sendMessage(ChatColor.RED + "[Dupemax] No space left in inventory. Item was not duplicated (no drops).");
            getLogger().warning("[Dupemax] /dupe failed for " + player.getName() + " - inventory full, item not dropped");
            return true;
        }

        // Named from the held stack, which the copy matches, so a custom display name is shown as
        // it is.
        String itemName = getItemName(held);
        sender.sendMessage(ChatColor.GREEN + "[Dupemax] Duped " + toGive + "x " + itemName + " (" + multiplier + "x multiplier)");
        getLogger().info("[Dupemax] Successfully duped " + toGive + "x " + itemName + " (" + multiplier + "x multiplier) for player " + player.getName());
        return true;
    }


    private boolean handleDupeinv(CommandSender sender, String[] args) {
        if (!canUse(sender)) {
            if (!modEnabled) {
                sender.sendMessage(ChatColor.RED + "[Dupemax] Mod is currently disabled.");
            } else {
                sender.sendMessage(ChatColor.RED + "[Dupemax] You do not have permission to use this command.");
            }
            return true;
        }

        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "[Dupemax] Only players can use this command.");
            getLogger().warning("[Dupemax] /dupeinv failed - sender is not a player");
            return true;
        }
        Player player = (Player) sender;

        // With no arguments, every stack is copied. Otherwise all arguments are joined with
        // spaces, lowercased and trimmed into one search string, so multi-word display names can
        // be given.
        if (args.length == 0) {
            return dupeAllInventory(player);
        } else {
            String itemName = String.join(" ", args).toLowerCase().trim();
            return dupeSpecificItem(player, itemName);
        }
    }

    /**
     * Copies each occupied slot of the snapshot once and reports the counts. It returns true even
     * when nothing was copied.
     */
    private boolean dupeAllInventory(Player player) {
        PlayerInventory inv = player.getInventory();
        int added = 0;
        int skipped = 0;
        int emptySlots = 0;

        // Snapshot so stacks added during the loop are not duplicated again
        ItemStack[] snapshot = inv.getContents();
        for (int i = 0; i < snapshot.length; i++) {
            ItemStack stack = snapshot[i];
            // getContents may hold null for empty slots, so both null and AIR count as empty.
            // emptySlots appears only in the log.
            if (stack == null || stack.getType() == Material.AIR) {
                emptySlots++;
                continue;
            }

            // Uses the same sizing as /dupe, but the base is always the slot's own amount, because
            // this path takes no count argument.
            int giveAmount = Math.min(stack.getAmount() * multiplier, maxAmount);
            ItemStack copy = stack.clone();
            copy.setAmount(giveAmount);

            // A stack whose copy does not fully fit is counted as skipped, the part that did fit is
            // taken back, and the loop moves on to the next slot.
            HashMap<Integer, ItemStack> leftover = inv.addItem(copy);
            if (!leftover.isEmpty()) {
                copy.setAmount(giveAmount - leftover.get(0).getAmount());
                inv.removeItem(copy);
                skipped++;
                // Per-slot logs use fine level, so they appear only when the logger is set that
                // low.
                getLogger().fine("[Dupemax] Skipped duplicating slot " + i + " for " + player.getName() + " - no space");
            } else {
                added++;
                getLogger().fine("[Dupemax] Duplicated slot " + i + " for " + player.getName());
            }
        }

        player.sendMessage(ChatColor.GREEN + "[Dupemax] Duplicated " + added + " stacks (" + multiplier + "x multiplier). Skipped " + skipped + " (no space).");
        getLogger().info("[Dupemax] Full inventory duplication complete for " + player.getName() + " - " + added + " stacks added, " + skipped + " skipped, " + emptySlots + " empty slots, " + multiplier + "x multiplier");
        return true;
    }

    private boolean dupeSpecificItem(Player player, String itemName) {
        PlayerInventory inv = player.getInventory();
        int foundStacks = 0;
        int added = 0;
        int skipped = 0;
        int totalItems = 0;

        // Snapshot so stacks added during the loop are not duplicated again
        ItemStack[] snapshot = inv.getContents();
        for (int i = 0; i < snapshot.length; i++) {
            ItemStack stack = snapshot[i];
            if (stack == null || stack.getType() == Material.AIR) {
                continue;
            }

            // The key renders as namespace:path, such as minecraft:stone, which is the same form
            // the tab completer offers.
            String itemId = stack.getType().getKey().toString().toLowerCase();
            String displayName = getItemName(stack).toLowerCase();

            // Example: 'minecraft:diamond' matches diamonds by exact ID. 'diamond' matches no ID
            // but does match the names 'diamond' and 'diamond sword' from getItemName.
            if (itemId.equals(itemName) || displayName.contains(itemName)) {
                foundStacks++;
                // Sums the matched stacks' amounts before copying, so totalItems reports what was
                // found, not what was added.
                totalItems += stack.getAmount();

                int giveAmount = Math.min(stack.getAmount() * multiplier, maxAmount);
                ItemStack copy = stack.clone();
                copy.setAmount(giveAmount);

                HashMap<Integer, ItemStack> leftover = inv.addItem(copy);
                if (!leftover.isEmpty()) {
                    copy.setAmount(giveAmount - leftover.get(0).getAmount());
                    inv.removeItem(copy);
                    skipped++;
                    getLogger().fine("[Dupemax] Skipped duplicating '" + itemName + "' in slot " + i + " for " + player.getName() + " - no space");
                } else {
                    added++;
                    getLogger().fine("[Dupemax] Duplicated '" + itemName + "' in slot " + i + " for " + player.getName());
                }
            }
        }

        // foundStacks counts matches, not successful copies. A search whose matches all lacked
        // space still reaches the summary below, with added at 0.
        if (foundStacks == 0) {
            player.sendMessage(ChatColor.RED + "[Dupemax] No items matching ID '" + itemName + "' found in your inventory. Use the exact Minecraft item ID (e.g., 'minecraft:diamond').");
            getLogger().warning("[Dupemax] /dupeinv failed for " + player.getName() + " - no items matching '" + itemName + "' found");
            return true;
        }

        player.sendMessage(ChatColor.GREEN + "[Dupemax] Found " + foundStacks + " stacks of '" + itemName + "' (" + totalItems + " items). Duplicated " + added + " stacks (" + multiplier + "x multiplier). Skipped " + skipped + " (no space).");
        getLogger().info("[Dupemax] Targeted duplication complete for " + player.getName() + " - found " + foundStacks + " stacks (" + totalItems + " items), " + added + " added, " + skipped + " skipped, " + multiplier + "x multiplier");
        return true;
    }


    private boolean isAdmin(CommandSender sender) {
        return sender.isOp();
    }

    /**
     * Order matters: modEnabled is tested first, then requireOp. With requireOp false only players
     * pass, so a console is refused even as operator; with requireOp true, isOp alone decides.
     */
    private boolean canUse(CommandSender sender) {
        if (!modEnabled) return false;
        if (requireOp) return sender.isOp();
        return sender instanceof Player;
    }

    /**
     * Builds a readable name for messages and matching. It uses the custom display name if one is
     * set, otherwise the material name in lower case with spaces, e.g. DIAMOND_SWORD becomes
     * 'diamond sword'.
     */
    private String getItemName(ItemStack stack) {
        if (stack == null || stack.getType() == Material.AIR) {
            return "Air";
        }

        if (stack.hasItemMeta() && stack.getItemMeta().hasDisplayName()) {
            return stack.getItemMeta().getDisplayName();
        }

        return stack.getType().toString().replace("_", " ").toLowerCase();
    }


    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        String cmd = command.getName().toLowerCase();
        // Returned empty rather than null where nothing applies, so the server adds no default
        // suggestions.
        List<String> completions = new ArrayList<>();

        if (cmd.equals("dupemax")) {
            // args.length counts the word being typed, so 1 means the subcommand is being entered.
            // These are offered without filtering by what has been typed.
            if (args.length == 1) {
                completions.addAll(Arrays.asList("enable", "disable", "amount", "multiplication", "requireop", "viewconfig"));
            } else if (args.length == 2 && args[0].equalsIgnoreCase("requireop")) {
                completions.addAll(Arrays.asList("true", "false"));
            }
        } else if (cmd.equals("dupeinv") && args.length == 1 && sender instanceof Player) {
            Player player = (Player) sender;
            // Keeps one ID from appearing once per stack when several slots hold the same item.
            Set<String> suggested = new HashSet<>();

            for (ItemStack stack : player.getInventory().getContents()) {
                if (stack != null && stack.getType() != Material.AIR) {
                    String id = stack.getType().getKey().toString().toLowerCase();
                    if (!suggested.contains(id) && id.startsWith(args[0].toLowerCase())) {
                        completions.add(id);
                        suggested.add(id);
                    }
                }
            }
        }

        return completions;
    }

    /**
     * Creates the folder and a default file on first run, then reads the four keys. Each getter
     * falls back to its built-in default when the key is absent, so a partial file still loads.
     */
    private void loadConfig() {
        configFile = new File(getDataFolder(), "config.yml");

        if (!configFile.exists()) {
            getDataFolder().mkdirs();
            createDefaultConfig();
            getLogger().info("[Dupemax] Config file not found, creating default config...");
        }

        // Reading back from disk replaces the object that createDefaultConfig built, so fileConfig
        // always reflects the file's contents after loading.
        fileConfig = YamlConfiguration.loadConfiguration(configFile);

        maxAmount = fileConfig.getInt("maxAmount", 64);
        multiplier = fileConfig.getInt("multiplier", 2);
        requireOp = fileConfig.getBoolean("requireOp", false);
        modEnabled = fileConfig.getBoolean("enabled", true);

        getLogger().info("[Dupemax] Config loaded. maxAmount: " + maxAmount + ", multiplier: " + multiplier + ", requireOp: " + requireOp + ", enabled: " + modEnabled);
    }

    private void saveConfigFile() {
        // Falls back to a fresh config if none was loaded. configFile must still have been set by
        // loadConfig.
        if (fileConfig == null) {
            fileConfig = new YamlConfiguration();
        }

        fileConfig.set("maxAmount", maxAmount);
        fileConfig.set("multiplier", multiplier);
        fileConfig.set("requireOp", requireOp);
        fileConfig.set("enabled", modEnabled);

        try {
            fileConfig.save(configFile);
            getLogger().fine("[Dupemax] Config saved successfully");
        } catch (IOException e) {
            getLogger().warning("[Dupemax] Failed to save config: " + e.getMessage());
        }
    }

    /**
     * Writes the same values the fields start with and the getters fall back to, so a new install
     * behaves the same as one with missing keys.
     */
    private void createDefaultConfig() {
        fileConfig = new YamlConfiguration();
        fileConfig.set("maxAmount", 64);
        fileConfig.set("multiplier", 2);
        fileConfig.set("requireOp", false);
        fileConfig.set("enabled", true);

        try {
            fileConfig.save(configFile);
        } catch (IOException e) {
            getLogger().warning("[Dupemax] Failed to create default config: " + e.getMessage());
        }
    }
}
