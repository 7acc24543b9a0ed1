// Stand-in of the server API for EpicBroadcast, not the server: only what the plug-in calls.
package org.bukkit.command;

import org.bukkit.block.Block;

public interface BlockCommandSender extends CommandSender {
	Block getBlock();
}
