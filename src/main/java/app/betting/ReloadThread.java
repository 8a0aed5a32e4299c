/*
 * Stops the worker, waits one second, then starts it again through the given bot instance.
 */
package app.betting;

// Restarts the bot's worker
public final class ReloadThread implements Runnable {
	private final AutoBot bot;

	public ReloadThread(AutoBot bot) {
		this.bot = bot;
	}

	public final void run() {
		AutoBot.stop();
		AutoBot.sleepMs(1000L);
		bot.start2();
	}
}
