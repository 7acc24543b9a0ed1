// Stand-in of the server API for EpicBroadcast, not the server: only what the plug-in calls.
package net.minecraft.server.v1_7_R4;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class ChatSerializer {
	/**
	 * Parses a JSON chat text such as {"text": "Hi"}; broken JSON throws.
	 */
	public static IChatBaseComponent a(String json){
		return new IChatBaseComponent(new Gson().fromJson(json, JsonObject.class).get("text").getAsString());
	}
}
