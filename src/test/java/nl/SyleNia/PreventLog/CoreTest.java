/*
 * Core is enabled once for all tests, and before each test its tagged map and the online list are
 * cleared. Each test then fires hit and quit events through callEvent, advances timers with tick,
 * and checks tag counts and the player state Core changes.
 */
package nl.SyleNia.PreventLog;

import static org.bukkit.Bukkit.*;
import static org.junit.Assert.*;

import org.bukkit.GameMode;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.potion.PotionEffectType;
import org.junit.*;

public class CoreTest {

	StandInPlayer a = new StandInPlayer("A"), b = new StandInPlayer("B");
	java.util.Map<?, Integer> tagged;

	@BeforeClass
	public static void enable() {
		new Core().onEnable();
	}

	@Before
	public void join() {
		(tagged = Core.instance.tagged).clear();
		online.clear();
		online.add(a);
		online.add(b);
	}

	@Test
	public void hitTagsBothOnceAndStrips() throws Exception {
		a.allowFlight = a.flying = true;
		b.gameMode = GameMode.CREATIVE;
		b.effects.add(PotionEffectType.INVISIBILITY);
		callEvent(new EntityDamageByEntityEvent(a, b));
		tick(20);
		callEvent(new EntityDamageByEntityEvent(b, a));
		// The second hit comes 20 ticks after the first, yet both counts are expected to be 9, so
		// an existing tag must not be reset.
		assertEquals(9, (int) tagged.get(a));
		assertEquals(9, (int) tagged.get(b));
		assertFalse(a.allowFlight || a.flying || !b.effects.isEmpty());
		assertEquals(GameMode.SURVIVAL, b.gameMode);
		tagged.clear();
		// A hit from an entity that is not a player, and a cancelled hit, must both leave no tag.
		callEvent(new EntityDamageByEntityEvent(() -> "Zombie", a));
		EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(b, a);
		hit.setCancelled(true);
		callEvent(hit);
		assertTrue(tagged.isEmpty());
	}

	@Test
	public void tagEndsAfterCombatTime() throws Exception {
		callEvent(new EntityDamageByEntityEvent(a, b));
		// The expected count drops by one every 20 ticks: 180 ticks leave 1, and 20 more end the
		// tag.
		tick(180);
		assertEquals(1, (int) tagged.get(a));
		tick(20);
		assertTrue(tagged.isEmpty());
	}

	@Test
	public void quitKillsOnlyTagged() throws Exception {
		callEvent(new PlayerQuitEvent(a));
		assertEquals(20, a.health, 0);
		callEvent(new EntityDamageByEntityEvent(a, b));
		callEvent(new PlayerQuitEvent(a));
		assertFalse(tagged.containsKey(a));
		assertEquals(0, a.health, 0);
	}
}
