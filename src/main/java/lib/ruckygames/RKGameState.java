package lib.ruckygames;

import androidgames.framework.Game;
import androidgames.framework.Screen;
import androidgames.framework.gl.SpriteBatcher;
import androidgames.framework.impl.GLGame;
import androidgames.framework.impl.GLGraphics;

import com.eltemex.jpnfootball.gDat;

import javax.microedition.khronos.opengles.GL10;

/**
 * A screen of the game: updateEx() once a frame, unless waiting or fading; renderEx() through
 * RKGraphic and batcher, then the fade.
 */
public abstract class RKGameState extends Screen {
	public GLGame glGame;
	public SpriteBatcher batcher;
	private int waitc = 0;
	private boolean tdown = false;

	public RKGameState(Game game) {
		this(game, 256);
	}

	public RKGameState(Game game, int maxSprites) {
		super(game);
		glGame = (GLGame) game;
		batcher = new SpriteBatcher(glGame.getGLGraphics(), maxSprites);
	}

	public abstract void updateEx();

	public abstract void renderEx(GL10 gl);

	@Override
	public void update(float deltaTime) {
		GLGraphics g = glGame.getGLGraphics();
		RKLib.scrSet(g.getWidth(), g.getHeight());
		tdown = glGame.touchPushGet();
		if (RKLib.fade == RKLib.FADE_OUT) {
			if (++RKLib.fadec >= RKLib.FADE_CTT) {
				RKLib.fade = RKLib.FADE_IN;
				gDat.chgState(game);
			}
			return;
		}
		if (RKLib.fade == RKLib.FADE_IN) {
			if (--RKLib.fadec <= 0) RKLib.fade = RKLib.FADE_NO;
			return;
		}
		if (waitc > 0) {
			waitc--;
			return;
		}
		updateEx();
	}

	@Override
	public void present(float deltaTime) {
		GLGraphics g = glGame.getGLGraphics();
		GL10 gl = g.getGL();
		RKGraphic.frameStart(gl, batcher, g.getWidth(), g.getHeight());
		renderEx(gl);
		batcher.finalBatch();
		if (RKLib.fade != RKLib.FADE_NO)
			RKGraphic.drawFade(gl, (float) RKLib.fadec / RKLib.FADE_CTT);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	// skips updateEx for n frames
	public void waitSet(int n) {
		waitc = n;
	}

	// a press began this frame
	public boolean touchDown() {
		return tdown;
	}

	// a finger is down
	public boolean touchOn() {
		return glGame.touchon || tdown;
	}

	// the touch point in the centred space, against a rect made by center()
	public boolean touchCheck(CRect r) {
		float x = glGame.touchx / RKLib.pScale(), y = glGame.touchy / RKLib.pScale();
		return x >= r.x && x < r.x + r.w && y >= r.y && y < r.y + r.h;
	}

	// the touch point in logical units
	public CPoint tpget() {
		return new CPoint(glGame.touchx / RKLib.pScale(), glGame.touchy / RKLib.pScale() - RKLib.pOfs());
	}
}
