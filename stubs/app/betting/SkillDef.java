// Stand-in for the game client's skill template.
package app.betting;

public final class SkillDef {
	public int id;
	public String name = "";
}
