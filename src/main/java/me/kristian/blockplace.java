/*
 * Listens for block placements and, in worlds named in the config's worlds list, adds one to the
 * player's blocksplaced count and the configured blocksplaced points to their score. The counters
 * live at stats.<uuid>.<world> in the stats file, or under the group name when a combinedworlds
 * group lists the world; each update is saved through saveStats on the shared minecraft instance.
 */
package me.kristian;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class blockplace implements Listener {
	private minecraft cp = minecraft.getInstance();
	
	@EventHandler
	public void event(BlockPlaceEvent e) {
		String uuid = e.getPlayer().getUniqueId().toString();
		String world = e.getPlayer().getWorld().getName();
		if(this.cp.getConfig().getList("worlds").contains(world)) {
			String statpath = "stats." + uuid + "." + world + ".blocksplaced";
			// Read before the group loop so that the per-world path and count are ready if no
			// group matches.
			int placed = this.cp.getStats().getInt(statpath);
	    	String scorepath = "stats." + uuid + "." + world + ".score";
	    	int score = this.cp.getStats().getInt(scorepath);
			int points = cp.getConfig().getInt("pointsperstatgotten.blocksplaced");
			for(String group : cp.getConfig().getConfigurationSection("combinedworlds").getKeys(false)) {
	    		for(String groupworld : cp.getConfig().getStringList("combinedworlds." + group)) {
	    			// Matches when the entry equals the world name; the first
	    			// matching group takes the count and the per-world keys below are skipped.
	    			if(groupworld.equals(world)) {
	    		    	statpath = "stats." + uuid + "." + group + ".blocksplaced";
	    		    	placed = this.cp.getStats().getInt(statpath);
	    		    	scorepath = "stats." + uuid + "." + group + ".score";
	    		    	score = this.cp.getStats().getInt(scorepath);
	    				if(this.cp.getStats().getString(uuid) == null) {
	    					this.cp.getStats().set(statpath, 0);
	    					this.cp.saveStats();
	    				}
	    				this.cp.getStats().set(statpath, placed + 1);
	    				this.cp.getStats().set(scorepath, score + points);
	    				this.cp.saveStats();
	    				return;
	    			}
	    		}
	    	}
			if(this.cp.getStats().getString(uuid) == null) {
				this.cp.getStats().set(statpath, 0);
				this.cp.saveStats();
			}
			// A stored count of 7 becomes 8; a missing key reads as 0 and becomes 1.
			this.cp.getStats().set(statpath, placed + 1);
			this.cp.getStats().set(scorepath, score + points);
			this.cp.saveStats();
		}
	}
}
