// Stand-in for the Bukkit API.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;

public class BlockPistonRetractEvent extends BlockPistonEvent {
	private final Location retractLocation;
	public BlockPistonRetractEvent(Block piston, List<Block> blocks, Location retractLocation) {
		super(piston, blocks);
		this.retractLocation = retractLocation;
	}
	/**
	 * This is given here, whereas Bukkit derives it from the piston's facing.
	 */
	public Location getRetractLocation() {
		return retractLocation;
	}
}
