/*
 * Static helpers and shared state for the game states. They cover random and easing values, the
 * mapping from the 320-unit-wide, 480-high layout to the view, the fade counter that RKGameState
 * steps, and the assets and links for app icons and a maker button. scrSet gets the view size
 * every frame, and pScale and pOfs derive the centring from it. Until a non-zero size arrives they
 * assume a 320x480 view, with scale 1 and offset 0.
 */
package lib.ruckygames;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidgames.framework.gl.Texture;
import androidgames.framework.gl.TextureRegion;
import androidgames.framework.impl.GLGame;

import com.eltemex.jpnfootball.Settings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class RKLib {
	public static final int gfps = 30;
	public static boolean debug_flg = false;
	public static Uri url;

	public static void PackageSet(String pkg, boolean debuggable) {
		debug_flg = debuggable;
		// more apps page
		url = Uri.parse("http://games.example/app/?info=more&type=an&pkg=" + pkg);
	}

	public static void Log(String str) {
		if (debug_flg) Log.d("RKLib", str);
	}

	//random
	public static int rand(int n) {
		// Math.random stays below 1, so the result is 0..n-1, and n of 0 always gives 0.
		return (int) (Math.random() * n);
	}

	public static int rndpm() {
		return (rand(2) == 0) ? -1 : 1;
	}

	// -1 or 1
	public static float rndn() {
		return rndpm();
	}

	public static int abs(int n) {
		return (n < 0) ? -n : n;
	}

	// number of digits, 1 for 0
	public static int KetaGet(int num) {
		int keta = 1;
		// Counts divisions by ten. 0 and 9 give 1, 10 gives 2, 12345 gives 5, and negatives give
		// 1.
		while (num >= 10) {
			num /= 10;
			keta++;
		}
		return keta;
	}

	// one turn over max
	public static float getSinf360(float c, float max) {
		return (float) Math.sin(Math.PI * 2 * c / max);
	}

	// 0 at c=0 to 1 at c=max, eased
	public static float getSinf180(float c, float max) {
		// c=0 gives 0, c=max/2 gives 0.5 and c=max gives 1, with a slow start and end.
		return (float) (1 - Math.cos(Math.PI * c / max)) / 2;
	}

	//screen: 320 wide, the 480 high layout centred in the view
	private static int scw = 320, sch = 480;

	static void scrSet(int w, int h) {
		if (w > 0 && h > 0) {
			scw = w;
			sch = h;
		}
	}

	// view pixels for one logical unit
	static float pScale() {
		return scw / 320f;
	}

	// top of the 480 layout in the view, logical units
	static float pOfs() {
		// The view height in logical units, minus 480, halved. A 640x1136 view is 568 units high,
		// so the layout starts 44 units down. A 480x640 view gives about -26.7, which crops the
		// layout at the top and bottom.
		return (sch / pScale() - 480) / 2;
	}

	/**
	 * pHU and pHD are the view's top and bottom edges in layout coordinates, -44 and 524 in the
	 * 640x1136 example.
	 */
	public static float pHU() {
		return -pOfs();
	}

	public static float pHD() {
		return 480 + pOfs();
	}

	//fade
	static final int FADE_CTT = 8;
	static final int FADE_NO = 0;
	static final int FADE_OUT = 1;
	static final int FADE_IN = 2;
	static int fade = FADE_NO;
	static int fadec;

	// fades out; then RKGameState changes the screen and fades in
	public static void FadeInit() {
		// fadec counts up from 0. At FADE_CTT (8 frames) RKGameState switches state, and fadec
		// then counts back down to 0 to end the fade.
		fade = FADE_OUT;
		fadec = 0;
	}

	public static void FadeNo() {
		fade = FADE_NO;
		fadec = 0;
	}

	//app icons
	private static Texture rkTex;
	private static TextureRegion[] rkReg = new TextureRegion[4];
	private static List<String> rkUrl = new ArrayList<String>();
	private static CPoint[] rkPos = new CPoint[0];
	private static int rkPush = -1;

	public static void rkAppLoad(GLGame game) {
		rkTex = new Texture(game, "rkapp.png");
		for (int i = 0; i < rkReg.length; i++)
			rkReg[i] = new TextureRegion(rkTex, i * 128, 0, 128, 128);
		rkUrl.clear();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(game.getAssets().open("rkapp.txt")));
			String line;
			while ((line = in.readLine()) != null) {
				// Blank lines are skipped, so icon i opens the i-th non-empty line. A read failure
				// keeps the lines already read.
				if (line.length() > 0) rkUrl.add(line);
			}
			in.close();
		} catch (IOException e) {
		}
	}

	public static void rkAppReload() {
		rkTex.reload();
	}

	public static void rkAppInit(int n) {
		rkPos = new CPoint[n];
		rkPush = -1;
	}

	public static void rkAppSetPos(int i, CPoint pos) {
		rkPos[i] = pos;
	}

	public static void rkAppPic() {
		for (int i = 0; i < rkPos.length; i++) {
			// More positions than regions reuse the icons in turn, i % 4.
			RKGraphic.drawSprite(rkReg[i % rkReg.length], CPoint.center(rkPos[i]), new CPoint(0.625f, 0.625f));
		}
	}

	// an icon 40x40 around its pos
	public static boolean rkAppTouch(RKGameState state) {
		for (int i = 0; i < rkPos.length; i++) {
			// Icons without a matching link line cannot be touched.
			if (i < rkUrl.size() && state.touchCheck(CRect.center(rkPos[i].x - 20, rkPos[i].y - 20, 40, 40))) {
				rkPush = i;
				return true;
			}
		}
		return false;
	}

	public static void rkAppUrlPush(GLGame game) {
		if (rkPush < 0) return;
		game.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rkUrl.get(rkPush))));
	}

	//maker's button: a mark until it has been pressed
	private static Texture rkNewTex;
	private static TextureRegion rkNewReg;

	public static void serverRKLoad(GLGame game) {
		rkNewTex = new Texture(game, "rknew.png");
		rkNewReg = new TextureRegion(rkNewTex, 0, 0, 64, 64);
	}

	public static void serverRKReload() {
		rkNewTex.reload();
	}

	public static void serverRKPic(CPoint pos) {
		// The mark shows while the counter saved in Settings is still zero, and serverRKPush
		// raises it.
		if (Settings.getOther(Settings.OTHERD_RUCKY) == 0)
			RKGraphic.drawSprite(rkNewReg, CPoint.center(pos.x + 44, pos.y - 20));
	}

	public static void serverRKPush(GLGame game) {
		Settings.addOther(Settings.OTHERD_RUCKY, 1);
		Settings.save();
		game.startActivity(new Intent(Intent.ACTION_VIEW, url));
	}
}
