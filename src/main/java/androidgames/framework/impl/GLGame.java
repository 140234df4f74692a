/*
 * Base activity that hosts the game on a GLSurfaceView and also serves as its renderer and touch
 * listener. When a surface is created, the GL goes to GLGraphics and the current screen resumes.
 * Each drawn frame passes the seconds since the last frame to update and then to present. On
 * activity pause the screen is paused, and disposed if the activity is finishing, before the view
 * pauses. Touch events arrive on the UI thread while frames run on the GL thread, so both sides
 * lock the activity when they use the screen or the touch fields.
 */
package androidgames.framework.impl;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidgames.framework.Audio;
import androidgames.framework.Game;
import androidgames.framework.Screen;

import com.eltemex.jpnfootball.R;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import lib.ads.InterstitialAd;

/**
 * The activity and the renderer of R.id.glSurface. The screen runs on the GL thread: one update
 * and one present a frame.
 */
public abstract class GLGame extends Activity implements Game, Renderer, View.OnTouchListener {
	GLSurfaceView glView;
	View adView;
	GLGraphics glGraphics;
	Audio audio;
	protected Screen screen;
	long startTime = System.nanoTime();

	// touch on the GL view, in its pixels
	public float touchx, touchy;
	public boolean touchon;
	private boolean touchpush;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		glView = (GLSurfaceView) findViewById(R.id.glSurface);
		adView = findViewById(R.id.adView);
		glView.setRenderer(this);
		glView.setOnTouchListener(this);
		glGraphics = new GLGraphics();
		audio = new Audio(this);
	}

	@Override
	public synchronized void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glGraphics.gl = gl;
		// the first surface takes the start screen, a later one keeps the screen it had
		if (screen == null) screen = getStartScreen();
		screen.resume();
		// Resetting the clock keeps the time the surface was gone out of the first delta.
		startTime = System.nanoTime();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		glGraphics.width = width;
		glGraphics.height = height;
	}

	@Override
	public synchronized void onDrawFrame(GL10 gl) {
		// Nanoseconds to seconds, so 33,000,000 ns becomes 0.033.
		float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
		startTime = System.nanoTime();
		screen.update(deltaTime);
		screen.present(deltaTime);
	}

	@Override
	public void onPause() {
		synchronized (this) {
			if (screen != null) {
				screen.pause();
				// Only a finishing activity disposes the screen. Otherwise the screen is kept for
				// the next surface.
				if (isFinishing()) screen.dispose();
			}
		}
		glView.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		glView.onResume();
	}

	@Override
	public synchronized boolean onTouch(View v, MotionEvent event) {
		touchx = event.getX();
		touchy = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touchon = true;
			// touchpush stays set until touchPushGet reads it, so a press shorter than a frame is
			// still seen.
			touchpush = true;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchon = false;
			break;
		}
		return true;
	}

	/**
	 * True once for each press since the last call.
	 */
	public synchronized boolean touchPushGet() {
		boolean ret = touchpush;
		touchpush = false;
		return ret;
	}

	public GLGraphics getGLGraphics() {
		return glGraphics;
	}

	public Audio getAudio() {
		return audio;
	}

	@Override
	public void setScreen(Screen screen) {
		if (screen == null) throw new IllegalArgumentException("Screen must not be null");
		// The old screen is paused and disposed before the new one resumes and takes its place.
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		this.screen = screen;
	}

	// banner slot
	public void ShowAd(final boolean show) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.setVisibility(show ? View.VISIBLE : View.GONE);
			}
		});
	}

	public void showInter() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				InterstitialAd.show(GLGame.this);
			}
		});
	}
}
