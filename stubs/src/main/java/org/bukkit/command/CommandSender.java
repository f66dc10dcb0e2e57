// Stand-in for the Bukkit API: whoever runs a command. The server's console is new CommandSender("CONSOLE", true).
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * A class with a message list here; in Bukkit CommandSender is an interface.
 */
public class CommandSender {
    /** What this sender has been sent, oldest first; the stand-in server prints and clears it. */
    public final List<String> messages = new ArrayList<>();
    private final String name;
    private boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }
}
