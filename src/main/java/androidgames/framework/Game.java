/*
 * Lets screens switch the active screen and supplies the first screen.
 */
package androidgames.framework;

public interface Game {
	public void setScreen(Screen screen);

	public Screen getStartScreen();
}
