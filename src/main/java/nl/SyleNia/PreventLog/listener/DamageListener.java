/*
 * When one player damages another in an uncancelled event, each player not already in the shared
 * Core.instance.tagged map is added with the configured combat time and told who they fought.
 * Then, depending on three config toggles, flight, creative mode and invisibility are taken from
 * both players. A configured message goes to each player who actually lost one of these states.
 */
package nl.SyleNia.PreventLog.listener;

import nl.SyleNia.PreventLog.Core;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffectType;

public class DamageListener implements Listener {

	
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		// A hit whose damager is not a Player entity, such as a projectile, is ignored.
		if(!e.isCancelled() && e.getDamager() instanceof Player && e.getEntity() instanceof Player) {
			Player p = (Player) e.getDamager();
			Player s = (Player) e.getEntity();
			
			// The containsKey guard means a repeat hit neither resets the stored time nor resends
			// the tag message.
			if(!Core.instance.tagged.containsKey(p)) {
				Core.instance.tagged.put(p, Core.instance.getConfig().getInt("combatlog-time"));
				p.sendMessage((Core.instance.getConfig().getString("tag-msg")).replace("&", "§").replace("%player%", s.getName()));
			}
			if(!Core.instance.tagged.containsKey(s)) {
				Core.instance.tagged.put(s, Core.instance.getConfig().getInt("combatlog-time"));
				s.sendMessage((Core.instance.getConfig().getString("tagged-msg")).replace("&", "§").replace("%player%", p.getName()));
			}
			
			// These states are read before anything is changed, so the message checks below
			// reflect what each player had before this hit.
			boolean flight_1 = p.getAllowFlight();
			boolean flight_2 = s.getAllowFlight();
			boolean gamemode_1 = p.getGameMode().equals(GameMode.CREATIVE);
			boolean gamemode_2 = s.getGameMode().equals(GameMode.CREATIVE);
			boolean invis_1 = p.hasPotionEffect(PotionEffectType.INVISIBILITY);
			boolean invis_2 = s.hasPotionEffect(PotionEffectType.INVISIBILITY);
			
			boolean removeFlight = Core.instance.getConfig().getBoolean("remove-flight");
			boolean removeGameMode = Core.instance.getConfig().getBoolean("remove-gamemode");
			boolean removeInvisibility = Core.instance.getConfig().getBoolean("remove-potioneffect-invisibility");
			
		if(removeFlight) {
			if(flight_1) {
				p.setAllowFlight(false);
				p.setFlying(false);
			}
			if(flight_2) {
				s.setAllowFlight(false);
				s.setFlying(false);
			}
		}
		
		if(removeGameMode) {
				if(gamemode_1) {
					// Only creative players are switched, and always to survival; players in any
					// other mode are left as they are.
					p.setGameMode(GameMode.SURVIVAL);
				}
				if(gamemode_2) {
					s.setGameMode(GameMode.SURVIVAL);
				}
		}
		
		if(removeInvisibility) {
			if(invis_1) {
				p.removePotionEffect(PotionEffectType.INVISIBILITY);
			}
			if(invis_2) {
				s.removePotionEffect(PotionEffectType.INVISIBILITY);
			}
		}
		
		// Sent when an enabled option removed a state that this player had.
		if(removeFlight && flight_1 || removeGameMode && gamemode_1 || removeInvisibility && invis_1) {
			p.sendMessage(Core.instance.getConfig().getString("remove-message").replace("&", "§"));
		}
		
		// This is the same check as above, applied to the damaged player.
		if(removeFlight && flight_2 || removeGameMode && gamemode_2 || removeInvisibility && invis_2) {
			s.sendMessage(Core.instance.getConfig().getString("remove-message").replace("&", "§"));
		}
		
	}
	}
}
