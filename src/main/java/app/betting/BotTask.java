/*
 * Base of the bot's tasks. A task records the spot it should hold and the character's yen, exp and
 * time when it started, and each step runs the subclass's tick through update. Tasks chain through
 * next. The helpers move one hop toward a saved spot, ask the server for an update and wait for
 * the reply, or attack the nearest accepted target.
 */
package app.betting;

public abstract class BotTask {
	public BotTask next;
	public int mapId, zoneId, targetX, targetY;
	public boolean groupMode;
	public long startTime;
	public int startYen;
	public long startExp;
	public static SkillBook selectedSkill;
	public static final Check statusCheck = new Check(false);
	public static final Check coinCheck = new Check(true);

	public void onStart() {
		GameState state = GameState.getInstance();
		startTime = System.currentTimeMillis();
		startYen = state.yen;
		startExp = state.exp;
	}

	public void init() {
		onStart();
		GameState state = GameState.getInstance();
		mapId = MapTable.currentMapId;
		zoneId = MapTable.currentZone;
		targetX = state.x;
		targetY = state.y;
		groupMode = false;
	}

	public void update() throws InterruptedException {
		tick();
	}

	public abstract void tick() throws InterruptedException;

	/**
	 * Moves one stage per call: map first, then zone, then position, so a caller repeats it over
	 * several ticks to arrive.
	 */
	public void travelTo(int map, int zone, int x, int y) {
		if (MapTable.currentMapId != map)
			MapTable.goToMap(map);
		else if (MapTable.currentZone != zone)
			ChatUI.getInstance().changeZone(zone);
		else
			GameState.moveTo(x, y);
	}

	public void refresh() {
		ServerLink.getInstance().requestUpdate(4);
		BotController.waitForReply();
	}

	public void attack(int skillIndex, Target target) {
		if (target == null)
			return;
		GameState state = GameState.getInstance();
		// A negative index uses the shared selectedSkill; otherwise the class's skill template at
		// that index is looked up among the learned skills.
		SkillBook skill = skillIndex < 0 ? selectedSkill : state.findSkill(state.classInfo.skills[skillIndex]);
		GameState.moveTo(target.x, target.y);
		ServerLink.getInstance().attack(skill, target);
	}

	public Target findTarget(boolean checked, int x, int y, boolean flag) {
		Target[] targets = GameState.getInstance().targets;
		Target nearest = null;
		long best = Long.MAX_VALUE;
		for (int i = 0; i < targets.length; i++) {
			Target target = targets[i];
			if (target == null)
				continue;
			long dx = target.x - x, dy = target.y - y;
			// Squared distances are computed in long so they cannot overflow. With checked set, a
			// closer target is still passed over when shouldAttack refuses it, and on a tie the
			// earlier target stays.
			if (dx * dx + dy * dy < best && (!checked || AutoBot.shouldAttack(target))) {
				best = dx * dx + dy * dy;
				nearest = target;
			}
		}
		return nearest;
	}

	public static void revive(boolean flag) {
		AutoBot.recoverPosition();
	}

	// The kt and ktxu reports
	public static final class Check {
		/**
		 * True for the coin report, false for the rental status report.
		 */
		private final boolean coins;

		Check(boolean coins) {
			this.coins = coins;
		}

		public void execute() {
			GameState state = GameState.getInstance();
			if (coins)
				ChatUI.showMessage("Xu: " + state.coins + " xu r\u01b0\u01a1ng: " + state.chestCoins);
			else
				ChatUI.showMessage("Kh\u00e1ch thu\u00ea: " + BettingBot.ownerName + " c\u01b0\u1ee3c " + BettingBot.betAmount
						+ " VXMM c\u00f2n " + AutoBot.wheelSeconds + "s ng\u01b0\u1eddi th\u1eafng: " + AutoBot.resultWinner);
		}
	}
}
