// Stand-in for the game client's private chat entry.
package app.betting;

public final class WhisperEntry {
	public String name;
	public long lastTime;

	public WhisperEntry(String name) {
		this.name = name;
	}
}
