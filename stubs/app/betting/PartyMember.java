// Stand-in for the game client's party member.
package app.betting;

public final class PartyMember {
	public String name;
	public int charId;

	public PartyMember(String name, int charId) {
		this.name = name;
		this.charId = charId;
	}
}
