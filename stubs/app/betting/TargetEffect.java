// Stand-in for the game client's effect on a mob.
package app.betting;

public final class TargetEffect {
	public Info info = new Info();
	public int level;

	public static final class Info {
		public int id, type;
	}
}
