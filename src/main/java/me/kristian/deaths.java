/*
 * Counts player deaths per world: when the dead player's world is in the config's worlds list, its
 * deaths counter goes up by one and the configured deaths points are added to its score. Stats sit
 * at stats.<uuid>.<world>, or under the combinedworlds group name that lists the world, and each
 * change is saved with saveStats.
 */
package me.kristian;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class deaths implements Listener {
	private minecraft cp = minecraft.getInstance();
	
	@EventHandler
	public void event(PlayerDeathEvent e) {
		String uuid = e.getEntity().getUniqueId().toString();
		String world = e.getEntity().getWorld().getName();
    	// The score is read before the worlds check, so it is also read for untracked worlds but
    	// written only for tracked ones.
    	String scorepath = "stats." + uuid + "." + world + ".score";
    	int score = this.cp.getStats().getInt(scorepath);
		// With a negative points value configured, each death lowers the score.
		int points = cp.getConfig().getInt("pointsperstatgotten.deaths");
		if(this.cp.getConfig().getList("worlds").contains(world)) {
			String statpath = "stats." + uuid + "." + world + ".deaths";
			int deaths = this.cp.getStats().getInt(statpath);
	    	for(String group : cp.getConfig().getConfigurationSection("combinedworlds").getKeys(false)) {
	    		for(String groupworld : cp.getConfig().getStringList("combinedworlds." + group)) {
	    			// Exact match on the world name; the first matching group gets the death and the handler
	    			// returns.
	    			if(groupworld.equals(world)) {
	    	    		statpath = "stats." + uuid + "." + group + ".deaths";
	    	    		deaths = this.cp.getStats().getInt(statpath);
	    		    	scorepath = "stats." + uuid + "." + group + ".score";
	    		    	score = this.cp.getStats().getInt(scorepath);
	    				if(this.cp.getStats().getString(uuid) == null) {
	    					this.cp.getStats().set(statpath, 0);
	    					this.cp.saveStats();
	    				}
	    				this.cp.getStats().set(statpath, deaths + 1);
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
			this.cp.getStats().set(statpath, deaths + 1);
			this.cp.getStats().set(scorepath, score + points);
			this.cp.saveStats();
		}
	}
}
