/*
 * Keeps a combat tag for each player. The damage listener adds entries to the shared tagged map, a
 * repeating task started in onEnable counts them down once a second, and the quit listener removes
 * the entry of a player who leaves.
 */
package nl.SyleNia.PreventLog;

import java.util.HashMap;

import nl.SyleNia.PreventLog.listener.DamageListener;
import nl.SyleNia.PreventLog.listener.QuitListener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Core extends JavaPlugin {

	public static Core instance;
	/**
	 * Seconds of combat left per player, shared with both listeners through the static instance.
	 */
	public HashMap<Player, Integer> tagged = new HashMap<>();
	
	@Override
	public void onEnable() {
		
		// Must be set before the listeners are registered and the timer starts, since both read
		// Core.instance.
		instance = this;
		
		Bukkit.getPluginManager().registerEvents(new DamageListener(), this);
		Bukkit.getPluginManager().registerEvents(new QuitListener(), this);
		startCombatTimer();
	}
	
	
	private void startCombatTimer() {
		new BukkitRunnable(){
			
			/**
			* Called every 20 ticks; counts down each tagged player's combat time.
			*/
			@Override
			public void run() {
				for (Player p : Bukkit.getOnlinePlayers()) {
					if (tagged.containsKey(p)) {
						tagged.put(p, tagged.get(p)-1);
						if (getConfig().getBoolean("show-in-actionbar")) {
							Actionbar bar = new Actionbar(getConfig().getString("actionbar-msg").replace("&", "§").replace("%seconds%", "" + tagged.get(p)));
							bar.sendToPlayer(p);
						}
						// Example: with combatlog-time 3 the task stores 2, 1 and then 0 on its
						// first three runs; at 0 the entry is removed and the player is told.
						if (tagged.get(p) == 0) {
							tagged.remove(p);
							p.sendMessage((getConfig().getString("outofcombat")).replace("&", "§"));
						}
					}
				}
			
			}
			
		}.runTaskTimer(instance, 20, 20);
	}

}
