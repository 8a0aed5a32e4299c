// Stand-in for the game client's other clock.
package app.betting;

import java.util.Calendar;

public final class TimeUtil {
	public static Calendar now() {
		return Calendar.getInstance();
	}
}
