// Stand-in for the game client's NPC: the NPC templates and the NPCs on the map.
package app.betting;

public final class NpcTable {
	public static NpcTable[] templates = new NpcTable[40];
	public int id, x, y;
	public String name = "";

	static {
		for (int i = 0; i < templates.length; i++) {
			templates[i] = new NpcTable();
			templates[i].id = i;
			templates[i].name = "NPC " + i;
		}
	}
}
