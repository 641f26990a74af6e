/*
 * Runs the warp plug-in through the Bukkit stub: each test types command lines as an operator, a
 * non-operator or the console and compares the answers, colour codes stripped. Before each test
 * the config file is deleted and the plug-in enabled anew, so no warp carries over. A player's
 * messages go into the shared list got, which type clears before each dispatch and copies after
 * it. Console output is caught by swapping System.out.
 */
package de.norvavel.warpsystem;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.*;
import org.yaml.snakeyaml.Yaml;

class WarpSystemTest {

	/**
	 * Every plug-in message starts with this prefix, but usage lines answered by the stub do not.
	 */
	static final String W = "WARP ● ";
	final File config = new File("plugins/WarpSystem/config.yml");
	final World world = new World("world");
	final List<String> got = new ArrayList<>();
	final Player op = player(true);

	Player player(boolean op) {
		return new Player("Steve", new Location(world, 10.5, 64, -5, 90, 30), op) {
			// Collects messages instead of printing them, dropping each '§' and the character
			// after it, as the stub's CommandSender does.
			public void sendMessage(String message) { got.add(message.replaceAll("§.", "")); }
		};
	}

	List<String> type(CommandSender sender, String line) {
		got.clear();
		Bukkit.dispatch(sender, line);
		// A copy, so the next clear of got cannot change a list that was already returned.
		return List.copyOf(got);
	}

	@BeforeEach
	void start() throws Exception {
		config.delete();
		// Builds a new plug-in instance whose config is loaded lazily from the deleted file, so it
		// starts empty.
		Bukkit.enable(world);
	}

	@Test
	void setwarpSavesWhereThePlayerStands() throws Exception {
		assertEquals(List.of(W + "The warp: \"home\" was successfully set!"), type(op, "setwarp home"));
		Map<String, Map<String, Object>> yml = new Yaml().load(Files.readString(config.toPath()));
		// SnakeYAML reads the numbers back as doubles, so Y 64 appears as 64.0, and the float yaw
		// and pitch as 90.0 and 30.0.
		assertEquals(Map.of("home", Map.of("World", "world", "X", 10.5, "Y", 64.0, "Z", -5.0, "Yaw", 90.0, "Pitch", 30.0)), yml.get("Warps"));
		// A fresh instance must read the warp back from the file, so this duplicate check shows
		// the warp was saved, not only kept in memory.
		Bukkit.enable(world);
		assertEquals(List.of(W + "This warp already exists!"), type(op, "setwarp home"));
	}

	@Test
	void warpTeleportsToTheSavedPlace() throws Exception {
		type(op, "setwarp home");
		op.teleport(new Location(new World("nether"), 0, 0, 0, 0, 0));
		assertEquals(List.of(W + "You were successfully teleported to the warp: \"home\"!"), type(op, "warp home"));
		Location l = op.getLocation();
		assertEquals(List.of(world, 10.5, 64.0, -5.0, 90f, 30f), List.of(l.getWorld(), l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch()));
		// Only "other" exists now, so the stub's getWorld("world") gives null.
		Bukkit.enable(new World("other"));
		assertEquals(List.of(W + "The world of this warp does not exist!"), type(op, "warp home"));
	}

	@Test
	void warpsListsEveryName() {
		type(op, "setwarp home");
		type(op, "setwarp mine");
		// Names keep the order they were set, and each, including the last, is followed by " | ".
		assertEquals(List.of(W + "All warps: home | mine | "), type(op, "warps"));
	}

	@Test
	void removewarpDeletesTheWarp() throws Exception {
		type(op, "setwarp home");
		assertEquals(List.of(W + "The warp: \"home\" was deleted successfully!"), type(op, "removewarp home"));
		assertEquals(List.of(W + "All warps: "), type(op, "warps"));
		assertFalse(Files.readString(config.toPath()).contains("home"));
	}

	@Test
	void noNameAsksForOneAndTwoNamesAnswerTheUsage() {
		for (String command : List.of("setwarp", "warp", "removewarp")) {
			assertEquals(List.of(W + "Please give a name!"), type(op, command));
			// For two names the executor returns false, so the stub answers the usage from
			// plugin.yml without the prefix.
			assertEquals(List.of("/" + command + " <name>"), type(op, command + " a b"));
		}
	}

	@Test
	void missingWarps() {
		assertEquals(List.of(W + "No warp has been set yet!"), type(op, "warps"));
		assertEquals(List.of(W + "This warp does not exist!"), type(op, "warp home"));
		assertEquals(List.of(W + "The warp: \"home\" does not exist!"), type(op, "removewarp home"));
	}

	@Test
	void withoutPermissionOrFromTheConsole() {
		Player guest = player(false);
		// The refusal is followed by the usage line, so these commands return false after
		// refusing.
		assertEquals(List.of(W + "You have no Permissions to do this!", "/setwarp <name>"), type(guest, "setwarp home"));
		assertEquals(List.of(W + "You have no Permission to do that!", "/removewarp <name>"), type(guest, "removewarp home"));
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, UTF_8));
		try {
			for (String command : List.of("setwarp", "warp", "warps", "removewarp")) {
				printed.reset();
				Bukkit.dispatch(Bukkit.getConsoleSender(), command + " home");
				// The console prints with println, so only the start of the output is compared.
				assertTrue(printed.toString(UTF_8).startsWith(W + "You have to be a player!"), command);
			}
		} finally {
			// Restored in finally, so a failed assertion does not leave System.out redirected.
			System.setOut(out);
		}
	}

}
