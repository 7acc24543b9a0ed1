/*
 * Sends one broadcast, either a chat line or a title with subtitle, built from config prefixes
 * plus the sender's text, with & colour codes translated. The constructor only stores its values,
 * and send() picks the path by type. Both paths play the same potion effects and sound, then log
 * who sent the broadcast. Titles go out as raw packets through the server internals, so only
 * players whose protocol version is 47 or above get the title and the effects.
 */
package pack.Variablen;

import net.minecraft.server.v1_7_R4.ChatSerializer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.spigotmc.ProtocolInjector;

import pack.API.getMessages;
import pack.MainClass;

public class Broadcast {
	public static enum BroadcastType{
		CHAT,
		TITEL
	}

	/**
	 * Separates title from subtitle in the message text.
	 */
	public static final String titelBroadcastSplitChar=";";
	
	private MainClass plugin;
	private CommandSender sender;
	private BroadcastType type;
	private String message;
	
	public Broadcast(MainClass plugin, CommandSender sender, BroadcastType type, String message){
		this.plugin=plugin;
		this.sender=sender;
		this.type=type;
		this.message=message;
	}
	
	public void send(){
		if(type==BroadcastType.CHAT){
			sendChatBroadcast();
		}else if(type==BroadcastType.TITEL){
			sendTitelBroadcast();
		}else{
			// A null type returns silently; the throw covers any enum constant that has no branch
			// above.
			if(type==null){
				return;
			}else{
				throw new IllegalArgumentException();
			}
		}
	}
	
	private void sendChatBroadcast(){
		// Layout is chat_prefix, reset, gray dash, chat_message_prefix, then the text; the reset
		// keeps the prefix's colour and format from running into the dash.
		String message_end = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("chat_prefix"))
				+ ChatColor.RESET
				+ ChatColor.GRAY
				+ " - "
				+ ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("chat_message_prefix"))
				+ ChatColor.translateAlternateColorCodes('&', message);
		
		Bukkit.broadcastMessage(message_end);
		
		// Every online player gets the effects here, unlike the title path, which skips older
		// clients.
		for(Player player : Bukkit.getOnlinePlayers()){
			playSoundsAndEffects(player);
		}
		
		//log
		log();
	}
	
	private void sendTitelBroadcast(){
		String titel = null;
		String subTitel = null;
		
		// Split results: Hi;there gives title Hi and subtitle there; Hi alone has no index 1, so
		// the subtitle falls back to empty; any text after a second ; is dropped.
		try{
			if(message.split(titelBroadcastSplitChar)[0]==null){
				throw new NullPointerException();
			}
			titel = message.split(titelBroadcastSplitChar)[0];
		}catch(ArrayIndexOutOfBoundsException | NullPointerException exception){
			titel = "";
		}
		
		try{
			if(message.split(titelBroadcastSplitChar)[1]==null){
				throw new NullPointerException();
			}
			subTitel = message.split(titelBroadcastSplitChar)[1];
		}catch(ArrayIndexOutOfBoundsException | NullPointerException exception){
			subTitel = "";
		}
		
		// Both lines get the same two config prefixes, so an empty title or subtitle still shows
		// the prefixes.
		String message_titel_end = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("titel_prefix")) + ChatColor.RESET + 
				ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("titel_message_prefix")) +
				ChatColor.translateAlternateColorCodes('&', titel);
		
		String message_subtitel_end = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("titel_prefix")) + ChatColor.RESET + 
				ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("titel_message_prefix")) +
				ChatColor.translateAlternateColorCodes('&', subTitel);
		
		for(Player player : Bukkit.getOnlinePlayers()){
			//nur Clients ab Protokollversion 47 koennen Titel anzeigen
			if(((CraftPlayer)player).getHandle().playerConnection.networkManager.getVersion()>=47){
				//fade-in 0, stay 25, fade-out 15 ticks
				
				playSoundsAndEffects(player);
				
				
				ProtocolInjector.PacketTitle times = new ProtocolInjector.PacketTitle(ProtocolInjector.PacketTitle.Action.TIMES, 0, 25, 15);
				// Backslashes are escaped before quotes so that the backslashes added for quotes
				// are not doubled again; without this, quotes or backslashes in the text would
				// break the JSON passed to ChatSerializer.
				ProtocolInjector.PacketTitle title = new ProtocolInjector.PacketTitle(ProtocolInjector.PacketTitle.Action.TITLE, ChatSerializer.a("{\"text\": \"" + message_titel_end.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}"));
				ProtocolInjector.PacketTitle sub_title = new ProtocolInjector.PacketTitle(ProtocolInjector.PacketTitle.Action.SUBTITLE, ChatSerializer.a("{\"text\": \"" + message_subtitel_end.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}"));
				
				((CraftPlayer)player).getHandle().playerConnection.sendPacket(times);
				((CraftPlayer)player).getHandle().playerConnection.sendPacket(title);
				((CraftPlayer)player).getHandle().playerConnection.sendPacket(sub_title);
			}
		}
		
		MainClass.log.info("TitelBroadcast: " + message_titel_end + ";" + message_subtitel_end);
		
		//log
		log();
	}
	
	private void playSoundsAndEffects(Player player){
		// Durations are in ticks at 20 per second: invisibility lasts 3.5 seconds and blindness
		// 2.1 seconds, both at the lowest level.
		player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 70, 0));
		player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 42, 0));
		
		player.playSound(player.getEyeLocation(), Sound.WITHER_SPAWN, 1, 1);
	}
	
	private void log(){
		String sender_name = null;
		// Names the sender for the log; a command block at 10, 64, -3 in world gives
		// CommandBlock(World:world; X:10; Y:64; Z:-3).
		if(sender instanceof Player){
			Player p = (Player)sender;
			sender_name = p.getName();
		}else if(sender instanceof ConsoleCommandSender){
			sender_name = "console";
		}else if(sender instanceof BlockCommandSender){
			Block b = ((BlockCommandSender)sender).getBlock();
			sender_name = "CommandBlock("
					+ "World:" + b.getLocation().getWorld().getName() + "; "
					+ "X:" + b.getLocation().getBlockX() + "; "
					+ "Y:" + b.getLocation().getBlockY() + "; "
					+ "Z:" + b.getLocation().getBlockZ() + ")";
		}else{
			sender_name = "unknown";
		}
		
		// Each configured info line has %SENDER% replaced with that name before it is logged.
		for(String message : getMessages.get(plugin, getMessages.MessageType.CONSOLE_INFO_SENT, getMessages.getConfigLanguage(plugin))){
			MainClass.log.info(message.replace("%SENDER%", sender_name));
		}
	}
}
