/*
 * Base for one screen of a game. It holds the Game it can ask to switch screens, and subclasses
 * supply the frame and lifecycle hooks.
 */
package androidgames.framework;

public abstract class Screen {
	protected final Game game;

	public Screen(Game game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();

	// back key, before the activity finishes
	public void backpush() {
	}
}
