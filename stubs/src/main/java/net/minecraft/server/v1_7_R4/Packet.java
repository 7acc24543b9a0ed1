// Stand-in of the server API for EpicBroadcast, not the server: only what the plug-in calls.
package net.minecraft.server.v1_7_R4;

public abstract class Packet {
}
