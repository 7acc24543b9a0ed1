package pack;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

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
	private static final String ENABLE = "[EpicBroadcast] Enable\n[EpicBroadcast] Plugin by ExampleDev and server-network.example\n";
	private static final String DISABLE = "[EpicBroadcast] Disable\n[EpicBroadcast] Plugin by ExampleDev and server-network.example\n";
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	private File config(){
		return new File(folder.getRoot(), "plugins/EpicBroadcast/config.yml");
	}
	
	private void writeConfig(String yaml) throws Exception {
		config().getParentFile().mkdirs();
		Files.write(config().toPath(), yaml.getBytes(StandardCharsets.UTF_8));
	}
	
	/**
	 * Runs the console lines, then stop, and returns what was printed, with \u00a7 colour codes as &.
	 */
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server server = new Server(folder.getRoot(), new PrintStream(out, true, "UTF-8"));
		server.load(new File("target/classes"));
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return out.toString("UTF-8").replace('\u00a7', '&');
	}
	
	private List<String> between(String lines){
		return Arrays.asList(lines.substring(ENABLE.length(), lines.length() - DISABLE.length()).split("\n"));
	}
	
	@Test
	public void firstStartWritesDefaultsAndLogsEnableAndDisable() throws Exception {
		assertEquals(ENABLE + DISABLE, run("stop"));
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
		assertEquals("language: de\n", new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8));
	}
	
	@Test
	public void unknownLanguageFallsBackToEnglish() throws Exception {
		writeConfig("language: xx\n");
		assertEquals(ENABLE + DISABLE, run());
	}
}
