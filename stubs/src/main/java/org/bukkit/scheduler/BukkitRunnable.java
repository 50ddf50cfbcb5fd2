// Stand-in for Bukkit's BukkitRunnable; the stand-in server schedules nothing.
package org.bukkit.scheduler;

public abstract class BukkitRunnable implements Runnable {
}
