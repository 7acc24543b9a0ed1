// Stand-in of the server for EpicBroadcast, not the server: it loads plug-ins, reads console lines and
// keeps the joined players, as much as the plug-in calls and no more.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final PrintStream out;
	private final Logger log = Logger.getLogger("Minecraft");
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	final List<Player> players = new ArrayList<Player>();
	
	final ConsoleCommandSender console = new ConsoleCommandSender(){
		public void sendMessage(String message){
			print(message);
		}
	};
	
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		for(File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))){
			server.load(jar);
		}
		server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}
	
	public Server(File folder, PrintStream out){
		this.folder=folder;
		this.out=out;
		Bukkit.server=this;
		log.setUseParentHandlers(false);
		for(Handler handler : log.getHandlers()){
			log.removeHandler(handler);
		}
		log.addHandler(new Handler(){
			public void publish(LogRecord record){
				// Prints the bare message, without the time and level that a server console shows.
				// The tests' expected log lines rely on this.
				print(record.getMessage());
			}
			public void flush(){}
			public void close(){}
		});
	}
	
	public void print(String line){
		out.println(line);
	}
	
	/**
	 * Loads one plug-in, a jar or a folder of classes with its plugin.yml, and enables it.
	 */
	@SuppressWarnings("unchecked")
	public void load(File location) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[]{location.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		String name = (String)description.get("name");
		Map<String, Command> declared = new HashMap<String, Command>();
		for(Map.Entry<String, Map<String, Object>> entry : ((Map<String, Map<String, Object>>)description.get("commands")).entrySet()){
			Command command = new Command(entry.getKey());
			declared.put(entry.getKey(), command);
			commands.put(entry.getKey().toLowerCase(), command);
			// A command with no aliases in plugin.yml fails here with a NullPointerException, and
			// a single alias must be written as a list. Bukkit accepts both.
			for(String alias : (List<String>)entry.getValue().get("aliases")){
				commands.put(alias.toLowerCase(), command);
			}
		}
		JavaPlugin plugin = (JavaPlugin)loader.loadClass((String)description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins" + File.separator + name), declared);
		plugins.add(plugin);
		plugin.onEnable();
	}
	
	/**
	 * Runs each line as a console line until "stop" or the end of input, then disables the plug-ins.
	 */
	public void run(BufferedReader in) throws Exception {
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop")){
			try{
				console(line);
			}catch(RuntimeException exception){
				print("Error in '" + line + "': " + exception);
			}
		}
		for(JavaPlugin plugin : plugins){
			plugin.onDisable();
		}
	}
	
	private void console(String line){
		String[] words = line.split(" ");
		if(words[0].equals("join") && words.length >= 4){
			CraftPlayer player = new CraftPlayer(this, words[1], UUID.fromString(words[2]), Integer.parseInt(words[3]), new HashSet<String>(Arrays.asList(words).subList(4, words.length)));
			players.add(player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		}else if(words[0].equals("as") && words.length >= 3 && words[2].startsWith("/")){
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player(words[1]), line.substring(line.indexOf('/')));
			pluginManager.callEvent(event);
			if(!event.isCancelled()){
				dispatch(event.getPlayer(), event.getMessage().substring(1));
			}
		}else if(words[0].equals("tab") && words.length >= 2){
			String[] args = line.split(" ", -1);
			Command command = commands.get(args[1].toLowerCase());
			print(command == null ? "Unknown command: " + args[1] : String.valueOf(command.tabComplete(console, args[1], Arrays.copyOfRange(args, 2, args.length))));
		}else if(words[0].equals("block") && words.length >= 6){
			World world = () -> words[1];
			Location location = new Location(world, Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
			Block block = () -> location;
			dispatch(new BlockCommandSender(){
				public void sendMessage(String message){
					print("[@] " + message);
				}
				public Block getBlock(){
					return block;
				}
			}, String.join(" ", Arrays.asList(words).subList(5, words.length)));
		}else if(!line.isEmpty()){
			dispatch(console, line);
		}
	}
	
	private Player player(String name){
		for(Player player : players){
			if(player.getName().equals(name)){
				return player;
			}
		}
		throw new IllegalArgumentException("no player " + name);
	}
	
	/**
	 * Runs a command line, without its slash, as the sender.
	 */
	public boolean dispatch(CommandSender sender, String commandLine){
		String[] words = commandLine.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if(command == null){
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	
	public PluginManager getPluginManager(){
		return pluginManager;
	}
}
