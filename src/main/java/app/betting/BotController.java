/*
 * Polls the shared GameState flag pendingUpdate every 50 ms for up to 5 s and clears it when seen.
 * A halt from another thread ends the wait early with false, and each new wait resets the halt.
 */
package app.betting;

// The bot thread's wait for the server's reply
public final class BotController {
	private static volatile boolean halted;

	public static boolean waitForReply() {
		halted = false;
		long end = System.currentTimeMillis() + 5000L;
		while (!halted && System.currentTimeMillis() < end) {
			GameState state = GameState.getInstance();
			if (state.pendingUpdate) {
				state.pendingUpdate = false;
				return true;
			}
			AutoBot.sleepMs(50L);
		}
		return false;
	}

	public static void halt() {
		halted = true;
	}

	public static void handlePending() {
		GameState.getInstance().pendingUpdate = false;
		AutoBot.refreshTargets();
	}
}
