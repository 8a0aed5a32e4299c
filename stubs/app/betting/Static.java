// Stand-in for the game client's class registry.
package app.betting;

public final class Static {
	public static ObjectList classes = new ObjectList();

	public static void regClass(int id) {
		classes.addElement(new Integer(id));
	}
}
