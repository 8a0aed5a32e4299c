/*
 * Splits seconds into hours, minutes and seconds, e.g. 3725 gives "1h2m5s".
 */
package app.betting;

public final class TimeFormat {
	public static String format(int seconds) {
		return seconds / 3600 + "h" + seconds / 60 % 60 + "m" + seconds % 60 + "s";
	}
}
