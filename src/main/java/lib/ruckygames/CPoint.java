/*
 * A mutable 2D point. center() adds RKLib's vertical offset to y, which moves a logical position
 * into the centred space.
 */
package lib.ruckygames;

public class CPoint {
	public float x, y;

	public CPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public CPoint(CPoint p) {
		this(p.x, p.y);
	}

	// logical 320x480 position -> the centred screen space
	public static CPoint center(float x, float y) {
		return new CPoint(x, y + RKLib.pOfs());
	}

	public static CPoint center(CPoint p) {
		return center(p.x, p.y);
	}
}
