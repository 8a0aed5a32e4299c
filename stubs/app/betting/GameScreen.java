// Stand-in for the game client's map screen: the players in the map, the waypoints and the trade panel.
package app.betting;

public final class GameScreen {
	private static final GameScreen instance = new GameScreen();
	public int myTradeCoins, myTradeState, partnerTradeState, partnerTradeCoins;
	public static Item[] myTradeItems, partnerTradeItems;
	public static boolean tradePanelOpen;
	public static ObjectList players = new ObjectList();
	public static Waypoint[] waypoints = new Waypoint[8];

	static {
		for (int i = 0; i < waypoints.length; i++)
			waypoints[i] = new Waypoint(240 * i, MapTable.groundY);
	}

	public static GameScreen getInstance() {
		return instance;
	}

	public void closeTradePanel() {
		tradePanelOpen = false;
		myTradeCoins = myTradeState = partnerTradeState = partnerTradeCoins = 0;
		myTradeItems = partnerTradeItems = null;
	}

	public static void showInfo(String text) {
		System.out.println(text);
	}

	public static Waypoint getWaypoint(int i) {
		return waypoints[i];
	}

	public void refreshPlayers() {
		System.out.println("> refreshPlayers");
	}
}
