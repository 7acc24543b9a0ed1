/*
 * On each player join, compares the player's UUID with two fixed UUIDs and, on a match, broadcasts
 * a coloured chat line to everyone naming that player developer or owner of EpicBroadcast; other
 * players trigger nothing.
 */
package pack.Events;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import pack.MainClass;

public class JoinPlewicraft implements Listener{
	
	/**
	 * Constructing the listener registers it, so no further setup is needed.
	 */
	public JoinPlewicraft(MainClass plugin){
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	private UUID mikrischu_uuid = UUID.fromString("00000000-0000-4000-8000-000000000001");
	private UUID plewniok_uuid = UUID.fromString("00000000-0000-4000-8000-000000000002");
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		if(p.getUniqueId().equals(mikrischu_uuid)){
			// The empty string after the first ChatColor turns the + into string concatenation;
			// two enum values cannot be added directly.
			Bukkit.broadcastMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD +
									"[EpicBroadcast] " + 
									ChatColor.RESET +
									ChatColor.GREEN + p.getName() + " is the " + ChatColor.GOLD + "Developer" + ChatColor.GREEN + " of EpicBroadcast!");
		}else if(p.getUniqueId().equals(plewniok_uuid)){
			Bukkit.broadcastMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD +
									"[EpicBroadcast] " + 
									ChatColor.RESET +
									ChatColor.GREEN + p.getName() + " is the " + ChatColor.DARK_RED + "Owner" + ChatColor.GREEN + " of EpicBroadcast!");
		}
	}
}
