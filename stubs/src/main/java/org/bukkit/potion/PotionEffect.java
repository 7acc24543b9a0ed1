// Stand-in of the server API for EpicBroadcast, not the server: only what the plug-in calls.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;
	
	public PotionEffect(PotionEffectType type, int duration, int amplifier){
		this.type=type;
		this.duration=duration;
		this.amplifier=amplifier;
	}
	
	/**
	 * Amplifier 0 is level 1.
	 */
	@Override
	public String toString(){
		return type + " " + duration + " ticks, level " + (amplifier+1);
	}
}
