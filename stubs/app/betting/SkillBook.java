// Stand-in for the game client's skill at a level: its template and the table of skill templates.
package app.betting;

public final class SkillBook {
	public static SkillDef[] templates = new SkillDef[0];
	public static ObjectList levels = new ObjectList();
	public SkillDef template;
	public String text = "";
	public int level;

	public SkillDef getTemplate() {
		return template;
	}

	public static SkillBook findByLevel(int level) {
		for (int i = 0; i < levels.size(); i++)
			if (((SkillBook) levels.elementAt(i)).level == level)
				return (SkillBook) levels.elementAt(i);
		return null;
	}
}
