// Stand-in for the game client's item table: items 0 to 39, named "Item N".
package app.betting;

public final class ItemDb {
	public static ObjectList items = new ObjectList();

	static {
		for (short i = 0; i < 40; i++) {
			Item item = new Item();
			item.id = i;
			item.name = "Item " + i;
			items.addElement(item);
		}
	}

	public static Item find(short id) {
		for (int i = 0; i < items.size(); i++)
			if (((Item) items.elementAt(i)).id == id)
				return (Item) items.elementAt(i);
		return null;
	}
}
