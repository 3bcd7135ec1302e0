// Stand-in for the Bukkit server; its main loads the plugin and plays a short fight.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	public static final List<StandInPlayer> online = new ArrayList<>();
	public static final List<Runnable> timers = new ArrayList<>();
	private static final List<Listener> listeners = new ArrayList<>();

	/**
	 * The plugin argument is ignored here, while Bukkit throws if the plugin is not enabled.
	 */
	public static PluginManager getPluginManager() { return (listener, plugin) -> listeners.add(listener); }

	public static Collection<? extends Player> getOnlinePlayers() { return online; }

	public static int broadcastMessage(String message) {
		online.forEach(p -> p.sendMessage(message));
		return online.size();
	}

	public static void callEvent(Object event) throws Exception {
		for (Listener l : listeners) {
			for (Method m : l.getClass().getMethods()) {
				// Handlers run in reflection order here, not sorted by Bukkit's event priority.
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(l, event);
			}
		}
	}

	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) timers.forEach(Runnable::run);
	}

	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		((JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance()).onEnable();
		StandInPlayer alex = new StandInPlayer("Alex"), steve = new StandInPlayer("Steve");
		alex.gameMode = GameMode.CREATIVE;
		alex.allowFlight = alex.flying = true;
		online.add(alex);
		online.add(steve);
		callEvent(new EntityDamageByEntityEvent(alex, steve));
		tick(60);
		callEvent(new PlayerQuitEvent(alex));
		tick(140);
	}

	public static class StandInPlayer implements Player {
		private final String name;
		public boolean allowFlight, flying;
		public GameMode gameMode = GameMode.SURVIVAL;
		public final Set<PotionEffectType> effects = new HashSet<>();
		public double health = 20;
		public StandInPlayer(String name) { this.name = name; }
		public String getName() { return name; }
		public void sendMessage(String message) { System.out.println(name + ": " + message); }
		public void sendActionBar(String message) { System.out.println(name + " [action bar]: " + message); }
		public boolean getAllowFlight() { return allowFlight; }
		public void setAllowFlight(boolean flight) { allowFlight = flight; }
		public void setFlying(boolean value) { flying = value; }
		public GameMode getGameMode() { return gameMode; }
		public void setGameMode(GameMode mode) { gameMode = mode; }
		public boolean hasPotionEffect(PotionEffectType type) { return effects.contains(type); }
		public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
		/**
		 * Bukkit rejects health below zero or above max health, but this accepts any value.
		 */
		public void setHealth(double health) { System.out.println(name + " health: " + (this.health = health)); }
	}
}
