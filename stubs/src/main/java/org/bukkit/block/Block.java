// Stand-in of the server API for EpicBroadcast, not the server: only what the plug-in calls.
package org.bukkit.block;

import org.bukkit.Location;

public interface Block {
	Location getLocation();
}
