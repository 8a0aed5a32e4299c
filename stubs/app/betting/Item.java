// Stand-in for the game client's item.
package app.betting;

public final class Item {
	public short id;
	public int type, level;
	public boolean equipment, special;
	public String name = "", description = "";

	public boolean isEquipment() {
		return equipment;
	}

	public boolean isSpecial() {
		return special;
	}
}
