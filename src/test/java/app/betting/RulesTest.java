/*
 * Calls AutoBot's rules directly with built targets, items, party lists and account replies, and
 * checks which are accepted, what changes and what the client is told. The helpers build mobs with
 * a type and position and attach effects to them.
 */
package app.betting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.Properties;
import java.util.Vector;

import org.junit.Test;

// The account lookup, the party leader's commands, the pick-up and attack rules, the tasks and the bot's lists
public class RulesTest extends BotTestBase {
	/**
	 * Builds a target with an id, template type and x; its other fields keep their defaults.
	 */
	private static Target mob(int id, int type, int x) {
		Target target = new Target();
		target.id = id;
		target.template.type = type;
		target.x = x;
		return target;
	}

	/**
	 * Appends an effect with the given info id and type to the target's effects.
	 */
	private static void effect(Target target, int id, int type) {
		TargetEffect effect = new TargetEffect();
		effect.info.id = id;
		effect.info.type = type;
		target.effects.addElement(effect);
	}

	@Test
	public void theAccountLookupTakesTheOwnersAccountOnceInTwoMinutes() throws Exception {
		// A login failure message makes the program fetch the owner's account over the web, fill
		// in the login, character, server and bot settings, and save the account to the config
		// file.
		main.deliver("/login Tài khoản hoặc mật khẩu không chính xác.");
		assertTrue(printed("[web] /account"));
		assertEquals("botacc botpass BotVxmm 112.213.94.161", AutoBot.accountName + " " + AccountHolder.password + " "
				+ CharacterHolder.characterName + " " + ServerConfig.host);
		assertArrayEquals(new long[] { 1602, 576, 5, 15, 72, 60000 },
				new long[] { AutoBot.posX, AutoBot.posY, AutoBot.rate, AutoBot.zoneId, AutoBot.mapId, AutoBot.statusInterval });
		Properties saved = new Properties();
		saved.load(new FileInputStream(ConfigStore.file));
		assertEquals("botacc", saved.getProperty("acc"));

		clearOutput();
		// A second lookup right after the first is skipped, and so is any other failure message.
		// After initDefaults, a wrong path or an unreachable host prints the error.
		AutoBot.applyAccountInfo("Tài khoản hoặc mật khẩu không chính xác.");
		assertFalse(printed("[web]"));
		AutoBot.initDefaults();
		AutoBot.applyAccountInfo("Sai mật khẩu");
		assertFalse(printed("[web]"));
		AutoBot.accountUrl = AutoBot.accountUrl.replace("account", "missing");
		AutoBot.applyAccountInfo("Tài khoản hoặc mật khẩu không chính xác.");
		assertTrue(printed("Link này không đúng"));
		AutoBot.initDefaults();
		AutoBot.accountUrl = "http://127.0.0.1:1/account";
		clearOutput();
		AutoBot.applyAccountInfo("Tài khoản hoặc mật khẩu không chính xác.");
		assertTrue(printed("Link này không đúng"));
	}

	@Test
	public void theLeadersCommandsRunOnlyFromTheSavedLeader() {
		// sn saves the first party entry as leader, which here is not the bot.
		ChatUI.party.addElement(new PartyMember("Lead", 9));
		ChatUI.party.addElement(new PartyMember("Bot", 1));
		AutoBot.instance.handleCommand("sn");
		assertEquals("Lead", AutoBot.partyLeader);
		// Commands from any name other than the saved leader are ignored.
		AutoBot.instance.handleRemoteCommand("Other", "tsa 72 15");
		assertEquals(null, AutoBot.activeTask);
		main.deliver("/party Lead tsa 72 15");
		assertSame(AutoBot.tradeTask, AutoBot.activeTask);
		assertTrue(AutoBot.tradeTask.groupMode);
		// map 5 and khu 3 retarget the active task. map x, a khu sent while acceptLeaderCommands
		// is off, and one sent by the bot itself as leader change nothing.
		AutoBot.instance.handleRemoteCommand("Lead", "map 5");
		AutoBot.instance.handleRemoteCommand("Lead", "khu 3");
		AutoBot.instance.handleRemoteCommand("Lead", "map x");
		GameState.acceptLeaderCommands = false;
		AutoBot.instance.handleRemoteCommand("Lead", "khu 7");
		GameState.acceptLeaderCommands = true;
		AutoBot.partyLeader = "Bot";
		AutoBot.instance.handleRemoteCommand("Bot", "khu 8");
		assertArrayEquals(new int[] { 5, 3 }, new int[] { AutoBot.activeTask.mapId, AutoBot.activeTask.zoneId });
	}

	@Test
	public void theTradePartnerIsTheLeaderOrASavedMemberOutsideTheParty() {
		// With no leader saved, nobody is a trade target. When the bot leads, only saved members
		// who are not in the party qualify.
		assertFalse(AutoBot.isTradeTarget("Lead"));
		AutoBot.partyLeader = "Bot";
		AutoBot.partyMembers.addElement("Mem");
		assertTrue(AutoBot.isTradeTarget("Mem"));
		assertFalse(AutoBot.isTradeTarget("Stranger"));
		ChatUI.party.addElement(new PartyMember("Mem", 5));
		assertTrue(AutoBot.isPartyOrSelf("Mem") && AutoBot.isPartyOrSelf("Bot"));
		assertFalse(AutoBot.isTradeTarget("Mem"));
		AutoBot.partyLeader = "Lead";
		// With another saved leader and the bot in the party list, that leader qualifies and an
		// unsaved name does not.
		ChatUI.party.insertElementAt(new PartyMember("Bot", 1), 0);
		assertTrue(AutoBot.isTradeTarget("Lead"));
		assertFalse(AutoBot.isTradeTarget("Mem2"));
	}

	@Test
	public void thePickupRuleFollowsTheItemsKindAndTheSettings() {
		Item item = new Item();
		item.type = 19;
		// Type 19 is taken when pickMoney is on.
		GameState.pickMoney = true;
		assertTrue(AutoBot.shouldPickup(item));
		item.type = 16;
		item.level = 2;
		GameState.pickPotions = true;
		// A type 16 item of level 2 is left when minPotionLevel is 3.
		GameState.minPotionLevel = 3;
		assertFalse(AutoBot.shouldPickup(item));
		item.type = 26;
		item.id = 9;
		GameState.pickGems = true;
		GameState.minGemId = 10;
		// Type 26 with id 9 is taken under minGemId 10.
		assertTrue(AutoBot.shouldPickup(item));
		item.type = 1;
		item.equipment = true;
		GameState.equipmentMode = true;
		GameState.minEquipLevel = 3;
		// Equipment of level 2 is left when equipmentMode is on and minEquipLevel is 3.
		assertFalse(AutoBot.shouldPickup(item));
		item.equipment = false;
		item.special = true;
		GameState.pickSpecial = true;
		assertTrue(AutoBot.shouldPickup(item));
		item.special = false;
		item.type = 27;
		// Type 27 items described as event items are left while pickEventItems is off, and
		// skill-book names are taken with pickSkillBooks on.
		item.description = "Vật phẩm sự kiện";
		GameState.pickEventItems = false;
		assertFalse(AutoBot.shouldPickup(item));
		item.description = "";
		item.name = "Sách võ công";
		GameState.pickSkillBooks = true;
		assertTrue(AutoBot.shouldPickup(item));
		item.name = "";
		item.id = 38;
		AutoBot.addPickupItem((short) 38);
		// A listed id is still refused on a restricted map, here the current map 72. Elsewhere,
		// with pickOthers off, id 38 on the list is taken and id 39 is not.
		MapTable.restrictedMaps = new int[] { 72 };
		assertFalse(AutoBot.shouldPickup(item));
		MapTable.restrictedMaps = new int[0];
		GameState.pickOthers = false;
		assertTrue(AutoBot.shouldPickup(item));
		item.id = 39;
		assertFalse(AutoBot.shouldPickup(item));
	}

	@Test
	public void theAttackRuleSkipsLockedGuardedAndShieldedMobs() {
		// null is refused. Type 15 is refused and marked skipped, and a skipped target stays
		// refused.
		assertFalse(AutoBot.shouldAttack(null));
		Target target = mob(0, 15, 0);
		assertFalse(AutoBot.shouldAttack(target));
		assertTrue(target.skipped);
		assertFalse(AutoBot.shouldAttack(target));
		target = mob(0, 2, 0);
		target.lockCount = 1;
		assertFalse(AutoBot.shouldAttack(target) || !target.skipped);
		target = mob(0, 2, 0);
		// Level 70 is refused and 69 accepted.
		target.template.level = 70;
		assertFalse(AutoBot.shouldAttack(target));
		target.template.level = 69;
		assertTrue(AutoBot.shouldAttack(target));

		// In equipmentMode, the first check on a target in the targets array asks the server for
		// its info; effect 85 then makes it refused and skipped.
		GameState.equipmentMode = true;
		self.targets = new Target[] { target };
		assertTrue(AutoBot.shouldAttack(target));
		assertTrue(target.infoLoaded && printed("> requestMobInfo 0 0"));
		effect(target, 85, 0);
		assertFalse(AutoBot.shouldAttack(target) || !target.skipped);
		target = mob(0, 30, 0);
		target.infoLoaded = true;
		target.state = 1;
		assertFalse(AutoBot.shouldAttack(target));
		target = mob(0, 1, 0);
		target.infoLoaded = true;
		// For types 1 and 8, the first effects are tolerated, while effect 10 on type 1 and effect
		// 16 on type 8 turn the target away.
		effect(target, 0, 2);
		effect(target, 1, 0);
		effect(target, 8, 0);
		assertTrue(AutoBot.shouldAttack(target));
		effect(target, 10, 0);
		assertFalse(AutoBot.shouldAttack(target));
		target = mob(0, 8, 0);
		target.infoLoaded = true;
		effect(target, 6, 2);
		effect(target, 7, 0);
		effect(target, 3, 0);
		assertTrue(AutoBot.shouldAttack(target));
		effect(target, 16, 0);
		assertFalse(AutoBot.shouldAttack(target));
		// Clearing skipped and setting state 5 makes the same target acceptable again.
		target.skipped = false;
		target.state = 5;
		assertTrue(AutoBot.shouldAttack(target));
	}

	@Test
	public void theSkillTaskFightsTheNearestAcceptedMobOnTheStack() {
		AutoBot.instance.handleCommand("auto");
		// far is 300 away, locked is closest but locked, and near is 50 away. The skill step
		// pushes a task above the renting task, and the worker walks to target 2 and attacks it.
		Target far = mob(0, 2, AutoBot.posX + 300), locked = mob(1, 2, AutoBot.posX + 10), near = mob(2, 2, AutoBot.posX - 50);
		locked.lockCount = 1;
		self.targets = new Target[] { far, locked, near };
		AutoBot.instance.runSkillStep();
		assertSame(AutoBot.tradeTask, AutoBot.activeTask.next);
		AutoBot.instance.start2();
		waitFor("> attack 0 2");
		assertEquals(near.x, self.x);
		// popTask returns to the task below, and clearTasks empties the stack.
		AutoBot.popTask();
		assertSame(AutoBot.tradeTask, AutoBot.activeTask);
		AutoBot.clearTasks();
		assertEquals(null, AutoBot.activeTask);
	}

	@Test
	public void theRentingTaskTravelsBackAndRevives() throws Exception {
		AutoBot.instance.handleCommand("auto");
		// Away from map 72 zone 15, the first update changes the map and the second the zone; with
		// no hp and autoRevive on, the third revives.
		MapTable.currentMapId = 5;
		MapTable.currentZone = 3;
		AutoBot.activeTask.update();
		assertEquals(72, MapTable.currentMapId);
		AutoBot.activeTask.update();
		assertEquals(15, MapTable.currentZone);
		self.hp = 0;
		GameState.autoRevive = true;
		AutoBot.activeTask.update();
		GameState.autoRevive = false;
		assertTrue(printed("> revive"));
	}

	@Test
	public void theWaitForTheServerEndsOnReplyHaltOrTimeOut() {
		// A pending flag ends the wait at once and is cleared. A halt after 200 ms ends the next
		// wait early, and the following wait, with nothing pending, runs the full 5 s because each
		// wait resets the halt.
		self.pendingUpdate = true;
		assertTrue(BotController.waitForReply());
		assertFalse(self.pendingUpdate);
		new Thread() {
			public void run() {
				AutoBot.sleepMs(200L);
				BotController.halt();
			}
		}.start();
		long start = System.currentTimeMillis();
		assertFalse(BotController.waitForReply());
		assertTrue(System.currentTimeMillis() - start < 2000L);
		assertFalse(BotController.waitForReply());
		assertTrue(System.currentTimeMillis() - start >= 5000L);
	}

	@Test
	public void theListsGrowCompactParseAndRefresh() throws Exception {
		// 31 ids make the list grow to 40. The duplicate 5 adds nothing, and removing 2 leaves a
		// -1 hole that compacting closes, so 31 ends at index 29 and index 30 is free.
		for (short id = 1; id <= 31; id++)
			AutoBot.addPickupItem(id);
		assertEquals(40, AutoBot.pickupItemIds.length);
		AutoBot.addPickupItem((short) 5);
		AutoBot.removePickupItem((short) 2);
		AutoBot.compactPickupItems();
		assertArrayEquals(new short[] { 1, 3, 4, 31, -1 }, new short[] { AutoBot.pickupItemIds[0], AutoBot.pickupItemIds[1],
				AutoBot.pickupItemIds[2], AutoBot.pickupItemIds[29], AutoBot.pickupItemIds[30] });
		AutoBot.parseIntList("3 x 5");
		// x is not a number and is stored as -1.
		assertEquals("3 -1 5", AutoBot.intListToString());
		AutoBot.addSkill(7);
		// Adding 7 twice and removing it once leaves none, so a duplicate is not kept.
		AutoBot.addSkill(7);
		assertTrue(AutoBot.containsSkill(7));
		AutoBot.removeSkill(7);
		assertFalse(AutoBot.containsSkill(7));

		// handlePending checks the target list against state.targets: of the two listed targets,
		// one entry remains, the object now in the array for id 0, and pendingUpdate is cleared.
		// The private list is read by reflection.
		Target kept = mob(0, 2, 0), gone = mob(1, 2, 0), fresh = mob(0, 2, 5);
		effect(fresh, 85, 0);
		self.targets = new Target[] { fresh, mob(1, 2, 0) };
		AutoBot.addTarget(kept);
		AutoBot.addTarget(gone);
		self.pendingUpdate = true;
		BotController.handlePending();
		Field field = AutoBot.class.getDeclaredField("targetList");
		field.setAccessible(true);
		assertEquals(1, ((Vector) field.get(null)).size());
		assertSame(fresh, ((Vector) field.get(null)).firstElement());
		assertFalse(self.pendingUpdate);
	}
}
