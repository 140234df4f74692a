/*
 * Drives an RKGameState subclass through the Device frame loop to check its wait count, the fades
 * around a pushed state change, and touch tracking with view coordinates mapped back to the
 * 320x480 layout for two view sizes. probe lets the game reach its own screen, then sets the probe
 * as the screen and cancels any fade so that counts start from zero.
 */
package lib.ruckygames;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidgames.framework.Game;

import com.eltemex.jpnfootball.OptionScreen;
import com.eltemex.jpnfootball.R;
import com.eltemex.jpnfootball.gDat;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class RKGameStateTest {

	// counts updateEx; records a press against a 40x40 rect at (140,220)
	static class Probe extends RKGameState {
		/**
		 * n counts updateEx calls and downs counts presses; on keeps the latest touchOn, and hit
		 * and tp keep the latest press's result and layout point.
		 */
		int n, downs;
		boolean hit, on;
		CPoint tp;

		Probe(Game g) {
			super(g);
		}

		@Override
		public void updateEx() {
			n++;
			on = touchOn();
			if (touchDown()) {
				downs++;
				hit = touchCheck(CRect.center(140, 220, 40, 40));
				tp = tpget();
			}
		}

		@Override
		public void renderEx(GL10 gl) {
		}
	}

	static Probe probe(Device dev) {
		dev.frames(30);
		Probe p = new Probe(dev.act);
		dev.act.setScreen(p);
		RKLib.FadeNo();
		return p;
	}

	@Test
	public void waitAndFade() {
		Device dev = new Device();
		Probe p = probe(dev);
		// waitSet(3) suppresses the next three updates: three frames leave n at 0 and the fourth
		// gives 1.
		p.waitSet(3);
		dev.frames(3);
		assertEquals(0, p.n);
		dev.frames(1);
		assertEquals(1, p.n);

		// 99 has no screen, so the probe stays and sees both fades
		int now = gDat.now_state;
		// Fading out takes eight frames: after seven the state is unchanged and the eighth sets
		// it; eight more frames of fading in pass without updateEx being called, and updates
		// resume on the frame after.
		gDat.pushState(99);
		dev.frames(7);
		assertEquals(now, gDat.now_state);
		dev.frames(1);
		assertEquals(99, gDat.now_state);
		assertSame(p, dev.screen());
		dev.frames(8);
		assertEquals(1, p.n);
		assertEquals(RKLib.FADE_NO, RKLib.fade);
		dev.frames(1);
		assertEquals(2, p.n);

		// GMSTATE_OTHER has a screen, so on the eighth frame the probe is replaced by an
		// OptionScreen and the fade in begins.
		gDat.pushState(gDat.GMSTATE_OTHER);
		dev.frames(7);
		assertSame(p, dev.screen());
		dev.frames(1);
		assertTrue(dev.screen() instanceof OptionScreen);
		assertEquals(RKLib.FADE_IN, RKLib.fade);
	}

	static void touch(View v, int a, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, a, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	@Test
	public void touchOnTwoSizes() {
		Device dev = new Device();
		Probe p = probe(dev);
		// A press held for three frames counts as one press, and on is false after the release
		// frame.
		dev.hold(160, 240, 3);		// one press, held for 3 frames
		assertEquals(1, p.downs);
		assertFalse(p.on);

		View v = dev.act.findViewById(R.id.glSurface);
		for (int[] s : new int[][] { { 720, 1280 }, { 480, 800 } }) {
			dev.act.onSurfaceChanged(dev.glStub.gl, s[0], s[1]);
			dev.frames(1);
			// For 480x800, sc is 1.5 and ofs is (533.33 - 480) / 2 = 26.67, so pHD is 506.67; for
			// 720x1280, sc is 2.25, ofs is 44.44 and pHD is 524.44.
			float sc = s[0] / 320f, ofs = (s[1] / sc - 480) / 2;
			assertEquals(480 + ofs, RKLib.pHD(), 1e-3);
			// Each triple is x, y and whether the press should hit the rect; hit and tp come from
			// the press frame and are checked after the release with no further frame, so the
			// point read back must equal the layout point sent.
			for (float[] t : new float[][] { { 160, 240, 1 }, { 160, 262, 0 }, { 138, 240, 0 } }) {
				touch(v, MotionEvent.ACTION_DOWN, t[0] * sc, (t[1] + ofs) * sc);
				dev.frames(1);
				assertTrue(p.on);
				touch(v, MotionEvent.ACTION_UP, t[0] * sc, (t[1] + ofs) * sc);
				assertEquals(t[2] == 1, p.hit);
				assertEquals(t[0], p.tp.x, 1e-3);
				assertEquals(t[1], p.tp.y, 1e-3);
			}
		}
		RKLib.scrSet(Device.W, Device.H);		// statics outlive the test
	}
}
