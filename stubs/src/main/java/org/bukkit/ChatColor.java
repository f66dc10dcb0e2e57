// Stand-in for the Bukkit API: the chat colours that the plug-in uses.
package org.bukkit;

public enum ChatColor {
    /**
     * Four colours only; Bukkit defines many more.
     */
    RED('c'), YELLOW('e'), GREEN('a'), AQUA('b');

    private final String code;

    ChatColor(char code) {
        this.code = "\u00a7" + code;
    }

    @Override
    public String toString() {
        return code;
    }
}
