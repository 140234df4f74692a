/*
 * Static drawing helpers shared by every game state. frameStart stores the state's batcher and
 * sets blending and texturing once, until Init clears the flag. Each frame it also sets a top-down
 * orthographic projection 320 units wide that spans the whole view height. The drawSprite
 * overloads fill in defaults and queue into that batcher. drawFade paints an untextured black quad
 * over the same area.
 */
package lib.ruckygames;

import androidgames.framework.gl.SpriteBatcher;
import androidgames.framework.gl.TextureRegion;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Sprites through the current state's batcher, in the centred logical space. Art is at twice the
 * logical scale, so a region is drawn at half its pixel size.
 */
public class RKGraphic {
	private static SpriteBatcher batcher;
	private static boolean glset = false;
	private static final FloatBuffer quad = ByteBuffer.allocateDirect(8 * 4)
			.order(ByteOrder.nativeOrder()).asFloatBuffer();

	// the GL state is set again on the next frame
	public static void Init() {
		glset = false;
	}

	static void frameStart(GL10 gl, SpriteBatcher b, int w, int h) {
		batcher = b;
		if (!glset) {
			gl.glDisable(GL10.GL_DEPTH_TEST);
			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			gl.glEnable(GL10.GL_TEXTURE_2D);
			glset = true;
		}
		gl.glViewport(0, 0, w, h);
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// The bottom is 480 plus twice pOfs, which is the whole view height in logical units. A
		// 640x1136 view gives scale 2 and offset 44, so the projection is 568 units high and
		// logical y 0 sits 44 units down.
		gl.glOrthof(0, 320, RKLib.pHD() + RKLib.pOfs(), 0, 1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	public static void drawSprite(TextureRegion reg, CPoint pos, CPoint sc, CColor col, float rot) {
		// Region sizes are halved, so a 128-pixel region drawn at scale 0.625 covers 40 units.
		batcher.drawSprite(pos.x, pos.y, reg.width / 2 * sc.x, reg.height / 2 * sc.y, rot,
				col.r, col.g, col.b, col.a, reg);
	}

	public static void drawSprite(TextureRegion reg, CPoint pos, CPoint sc, CColor col) {
		drawSprite(reg, pos, sc, col, 0);
	}

	public static void drawSprite(TextureRegion reg, CPoint pos, CPoint sc) {
		drawSprite(reg, pos, sc, new CColor(1f), 0);
	}

	public static void drawSprite(TextureRegion reg, CPoint pos, CColor col) {
		drawSprite(reg, pos, new CPoint(1, 1), col, 0);
	}

	public static void drawSprite(TextureRegion reg, CPoint pos, float alpha) {
		drawSprite(reg, pos, new CPoint(1, 1), new CColor(alpha), 0);
	}

	public static void drawSprite(TextureRegion reg, CPoint pos) {
		drawSprite(reg, pos, 1f);
	}

	// drawn at once, outside the batch
	public static void drawFont(GL10 gl, RKStrings str, CPoint pos) {
		drawSprite(str.region, pos);
		// Flushing right after queueing gives this text its own draw call. Anything queued before
		// it on another texture was already flushed by drawSprite.
		batcher.finalBatch();
	}

	// black over the whole view, alpha 0..1
	static void drawFade(GL10 gl, float alpha) {
		float b = RKLib.pHD() + RKLib.pOfs();
		// clear then flip leaves the eight corner floats readable from position 0.
		quad.clear();
		quad.put(new float[] { 0, 0, 320, 0, 320, b, 0, b });
		quad.flip();
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glColor4f(0, 0, 0, alpha);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, quad);
		gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, 4);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glColor4f(1, 1, 1, 1);
		gl.glEnable(GL10.GL_TEXTURE_2D);
	}
}
