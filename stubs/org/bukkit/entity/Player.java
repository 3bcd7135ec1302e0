// Stand-in for Paper's Player.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.potion.PotionEffectType;

public interface Player extends Entity {
	void sendMessage(String message);
	void sendActionBar(String message);
	boolean getAllowFlight();
	void setAllowFlight(boolean flight);
	void setFlying(boolean value);
	GameMode getGameMode();
	void setGameMode(GameMode mode);
	boolean hasPotionEffect(PotionEffectType type);
	void removePotionEffect(PotionEffectType type);
	void setHealth(double health);
}
