// Stand-in of the server API for EpicBroadcast, not the server: only what the plug-in calls.
package net.minecraft.server.v1_7_R4;

import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;

/**
 * A player's connection; a packet sent on it is printed as the player's.
 */
public class PlayerConnection {
	private final CraftPlayer player;
	public NetworkManager networkManager;
	
	public PlayerConnection(CraftPlayer player, NetworkManager networkManager){
		this.player=player;
		this.networkManager=networkManager;
	}
	
	public void sendPacket(Packet packet){
		player.sendMessage("packet " + packet);
	}
}
