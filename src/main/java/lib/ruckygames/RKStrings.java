package lib.ruckygames;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidgames.framework.gl.Texture;
import androidgames.framework.gl.TextureRegion;
import androidgames.framework.impl.GLGraphics;

/**
 * A text drawn into a bitmap and uploaded as a texture; region covers the text.
 */
public class RKStrings extends Texture {
	private String str;
	private int tw, th;		// text size in pixels
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public TextureRegion region;

	public RKStrings(GLGraphics glGraphics, String str, int textSize, int col) {
		super(glGraphics);
		this.str = str;
		paint.setTextSize(textSize);
		paint.setColor(col);
		load();
	}

	@Override
	protected Bitmap bitmapGet() {
		Paint.FontMetrics fm = paint.getFontMetrics();
		int w = Math.max(1, (int) Math.ceil(paint.measureText(str)));
		int h = Math.max(1, (int) Math.ceil(fm.descent - fm.ascent));
		// power of two sides for GL ES 1.0
		Bitmap bmp = Bitmap.createBitmap(Integer.highestOneBit(w * 2 - 1),
				Integer.highestOneBit(h * 2 - 1), Bitmap.Config.ARGB_8888);
		new Canvas(bmp).drawText(str, 0, -fm.ascent, paint);
		tw = w;
		th = h;
		return bmp;
	}

	@Override
	protected void upload() {
		super.upload();
		region = new TextureRegion(this, 0, 0, tw, th);
	}

	// the same texture, drawn with the new text
	public void reStrPush(String s) {
		str = s;
		upload();
	}
}
