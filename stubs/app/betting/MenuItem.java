// Stand-in for the game client's menu item: a caption and its action.
package app.betting;

public final class MenuItem {
	public String caption;
	public int action;

	public MenuItem(String caption, int action) {
		this.caption = caption;
		this.action = action;
	}
}
