// Stand-in of the server API for EpicBroadcast, not the server: only what the plug-in calls.
package net.minecraft.server.v1_7_R4;

/**
 * A chat text; toString gives the text.
 */
public class IChatBaseComponent {
	private final String text;
	
	IChatBaseComponent(String text){
		this.text=text;
	}
	
	@Override
	public String toString(){
		return text;
	}
}
