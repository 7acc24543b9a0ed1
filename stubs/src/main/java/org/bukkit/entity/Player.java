// Stand-in of the server API for EpicBroadcast, not the server: only what the plug-in calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public interface Player extends CommandSender {
	String getName();
	
	UUID getUniqueId();
	
	boolean hasPermission(String name);
	
	boolean performCommand(String command);
	
	boolean addPotionEffect(PotionEffect effect);
	
	void playSound(Location location, Sound sound, float volume, float pitch);
	
	Location getEyeLocation();
}
