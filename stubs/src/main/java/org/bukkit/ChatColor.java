// Stand-in of the server API for EpicBroadcast, not the server: only what the plug-in calls.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), DARK_RED('4'), GOLD('6'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), WHITE('f'), BOLD('l'), RESET('r');
	
	public static final char COLOR_CHAR = '\u00A7';
	private static final String CODES = "0123456789abcdefklmnor";
	private final char code;
	
	ChatColor(char code){
		this.code=code;
	}
	
	@Override
	public String toString(){
		return "" + COLOR_CHAR + code;
	}
	
	/**
	 * Turns altColorChar followed by a colour or format code into the colour character and that code.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate){
		char[] chars = textToTranslate.toCharArray();
		for(int i=0; i<chars.length-1; i++){
			if(chars[i]==altColorChar && CODES.indexOf(Character.toLowerCase(chars[i+1]))>=0){
				chars[i]=COLOR_CHAR;
				chars[i+1]=Character.toLowerCase(chars[i+1]);
			}
		}
		return new String(chars);
	}
}
