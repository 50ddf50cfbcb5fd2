package me.kristian;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class mobkills implements Listener {
	
	
	private minecraft cp = minecraft.getInstance();
	
	@EventHandler
	public void event(EntityDeathEvent e) {
		// Deaths with no player killer leave stats untouched, since instanceof is false for null;
		// a player's death is counted by kills, not here.
		if(e.getEntity().getKiller() instanceof Player && !(e.getEntity() instanceof Player)) {
			Player p = e.getEntity().getKiller();
			String uuid = p.getUniqueId().toString();
			// The world is the killer's, which can differ from where the mob died.
			String world = e.getEntity().getKiller().getWorld().getName();
			if(this.cp.getConfig().getList("worlds").contains(world)) {
				String statpath = "stats." + uuid + "." + world + ".mobkills";
				int mobkills = this.cp.getStats().getInt(statpath);
		    	String scorepath = "stats." + uuid + "." + world + ".score";
		    	int score = this.cp.getStats().getInt(scorepath);
				// Points per mob kill; a score of 3 with 1 per kill becomes 4.
				int points = cp.getConfig().getInt("pointsperstatgotten.mobkills");
				for(String group : cp.getConfig().getConfigurationSection("combinedworlds").getKeys(false)) {
		    		for(String groupworld : cp.getConfig().getStringList("combinedworlds." + group)) {
		    			// Exact match on the world name; the first matching group takes the kill and the handler
		    			// returns before the per-world keys are written.
		    			if(groupworld.equals(world)) {
		    	    		statpath = "stats." + uuid + "." + group + ".mobkills";
		    	    		mobkills = this.cp.getStats().getInt(statpath);
		    	    		scorepath = "stats." + uuid + "." + group + ".score";
		    		    	score = this.cp.getStats().getInt(scorepath);
		    				if(this.cp.getStats().getString(uuid) == null) {
		    					this.cp.getStats().set(statpath, 0);
		    					this.cp.saveStats();
		    				}
		    				this.cp.getStats().set(statpath, mobkills + 1);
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
				this.cp.getStats().set(statpath, mobkills + 1);
				this.cp.getStats().set(scorepath, score + points);
				this.cp.saveStats();
			}
		}
	}
}
