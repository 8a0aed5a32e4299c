// Stand-in for the game client's clock.
package app.betting;

import java.util.Calendar;

public final class Clock {
	public static Calendar now() {
		return Calendar.getInstance();
	}
}
