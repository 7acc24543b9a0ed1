// Stand-in of the server API for EpicBroadcast, not the server: only what the plug-in calls.
package org.spigotmc;

import net.minecraft.server.v1_7_R4.IChatBaseComponent;
import net.minecraft.server.v1_7_R4.Packet;

public class ProtocolInjector {
	/**
	 * A title packet: TIMES carries fade-in, stay and fade-out ticks, TITLE and SUBTITLE a text.
	 */
	public static class PacketTitle extends Packet {
		public static enum Action {
			TITLE, SUBTITLE, TIMES
		}
		
		private final Action action;
		private final String content;
		
		public PacketTitle(Action action, IChatBaseComponent text){
			this.action=action;
			this.content=text.toString();
		}
		
		public PacketTitle(Action action, int fadeIn, int stay, int fadeOut){
			this.action=action;
			this.content=fadeIn + " " + stay + " " + fadeOut;
		}
		
		@Override
		public String toString(){
			return action + " " + content;
		}
	}
}
