// Stand-in of the server API for EpicBroadcast, not the server: only what the plug-in calls.
package org.bukkit.craftbukkit.v1_7_R4.entity;

import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_7_R4.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

/**
 * A joined player: what reaches the player is printed on the console behind the player's name.
 */
public class CraftPlayer implements Player {
	private final Server server;
	private final String name;
	private final UUID uuid;
	private final Set<String> permissions;
	private final EntityPlayer handle;
	
	public CraftPlayer(Server server, String name, UUID uuid, int protocolVersion, Set<String> permissions){
		this.server=server;
		this.name=name;
		this.uuid=uuid;
		this.permissions=permissions;
		this.handle=new EntityPlayer(this, protocolVersion);
	}
	
	public EntityPlayer getHandle(){
		return handle;
	}
	
	public void sendMessage(String message){
		server.print("[" + name + "] " + message);
	}
	
	public String getName(){
		return name;
	}
	
	public UUID getUniqueId(){
		return uuid;
	}
	
	public boolean hasPermission(String permission){
		return permissions.contains(permission);
	}
	
	public boolean performCommand(String command){
		return server.dispatch(this, command);
	}
	
	public boolean addPotionEffect(PotionEffect effect){
		sendMessage("effect " + effect);
		return true;
	}
	
	public void playSound(Location location, Sound sound, float volume, float pitch){
		sendMessage("sound " + sound);
	}
	
	public Location getEyeLocation(){
		return new Location(null, 0, 0, 0);
	}
}
