// Stand-in for the game client's application class, and the start. It seeds the own character, starts the owner's
// web API replacement and the bot, then reads console lines: a plain line is the operator's chat, a line starting
// with / is what the game's server would deliver.
package app.betting;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class main {
	public static main instance = new main();
	public final InputDialog inputDialog = new InputDialog();

	public void closeMenus() {
		System.out.println("> closeMenus");
	}

	public static void main(String[] args) throws Exception {
		GameState self = GameState.getInstance();
		self.name = "BotVxmm";
		self.charId = 1;
		self.hp = 100;
		self.level = 50;
		self.coins = 20000000;
		MapTable.currentMapId = AutoBot.mapId;
		MapTable.currentZone = AutoBot.zoneId;
		GameState.moveTo(AutoBot.posX, AutoBot.posY);
		self.worldData = MapTable.mapNames[AutoBot.mapId];
		SkillDef template = new SkillDef();
		template.name = "Skill 0";
		self.classInfo.skills = new SkillDef[] { template };
		SkillBook skill = new SkillBook();
		skill.template = template;
		self.skills.addElement(skill);
		skill.level = 1;
		SkillBook.levels.addElement(skill);
		SkillBook.templates = self.classInfo.skills;
		GameState.acceptLeaderCommands = true;
		OwnerApi.start();
		AutoBot.instance.start2();

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null && !(line = line.trim()).equals("/quit")) {
			try {
				if (line.startsWith("/"))
					deliver(line);
				else if (instance.inputDialog.open)
					instance.inputDialog.answer(line);
				else if (line.length() > 0 && !AutoBot.instance.handleCommand(line))
					Service.get().chat(line);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		System.exit(0);
	}

	// What the game's server would deliver to the client
	static void deliver(String line) {
		String[] parts = line.split(" ", 2);
		String command = parts[0], rest = parts.length > 1 ? parts[1] : "";
		String[] words = rest.split(" ", 2);
		GameScreen screen = GameScreen.getInstance();
		if (command.equals("/player")) {
			GameState player = new GameState();
			player.name = rest;
			player.charId = GameScreen.players.size() + 2;
			player.x = GameState.getInstance().x;
			player.y = GameState.getInstance().y;
			GameScreen.players.addElement(player);
		} else if (command.equals("/invite")) {
			GameState player = BettingBot.findPlayerByName(rest);
			ChatUI.party.clear();
			ChatUI.party.addElement(new PartyMember(rest, player == null ? -1 : player.charId));
			ChatUI.party.addElement(new PartyMember(GameState.getInstance().name, GameState.getInstance().charId));
		} else if (command.equals("/item")) {
			ItemRef item = new ItemRef();
			item.item = ItemDb.find(Short.parseShort(rest));
			item.x = GameState.getInstance().x;
			item.y = GameState.getInstance().y;
			GameState.getInstance().focusedItem = item.item == null ? null : item;
		} else if (command.equals("/focus")) {
			GameState.getInstance().focusedPlayer = BettingBot.findPlayerByName(rest);
		} else if (command.equals("/pm")) {
			WhisperManager.getInstance().add(words[0]);
			AutoBot.handleTradeChat(words[0], words.length > 1 ? words[1] : "");
		} else if (command.equals("/party")) {
			AutoBot.instance.handleRemoteCommand(words[0], words.length > 1 ? words[1] : "");
		} else if (command.equals("/trade")) {
			GameState player = BettingBot.findPlayerByName(rest);
			AutoBot.tradeTask.onTradeRequest(rest, player == null ? -1 : player.charId);
		} else if (command.equals("/offer")) {
			screen.partnerTradeCoins = Integer.parseInt(rest);
		} else if (command.equals("/lock")) {
			screen.partnerTradeState = 1;
			Sys.Sleep(1000L);
			screen.partnerTradeState = 2;
		} else if (command.equals("/done")) {
			GameState.getInstance().coins += screen.partnerTradeCoins - screen.myTradeCoins;
			screen.closeTradePanel();
			BettingBot.awaitingPayment = true;
		} else if (command.equals("/cancel")) {
			BettingBot.tradeAborted = true;
		} else if (command.equals("/wheel")) {
			String[] values = rest.split(" ", 6);
			AutoBot.parseTradeResult("", Short.parseShort(values[0]), values[1], Short.parseShort(values[2]), values[3],
					(short) 0, values.length > 5 ? values[5] : "", values[4], (byte) 0);
		} else if (command.equals("/login")) {
			AutoBot.applyAccountInfo(rest);
		} else {
			System.out.println("Unknown: " + line);
		}
	}

	public static final class InputDialog {
		public final TextField textField = new TextField();
		public boolean open;
		private MenuItem item;

		public void show(String title, MenuItem item, int type) {
			System.out.println("[" + title + "] " + item.caption + ":");
			this.item = item;
			open = true;
		}

		void answer(String text) {
			open = false;
			if (item.action == 1100090)
				AutoBot.parseIntList(text);
		}
	}

	public static final class TextField {
		public String text = "";

		public void setText(String text) {
			this.text = text;
			System.out.println(text);
		}
	}
}
