// Stand-in for the game client's service that sends chat, trade and lucky wheel requests to the game server: prints each one.
package app.betting;

public final class Service {
	private static final Service instance = new Service();

	public static Service get() {
		return instance;
	}

	public void chatTo(String name, String text) {
		System.out.println("> chatTo " + name + ": " + text);
	}

	public void chat(String text) {
		System.out.println("> chat " + text);
	}

	public void acceptTrade(int id) {
		System.out.println("> acceptTrade " + id);
		GameScreen.getInstance().closeTradePanel();
		for (int i = 0; i < GameScreen.players.size(); i++)
			if (((GameState) GameScreen.players.elementAt(i)).charId == id) {
				BettingBot.dealerName = ((GameState) GameScreen.players.elementAt(i)).name;
				GameScreen.tradePanelOpen = true;
			}
	}

	public void rejectTrade() {
		System.out.println("> rejectTrade");
	}

	public void cancelTrade() {
		System.out.println("> cancelTrade");
		GameScreen.getInstance().closeTradePanel();
	}

	public void sendTradeOffer(int coins, Item[] items) {
		System.out.println("> sendTradeOffer " + coins);
	}

	public void confirmTrade() {
		System.out.println("> confirmTrade");
	}

	public void sendWheelCommand(short command, String amount, byte type) {
		System.out.println("> sendWheelCommand " + command + " " + amount);
	}

	public void storeCoins(int coins) {
		System.out.println("> storeCoins " + coins);
		GameState.getInstance().coins -= coins;
		GameState.getInstance().chestCoins += coins;
	}
}
