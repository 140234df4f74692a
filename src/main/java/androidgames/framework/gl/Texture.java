/*
 * Turns an asset image into an OpenGL ES texture with linear filtering, and keeps its id and pixel
 * size. load asks GL for a new id and calls upload. upload gets the bitmap from bitmapGet, sends
 * it to that id, unbinds it and frees the bitmap. Subclasses replace bitmapGet to supply a bitmap
 * they draw themselves. All GL calls go through the GLGraphics' current GL, so they need the
 * thread that owns that context.
 */
package androidgames.framework.gl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import androidgames.framework.impl.GLGame;
import androidgames.framework.impl.GLGraphics;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * A PNG from assets, uploaded as a GL texture.
 */
public class Texture {
	protected final GLGraphics glGraphics;
	private AssetManager assets;
	private String fileName;
	private int textureId;
	/**
	 * width and height follow the last uploaded bitmap, and TextureRegion divides by them.
	 */
	public int width;
	public int height;

	public Texture(GLGame glGame, String fileName) {
		// The asset fields are set after the delegated constructor and before load reads them.
		this(glGame.getGLGraphics());
		this.assets = glGame.getAssets();
		this.fileName = fileName;
		load();
	}

	// for subclasses that make their own bitmap, then call load()
	protected Texture(GLGraphics glGraphics) {
		this.glGraphics = glGraphics;
	}

	protected Bitmap bitmapGet() {
		InputStream in = null;
		try {
			in = assets.open(fileName);
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	protected void load() {
		int[] textureIds = new int[1];
		glGraphics.getGL().glGenTextures(1, textureIds, 0);
		textureId = textureIds[0];
		upload();
	}

	// the bitmap again into the same texture id
	protected void upload() {
		GL10 gl = glGraphics.getGL();
		Bitmap bitmap = bitmapGet();
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		// The pixels now live in GL, so the bitmap's memory is released at once.
		bitmap.recycle();
	}

	// after the GL context was lost: a new id, uploaded again
	public void reload() {
		load();
	}

	public void bind() {
		glGraphics.getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}

	public void dispose() {
		GL10 gl = glGraphics.getGL();
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		gl.glDeleteTextures(1, new int[] { textureId }, 0);
	}
}
