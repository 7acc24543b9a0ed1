/*
 * Catches the server's help command when it is asked about this plugin and swaps in the plugin's
 * own help by running eb help as the player. The match is case-insensitive but needs the exact
 * text: /help or /? followed by eb or epicbroadcast.
 */
package pack.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import pack.MainClass;

public class ChangeCommand implements Listener{
	private MainClass plugin;
	
	public ChangeCommand(MainClass plugin){
		this.plugin=plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, this.plugin);
	}
	
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e){
		Player p = e.getPlayer();
		
		if(e.getMessage().equalsIgnoreCase("/help eb") || e.getMessage().equalsIgnoreCase("/help epicbroadcast") || e.getMessage().equalsIgnoreCase("/? eb") || e.getMessage().equalsIgnoreCase("/? epicbroadcast")){
			// Cancelling keeps the server's own help from answering as well.
			e.setCancelled(true);
			p.performCommand("eb help");
		}
	}
}
