package pack.API;

import org.bukkit.ChatColor;

import pack.MainClass;

/**
 * Static lookup of message lines by message type and language; it holds no state of its own.
 */
public class getMessages {
	
	/**
	 * DEFINE is selected by the config value "defined", not "define".
	 */
	public enum Language { //enum to get all Language types
		EN,DE,FR,IT,DEFINE,
	}
	
	public enum MessageType { //enum to get all Messages
		ENABLE,DISABLE,DEVELOPER_INFO,HELP_INFO,SUCCESSFULLY_SENDET,NO_PERMISSIONS,UNKNOWN_COMMAND,CONSOLE_INFO_SENT
	}
	
	/**
	 * Every nested class needs en, de, fr and it arrays. get() returns these arrays themselves, so
	 * a caller that changes an element changes that text for every later call.
	 */
	public static class Messages { //Message Names -> big!
		//English: en
		//German: de
		//French: fr
		//Italian: it
		
		//All messages must have every language
		//including enum Language
		//including enum MessageType
		//including getMessages.get() & static String[] ...
		
		public static class Enable {
		public static final String[] en = new String [] { //english en - text
			"[EpicBroadcast] Enable",
			"[EpicBroadcast] Plugin by ExampleDev and server-network.example"
		};
			
		public static final String[] de = new String [] { //german de - text
			"[EpicBroadcast] Aktiviert",
			"[EpicBroadcast] Plugin von ExampleDev und server-network.example"
		};
		
		public static final String[] fr = new String [] { //french fr - text
			"[EpicBroadcast] Permettez",
			"[EpicBroadcast] Embrochable par ExampleDev et server-network.example"
		};
		
		public static final String[] it = new String [] { //italian it - text
			"[EpicBroadcast] Permetta a",
			"[EpicBroadcast] Alimentabile da ExampleDev e da server-network.example"
		};
		}
		
		public static class Disable {
		public static final String[] en = new String [] { //english en - text
			"[EpicBroadcast] Disable",
			"[EpicBroadcast] Plugin by ExampleDev and server-network.example"
		};
			
		public static final String[] de = new String [] { //german de - text
			"[EpicBroadcast] Deaktiviert",
			"[EpicBroadcast] Plugin von ExampleDev und server-network.example"
		};
		
		public static final String[] fr = new String [] { //french fr - text
			"[EpicBroadcast] D\u00e9bronchement",
			"[EpicBroadcast] Embrochable par ExampleDev et server-network.example"
		};
		
		public static final String[] it = new String [] { //italian it - text
			"[EpicBroadcast] Disattivi",
			"[EpicBroadcast] Alimentabile da ExampleDev e da server-network.example"
		};
		}
		
		public static class Developer_Info {
		public static final String[] en = new String [] { //english en - text
			ChatColor.BLUE+"------------------------------------------------",
			ChatColor.GOLD+"         Plugin by server-network.example (ExampleDev)",
			ChatColor.BLUE+"------------------------------------------------"
		};
			
		public static final String[] de = new String [] { //german de - text
			ChatColor.BLUE+"------------------------------------------------",
			ChatColor.GOLD+"         Plugin von server-network.example (ExampleDev)",
			ChatColor.BLUE+"------------------------------------------------"
		};
		
		public static final String[] fr = new String [] { //french fr - text
			ChatColor.BLUE+"------------------------------------------------",
			ChatColor.GOLD+"         Embrochable par server-network.example (ExampleDev)",
			ChatColor.BLUE+"------------------------------------------------"
		};
		
		public static final String[] it = new String [] { //italian it - text
			ChatColor.BLUE+"------------------------------------------------",
			ChatColor.GOLD+"         Alimentabile da server-network.example (ExampleDev)",
			ChatColor.BLUE+"------------------------------------------------"
		};
		}
	
		/**
		 * A trailing comma in an array initializer adds no element, so each Help_Info array holds
		 * four lines.
		 */
		public static class Help_Info {
		public static final String[] en = new String [] { //english en - text
			ChatColor.BLUE+"------------------- "+ChatColor.GOLD+ChatColor.BOLD+"Help"+ChatColor.RESET+ChatColor.BLUE+" -----------------------",
			ChatColor.AQUA+"/eb help"+ChatColor.WHITE+": Help",
			ChatColor.AQUA+"/eb <message>"+ChatColor.WHITE+": Transmit a broadcast",
			ChatColor.BLUE+"------------------------------------------------",
			
		};
			
		public static final String[] de = new String [] { //german de - text
			ChatColor.BLUE+"------------------- "+ChatColor.GOLD+ChatColor.BOLD+"Hilfe"+ChatColor.RESET+ChatColor.BLUE+" ----------------------",
			ChatColor.AQUA+"/eb help"+ChatColor.WHITE+": Hilfe",
			ChatColor.AQUA+"/eb <meldung>"+ChatColor.WHITE+": Sende einen Rundruf",
			ChatColor.BLUE+"------------------------------------------------",

		};
		
		public static final String[] fr = new String [] { //french fr - text
			ChatColor.BLUE+"------------------- "+ChatColor.GOLD+ChatColor.BOLD+"Aide"+ChatColor.RESET+ChatColor.BLUE+" -----------------------",
			ChatColor.AQUA+"/eb help"+ChatColor.WHITE+": Aide",
			ChatColor.AQUA+"/eb <message>"+ChatColor.WHITE+": Transmettez une \u00e9mission",
			ChatColor.BLUE+"------------------------------------------------",

		};
		
		public static final String[] it = new String [] { //italian it - text
			ChatColor.BLUE+"------------------- "+ChatColor.GOLD+ChatColor.BOLD+"Guida"+ChatColor.RESET+ChatColor.BLUE+" ----------------------",
			ChatColor.AQUA+"/eb help"+ChatColor.WHITE+": Guida",
			ChatColor.AQUA+"/eb <messaggio>"+ChatColor.WHITE+": Trasmetta una radiodiffusione",
			ChatColor.BLUE+"------------------------------------------------",
		};
		}
	
		public static class Successfully_Sendet {
		public static final String[] en = new String [] { //english en - text
			ChatColor.GREEN+"broadcast was sended!"
		};
		
		public static final String[] de = new String [] { //german de - text
			ChatColor.GREEN+"Rundruf wurde versendet!"
		};
		
		public static final String[] fr = new String [] { //french fr - text
			ChatColor.GREEN+"l'\u00e9mission sended!"
		};
		
		public static final String[] it = new String [] { //italian it - text
			ChatColor.GREEN+"la radiodiffusione sended!"
		};
		}
	
		public static class No_Permissions {
		public static final String[] en = new String [] { //english en - text
			ChatColor.RED+"[ERROR] "+ChatColor.WHITE+"- no permissions!"
		};
		
		public static final String[] de = new String [] { //german de - text
			ChatColor.RED+"[FEHLER] "+ChatColor.WHITE+"- Keine Rechte!"
		};
		
		public static final String[] fr = new String [] { //french fr - text
			ChatColor.RED+"[ERREUR] "+ChatColor.WHITE+"- Aucunes permissions!"
		};
		
		public static final String[] it = new String [] { //italian it - text
			ChatColor.RED+"[ERRORE] "+ChatColor.WHITE+"- Nessun permessi!"
		};
		}
		
		public static class Unknown_Command {
		public static final String[] en = new String [] { //english en - text
			ChatColor.RED+"[ERROR] "+ChatColor.WHITE+"- unknown command!"
		};
		
		public static final String[] de = new String [] { //german de - text
			ChatColor.RED+"[FEHLER] "+ChatColor.WHITE+"- unbekannter Befehl!"
		};
		
		public static final String[] fr = new String [] { //french fr - text
			ChatColor.RED+"[ERREUR] "+ChatColor.WHITE+"- commande inconnue!"
		};
		
		public static final String[] it = new String [] { //italian it - text
			ChatColor.RED+"[ERRORE] "+ChatColor.WHITE+"- comando sconosciuto!"
		};
		}
		
		/**
		 * %SENDER% stays in the text as written; get() does no substitution.
		 */
		public static class Console_Info_Sent {
		public static final String[] en = new String [] { //english en - text
			"Broadcast was sent by %SENDER%"
		};
		
		public static final String[] de = new String [] { //german de - text
			"Rundruf wurde gesendet von %SENDER%"
		};
		
		public static final String[] fr = new String [] { //french fr - text
			"L'\u00e9mission a \u00e9t\u00e9 envoy\u00e9e pr\u00e8s %SENDER%"
		};
		
		public static final String[] it = new String [] { //italian it - text
			"La radiodiffusione \u00e8 stata trasmessa vicino %SENDER%"
		};
		}
	}
	
	/**
	 * Returns the lines for one message type in one language. A null language means the configured
	 * value was not recognised. In that case "en" is written into the in-memory config (not saved
	 * here) and the lookup runs again. That retry ends after one step, because getConfigLanguage
	 * then yields EN.
	 */
	public static String[] get (MainClass plugin, MessageType messageType, Language language) { //get-Method for select messages
		if (language == null) {plugin.getConfig().set("language", "en"); return get (plugin, messageType, getConfigLanguage(plugin));} //unknown language: fall back to en in config
		
		if (messageType == MessageType.ENABLE) { //ENABLE - MessageType
			if (language == Language.EN) { //English en
				return Messages.Enable.en;
			}else if (language == Language.DE) { //German de
				return Messages.Enable.de;
			}else if (language == Language.FR) { //French fr
				return Messages.Enable.fr;
			}else if (language == Language.IT) { //Italian it
				return Messages.Enable.it;
			}else if (language == Language.DEFINE) { //Define self
				return Messages.Enable.en;
			}
		}else if (messageType == MessageType.DISABLE) { //DISABLE - MessageType
			if (language == Language.EN) { //English en
				return Messages.Disable.en;
			}else if (language == Language.DE) { //German de
				return Messages.Disable.de;
			}else if (language == Language.FR) { //French fr
				return Messages.Disable.fr;
			}else if (language == Language.IT) { //Italian it
				return Messages.Disable.it;
			}else if (language == Language.DEFINE) { //Define self
				return Messages.Disable.en;
			}
		}else if (messageType == MessageType.DEVELOPER_INFO) { //DEVELOPER_INFO - MessageType	
			if (language == Language.EN) { //English en
				return Messages.Developer_Info.en;
			}else if (language == Language.DE) { //German de
				return Messages.Developer_Info.de;
			}else if (language == Language.FR) { //French fr
				return Messages.Developer_Info.fr;
			}else if (language == Language.IT) { //Italian it
				return Messages.Developer_Info.it;
			}else if (language == Language.DEFINE) { //Define self
				return Messages.Developer_Info.en;
			}
		}else if (messageType == MessageType.HELP_INFO){ //HELP_INFO = MessageType
			if (language == Language.EN) { //English en
				return Messages.Help_Info.en;
			}else if (language == Language.DE) { //German de
				return Messages.Help_Info.de;
			}else if (language == Language.FR) { //French fr
				return Messages.Help_Info.fr;
			}else if (language == Language.IT) { //Italian it
				return Messages.Help_Info.it;
			}else if (language == Language.DEFINE) { //Define self
				return Messages.Help_Info.en;
			}
		}else if (messageType == MessageType.SUCCESSFULLY_SENDET){
			if (language == Language.EN) { //English en
				return Messages.Successfully_Sendet.en;
			}else if (language == Language.DE) { //German de
				return Messages.Successfully_Sendet.de;
			}else if (language == Language.FR) { //French fr
				return Messages.Successfully_Sendet.fr;
			}else if (language == Language.IT) { //Italian it
				return Messages.Successfully_Sendet.it;
			}else if (language == Language.DEFINE) { //Define self
				// '&' codes in the config text are turned into colour codes, e.g. the default
				// "&abroadcast was sended!" becomes green text.
				return new String [] { //defined by config
					ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.successfully.broadcast-sendet"))
				};
			}
		}else if (messageType == MessageType.NO_PERMISSIONS){
			if (language == Language.EN) { //English en
				return Messages.No_Permissions.en;
			}else if (language == Language.DE) { //German de
				return Messages.No_Permissions.de;
			}else if (language == Language.FR) { //French fr
				return Messages.No_Permissions.fr;
			}else if (language == Language.IT) { //Italian it
				return Messages.No_Permissions.it;
			}else if (language == Language.DEFINE) { //Define self
				// With the default config this builds the translated "&c[ERROR]", a space, a
				// reset, "- " and then the translated "&fno permissions!". The result is a red
				// "[ERROR]" followed by "- " and a white "no permissions!".
				return new String [] { //defined by config
					ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.error.prefix"))+" "+ChatColor.RESET+"- "+ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.error.no-permissions"))
				};
			}
		}else if (messageType == MessageType.UNKNOWN_COMMAND){
			if (language == Language.EN) { //English en
				return Messages.Unknown_Command.en;
			}else if (language == Language.DE) { //German de
				return Messages.Unknown_Command.de;
			}else if (language == Language.FR) { //French fr
				return Messages.Unknown_Command.fr;
			}else if (language == Language.IT) { //Italian it
				return Messages.Unknown_Command.it;
			}else if (language == Language.DEFINE) { //Define self
				// Uses the same prefix key as NO_PERMISSIONS, so changing "messages.error.prefix"
				// changes both error lines.
				return new String [] { //defined by config
					ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.error.prefix"))+" "+ChatColor.RESET+"- "+ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.error.unknown-command"))
				};
			}
		}else if (messageType == MessageType.CONSOLE_INFO_SENT){
			if (language == Language.EN) { //English en
				return Messages.Console_Info_Sent.en;
			}else if (language == Language.DE) { //German de
				return Messages.Console_Info_Sent.de;
			}else if (language == Language.FR) { //French fr
				return Messages.Console_Info_Sent.fr;
			}else if (language == Language.IT) { //Italian it
				return Messages.Console_Info_Sent.it;
			}else if (language == Language.DEFINE) { //Define self
				return Messages.Console_Info_Sent.en;
			}
		}
		// Every enum value of both parameters is handled above, so this line is reached only when
		// messageType is null.
		return null;
	}
	
	/**
	 * Matches the "language" value exactly and case-sensitively, so "EN" or " en" yields null.
	 * Each branch reads the key again from the config.
	 */
	public static Language getConfigLanguage(MainClass plugin) {
		if (plugin.getConfig().get("language").equals("en")) { //English en
			return Language.EN;
		}else if (plugin.getConfig().get("language").equals("de")) { //German de
			return Language.DE;
		}else if (plugin.getConfig().get("language").equals("fr")) { //French fr
			return Language.FR;
		}else if (plugin.getConfig().get("language").equals("it")) { //Italian it
			return Language.IT;
		}else if (plugin.getConfig().get("language").equals("defined")) { //Define self
			return Language.DEFINE;
		}else{
			// get() treats null as an unknown language and resets the language to "en".
			return null; //unknown language
		}
	}
	
}
