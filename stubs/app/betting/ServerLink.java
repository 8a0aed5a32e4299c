// Stand-in for the game client's link to the game server: prints each request; the map and mob info requests are answered at once.
package app.betting;

public final class ServerLink {
	private static final ServerLink instance = new ServerLink();

	public static ServerLink getInstance() {
		return instance;
	}

	public void sendPrivateChat(String name, String text) {
		System.out.println("> pm " + name + ": " + text);
	}

	public void sendPartyChat(String text) {
		System.out.println("> party " + text);
	}

	public void selectMenu(int npc, int menu, int option) {
		System.out.println("> selectMenu " + npc + " " + menu + " " + option);
	}

	public void openNpcMenu(int npc) {
		System.out.println("> openNpcMenu " + npc);
	}

	public void revive() {
		System.out.println("> revive");
	}

	public void inviteToParty(String name) {
		System.out.println("> inviteToParty " + name);
		GameState self = GameState.getInstance();
		if (ChatUI.party.isEmpty())
			ChatUI.party.addElement(new PartyMember(self.name, self.charId));
		GameState player = BettingBot.findPlayerByName(name);
		if (player != null)
			ChatUI.party.addElement(new PartyMember(name, player.charId));
	}

	public void requestUpdate(int type) {
		System.out.println("> requestUpdate " + type);
		GameState.getInstance().worldData = MapTable.mapNames[MapTable.currentMapId];
		GameState.getInstance().pendingUpdate = true;
	}

	public void requestMobInfo(int code, int id) {
		System.out.println("> requestMobInfo " + code + " " + id);
		Target[] targets = GameState.getInstance().targets;
		if (id >= 0 && id < targets.length && targets[id] != null)
			targets[id].infoLoaded = true;
		GameState.getInstance().pendingUpdate = true;
	}

	public void attack(SkillBook skill, Target target) {
		System.out.println("> attack " + (skill == null ? -1 : skill.template.id) + " " + target.id);
	}
}
