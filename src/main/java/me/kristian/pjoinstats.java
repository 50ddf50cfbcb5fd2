package me.kristian;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class pjoinstats implements Listener {
	private minecraft cp = minecraft.getInstance();
	
	@EventHandler
	public void event(PlayerJoinEvent e) {
		String uuid = e.getPlayer().getUniqueId().toString();
    	// The trailing dot lets each world or group name be appended as the next path segment.
    	String playerpath = "stats." + uuid + ".";
    	for(String world : this.cp.getConfig().getStringList("worlds")) {
    		// A world belonging to a combined group is tracked under the group name
	    	for(String group : cp.getConfig().getConfigurationSection("combinedworlds").getKeys(false)) {
	    		for(String groupworld : cp.getConfig().getStringList("combinedworlds." + group)) {
	    			if(groupworld.equals(world)) {
	    				// No break: later entries are compared against the group name, so a later
	    				// group matches only if it lists this group's name.
	    				world = group;
	    			}
	    		}
	    	}
	    	// Defaults are written only when the whole world or group section is missing, so
	    	// existing counters are kept.
	    	if(this.cp.getStats().get(playerpath + world) == null) {
	    		this.cp.getStats().set(playerpath + world + ".kills", 0);
	    		this.cp.getStats().set(playerpath + world + ".mobkills", 0);
	    		this.cp.getStats().set(playerpath + world + ".deaths", 0);
	    		this.cp.getStats().set(playerpath + world + ".blocksplaced", 0);
	    		this.cp.getStats().set(playerpath + world + ".blocksbroken", 0);
	    		this.cp.getStats().set(playerpath + world + ".score", 0);
	    		this.cp.saveStats();
	    	}
    	}
	}
}
