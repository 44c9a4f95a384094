// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Set;

public record Player(String name, Set<String> permissions) {
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
	/** Prints the chat message on a line of its own, after the player's name. */
	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}
}
