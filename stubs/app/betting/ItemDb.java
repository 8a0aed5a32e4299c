// Stand-in for the game client's item table.
package app.betting;

public final class ItemDb {
	public static ObjectList items = new ObjectList();

	public static Item find(short id) {
		for (int i = 0; i < items.size(); i++)
			if (((Item) items.elementAt(i)).id == id)
				return (Item) items.elementAt(i);
		return null;
	}
}
