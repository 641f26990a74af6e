package org.bukkit.command;

/** Stand-in of the Bukkit API: whoever types a command; a message to it is printed, colour codes stripped. */
public interface CommandSender {

	default void sendMessage(String message) {
		System.out.println(message.replaceAll("§.", ""));
	}

}
