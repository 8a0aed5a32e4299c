// Stand-in for the game client's sleep helper.
package app.betting;

public final class Sys {
	public static void Sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException ex) {
		}
	}
}
