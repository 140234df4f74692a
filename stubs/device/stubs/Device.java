package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidgames.framework.Screen;

import com.eltemex.jpnfootball.JpnfootballActivity;
import com.eltemex.jpnfootball.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the device under the game: Robolectric has no GL render thread and no touch
 * screen, so this gives the renderer set on R.id.glSurface its surface calls and frames, sends
 * MotionEvents to the GL view, and runs the main looper between frames. The view is 720x1280.
 */
public class Device {
	public static final int W = 720, H = 1280;
	public final GLStub glStub = new GLStub();
	public ActivityController<JpnfootballActivity> ctl;
	public JpnfootballActivity act;
	private GLSurfaceView view;
	private GLSurfaceView.Renderer renderer;
	private String lastScreen = "";

	public Device() {
		start();
	}

	// launches the activity and gives it its first surface
	public void start() {
		ctl = Robolectric.buildActivity(JpnfootballActivity.class).setup();
		act = ctl.get();
		view = act.findViewById(R.id.glSurface);
		renderer = ReflectionHelpers.getField(view, "mRenderer");
		surface();
	}

	public void surface() {
		renderer.onSurfaceCreated(glStub.gl, null);
		renderer.onSurfaceChanged(glStub.gl, W, H);
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			renderer.onDrawFrame(glStub.gl);
			shadowOf(Looper.getMainLooper()).idle();
			String s = screen().getClass().getSimpleName();
			if (!s.equals(lastScreen)) {
				System.out.println("screen: " + s);
				lastScreen = s;
			}
		}
	}

	public Screen screen() {
		return ReflectionHelpers.getField(act, "screen");
	}

	// x, y in the 320x480 layout, centred in the view
	private void touch(int action, float x, float y) {
		float sc = W / 320f;
		float ofs = (H / sc - 480) / 2;
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x * sc, (y + ofs) * sc, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	public void tap(float x, float y) {
		hold(x, y, 1);
	}

	public void hold(float x, float y, int n) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(n);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	public void back() {
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void menu(int id) {
		shadowOf(act).clickMenuItem(id);
	}

	public void pause() {
		ctl.pause();
	}

	// a resumed GL view gets a new surface
	public void resume() {
		ctl.resume();
		surface();
	}

	// a new activity on the same app data
	public void restart() {
		ctl.pause().stop().destroy();
		start();
	}

	// the next activity the game started, or null
	public Intent started() {
		return shadowOf(act.getApplication()).getNextStartedActivity();
	}
}
