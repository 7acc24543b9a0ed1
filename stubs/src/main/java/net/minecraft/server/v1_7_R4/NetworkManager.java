// Stand-in of the server API for EpicBroadcast, not the server: only what the plug-in calls.
package net.minecraft.server.v1_7_R4;

public class NetworkManager {
	private final int version;
	
	public NetworkManager(int version){
		this.version=version;
	}
	
	/**
	 * The client's protocol version.
	 */
	public int getVersion(){
		return version;
	}
}
