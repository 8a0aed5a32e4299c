/*
 * Each test feeds chat lines to handleCommand and checks the settings, position, task or printed
 * client actions that result. handleCommand answers false for a line it does not know. The last
 * test also starts the worker and finds it among the live threads.
 */
package app.betting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The operator's chat commands, each with its effect
public class CommandTest extends BotTestBase {
	private boolean run(String line) {
		return AutoBot.instance.handleCommand(line);
	}

	@Test
	public void autoStartsTheRentingTaskAtTheCharactersPlaceAndEEndsIt() {
		MapTable.currentMapId = 22;
		MapTable.currentZone = 4;
		GameState.moveTo(300, 240);
		assertTrue(run("auto"));
		assertTrue(printed("Bật auto vxmm"));
		assertSame(AutoBot.tradeTask, AutoBot.activeTask);
		// auto saves the character's current map, zone and position as the bot's spot and gives
		// the same values to the renting task.
		assertArrayEquals(new int[] { 22, 4, 300, 240 }, new int[] { AutoBot.mapId, AutoBot.zoneId, AutoBot.posX, AutoBot.posY });
		BettingBot task = AutoBot.tradeTask;
		assertArrayEquals(new int[] { 22, 4, 300, 240 }, new int[] { task.mapId, task.zoneId, task.targetX, task.targetY });
		// pe clears the active task, and a resumes the renting task.
		assertTrue(run("pe"));
		assertNull(AutoBot.activeTask);
		assertTrue(run("a"));
		assertSame(AutoBot.tradeTask, AutoBot.activeTask);
		assertFalse(run("xyz"));
	}

	@Test
	public void fakeSpeedRangeAndCommissionKeepTheirLimits() {
		// 0 and 101 are refused with a message and leave fake speed off; 50 and "s 60" are both
		// taken, with or without the space.
		run("s0");
		run("s101");
		assertTrue(printed("tốc độ 0?") && printed("Tốc giày nên để <= 100"));
		assertFalse(AutoBot.fakeSpeedEnabled);
		run("s50");
		assertTrue(AutoBot.fakeSpeedEnabled && AutoBot.fakeSpeed == 50);
		run("s 60");
		assertEquals(60, AutoBot.fakeSpeed);
		run("rs");
		assertFalse(AutoBot.fakeSpeedEnabled);
		run("n");
		run("c30");
		run("m");
		// n sets the width to 100, c30 the height to 30 and m the level to 1, and each turns on
		// its own flag.
		assertArrayEquals(new int[] { 100, 30, 1 }, new int[] { AutoBot.fakeWidth, AutoBot.fakeHeight, AutoBot.fakeLevel });
		assertTrue(AutoBot.fakeWidthEnabled && AutoBot.fakeHeightEnabled && AutoBot.fakeLevelEnabled);
		run("rsk");
		assertFalse(AutoBot.fakeWidthEnabled || AutoBot.fakeHeightEnabled || AutoBot.fakeLevelEnabled);
		// 101 is out of range, so the commission keeps the 100 it had after the reset.
		run("chietkhau101");
		assertTrue(printed("Chiết khấu không hợp lệ"));
		assertEquals(100, AutoBot.chietkhau);
		run("chietkhau15");
		assertEquals(15, AutoBot.chietkhau);
	}

	@Test
	public void freezingCommandsSetAndClearTheBlocks() {
		run("fz");
		assertTrue(AutoBot.bossBlocked && AutoBot.skillBlocked);
		run("wz");
		assertFalse(AutoBot.bossBlocked || AutoBot.skillBlocked);
		run("bangb");
		assertTrue(AutoBot.bossBlocked && !AutoBot.skillBlocked);
		run("pbang");
		// After pbang and fs, only the skill block is set.
		run("fs");
		assertTrue(!AutoBot.bossBlocked && AutoBot.skillBlocked);
	}

	@Test
	public void movingCommandsMoveTheCharacter() {
		GameState.moveTo(500, 500);
		run("u");
		run("d20");
		run("l");
		run("r5");
		// u and l move by a default step, d20 and r5 by the given amount. From (500, 500), x is
		// 500 - 50 + 5 = 455 and y is 500 - 50 + 20 = 470, so the default step is 50.
		assertArrayEquals(new int[] { 455, 470 }, new int[] { self.x, self.y });
		GameState other = player("Khach");
		GameState.moveTo(900, 100);
		self.focusedPlayer = other;
		// g goes to the focused player; with no player focused it goes to the focused mob and
		// prints the mob's name.
		run("g");
		assertArrayEquals(new int[] { other.x, other.y }, new int[] { self.x, self.y });
		self.focusedPlayer = null;
		self.focusedMob = new Target();
		self.focusedMob.template.name = "Moc";
		self.focusedMob.x = 40;
		run("g");
		assertTrue(printed("MoveTo Moc"));
		assertEquals(40, self.x);
	}

	@Test
	public void travelCommandsChangeMapZoneAndSettings() {
		run("gm22");
		assertEquals(22, MapTable.currentMapId);
		// 150 is refused, so the map stays 22.
		run("gm150");
		assertEquals(22, MapTable.currentMapId);
		run("k3");
		assertEquals(3, MapTable.currentZone);
		run("nm5");
		assertEquals(5, MapTable.nextMap);
		boolean changeMap = GameState.autoChangeMap, nextMap = GameState.autoNextMap;
		run("z");
		run("rm");
		// z and rm flip the two auto-travel flags, so the check compares them with their earlier
		// values.
		assertTrue(GameState.autoChangeMap != changeMap && GameState.autoNextMap != nextMap);
		run("hs");
		// hs goes to map 1, mnv to ChatUI.taskMapId, and mnvp to the map of the quest in
		// GameState.tasks.
		assertEquals(1, MapTable.currentMapId);
		ChatUI.taskMapId = 10;
		run("mnv");
		assertEquals(10, MapTable.currentMapId);
		MapInfo task = new MapInfo();
		task.mapId = 17;
		GameState.tasks.addElement(task);
		run("mnvp");
		GameState.tasks.clear();
		assertEquals(17, MapTable.currentMapId);
	}

	@Test
	public void npcAndMenuCommandsOpenThemOnlyWhereAllowed() {
		run("npc3");
		assertTrue(printed("Act NPC: NPC 3") && printed("> openNpc 3"));
		run("v2");
		assertTrue(printed("> selectOption 2"));
		// On map 5, ltd only prints the refusal; on map 72 it opens NPC menu 5 and selects from
		// it.
		MapTable.currentMapId = 5;
		run("ltd");
		assertTrue(printed("Hãy đứng ở làng hoặc trường để lưu tọa độ"));
		assertFalse(printed("> openNpcMenu"));
		MapTable.currentMapId = 72;
		run("ltd");
		assertTrue(printed("> openNpcMenu 5") && printed("> selectMenu 5 1 0"));
	}

	@Test
	public void pickupCommandsSetRangesAndTheList() {
		run("x");
		// x with no number sets the range to -1, and x40 sets it to 40.
		assertEquals(-1, AutoBot.pickupRange);
		run("x40");
		assertEquals(40, AutoBot.pickupRange);
		GameState.moveTo(10, 20);
		run("kts70");
		// kts70 stores the range with the character's current position as the sweep centre.
		assertArrayEquals(new int[] { 70, 10, 20 }, new int[] { AutoBot.sweepRange, AutoBot.sweepX, AutoBot.sweepY });
		self.focusedItem = new ItemRef();
		self.focusedItem.item = new Item();
		self.focusedItem.item.id = 44;
		run("add");
		assertEquals(44, AutoBot.pickupItemIds[0]);
		// add and del put in and take out the focused item's id; a freed slot reads -1.
		run("del");
		assertEquals(-1, AutoBot.pickupItemIds[0]);
		Item stone = new Item();
		stone.id = 45;
		stone.name = "Da";
		ItemDb.items.addElement(stone);
		// ait45 looks the id up in ItemDb to print the item's name before adding it.
		run("ait45");
		assertTrue(printed("Thêm Da vào ds nhặt"));
		assertEquals(45, AutoBot.pickupItemIds[0]);
		run("cnhat");
		assertTrue(AutoBot.attractItems);
	}

	@Test
	public void fightSettingsToggleAndTheZoneDialogSetsTheList() {
		run("dcvt");
		run("glv");
		assertTrue(AutoBot.attackMoveEnabled && AutoBot.keepAliveEnabled);
		GameState.moveTo(7, 8);
		run("avt");
		// avt appends the current position to the saved lists, and dvt empties both.
		assertEquals("[7][8]", AutoBot.savedXs.toString() + AutoBot.savedYs);
		run("dvt");
		assertTrue(AutoBot.savedXs.isEmpty() && AutoBot.savedYs.isEmpty());
		run("dck");
		assertTrue(AutoBot.zoneAttackEnabled);
		// The second dck turns zone attack off and opens the input dialog. Its answer becomes
		// intList, with a word that is not a number stored as -1.
		run("dck");
		assertFalse(AutoBot.zoneAttackEnabled);
		assertTrue(main.instance.inputDialog.open);
		main.instance.inputDialog.answer("3 x 5");
		assertArrayEquals(new int[] { 3, -1, 5 }, AutoBot.intList);
		run("ktg");
		run("ktg");
		run("time");
		run("time5");
		// ktg toggles the chat off and on again; time alone prints the 15-minute interval, and
		// time5 sets 5.
		assertTrue(printed("Tắt auto chat ktg") && printed("Bật auto chat ktg"));
		assertTrue(printed("ktg: 15 phút/1lần") && printed("ktg: 5 phút/1lần"));
	}

	@Test
	public void partyCommandsNeedTheBotToLeadTheParty() {
		// With no party, tsn prints the refusal and starts no task.
		run("tsn");
		assertTrue(printed("Chưa có nhóm hoặc bạn không là nhóm trưởng"));
		assertNull(AutoBot.activeTask);
		self.focusedPlayer = player("Khach");
		// addn saves the focused player as a member and adds them to the party list, which then
		// has two entries.
		run("addn");
		assertTrue(AutoBot.containsMember("Khach"));
		assertEquals(2, ChatUI.party.size());
		run("sn");
		// sn saves the bot as leader, which lets tsan start the renting task in group mode and
		// send the spot to the party.
		assertEquals("Bot", AutoBot.partyLeader);
		run("tsan");
		assertSame(AutoBot.tradeTask, AutoBot.activeTask);
		assertTrue(AutoBot.tradeTask.groupMode);
		assertTrue(printed("> party tsa 72 15"));
		// cn forgets the leader and every saved member.
		run("cn");
		assertNull(AutoBot.partyLeader);
		assertTrue(AutoBot.partyMembers.isEmpty());
	}

	@Test
	public void reportsTellTheGainsSinceTheTaskStarted() {
		run("cy");
		run("clv");
		assertTrue(printed("Bạn chưa up yên") && printed("Bạn chưa up level"));
		run("auto");
		// Moving the start 10 s back fixes the duration: 3600 yen in 10 s is 3600 * 3600 / 10 =
		// 1296000 per hour, and 12100 exp gives 4356000 the same way.
		AutoBot.activeTask.startTime -= 10000L;
		self.yen = 3600;
		self.exp = 12100L;
		run("cy");
		run("clv");
		assertTrue(printed("Up 3600 trong 0h0m10s perh=1296000"));
		assertTrue(printed("Up 12100 - 10.0% trong 0h0m10s perh=4356000 - 3600.0%"));
		BettingBot.ownerName = "Khach";
		// kt and ktxu run the two reports in BotTask.Check.
		run("kt");
		run("ktxu");
		assertTrue(printed("Khách thuê: Khach") && printed("Xu: 20000000 xu rương: 0"));
		run("h");
		assertTrue(printed("Time "));
	}

	@Test
	public void dieRevivesAwayFromTheNpcAndLdRestartsTheWorker() {
		NpcTable npc = new NpcTable();
		npc.id = 13;
		npc.x = 100;
		npc.y = 500;
		ChatUI.npcs.addElement(npc);
		GameState.moveTo(150, 500);
		// The character starts 50 from NPC 13 at x 100; die moves it to x 300 and then revives.
		run("die");
		assertEquals(300, self.x);
		assertTrue(printed("> revive"));

		AutoBot.instance.start2();
		Thread first = null;
		for (int i = 0; i < 100 && first == null; i++) {
			AutoBot.sleepMs(50L);
			first = worker();
		}
		// ld starts a new worker thread, so the test waits up to 5 s for a live worker that
		// differs from the first.
		run("ld");
		Thread second = first;
		for (int i = 0; i < 100 && (second == first || second == null); i++) {
			AutoBot.sleepMs(50L);
			second = worker();
		}
		assertTrue(second != null && second != first);
	}

	/**
	 * Scans the enumerated threads from the end for a live one running AutoBot.run.
	 */
	private static Thread worker() {
		Thread[] threads = new Thread[Thread.activeCount() + 10];
		for (int i = Thread.enumerate(threads) - 1; i >= 0; i--)
			if (threads[i].isAlive() && isWorker(threads[i]))
				return threads[i];
		return null;
	}
}
