// Stand-in for the game client's chat and menu screen: shows messages on the console.
package app.betting;

public final class ChatUI {
	private static final ChatUI instance = new ChatUI();
	public static ObjectList party = new ObjectList();
	public static ObjectList npcs = new ObjectList();
	public static long[] expTable = new long[150];
	public static int taskMapId;

	static {
		for (int i = 0; i < expTable.length; i++)
			expTable[i] = 1000L * (i + 1) * (i + 1);
	}

	public static ChatUI getInstance() {
		return instance;
	}

	public static void showMessage(String text) {
		System.out.println(text);
	}

	public static void openNpc(int id) {
		System.out.println("> openNpc " + id);
	}

	public static int getTaskMapId() {
		return taskMapId;
	}

	public static NpcTable findNpc(int id) {
		for (int i = 0; i < npcs.size(); i++)
			if (((NpcTable) npcs.elementAt(i)).id == id)
				return (NpcTable) npcs.elementAt(i);
		return null;
	}

	public void selectOption(int index) {
		System.out.println("> selectOption " + index);
	}

	public void changeZone(int zone) {
		System.out.println("> changeZone " + zone);
		MapTable.currentZone = zone;
	}
}
