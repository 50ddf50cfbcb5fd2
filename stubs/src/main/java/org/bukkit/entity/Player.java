// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.UUID;

public interface Player extends LivingEntity {
	UUID getUniqueId();
}
