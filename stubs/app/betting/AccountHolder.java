// Stand-in for the game client's login account.
package app.betting;

public final class AccountHolder {
	public static String account, password;
}
