/*
 * Each tick attacks, with the selected skill, the nearest target around the character that
 * shouldAttack accepts; reset re-anchors the task where the character stands.
 */
package app.betting;

public final class CraftTask extends BotTask {
	public final void reset() {
		init();
	}

	@Override
	public final void tick() throws InterruptedException {
		GameState state = GameState.getInstance();
		attack(-1, findTarget(true, state.x, state.y, false));
	}
}
