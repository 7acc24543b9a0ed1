// Stand-in of the server API for EpicBroadcast, not the server: only what the plug-in calls.
package net.minecraft.server.v1_7_R4;

import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;

public class EntityPlayer {
	public PlayerConnection playerConnection;
	
	public EntityPlayer(CraftPlayer player, int protocolVersion){
		this.playerConnection=new PlayerConnection(player, new NetworkManager(protocolVersion));
	}
}
