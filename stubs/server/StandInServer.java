// Stand-in for a Minecraft server: enables the plug-in that plugin.yml names, reads lines until the end
// of input, then disables it. A piston at X Y Z faces up and moves the blocks stacked above it, from one
// step up on extend, from two steps up (the retract location) on retract:
//   join NAME [PERMISSION...]
//   extend|retract sticky|normal WORLD X Y Z [MATERIAL...]
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPistonEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {
	public static void main(String[] args) throws Exception {
		String yml = new String(StandInServer.class.getResourceAsStream("/plugin.yml").readAllBytes());
		String main = yml.replaceAll("(?ms).*^main:\\s*(\\S+).*", "$1");
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split("\\s+");
			if(w[0].equals("join")) {
				Bukkit.getOnlinePlayers().add(new Player(w[1], Set.of(Arrays.copyOfRange(w, 2, w.length))));
			} else if(w[0].equals("extend") || w[0].equals("retract")) {
				boolean extend = w[0].equals("extend");
				World world = new World(w[2]);
				int x = Integer.parseInt(w[3]), y = Integer.parseInt(w[4]), z = Integer.parseInt(w[5]);
				Block piston = new Block(w[1].equals("sticky") ? Material.STICKY_PISTON : Material.PISTON, new Location(world, x, y, z));
				List<Block> blocks = new ArrayList<>();
				for(int i = 6; i < w.length; i++) {
					blocks.add(new Block(Material.valueOf(w[i]), new Location(world, x, y + i - (extend ? 5 : 4), z)));
				}
				BlockPistonEvent event = extend ? new BlockPistonExtendEvent(piston, blocks)
						: new BlockPistonRetractEvent(piston, blocks, new Location(world, x, y + 2, z));
				Bukkit.getPluginManager().callEvent(event);
				System.out.println(event.isCancelled() ? "cancelled" : "went ahead");
			}
		}
		plugin.onDisable();
	}
}
