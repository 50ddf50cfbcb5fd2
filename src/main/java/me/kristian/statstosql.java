/*
 * Scheduler task whose run method is empty, so running it changes nothing.
 */
package me.kristian;

import org.bukkit.scheduler.BukkitRunnable;

public class statstosql extends BukkitRunnable
{
	
	
	@Override
	  public void run()
	  {
	  }
}
