// Stand-in for Bukkit's BukkitRunnable, run by Bukkit.tick.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		long[] wait = {delay};
		Bukkit.timers.add(() -> {
			// A delay of zero never fires here, unlike in Bukkit.
			if (--wait[0] == 0) {
				wait[0] = period;
				run();
			}
		});
		return new BukkitTask() {};
	}
}
