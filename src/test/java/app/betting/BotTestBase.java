/*
 * Every test starts from the same program state. Output goes to a UTF-8 buffer, the bot's settings
 * and renting task are reset, the web URLs are restored, the blacklist is emptied, and the
 * character gets fixed values at the bot's saved spot. After each test the worker threads are
 * joined before the console is restored. The helpers let a test search the output, wait for a line
 * printed by the worker, or step the active task itself.
 */
package app.betting;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Iterator;

import org.junit.After;
import org.junit.Before;

// Resets the bot and the client stand-ins before each test, and captures what the program prints
public abstract class BotTestBase {
	private static final PrintStream console = System.out;
	private static String[] urls;
	private ByteArrayOutputStream captured;
	protected GameState self;

	@Before
	public void resetProgram() throws Exception {
		captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true, "UTF-8"));
		// The owner API is started once per run. Its five URLs are remembered because initDefaults
		// and some tests change them, and they are copied back before each test.
		if (urls == null) {
			OwnerApi.start();
			urls = new String[] { AutoBot.accountUrl, AutoBot.statusUrl, AutoBot.depositUrl, AutoBot.resultUrl, AutoBot.payoutUrl };
		}
		AutoBot.resetAll();
		AutoBot.initDefaults();
		BettingBot.clears();
		BettingBot.cinitclone();
		AutoBot.accountUrl = urls[0];
		AutoBot.statusUrl = urls[1];
		AutoBot.depositUrl = urls[2];
		AutoBot.resultUrl = urls[3];
		AutoBot.payoutUrl = urls[4];
		// An hour between status reports keeps the periodic report out of tests that do not lower
		// it.
		AutoBot.statusInterval = 3600000L;
		Blacklist.entries.clear();
		Blacklist.times.clear();
		self = GameState.getInstance();
		self.name = "Bot";
		self.charId = 1;
		self.hp = 100;
		self.state = 0;
		self.level = 10;
		self.coins = 20000000;
		self.chestCoins = self.yen = 0;
		self.exp = 0L;
		self.worldData = "world";
		self.pendingUpdate = false;
		self.focusedPlayer = self.focusedCharacter = null;
		self.focusedMob = null;
		self.focusedItem = null;
		self.targets = new Target[0];
		SkillDef template = new SkillDef();
		self.classInfo.skills = new SkillDef[] { template };
		self.skills.clear();
		self.skills.addElement(new SkillBook());
		((SkillBook) self.skills.firstElement()).template = template;
		self.currentSkill = BotTask.selectedSkill = null;
		GameState.acceptLeaderCommands = true;
		GameState.equipmentMode = false;
		MapTable.currentMapId = AutoBot.mapId;
		MapTable.currentZone = AutoBot.zoneId;
		GameState.moveTo(AutoBot.posX, AutoBot.posY);
		GameScreen.players.clear();
		GameScreen.getInstance().closeTradePanel();
		ChatUI.party.clear();
		ChatUI.npcs.clear();
	}

	@After
	public void stopWorker() throws Exception {
		BettingBot.tradeAborted = true;
		AutoBot.stop();
		// Each thread found running AutoBot.run is joined for up to 30 s, so the next test does
		// not share a worker with this one.
		for (Iterator i = Thread.getAllStackTraces().keySet().iterator(); i.hasNext();) {
			Thread thread = (Thread) i.next();
			if (isWorker(thread))
				thread.join(30000L);
		}
		System.setOut(console);
	}

	/**
	 * A thread counts as a worker when AutoBot.run appears anywhere on its stack.
	 */
	static boolean isWorker(Thread thread) {
		StackTraceElement[] stack = thread.getStackTrace();
		for (int i = 0; i < stack.length; i++)
			if (stack[i].getClassName().equals("app.betting.AutoBot") && stack[i].getMethodName().equals("run"))
				return true;
		return false;
	}

	protected String output() {
		try {
			return new String(captured.toByteArray(), "UTF-8");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	protected void clearOutput() {
		captured.reset();
	}

	protected boolean printed(String text) {
		return output().indexOf(text) >= 0;
	}

	// Waits up to 20 s for the program to print the text
	protected void waitFor(String text) {
		long end = System.currentTimeMillis() + 20000L;
		while (!printed(text) && System.currentTimeMillis() < end)
			AutoBot.sleepMs(50L);
		assertTrue("never printed: " + text + "\n" + output(), printed(text));
	}

	// Runs the active task's steps, as the worker does, until the program prints the text
	protected void stepUntil(String text) throws Exception {
		// Unlike waitFor, this drives the active task on the test thread, so it suits tests that
		// start no worker; it fails after 20 s.
		long end = System.currentTimeMillis() + 20000L;
		while (!printed(text) && System.currentTimeMillis() < end)
			AutoBot.activeTask.update();
		assertTrue("never printed: " + text + "\n" + output(), printed(text));
	}

	/**
	 * Delivers a player through the client and returns the last player added to the screen list.
	 */
	protected GameState player(String name) {
		main.deliver("/player " + name);
		return (GameState) GameScreen.players.lastElement();
	}
}
