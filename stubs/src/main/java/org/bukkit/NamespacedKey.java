// Stand-in for the Bukkit API: a namespace and a key, written as namespace:key.
package org.bukkit;

public class NamespacedKey {
    private final String namespace;
    private final String key;

    /**
     * No check here; Bukkit rejects a null or invalid namespace and key.
     */
    public NamespacedKey(String namespace, String key) {
        this.namespace = namespace;
        this.key = key;
    }

    @Override
    public String toString() {
        return namespace + ":" + key;
    }
}
