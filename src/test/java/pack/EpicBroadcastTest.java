package pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

/**
 * Starts the stand-in server on a temporary folder with the plug-in as it is built (target/classes,
 * plugin.yml included) and checks what the console and the players get.
 */
public class EpicBroadcastTest {
	/**
	 * Every expected output starts with ENABLE, logged when load enables the plug-in, and ends
	 * with DISABLE, logged when run reaches stop or the end of the lines.
	 */
	private static final String ENABLE = "[EpicBroadcast] Enable\n[EpicBroadcast] Plugin by ExampleDev and server-network.example\n";
	private static final String DISABLE = "[EpicBroadcast] Disable\n[EpicBroadcast] Plugin by ExampleDev and server-network.example\n";
	private static final String LINE = "&9------------------------------------------------\n";
	private static final String DEV = LINE + "&6         Plugin by server-network.example (ExampleDev)\n" + LINE;
	private static final String HELP = "&9------------------- &6&lHelp&r&9 -----------------------\n&b/eb help&f: Help\n&b/eb <message>&f: Transmit a broadcast\n" + LINE;
	private static final String UNKNOWN = "&c[ERROR] &f- unknown command!\n";
	private static final String NO_PERMISSIONS = "&c[ERROR] &f- no permissions!\n";
	private static final String SENT = "&abroadcast was sended!\n";
	private static final String ALICE = "join Alice 00000000-0000-4000-8000-00000000000a 47 epicbroadcast.checkHelp epicbroadcast.sendChat epicbroadcast.sendTitel";
	private static final String BOB = "join Bob 00000000-0000-4000-8000-00000000000b 5";
	private static final String EFFECTS = "effect INVISIBILITY 70 ticks, level 1\neffect BLINDNESS 42 ticks, level 1\nsound WITHER_SPAWN\n";
	
	/**
	 * Each test gets a new folder, so every test starts with no config.yml unless it writes one.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	private File config(){
		return new File(folder.getRoot(), "plugins/EpicBroadcast/config.yml");
	}
	
	/**
	 * Creates plugins/EpicBroadcast first. It must come before the run that should read the file,
	 * because the plug-in loads its config from this path.
	 */
	private void writeConfig(String yaml) throws Exception {
		config().getParentFile().mkdirs();
		Files.write(config().toPath(), yaml.getBytes(StandardCharsets.UTF_8));
	}
	
	/**
	 * Runs the console lines, then stop, and returns what was printed, with \u00a7 colour codes as &.
	 */
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A new server for each call, so a config written between two runs in one test is read by
		// the second run.
		Server server = new Server(folder.getRoot(), new PrintStream(out, true, "UTF-8"));
		// Needs the compiled classes and plugin.yml in target/classes, so the plug-in must be
		// built before the tests run.
		server.load(new File("target/classes"));
		// No stop line is needed: the end of the joined lines ends the loop and disables the
		// plug-in all the same.
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		// Translated colour codes and untranslated & both come out as &, so the expected strings
		// cannot tell them apart.
		return out.toString("UTF-8").replace('\u00a7', '&');
	}
	
	private static String as(String name, String lines){
		// Prefixes each non-empty line the way a player's sendMessage does. The (?=.) skips the
		// empty end after the last newline, so as("Bob", "a\nb\n") gives "[Bob] a\n[Bob] b\n".
		return lines.replaceAll("(?m)^(?=.)", "[" + name + "] ");
	}
	
	@Test
	public void firstStartWritesDefaultsAndLogsEnableAndDisable() throws Exception {
		assertEquals(ENABLE + DISABLE, run("stop"));
		// Compared through the toString of SnakeYAML's map, so the saved keys, their order and
		// their nesting are checked, but not the file's layout.
		assertEquals("{language=en, chat_prefix=&1&l[&9&lServer&1&l], chat_message_prefix=&6, titel_prefix=, titel_message_prefix=&6, "
				+ "messages={error={prefix=&c[ERROR], no-permissions=&fno permissions!, unknown-command=&funknown command!}, "
				+ "successfully={broadcast-sendet=&abroadcast was sended!}}}", new Yaml().load(new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8)).toString());
	}
	
	@Test
	public void germanConfigGivesGermanLinesAndStaysAsItWas() throws Exception {
		writeConfig("language: de\n");
		assertEquals("[EpicBroadcast] Aktiviert\n[EpicBroadcast] Plugin von ExampleDev und server-network.example\n"
				+ "&c[FEHLER] &f- unbekannter Befehl!\n"
				+ "[EpicBroadcast] Deaktiviert\n[EpicBroadcast] Plugin von ExampleDev und server-network.example\n", run("eb foo"));
		// The file is unchanged byte for byte, so the plug-in must not write defaults over an
		// existing config.
		assertEquals("language: de\n", new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8));
	}
	
	@Test
	public void unknownLanguageFallsBackToEnglish() throws Exception {
		writeConfig("language: xx\n");
		// With no lines at all, an unknown language must still enable with the English lines.
		assertEquals(ENABLE + DISABLE, run());
	}
	
	@Test
	public void developerInfo() throws Exception {
		// A bare eb and both dev spellings, in any letter case, print the developer lines to the
		// console without a prefix.
		assertEquals(ENABLE + DEV + DEV + DEV + DISABLE, run("eb", "eb dev", "eb DEVELOPER"));
	}
	
	@Test
	public void helpNeedsPermissionOnlyForPlayers() throws Exception {
		// The console gets help without any permission. Alice holds epicbroadcast.checkHelp and
		// Bob holds none.
		assertEquals(ENABLE + HELP + as("Alice", HELP) + as("Bob", NO_PERMISSIONS) + DISABLE, run(ALICE, BOB, "eb help", "as Alice /eb help", "as Bob /eb help"));
	}
	
	@Test
	public void helpCommandIsRedirectedOnlyForExactLines() throws Exception {
		assertEquals(ENABLE + as("Alice", HELP + HELP) + as("Bob", NO_PERMISSIONS) + "[Alice] Unknown command: help\n" + DISABLE,
				run(ALICE, BOB, "as Alice /help eb", "as Alice /? EpicBroadcast", "as Bob /HELP EB", "as Alice /help eb extra"));
	}
	
	@Test
	public void chatBroadcastReachesEveryoneAndLogsTheSender() throws Exception {
		// The default chat prefix, then &r&7 - , then the message prefix &6, then the text with
		// its own colour code translated.
		String chat = "&1&l[&9&lServer&1&l]&r&7 - &6Hello &cworld\n";
		// The order is checked: the broadcast to Alice, Bob and the console, then each player's
		// effects, then the sender log, then the success line to the sender. Bob lacks
		// epicbroadcast.sendChat.
		assertEquals(ENABLE + as("Alice", chat) + as("Bob", chat) + chat + as("Alice", EFFECTS) + as("Bob", EFFECTS) + "Broadcast was sent by console\n" + SENT
				+ as("Bob", NO_PERMISSIONS) + DISABLE, run(ALICE, BOB, "eb chat Hello &cworld", "as Bob /eb chat Hello"));
		assertTrue(run(ALICE, "as Alice /eb chat a b").endsWith("Broadcast was sent by Alice\n" + as("Alice", SENT) + DISABLE));
		assertTrue(run("block w 1 2 -3 eb chat a").endsWith("Broadcast was sent by CommandBlock(World:w; X:1; Y:2; Z:-3)\n[@] " + SENT + DISABLE));
	}
	
	@Test
	public void titelBroadcastReachesNewClientsOnly() throws Exception {
		// The text splits at ; into title and subtitle, each starting &r&6 with the default
		// prefixes. The quote and backslash must pass intact through the JSON that the title text
		// is parsed from. Without ; the subtitle is only its prefix. Bob, joined with 5, gets
		// neither effects nor packets.
		assertEquals(ENABLE + as("Alice", EFFECTS + "packet TIMES 0 25 15\npacket TITLE &r&6Big \"quote\" \\ &lback\npacket SUBTITLE &r&6sub\n")
				+ "TitelBroadcast: &r&6Big \"quote\" \\ &lback;&r&6sub\nBroadcast was sent by console\n" + SENT
				+ as("Alice", EFFECTS + "packet TIMES 0 25 15\npacket TITLE &r&6all title\npacket SUBTITLE &r&6\n")
				+ "TitelBroadcast: &r&6all title;&r&6\nBroadcast was sent by console\n" + SENT + as("Bob", NO_PERMISSIONS) + DISABLE,
				run(ALICE, BOB, "eb titel Big \"quote\" \\ &lback;sub", "eb titel all title", "as Bob /eb titel Hi"));
	}
	
	@Test
	public void unknownCommands() throws Exception {
		assertEquals(ENABLE + UNKNOWN + UNKNOWN + DISABLE, run("eb foo", "eb foo bar"));
	}
	
	@Test
	public void tabCompletesTheFirstArgumentOnly() throws Exception {
		// "tab eb " splits with -1 into one empty argument, and the plug-in offers the
		// subcommands. With a second argument the completer returns null, which is printed as
		// null.
		assertEquals(ENABLE + "[titel, chat]\nnull\n" + DISABLE, run("tab eb ", "tab eb chat "));
	}
	
	@Test
	public void definedLanguageTakesMessagesFromConfig() throws Exception {
		// With language set to defined, the messages come from this file. An error line is the
		// prefix, &r- , then the message.
		writeConfig("language: defined\nchat_prefix: '&1P'\nchat_message_prefix: ''\n"
				+ "messages: {error: {prefix: '&4E', no-permissions: '&enp', unknown-command: '&eunk'}, successfully: {broadcast-sendet: '&2ok'}}\n");
		assertEquals(ENABLE + "[Bob] &4E &r- &enp\n&4E &r- &eunk\n[Bob] &1P&r&7 - x\n&1P&r&7 - x\nBroadcast was sent by console\n&2ok\n" + DISABLE,
				run(BOB, "as Bob /eb help", "eb foo", "eb chat x").replace(as("Bob", EFFECTS), ""));
		writeConfig("language: fr\n");
		assertTrue(run("eb foo").contains("[EpicBroadcast] Permettez\n[EpicBroadcast] Embrochable par ExampleDev et server-network.example\n&c[ERREUR] &f- commande inconnue!\n"));
		writeConfig("language: it\n");
		assertTrue(run("eb foo").contains("[EpicBroadcast] Permetta a\n[EpicBroadcast] Alimentabile da ExampleDev e da server-network.example\n&c[ERRORE] &f- comando sconosciuto!\n"));
	}
	
	@Test
	public void joinAnnouncesDeveloperAndOwnerOnly() throws Exception {
		String developer = "&4&l[EpicBroadcast] &r&aDev is the &6Developer&a of EpicBroadcast!\n";
		String owner = "&4&l[EpicBroadcast] &r&aOwn is the &4Owner&a of EpicBroadcast!\n";
		// Dev's join is announced to Dev and the console, Own's to both players and the console,
		// and Other's to no one. Each announcement reaches the players before the console.
		assertEquals(ENABLE + as("Dev", developer) + developer + as("Dev", owner) + as("Own", owner) + owner + DISABLE,
				run("join Dev 00000000-0000-4000-8000-000000000001 47", "join Own 00000000-0000-4000-8000-000000000002 5", "join Other 00000000-0000-4000-8000-000000000003 47"));
	}
}
