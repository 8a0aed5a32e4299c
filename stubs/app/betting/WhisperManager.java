// Stand-in for the game client's private chat list: one entry a sender, added by the client before it hands a whisper on.
package app.betting;

public final class WhisperManager {
	private static final WhisperManager instance = new WhisperManager();
	private final ObjectList entries = new ObjectList();

	public static WhisperManager getInstance() {
		return instance;
	}

	public WhisperEntry find(String name) {
		for (int i = 0; i < entries.size(); i++)
			if (((WhisperEntry) entries.elementAt(i)).name.equals(name))
				return (WhisperEntry) entries.elementAt(i);
		return null;
	}

	public void add(String name) {
		if (find(name) == null)
			entries.addElement(new WhisperEntry(name));
	}
}
