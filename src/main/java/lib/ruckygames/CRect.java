/*
 * A mutable rectangle given by its top-left corner and size. center() shifts only y by RKLib's
 * offset, so the size is unchanged.
 */
package lib.ruckygames;

public class CRect {
	public float x, y, w, h;

	public CRect(float x, float y, float w, float h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	// logical 320x480 rect -> the centred screen space
	public static CRect center(float x, float y, float w, float h) {
		return new CRect(x, y + RKLib.pOfs(), w, h);
	}

	public static CRect center(CRect r) {
		return center(r.x, r.y, r.w, r.h);
	}
}
