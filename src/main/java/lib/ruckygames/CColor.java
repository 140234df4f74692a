/*
 * A float colour with each channel 0..1, split from a packed integer. For example, 0xff8000 gives
 * 1, 0.502 and 0.
 */
package lib.ruckygames;

public class CColor {
	public float r, g, b, a;

	// rgb 0xRRGGBB
	public CColor(int rgb, float alpha) {
		r = ((rgb >> 16) & 0xff) / 255f;
		g = ((rgb >> 8) & 0xff) / 255f;
		b = (rgb & 0xff) / 255f;
		a = alpha;
	}

	// white
	public CColor(float alpha) {
		this(0xffffff, alpha);
	}
}
