// Stand-in for the game client's mob object.
package app.betting;

public final class Target {
	public int id, code, x, y, state, lockCount;
	public boolean skipped, infoLoaded;
	public long lastRequestTime;
	public Template template = new Template();
	public ObjectList effects = new ObjectList();

	public Template getTemplate() {
		return template;
	}

	public int effectLevel(int effectId) {
		for (int i = 0; i < effects.size(); i++) {
			TargetEffect effect = (TargetEffect) effects.elementAt(i);
			if (effect.info.id == effectId)
				return effect.level;
		}
		return -1;
	}

	public boolean hasEffect(int effectId) {
		return effectLevel(effectId) >= 0;
	}

	public static final class Template {
		public String name = "";
		public int type, level;
	}
}
