/*
 * Watches Bukkit piston events and vetoes a sticky piston move that would shift a rail or a carpet
 * block. Each handler walks the event's list of moved blocks. On the first match it prints the
 * position to standard output and sends a colored copy to each online player holding the staff
 * permission. It then cancels the event and stops scanning. The two handlers share no state and
 * differ only in which position they report.
 */
package de.TallaVo.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;

/**
 * Cancels sticky piston moves that would carry any rail or carpet, logging the spot to the console
 * and to players with tallavo.staff.
 */
public class Listener implements org.bukkit.event.Listener {
	/**
	 * Picked up through the EventHandler annotation once TallaVo.onEnable registers this listener.
	 * Non-sticky retractions are skipped outright. An empty block list means the check below never
	 * fires and the event proceeds.
	 */
	@org.bukkit.event.EventHandler
	public void onPistonRetract(BlockPistonRetractEvent e) {
		if(e.isSticky()) {
			for(Block b : e.getBlocks()) {
				// Twenty materials are matched by exact enum equality: the four rail kinds and the
				// sixteen carpet colors. Every other block type lets the loop move on.
				if(b.getType() == Material.POWERED_RAIL ||
						b.getType() == Material.RAIL ||
						b.getType() == Material.DETECTOR_RAIL ||
						b.getType() == Material.ACTIVATOR_RAIL ||
						
						b.getType() == Material.BLACK_CARPET ||
						b.getType() == Material.BLUE_CARPET ||
						b.getType() == Material.BROWN_CARPET ||
						b.getType() == Material.CYAN_CARPET ||
						b.getType() == Material.GRAY_CARPET ||
						b.getType() == Material.GREEN_CARPET ||
						b.getType() == Material.LIGHT_BLUE_CARPET ||
						b.getType() == Material.LIGHT_GRAY_CARPET ||
						b.getType() == Material.LIME_CARPET ||
						b.getType() == Material.MAGENTA_CARPET ||
						b.getType() == Material.ORANGE_CARPET ||
						b.getType() == Material.PINK_CARPET ||
						b.getType() == Material.PURPLE_CARPET ||
						b.getType() == Material.RED_CARPET ||
						b.getType() == Material.WHITE_CARPET ||
						b.getType() == Material.YELLOW_CARPET) {
					// The reported position is the event's retract location rather than the
					// location of the piston block itself.
					System.out.println("[TallaVo] Retract stopped. Location: "
							+ "World:" + e.getRetractLocation().getWorld().getName() + ", "
							+ "x: " + e.getRetractLocation().getBlockX() + ", "
							+ "y: " + e.getRetractLocation().getBlockY() + ", "
							+ "z: " + e.getRetractLocation().getBlockZ());
					
					// Only holders of tallavo.staff are told; the § codes set chat colors.
					for(Player p : Bukkit.getOnlinePlayers()) {
						if(p.hasPermission("tallavo.staff")) {
							p.sendMessage("§4[TallaVo] §cRetract stopped. §eLocation: " + 
									"World: " + e.getRetractLocation().getWorld().getName() + ", "
											+ "x: " + e.getRetractLocation().getBlockX() + ", "
											+ "y: " + e.getRetractLocation().getBlockY() + ", "
											+ "z: " + e.getRetractLocation().getBlockZ());
						}
					}
					// Cancelling stops the whole move, so no block in the list shifts. The break
					// then ends the scan, so a piston dragging three carpets yields one console
					// line and one message per staff player, not three.
					e.setCancelled(true);
					break;
				}
			}
		}
	}
	/**
	 * Same scan as onPistonRetract, but for a sticky piston pushing outward. A plain piston
	 * pushing a rail is left alone because of the isSticky test.
	 */
	@org.bukkit.event.EventHandler
	public void onPistonExtend(BlockPistonExtendEvent e) {
		if(e.isSticky()) {
			for(Block b : e.getBlocks()) {
				if(b.getType() == Material.POWERED_RAIL ||
						b.getType() == Material.RAIL ||
						b.getType() == Material.DETECTOR_RAIL ||
						b.getType() == Material.ACTIVATOR_RAIL ||
						
						b.getType() == Material.BLACK_CARPET ||
						b.getType() == Material.BLUE_CARPET ||
						b.getType() == Material.BROWN_CARPET ||
						b.getType() == Material.CYAN_CARPET ||
						b.getType() == Material.GRAY_CARPET ||
						b.getType() == Material.GREEN_CARPET ||
						b.getType() == Material.LIGHT_BLUE_CARPET ||
						b.getType() == Material.LIGHT_GRAY_CARPET ||
						b.getType() == Material.LIME_CARPET ||
						b.getType() == Material.MAGENTA_CARPET ||
						b.getType() == Material.ORANGE_CARPET ||
						b.getType() == Material.PINK_CARPET ||
						b.getType() == Material.PURPLE_CARPET ||
						b.getType() == Material.RED_CARPET ||
						b.getType() == Material.WHITE_CARPET ||
						b.getType() == Material.YELLOW_CARPET) {
										// Unlike the retract case, this reports the piston block's
										// own location from e.getBlock(). The word Extract is what
										// staff and the console see for pushes.
										System.out.println("[TallaVo] Extract stopped. Location: "
											+ "World: " + 
											e.getBlock().getLocation().getWorld().getName() + ", "
														+ "x: " + e.getBlock().getLocation().getBlockX() + ", "
														+ "y: " + e.getBlock().getLocation().getBlockY() + ", "
														+ "z: " + e.getBlock().getLocation().getBlockZ());
											
											// Same permission filter as for retractions, so
											// players without tallavo.staff get nothing.
											for(Player p : Bukkit.getOnlinePlayers()) {
												if(p.hasPermission("tallavo.staff")) {
													p.sendMessage("§4[TallaVo] §cExtract stopped. §eLocation: " + 
															"World: " + 
														e.getBlock().getLocation().getWorld().getName() + ", "
																	+ "x: " + e.getBlock().getLocation().getBlockX() + ", "
																	+ "y: " + e.getBlock().getLocation().getBlockY() + ", "
																	+ "z: " + e.getBlock().getLocation().getBlockZ());
												}
											}
					// As with retraction, the event is cancelled once and scanning stops, whatever
					// number of matching blocks would follow.
					e.setCancelled(true);
					break;
				}
			}
		}
	}
}
