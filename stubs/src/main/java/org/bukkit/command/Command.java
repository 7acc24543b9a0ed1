// Stand-in of the server API for EpicBroadcast, not the server: only what the plug-in calls.
package org.bukkit.command;

import java.util.List;

/**
 * A command declared in a plugin.yml, run through the executor and tab completer the plug-in sets.
 */
public class Command {
	private final String name;
	private CommandExecutor executor;
	private TabCompleter completer;
	
	public Command(String name){
		this.name=name;
	}
	
	public String getName(){
		return name;
	}
	
	public void setExecutor(CommandExecutor executor){
		this.executor=executor;
	}
	
	public void setTabCompleter(TabCompleter completer){
		this.completer=completer;
	}
	
	public boolean execute(CommandSender sender, String label, String[] args){
		return executor.onCommand(sender, this, label, args);
	}
	
	public List<String> tabComplete(CommandSender sender, String alias, String[] args){
		return completer.onTabComplete(sender, this, alias, args);
	}
}
