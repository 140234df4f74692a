/*
 * Collects textured, coloured, rotated quads in a float array and draws them with OpenGL ES 1.0
 * client arrays in one glDrawElements call. drawSprite writes four vertices per sprite, and it
 * flushes first when the texture changes or the array is full. finalBatch copies the array into a
 * direct buffer, points the position, colour and texture coordinate arrays into it with one shared
 * stride, and resets the counts. The index data is built once in the constructor, because every
 * quad uses the same pattern.
 */
package androidgames.framework.gl;

import androidgames.framework.impl.GLGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Queues sprites of one texture and draws them in one call. A sprite of another texture, a full
 * queue or finalBatch() draws what is queued.
 */
public class SpriteBatcher {
	private static final int VERTEX_SIZE = 8;	// x,y r,g,b,a u,v
	private final GLGraphics glGraphics;
	private final float[] verticesBuffer;
	private final FloatBuffer vertices;
	private final ShortBuffer indices;
	private final int maxSprites;
	private int bufferIndex;
	private int numSprites;
	private Texture texture;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		this.glGraphics = glGraphics;
		this.maxSprites = maxSprites;
		// Four corners per sprite at eight floats each, so 256 sprites take 8192 floats.
		verticesBuffer = new float[maxSprites * 4 * VERTEX_SIZE];
		// GL reads a direct buffer in native byte order, at four bytes per float.
		vertices = ByteBuffer.allocateDirect(verticesBuffer.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2)
				.order(ByteOrder.nativeOrder()).asShortBuffer();
		for (int i = 0, j = 0; i < maxSprites; i++, j += 4) {
			// Two triangles per quad share corners 0 and 2, so sprite 1 gets 4,5,6 and 6,7,4.
			indices.put(new short[] { (short) j, (short) (j + 1), (short) (j + 2),
					(short) (j + 2), (short) (j + 3), (short) j });
		}
		indices.flip();
	}

	/**
	 * (x,y) is the centre, angle in degrees, colour and alpha 0..1.
	 */
	public void drawSprite(float x, float y, float width, float height, float angle,
			float r, float g, float b, float a, TextureRegion region) {
		// Flushing before a switch keeps one texture per draw call. On the first sprite texture is
		// null, so that flush finds nothing queued and returns at once.
		if (texture != region.texture || numSprites == maxSprites) {
			finalBatch();
			texture = region.texture;
		}
		float hw = width / 2, hh = height / 2;
		float rad = (float) Math.toRadians(angle);
		float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
		// Corner offsets from the centre, in the order the index pattern expects. Each one is
		// rotated by the angle and then moved to (x,y).
		float[] cx = { -hw, hw, hw, -hw };
		float[] cy = { hh, hh, -hh, -hh };
		float[] cu = { region.u1, region.u2, region.u2, region.u1 };
		float[] cv = { region.v2, region.v2, region.v1, region.v1 };
		for (int i = 0; i < 4; i++) {
			verticesBuffer[bufferIndex++] = x + cx[i] * cos - cy[i] * sin;
			verticesBuffer[bufferIndex++] = y + cx[i] * sin + cy[i] * cos;
			verticesBuffer[bufferIndex++] = r;
			verticesBuffer[bufferIndex++] = g;
			verticesBuffer[bufferIndex++] = b;
			verticesBuffer[bufferIndex++] = a;
			verticesBuffer[bufferIndex++] = cu[i];
			verticesBuffer[bufferIndex++] = cv[i];
		}
		numSprites++;
	}

	public void finalBatch() {
		// With nothing queued there are no GL calls, and texture may still be null.
		if (numSprites == 0) return;
		GL10 gl = glGraphics.getGL();
		texture.bind();
		vertices.clear();
		vertices.put(verticesBuffer, 0, bufferIndex);
		int stride = VERTEX_SIZE * 4;
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// Positions 0, 2 and 6 pick x,y, then r,g,b,a, then u,v inside each 32-byte vertex.
		vertices.position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, stride, vertices);
		vertices.position(2);
		gl.glColorPointer(4, GL10.GL_FLOAT, stride, vertices);
		vertices.position(6);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, stride, vertices);
		indices.position(0);
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		bufferIndex = 0;
		numSprites = 0;
	}
}
