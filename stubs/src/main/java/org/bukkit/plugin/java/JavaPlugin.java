// Stand-in of the server API for EpicBroadcast, not the server: only what the plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;
	private Map<String, Command> commands;
	private FileConfiguration config;
	
	/**
	 * Called by the server once it has created the plug-in, before onEnable.
	 */
	public final void init(Server server, File dataFolder, Map<String, Command> commands){
		this.server=server;
		this.dataFolder=dataFolder;
		this.commands=commands;
	}
	
	public void onEnable(){}
	
	public void onDisable(){}
	
	public Server getServer(){
		return server;
	}
	
	public File getDataFolder(){
		return dataFolder;
	}
	
	/**
	 * Null for a command that plugin.yml does not declare.
	 */
	public Command getCommand(String name){
		return commands.get(name);
	}
	
	/**
	 * config.yml of the data folder as it was on first use, empty where there is none.
	 */
	public FileConfiguration getConfig(){
		if(config == null){
			config = FileConfiguration.load(new File(dataFolder, "config.yml"));
		}
		return config;
	}
	
	public void saveConfig(){
		getConfig().save(new File(dataFolder, "config.yml"));
	}
}
