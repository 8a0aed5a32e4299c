// Stand-in for the game client's character object: the own character (getInstance()) and every other one.
package app.betting;

public class GameState {
	private static final GameState self = new GameState();
	public String name = "";
	public int x, y, coins, chestCoins, yen, level, charId, hp, state;
	public long exp;
	public Object worldData;
	public volatile boolean pendingUpdate;
	public SkillBook currentSkill;
	public ClassInfo classInfo = new ClassInfo();
	public ObjectList skills = new ObjectList();
	public Target[] targets = new Target[0];
	public GameState focusedPlayer, focusedCharacter;
	public Target focusedMob;
	public ItemRef focusedItem;

	public static boolean pickMoney, pickPotions, pickGems, pickSpecial, pickEventItems, pickSkillBooks, pickOthers;
	public static int minGemId, minEquipLevel, minPotionLevel, anchorX, anchorY;
	public static boolean equipmentMode, autoChangeMap, autoNextMap, acceptLeaderCommands, autoRevive;
	public static ObjectList effects = new ObjectList();
	public static ObjectList tasks = new ObjectList();

	public static GameState getInstance() {
		return self;
	}

	public SkillBook findSkill(SkillDef template) {
		for (int i = 0; i < skills.size(); i++)
			if (((SkillBook) skills.elementAt(i)).template == template)
				return (SkillBook) skills.elementAt(i);
		return null;
	}

	public static void moveTo(int x, int y) {
		self.x = x;
		self.y = y;
	}

	public static boolean isEffectActive(int id) {
		return effects.contains(new Integer(id));
	}

	public static MapInfo getTask(int i) {
		return i < tasks.size() ? (MapInfo) tasks.elementAt(i) : null;
	}

	public static final class ClassInfo {
		public SkillDef[] skills = new SkillDef[0];
	}
}
