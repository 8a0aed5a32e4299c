// Stand-in for the game client's other sleep helper.
package app.betting;

public final class ThreadUtil {
	public static void Sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException ex) {
		}
	}
}
