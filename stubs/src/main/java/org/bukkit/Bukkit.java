// Stand-in of the server API for EpicBroadcast, not the server: only what the plug-in calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;
	
	/**
	 * Sends the message to every online player and to the console.
	 */
	public static int broadcastMessage(String message){
		for(Player player : server.players){
			player.sendMessage(message);
		}
		server.console.sendMessage(message);
		return server.players.size();
	}
	
	public static Collection<Player> getOnlinePlayers(){
		return server.players;
	}
}
