package pack;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

import pack.API.getMessages;
import pack.Commands.EpicBroadcastCommand;
import pack.Events.ChangeCommand;
import pack.Events.JoinPlewicraft;

/**
 * Plugin entry point; the server calls onEnable when the plugin starts and onDisable when it
 * stops.
 */
public class MainClass extends JavaPlugin{

    public static final Logger log = Logger.getLogger("Minecraft"); //Minecraft Logger
	
    
    public void onEnable () {
    	
    	loadClasses(); //load Commands
    	loadConfig(); //load Config
    	
    	// This runs after loadConfig, so even a first start already has the "language" key that
    	// getConfigLanguage reads.
    	for (String string : getMessages.get(this, getMessages.MessageType.ENABLE, getMessages.getConfigLanguage(this))) {
			log.info(string); //sends message to console
		}
    }
    
    public void onDisable() {
    	for (String string : getMessages.get(this, getMessages.MessageType.DISABLE, getMessages.getConfigLanguage(this))) {
			log.info(string); //sends message to console
		}
    }
    
    public void loadClasses() {
    	new EpicBroadcastCommand(this); //register Command
    	new ChangeCommand(this); //register ChangeEvent
    	new JoinPlewicraft(this); //register JoinEvent
    }
    
    /**
     * Defaults are written only when config.yml is absent. An existing file is left as it is, so
     * any keys missing from it are not added here.
     */
    public void loadConfig() {
    	File config = new File(this.getDataFolder()+File.separator+"config.yml"); //getting config
    	
    	if (!config.exists()) { //if file not exists do it...
    		
    		this.getConfig().options().copyDefaults(true); //copy default config if there is no config
    		this.getConfig().set("language", "en"); //set default language to en
    		
    		this.getConfig().set("chat_prefix", "&1&l[&9&lServer&1&l]"); //set default chat_prefix
    		this.getConfig().set("chat_message_prefix", "&6"); //set default chat_message_prefix
    		
    		this.getConfig().set("titel_prefix", ""); //set default titel_prefix
    		this.getConfig().set("titel_message_prefix", "&6"); //set default titel_message_prefix
    		
    		this.getConfig().set("messages.error.prefix", "&c[ERROR]"); //set default error prefix
    		this.getConfig().set("messages.error.no-permissions", "&fno permissions!"); //set default error 'no permissions'
    		this.getConfig().set("messages.error.unknown-command", "&funknown command!"); //set default error 'unknown-command'
    		
    		this.getConfig().set("messages.successfully.broadcast-sendet", "&abroadcast was sended!"); //set default successfull message 'broadcast sended'
    		
    		// Writes config.yml to disk, so later starts skip this block.
    		this.saveConfig(); //save Config
    	}
    }
}
