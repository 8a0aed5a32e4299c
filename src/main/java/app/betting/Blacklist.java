/*
 * Keeps a thread-safe, time-stamped list of blocked names, where a bare name and its marked forms
 * ("name 1", "name 2", "name log") can sit side by side. The two vectors are parallel: entries[i]
 * was added at times[i], so every add and removal touches both at the same index.
 */
package app.betting;

import java.util.Vector;

// Names with their marks ("name", "name 1", "name 2", "name log") and the time each was added
public final class Blacklist {
	static final Vector entries = new Vector();
	static final Vector times = new Vector();

	public static synchronized void add(String entry) {
		entries.addElement(entry);
		times.addElement(new Long(System.currentTimeMillis()));
	}

	public static synchronized void remove(String entry) {
		int index;
		if ((index = entries.indexOf(entry)) >= 0) {
			entries.removeElementAt(index);
			times.removeElementAt(index);
		}
	}

	public static synchronized boolean contains(String entry) {
		for (int i = 0; i < entries.size(); i++) {
			String item = (String) entries.elementAt(i);
			// Matches the exact entry or a marked form of it, so "ab" matches "ab log" but "a"
			// does not match "ab".
			if (item.equals(entry) || item.startsWith(entry + " "))
				return true;
		}
		return false;
	}

	public static synchronized boolean hasStrike(String name) {
		return entries.contains(name + " 1") || entries.contains(name + " 2") || entries.contains(name + " log");
	}

	// Drops the entries added 10 minutes ago or more
	public static synchronized void purgeExpired() {
		// Walks backwards so that removing index i does not shift entries that are still to be
		// checked.
		for (int i = entries.size() - 1; i >= 0; i--)
			if (System.currentTimeMillis() - ((Long) times.elementAt(i)).longValue() >= 600000L) {
				entries.removeElementAt(i);
				times.removeElementAt(i);
			}
	}
}
