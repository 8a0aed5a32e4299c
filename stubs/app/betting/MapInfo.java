// Stand-in for the game client's task map entry.
package app.betting;

public final class MapInfo {
	public int mapId;
}
