package androidgames.framework.impl;

import javax.microedition.khronos.opengles.GL10;

/**
 * The GL of the current surface and that surface's size in pixels.
 */
public class GLGraphics {
	GL10 gl;
	int width, height;

	public GL10 getGL() {
		return gl;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
