// Stand-in for the game client's waypoint on the map.
package app.betting;

public final class Waypoint {
	public int x, y;

	public Waypoint(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
