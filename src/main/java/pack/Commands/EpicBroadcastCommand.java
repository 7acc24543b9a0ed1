/*
 * Handles the epicbroadcast command: the constructor binds this object as executor and tab
 * completer, and onCommand branches on how many arguments there are and what the first one is. No
 * arguments, or dev/developer, shows the developer info; help shows the help text; chat or titel
 * followed by more words joins those words into one message and passes it to Broadcast.send with
 * the matching type. Every reply comes from getMessages in the configured language, and player
 * senders must hold a permission before help or a broadcast runs.
 */
package pack.Commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

import pack.API.getMessages;
import pack.MainClass;
import pack.Variablen.Broadcast;

public class EpicBroadcastCommand implements CommandExecutor, TabCompleter{
	private MainClass plugin;
	
	/**
	 * Creating the object does all the wiring; no separate registration call follows.
	 */
	public EpicBroadcastCommand(MainClass plugin){
		this.plugin=plugin;
		this.plugin.getCommand("epicbroadcast").setExecutor(this);
		this.plugin.getCommand("epicbroadcast").setTabCompleter(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Once the name matches, every path returns true, so Bukkit never shows the command's
		// usage text; false is returned only for another command name.
		if(cmd.getName().equalsIgnoreCase("epicbroadcast")){
			//kein Argument
			if(args.length==0){
				for(String message : getMessages.get(plugin, getMessages.MessageType.DEVELOPER_INFO, getMessages.getConfigLanguage(plugin))){
					sender.sendMessage(message);
				}
				return true;
			}
			
			//ein Argument
			if(args.length==1){
				//developer info
				if(args[0].equalsIgnoreCase("developer") || args[0].equalsIgnoreCase("dev")){
					for(String message : getMessages.get(plugin, getMessages.MessageType.DEVELOPER_INFO, getMessages.getConfigLanguage(plugin))){
						sender.sendMessage(message);
					}
					return true;
				}
				
				//help
				if(args[0].equalsIgnoreCase("help")){
					//keine permission
					if(sender instanceof Player){
						Player p = (Player)sender;
						if(!p.hasPermission("epicbroadcast.checkHelp")){
							for(String message : getMessages.get(plugin, getMessages.MessageType.NO_PERMISSIONS, getMessages.getConfigLanguage(plugin))){
								p.sendMessage(message);
							}
							return true;
						}
					}
					
					//mit permission
					for(String message : getMessages.get(plugin, getMessages.MessageType.HELP_INFO, getMessages.getConfigLanguage(plugin))){
						sender.sendMessage(message);
					}
					return true;
				}else{
					// Any other single argument lands here, including chat or titel typed without
					// a message.
					for(String message : getMessages.get(plugin, getMessages.MessageType.UNKNOWN_COMMAND, getMessages.getConfigLanguage(plugin))){
						sender.sendMessage(message);
					}
					return true;
				}
			}

			//mehr Argumente
			if(args.length>=2){
				//chat broadcast
				if(args[0].equalsIgnoreCase("chat")){
					//keine permission
					if(sender instanceof Player){
						Player p = (Player)sender;
						if(!p.hasPermission("epicbroadcast.sendChat")){
							for(String message : getMessages.get(plugin, getMessages.MessageType.NO_PERMISSIONS, getMessages.getConfigLanguage(plugin))){
								p.sendMessage(message);
							}
							return true;
						}
					}
					
					//mit permission
					String broadcast_message = "";
					// Joins args[1] onward with single spaces and no leading space, e.g. chat
					// Hello big world gives Hello big world; the i<=1 test holds only for the
					// first word.
					for(int i=1; i<args.length; i++){
						if(i<=1){
							broadcast_message=broadcast_message+args[i];
						}else{
							broadcast_message=broadcast_message+" "+args[i];
						}
					}
					
					// The success reply is sent after send() returns, so the sender sees it after
					// the broadcast itself.
					new Broadcast(plugin, sender, Broadcast.BroadcastType.CHAT, broadcast_message).send();
					for(String message : getMessages.get(plugin, getMessages.MessageType.SUCCESSFULLY_SENDET, getMessages.getConfigLanguage(plugin))){
						sender.sendMessage(message);
					}
					return true;
	    		}
				
				//titel broadcast
				if(args[0].equalsIgnoreCase("titel")){
					//keine permission
					if(sender instanceof Player){
						Player p = (Player)sender;
						if(!p.hasPermission("epicbroadcast.sendTitel")){
							for(String message : getMessages.get(plugin, getMessages.MessageType.NO_PERMISSIONS, getMessages.getConfigLanguage(plugin))){
								p.sendMessage(message);
							}
							return true;
						}
					}
					
					//mit permission
	    			String broadcast_message = "";
					// Joined the same way as for chat; a ; inside the text later separates title
					// from subtitle in Broadcast.
					for(int i=1; i<args.length; i++){
						if(i<=1){
							broadcast_message=broadcast_message+args[i];
						}else{
							broadcast_message=broadcast_message+" "+args[i];
						}
					}
					
	    			new Broadcast(plugin, sender, Broadcast.BroadcastType.TITEL, broadcast_message).send();
	    			for(String message : getMessages.get(plugin, getMessages.MessageType.SUCCESSFULLY_SENDET, getMessages.getConfigLanguage(plugin))){
						sender.sendMessage(message);
					}
					return true;
	    		}
				
				// Two or more arguments whose first word is neither chat nor titel.
				for(String message : getMessages.get(plugin, getMessages.MessageType.UNKNOWN_COMMAND, getMessages.getConfigLanguage(plugin))){
					sender.sendMessage(message);
				}
				return true;
			}else{
				for(String message : getMessages.get(plugin, getMessages.MessageType.UNKNOWN_COMMAND, getMessages.getConfigLanguage(plugin))){
					sender.sendMessage(message);
				}
				return true;
			}
		}else{
			return false;
		}
	}
	
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		// Suggests the two broadcast kinds, as the same list for any partial input, only while the
		// first argument is being typed.
		if(cmd.getName().equalsIgnoreCase("epicbroadcast") && args.length==1){
			ArrayList<String> list = new ArrayList<String>();
			list.add("titel");
			list.add("chat");
			return list;
		}
		// Null lets Bukkit fall back to its default completion.
		return null;
	}
}
