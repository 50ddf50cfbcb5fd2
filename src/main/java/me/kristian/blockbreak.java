/*
 * Listens for block breaks and, when the player's world appears in the config's worlds list, adds
 * one to that player's blocksbroken count and adds the configured blocksbroken points to their
 * score in the stats file. Keys take the form stats.<uuid>.<world>.<stat>, or use a combinedworlds
 * group name in place of the world. The plugin's config and stats come from the shared minecraft
 * instance, and each update ends with saveStats.
 */
package me.kristian;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class blockbreak implements Listener {
	
	private minecraft cp = minecraft.getInstance();
	
	@EventHandler
	public void event(BlockBreakEvent e ) {

		String uuid = e.getPlayer().getUniqueId().toString();
		String world = e.getPlayer().getWorld().getName();
		if(this.cp.getConfig().getList("worlds").contains(world)) {
			String statpath = "stats." + uuid + "." + world + ".blocksbroken";
			// getInt gives 0 for a missing key, so a player's first break writes 1.
			int broken = this.cp.getStats().getInt(statpath);
			
	    	String scorepath = "stats." + uuid + "." + world + ".score";
	    	int score = this.cp.getStats().getInt(scorepath);
			// For example, with 3 points configured and a stored score of 10, the score becomes
			// 13.
			int points = this.cp.getConfig().getInt("pointsperstatgotten.blocksbroken");
			// Worlds in a combined group share their stats under the group name
	    	for(String group : cp.getConfig().getConfigurationSection("combinedworlds").getKeys(false)) {
	    		for(String groupworld : cp.getConfig().getStringList("combinedworlds." + group)) {
	    			// Exact match on the world name.
	    			// The first matching group wins, since this branch returns.
	    			if(groupworld.equals(world)) {
	    	    		statpath = "stats." + uuid + "." + group + ".blocksbroken";
	    	    	    scorepath = "stats." + uuid + "." + group + ".score";
	    	    		broken = this.cp.getStats().getInt(statpath);
	    				score = this.cp.getStats().getInt(scorepath);
	    				if(this.cp.getStats().getString(uuid) == null) {
	    					this.cp.getStats().set(statpath, 0);
	    					this.cp.saveStats();
	    				}
	    				this.cp.getStats().set(statpath, broken + 1);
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
			
			this.cp.getStats().set(statpath, broken + 1);
			this.cp.getStats().set(scorepath, score + points);
			
			this.cp.saveStats();
		}
	}
}
