// Stand-in for the Bukkit API.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;

public abstract class BlockPistonEvent {
	private final Block piston;
	private final List<Block> blocks;
	private boolean cancelled;
	protected BlockPistonEvent(Block piston, List<Block> blocks) {
		this.piston = piston;
		this.blocks = blocks;
	}
	public boolean isSticky() {
		return piston.getType() == Material.STICKY_PISTON;
	}
	public Block getBlock() {
		return piston;
	}
	/**
	 * Bukkit declares getBlocks on each subclass, not on this base class.
	 */
	public List<Block> getBlocks() {
		return blocks;
	}
	public boolean isCancelled() {
		return cancelled;
	}
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
