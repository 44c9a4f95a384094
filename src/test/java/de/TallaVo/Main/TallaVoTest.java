/*
 * Enables the TallaVo plug-in once against the Bukkit stubs and captures standard output, where
 * both its console lines and player chat land. A staff player with tallavo.staff and a guest
 * without it then join. Each test fires a piston event through the plugin manager and checks the
 * printed lines and the event's cancelled flag.
 */
package de.TallaVo.Main;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TallaVoTest {
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * The piston sits at y 0, and up2 is two blocks above it, which is the location the retract
	 * test expects in its messages.
	 */
	static final Location at = new Location(new World("w"), 1, 0, 3), up2 = new Location(at.getWorld(), 1, 2, 3);
	static String loaded;

	@BeforeAll
	static void enable() {
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		new TallaVo().onEnable();
		// This is read before any event fires, so it holds only what onEnable printed.
		loaded = out.toString(StandardCharsets.UTF_8);
		Bukkit.getOnlinePlayers().add(new Player("staff", Set.of("tallavo.staff")));
		Bukkit.getOnlinePlayers().add(new Player("guest", Set.of()));
	}
	static Block block(Material type) {
		return new Block(type, at);
	}
	static List<String> fire(BlockPistonEvent e) {
		// The buffer is shared by all tests, so it is cleared here, and the result is only the
		// lines printed for this one event.
		out.reset();
		Bukkit.getPluginManager().callEvent(e);
		return out.toString(StandardCharsets.UTF_8).lines().toList();
	}

	@Test
	void enablePrintsAndListsRailsAndCarpets() {
		assertEquals("[TallaVo] loadet." + System.lineSeparator(), loaded);
		// Twenty entries, of which four are distinct rails and sixteen are distinct carpets, means
		// the list has no duplicates and nothing else.
		assertEquals(20, TallaVo.blocked.size());
		assertEquals(4, TallaVo.blocked.stream().distinct().filter(m -> m.name().endsWith("RAIL")).count());
		assertEquals(16, TallaVo.blocked.stream().distinct().filter(m -> m.name().endsWith("_CARPET")).count());
	}
	@Test
	void stickyRetractWithCarpetIsCancelledAndLogsRetractLocation() {
		BlockPistonRetractEvent e = new BlockPistonRetractEvent(block(STICKY_PISTON), List.of(block(STONE), block(RED_CARPET), block(RAIL)), up2);
		// Only staff gets the chat line, because the guest lacks tallavo.staff. The location is
		// up2 at y 2, not the piston's y 0.
		assertEquals(List.of("[TallaVo] Retract stopped. Location: World:w, x: 1, y: 2, z: 3",
				"staff: §4[TallaVo] §cRetract stopped. §eLocation: World: w, x: 1, y: 2, z: 3"), fire(e));
		assertTrue(e.isCancelled());
	}
	@Test
	void stickyExtendWithRailIsCancelledAndLogsPistonLocation() {
		BlockPistonExtendEvent e = new BlockPistonExtendEvent(block(STICKY_PISTON), List.of(block(POWERED_RAIL)));
		assertEquals(List.of("[TallaVo] Extract stopped. Location: World: w, x: 1, y: 0, z: 3",
				"staff: §4[TallaVo] §cExtract stopped. §eLocation: World: w, x: 1, y: 0, z: 3"), fire(e));
		assertTrue(e.isCancelled());
	}
	@Test
	void movesWithoutStickyPistonOrRailOrCarpetGoAhead() {
		// A normal piston, a sticky retract of stone, and a sticky extend of no blocks must each
		// print nothing and stay uncancelled.
		for(BlockPistonEvent e : List.of(new BlockPistonExtendEvent(block(PISTON), List.of(block(RAIL))),
				new BlockPistonRetractEvent(block(STICKY_PISTON), List.of(block(STONE)), up2),
				new BlockPistonExtendEvent(block(STICKY_PISTON), List.of()))) {
			assertEquals(List.of(), fire(e));
			assertFalse(e.isCancelled());
		}
	}
}
