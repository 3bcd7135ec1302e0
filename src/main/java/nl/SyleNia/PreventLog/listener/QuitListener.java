/*
 * Kills a player who quits while tagged, after removing their tag, and broadcasts the configured
 * announcement with their name if announcements are on.
 */
package nl.SyleNia.PreventLog.listener;

import nl.SyleNia.PreventLog.Core;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener{

	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		if (Core.instance.tagged.containsKey(e.getPlayer())) {
			// The entry is removed so the timer task stops counting down for a player who has
			// gone.
			Core.instance.tagged.remove(e.getPlayer());
			e.getPlayer().setHealth(0);
			if (Core.instance.getConfig().getBoolean("announce-combatlog")) {
				Bukkit.broadcastMessage((Core.instance.getConfig().getString("combatlog-announcement")).replace("&", "§").replace("%player%", e.getPlayer().getName()));
			}
			
		}
		
	}
	
}
