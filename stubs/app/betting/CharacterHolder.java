// Stand-in for the game client's chosen character.
package app.betting;

public final class CharacterHolder {
	public static String characterName;
}
