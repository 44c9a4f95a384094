/*
 * Plugin entry point. When the plugin is enabled it registers the piston listener with the
 * server's plugin manager. It then builds a static list of the twenty rail and carpet materials.
 */
package de.TallaVo.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.plugin.java.JavaPlugin;

public class TallaVo extends JavaPlugin {
	/**
	 * Static, so it is null until onEnable runs, and each enable replaces it with a fresh list.
	 */
	public static List<Material> blocked;
	@Override
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(new Listener(), this);
		System.out.println("[TallaVo] loadet.");
		blocked = new ArrayList<Material>();
		blocked.add(Material.RAIL);
		blocked.add(Material.ACTIVATOR_RAIL);
		blocked.add(Material.DETECTOR_RAIL);
		blocked.add(Material.POWERED_RAIL);
		
		blocked.add(Material.BLACK_CARPET);
		blocked.add(Material.BLUE_CARPET);
		blocked.add(Material.BROWN_CARPET);
		blocked.add(Material.CYAN_CARPET);
		blocked.add(Material.GRAY_CARPET);
		blocked.add(Material.GREEN_CARPET);
		blocked.add(Material.LIGHT_BLUE_CARPET);
		blocked.add(Material.LIGHT_GRAY_CARPET);
		blocked.add(Material.LIME_CARPET);
		blocked.add(Material.MAGENTA_CARPET);
		blocked.add(Material.ORANGE_CARPET);
		blocked.add(Material.PINK_CARPET);
		blocked.add(Material.PURPLE_CARPET);
		blocked.add(Material.RED_CARPET);
		blocked.add(Material.WHITE_CARPET);
		blocked.add(Material.YELLOW_CARPET);
	}
	/**
	 * Left empty. The static list keeps its entries until the next enable rebuilds it.
	 */
	@Override
	public void onDisable() {
		
	}
}
