/*
 * Runs the Dupemax plug-in's commands and checks their effects: JavaPluginLoader.enable reads
 * plugin.yml from the test class path into a new empty server folder per test, and commands go
 * through PluginCommand.execute or tabComplete as the operator console or as steve, who is no
 * operator until setOp(true). Replies come from the sender's message list, which run clears first;
 * effects are read from steve's inventory and from config.yml on disk. Calling enable again loads
 * an edited config.yml, while restart disables first so onDisable writes the settings that the
 * next enable reads.
 */
package com.jaltavel.dupemax;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loads the plug-in through the stand-in loader and plugin.yml, as the server does, and runs its commands. */
class DupemaxPluginTest {

    /**
     * JUnit makes a new empty folder per test, so each test starts with no config.yml and the
     * defaults are written afresh.
     */
    @TempDir
    File server;
    JavaPlugin plugin;
    final CommandSender console = new CommandSender("CONSOLE", true);
    /**
     * No operator and 36 empty slots; slot 0 holds what getItemInMainHand returns, so the first
     * stack given is the held one.
     */
    final Player steve = new Player("steve");

    @BeforeEach
    void enable() throws Exception {
        // Builds a new instance that reads config.yml as it stands; the old one is not disabled,
        // so its onDisable never writes over a file a test has just edited.
        plugin = JavaPluginLoader.enable(getClass().getClassLoader(), server);
    }

    void restart() throws Exception {
        // Disabling first lets onDisable save the settings that the next enable loads.
        JavaPluginLoader.disable(plugin);
        enable();
    }

    /** Runs a command line such as "dupe 5" and returns what the sender was sent. */
    String run(CommandSender sender, String line) {
        // Cleared so the joined reply holds only this command's messages.
        sender.messages.clear();
        // No filtering: "dupeinv lucky rock" gives the label dupeinv and the arguments lucky and
        // rock.
        String[] words = line.split(" ");
        plugin.getCommand(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return String.join("\n", sender.messages);
    }

    List<String> tab(CommandSender sender, String... words) {
        return plugin.getCommand(words[0]).tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    File configFile() {
        return new File(server, "plugins/Dupemax/config.yml");
    }

    String config() throws IOException {
        return Files.readString(configFile().toPath());
    }

    void give(Material type, int amount, String displayName) {
        ItemStack stack = new ItemStack(type, amount);
        if (displayName != null) {
            // getItemMeta returns a copy, so the name takes effect only through setItemMeta.
            ItemMeta meta = stack.getItemMeta();
            meta.setDisplayName(displayName);
            stack.setItemMeta(meta);
        }
        steve.getInventory().addItem(stack);
    }

    /** The non-empty slots as "slot:amount id". */
    String inventory() {
        List<String> slots = new ArrayList<>();
        ItemStack[] contents = steve.getInventory().getContents();
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] != null) {
                slots.add(i + ":" + contents[i].getAmount() + " " + contents[i].getType().getKey());
            }
        }
        return String.join(", ", slots);
    }

    int count(Material type) {
        return Arrays.stream(steve.getInventory().getContents())
            .filter(stack -> stack != null && stack.getType() == type).mapToInt(ItemStack::getAmount).sum();
    }

    @Test
    void enableWritesDefaultsOrReadsTheFile() throws Exception {
        // The first enable found no file and wrote these defaults.
        assertEquals("maxAmount: 64\nmultiplier: 2\nrequireOp: false\nenabled: true\n", config());

        Files.writeString(configFile().toPath(), "maxAmount: 5\nmultiplier: 3\nrequireOp: true\nenabled: false\n");
        enable();
        String view = run(console, "dupemax viewconfig");
        assertTrue(view.contains("Status: disabled") && view.contains("Max Amount: 5")
            && view.contains("Multiplier: 3") && view.contains("Require OP: true"), view);

        // A missing key, or one of the wrong type, falls back to its default.
        Files.writeString(configFile().toPath(), "maxAmount: lots\n");
        enable();
        view = run(console, "dupemax viewconfig");
        assertTrue(view.contains("Status: enabled") && view.contains("Max Amount: 64")
            && view.contains("Multiplier: 2") && view.contains("Require OP: false"), view);
    }

    @Test
    void enableAndDisableSwitchTheModForOperatorsOnly() throws Exception {
        assertTrue(run(steve, "dupemax disable").contains("You do not have permission"));
        assertTrue(run(console, "dupemax disable").contains("Mod disabled."));
        // The switch is saved to config.yml at once.
        assertTrue(config().contains("enabled: false"));
        assertTrue(run(console, "dupemax disable").contains("already disabled"));

        give(Material.DIAMOND, 10, null);
        // While the mod is off even an operator is refused and nothing is copied.
        steve.setOp(true);
        assertTrue(run(steve, "dupe").contains("Mod is currently disabled."));
        assertTrue(run(steve, "dupeinv").contains("Mod is currently disabled."));
        assertEquals("0:10 minecraft:diamond", inventory());

        assertTrue(run(console, "dupemax enable").contains("Mod enabled."));
        assertTrue(config().contains("enabled: true"));
        assertTrue(run(console, "dupemax enable").contains("already enabled"));
    }

    @Test
    void amountShowsOrSetsTheMaximum() throws Exception {
        assertTrue(run(console, "dupemax amount").contains("Current max dupe amount: 64"));
        // 0 and 65 sit just outside the accepted range 1 to 64.
        assertTrue(run(console, "dupemax amount 0").contains("between 1 and 64"));
        assertTrue(run(console, "dupemax amount 65").contains("between 1 and 64"));
        assertTrue(run(console, "dupemax amount ten").contains("Invalid number."));
        assertTrue(run(console, "dupemax amount 64").contains("already 64"));
        assertTrue(run(console, "dupemax amount 10").contains("set to: 10"));
        assertTrue(config().contains("maxAmount: 10"));
    }

    @Test
    void multiplicationShowsOrSetsTheMultiplier() throws Exception {
        assertTrue(run(console, "dupemax multiplication").contains("Current multiplication factor: 2"));
        assertTrue(run(console, "dupemax multiplication 1").contains("between 2 and 999"));
        assertTrue(run(console, "dupemax multiplication 1000").contains("between 2 and 999"));
        assertTrue(run(console, "dupemax multiplication x").contains("Invalid number."));
        assertTrue(run(console, "dupemax multiplication 2").contains("already 2"));
        assertTrue(run(console, "dupemax multiplication 999").contains("set to: 999"));
        assertTrue(config().contains("multiplier: 999"));
    }

    @Test
    void requireOpLetsOnlyOperatorsDupe() throws Exception {
        assertTrue(run(console, "dupemax requireop").contains("currently: false"));
        assertTrue(run(console, "dupemax requireop yes").contains("Use 'true' or 'false'."));
        assertTrue(run(console, "dupemax requireop false").contains("already false"));
        // TRUE is accepted though only true and false are offered, so the value's case is ignored.
        assertTrue(run(console, "dupemax requireop TRUE").contains("requireOp set to: true"));
        assertTrue(config().contains("requireOp: true"));

        give(Material.DIAMOND, 10, null);
        assertTrue(run(steve, "dupe").contains("You do not have permission"));
        assertTrue(run(steve, "dupeinv").contains("You do not have permission"));
        // The console passes the operator rule but is no player, so it is refused for that.
        assertTrue(run(console, "dupe").contains("Only players can use this command."));
        steve.setOp(true);
        assertTrue(run(steve, "dupe").contains("Duped 20x diamond"));
    }

    @Test
    void viewconfigUsageAndUnknownSubcommand() {
        assertEquals("\u00a7b=== Dupemax Config ===\n\u00a7bVersion: 1.2.0\n\u00a7bStatus: enabled\n\u00a7bMax Amount: 64\n"
            + "\u00a7bMultiplier: 2\n\u00a7bRequire OP: false\n\u00a7bConfig File: plugins/Dupemax/config.yml\n"
            + "\u00a7b======================", run(console, "dupemax viewconfig"));
        assertTrue(run(console, "dupemax").contains("Usage: /dupemax <enable|disable|"));
        assertTrue(run(console, "dupemax reload").contains("Unknown subcommand."));
    }

    @Test
    void dupeAddsTheHeldStackTimesTheMultiplierCapped() {
        // With slot 0 empty the held item is AIR with amount 0.
        assertTrue(run(steve, "dupe").contains("Hold an item in your main hand first."));
        assertTrue(run(console, "dupe").contains("You do not have permission"));

        give(Material.DIAMOND, 10, null);
        // 10 held times 2 is 20, taking slot 0 to 30.
        assertEquals("\u00a7a[Dupemax] Duped 20x diamond (2x multiplier)", run(steve, "dupe"));
        assertEquals("0:30 minecraft:diamond", inventory());
        // The argument replaces the held amount: 40 times 2 is 80, capped at 64; slot 0 takes 34
        // to reach 64 and the other 30 fill slot 1.
        assertTrue(run(steve, "dupe 40").contains("Duped 64x diamond"));
        assertEquals("0:64 minecraft:diamond, 1:30 minecraft:diamond", inventory());
        assertTrue(run(steve, "dupe 65").contains("between 1 and 64"));
        assertTrue(run(steve, "dupe many").contains("Invalid number."));

        // Room is left for 10 of the 64 copied; those 10 are taken back.
        give(Material.DIAMOND, 64 * 36 - 94 - 10, null);
        assertTrue(run(steve, "dupe").contains("No space left in inventory."));
        assertEquals(64 * 36 - 10, count(Material.DIAMOND));
    }

    @Test
    void dupeinvCopiesEveryStackAndCountsWhatDidNotFit() {
        give(Material.DIAMOND, 10, null);
        give(Material.STONE, 40, null);
        // Swords stack to 1, so the 33 take slots 2 to 34, leaving only slot 35 empty.
        give(Material.DIAMOND_SWORD, 33, null);
        // Diamonds gain 10 times 2; stone gains 80 capped at 64, topping slot 1 by 24 and putting
        // 40 into slot 35; the swords, later in slot order, find no empty slot, so 33 are skipped.
        assertEquals("\u00a7a[Dupemax] Duplicated 2 stacks (2x multiplier). Skipped 33 (no space).", run(steve, "dupeinv"));
        assertTrue(inventory().startsWith("0:30 minecraft:diamond, 1:64 minecraft:stone, 2:1 minecraft:diamond_sword"));
        assertTrue(inventory().endsWith("34:1 minecraft:diamond_sword, 35:40 minecraft:stone"));

        // Now only part of the diamond and stone copies fits, and that part is taken back.
        assertTrue(run(steve, "dupeinv").contains("Duplicated 0 stacks (2x multiplier). Skipped 36"));
        assertTrue(run(steve, "dupeinv minecraft:diamond").contains("Duplicated 0 stacks (2x multiplier). Skipped 1"));
        assertEquals(30, count(Material.DIAMOND));
    }

    @Test
    void dupeinvCopiesOnlyTheMatchingStacks() {
        give(Material.DIAMOND, 10, null);
        give(Material.DIAMOND_SWORD, 1, null);
        give(Material.STONE, 5, "Lucky Rock");

        // Matched without regard to case and echoed in lower case; only the 10 diamonds match, not
        // the sword.
        assertTrue(run(steve, "dupeinv MINECRAFT:DIAMOND").contains("Found 1 stacks of 'minecraft:diamond' (10 items). Duplicated 1"));
        assertTrue(run(steve, "dupeinv lucky rock").contains("Found 1 stacks of 'lucky rock' (5 items). Duplicated 1"));
        assertEquals("Lucky Rock", steve.getInventory().getContents()[2].getItemMeta().getDisplayName());
        // Diamonds 10 plus 20 make 30, the named stone 5 plus 10 makes 15, and the sword was not
        // copied.
        assertEquals("0:30 minecraft:diamond, 1:1 minecraft:diamond_sword, 2:15 minecraft:stone", inventory());
        // 31 items are the 30 diamonds plus the 1 sword.
        assertTrue(run(steve, "dupeinv diamond").contains("Found 2 stacks of 'diamond' (31 items). Duplicated 2"));

        // A display name replaces the type name, and an id matches only with its namespace.
        for (String text : List.of("stone", "diamond_sword")) {
            assertTrue(run(steve, "dupeinv " + text).contains("No items matching ID '" + text + "'"));
        }
    }

    @Test
    void tabCompletesSubcommandsBooleansAndInventoryIds() {
        assertEquals(List.of("enable", "disable", "amount", "multiplication", "requireop", "viewconfig"), tab(console, "dupemax", ""));
        assertEquals(List.of("true", "false"), tab(console, "dupemax", "requireop", ""));
        assertEquals(List.of(), tab(console, "dupemax", "amount", ""));

        give(Material.DIAMOND, 64, null);
        give(Material.DIAMOND, 64, null);
        give(Material.DIAMOND_SWORD, 1, null);
        give(Material.STONE, 1, null);
        // The prefix is matched without regard to case; two diamond stacks give one entry, and
        // stone is left out.
        assertEquals(List.of("minecraft:diamond", "minecraft:diamond_sword"), tab(steve, "dupeinv", "Minecraft:D"));
        assertEquals(List.of(), tab(console, "dupeinv", ""));
    }

    @Test
    void disableWritesTheSettingsThatTheNextEnableReads() throws Exception {
        Files.writeString(configFile().toPath(), "motd: hello\nmaxAmount: 64\n");
        enable();
        run(console, "dupemax amount 12");
        run(console, "dupemax multiplication 4");
        // Removed so that only the save made by disable can recreate it.
        assertTrue(configFile().delete());

        restart();
        // Keys keep the loaded order, motd then maxAmount, and the settings missing from the file
        // follow.
        assertEquals("motd: hello\nmaxAmount: 12\nmultiplier: 4\nrequireOp: false\nenabled: true\n", config());
        assertTrue(run(console, "dupemax viewconfig").contains("Max Amount: 12\n\u00a7bMultiplier: 4"));
    }
}
