// Stand-in of the server API for EpicBroadcast, not the server: only what the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * YAML settings in which a dotted path such as messages.error.prefix names nested sections.
 */
public class FileConfiguration {
	private final Map<String, Object> root;
	
	private FileConfiguration(Map<String, Object> root){
		this.root=root;
	}
	
	public static FileConfiguration load(File file){
		if(!file.exists()){
			return new FileConfiguration(new LinkedHashMap<String, Object>());
		}
		try(InputStream in = new FileInputStream(file)){
			Map<String, Object> root = new Yaml().load(in);
			return new FileConfiguration(root == null ? new LinkedHashMap<String, Object>() : root);
		}catch(IOException exception){
			throw new IllegalStateException(exception);
		}
	}
	
	public void save(File file){
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try(Writer out = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)){
			new Yaml(options).dump(root, out);
		}catch(IOException exception){
			throw new IllegalStateException(exception);
		}
	}
	
	/**
	 * The stand-in holds no default values, so copying them changes nothing.
	 */
	public static class Options {
		public Options copyDefaults(boolean value){
			return this;
		}
	}
	
	public Options options(){
		return new Options();
	}
	
	@SuppressWarnings("unchecked")
	public Object get(String path){
		Object value = root;
		for(String key : path.split("\\.")){
			value = value instanceof Map ? ((Map<String, Object>)value).get(key) : null;
		}
		return value;
	}
	
	public String getString(String path){
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	
	@SuppressWarnings("unchecked")
	public void set(String path, Object value){
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for(int i=0; i<keys.length-1; i++){
			if(!(section.get(keys[i]) instanceof Map)){
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>)section.get(keys[i]);
		}
		// A null value is stored and then saved as null, whereas Bukkit's set with null removes
		// the key.
		section.put(keys[keys.length-1], value);
	}
}
