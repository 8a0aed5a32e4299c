// Stand-in for the game client's item lying on the map.
package app.betting;

public final class ItemRef {
	public Item item;
	public int x, y;
}
