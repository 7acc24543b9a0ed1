// Stand-in of the server API for EpicBroadcast, not the server: only what the plug-in calls.
package org.bukkit;

public enum Sound {
	WITHER_SPAWN
}
