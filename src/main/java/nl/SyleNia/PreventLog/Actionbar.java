package nl.SyleNia.PreventLog;

import org.bukkit.entity.Player;

/**
 * A message shown in a player's action bar.
 */
public class Actionbar {

	private String message;

	public Actionbar(String message) {
		this.message = message;
	}

	/**
	 * Shows the message in the action bar of the given player.
	 */
	public void sendToPlayer(Player p) {
		p.sendActionBar(message);
	}

}
