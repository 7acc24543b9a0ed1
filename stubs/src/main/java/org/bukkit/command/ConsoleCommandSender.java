// Stand-in of the server API for EpicBroadcast, not the server: only what the plug-in calls.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
