/*
 * Consumes the back key so default handling never runs, and routes it to backPush, which is empty
 * here for subclasses to override.
 */
package lib.ruckygames;

import android.view.KeyEvent;

import androidgames.framework.impl.GLGame;

public abstract class RKGameActivity extends GLGame {

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backPush();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void backPush() {
	}
}
