package me.kristian;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class kills implements Listener {
	private minecraft cp = minecraft.getInstance();

	@EventHandler
	public void event(PlayerDeathEvent e) {
		// The kill is credited when the victim dies, to the player recorded as its killer.
		if(e.getEntity().getKiller() != null) {
			Player killer = e.getEntity().getKiller();
			String uuid = killer.getUniqueId().toString();
			// The world comes from the victim, not from the killer.
			String world = e.getEntity().getWorld().getName();
	    	String scorepath = "stats." + uuid + "." + world + ".score";
	    	int score = this.cp.getStats().getInt(scorepath);
			// Points per kill; a score of 0 with 10 per kill becomes 10.
			int points = cp.getConfig().getInt("pointsperstatgotten.kills");
			if(this.cp.getConfig().getList("worlds").contains(world)) {
				String statpath = "stats." + uuid + "." + world + ".kills";
				int kills = this.cp.getStats().getInt(statpath);
		    	for(String group : cp.getConfig().getConfigurationSection("combinedworlds").getKeys(false)) {
		    		for(String groupworld : cp.getConfig().getStringList("combinedworlds." + group)) {
		    			// Exact match on the world name; the first matching group receives the
		    			// kill and ends the handler.
		    			if(groupworld.equals(world)) {
		    	    		statpath = "stats." + uuid + "." + group + ".kills";
		    	    		kills = this.cp.getStats().getInt(statpath);
		    	    		scorepath = "stats." + uuid + "." + group + ".score";
		    		    	score = this.cp.getStats().getInt(scorepath);
		    				if(this.cp.getStats().getString(uuid) == null) {
		    					this.cp.getStats().set(statpath, 0);
		    					this.cp.saveStats();
		    				}
		    				this.cp.getStats().set(statpath, kills + 1);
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
				this.cp.getStats().set(statpath, kills + 1);
				this.cp.getStats().set(scorepath, score + points);
				this.cp.saveStats();
			}
		}
	}
}
