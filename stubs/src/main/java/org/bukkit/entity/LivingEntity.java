// Stand-in for Bukkit's LivingEntity: the world it stands in and the player who killed it.
package org.bukkit.entity;

import org.bukkit.World;

public interface LivingEntity {
	Player getKiller();

	World getWorld();
}
