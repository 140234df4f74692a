/*
 * Checks four parts of gDat on a Device whose view is 720x1280: button sizes and centring, the
 * slot cache behind the string textures, the switch from state numbers to screens, and the counter
 * that paces interstitial ads.
 */
package com.eltemex.jpnfootball;

import static org.junit.Assert.*;

import lib.ads.InterstitialAd;
import lib.ruckygames.CPoint;
import lib.ruckygames.CRect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class gDatTest {

	@Test
	public void buttonsAndStrings() {
		Device dev = new Device();
		dev.frames(12);		// Assets.load made the string textures
		int[][] sz = { { gDat.GBTN_OK, 120, 56 }, { gDat.GBTN_SE, 144, 56 }, { gDat.GBTN_PRM_W, 160, 30 },
				{ gDat.GBTN_M_POW, 56, 28 }, { gDat.GBTN_LEFT, 44, 44 }, { gDat.GBTN_SHARE, 110, 56 },
				{ gDat.GBTN_UFO, 112, 80 }, { gDat.GBTN_MENU, 64, 50 }, { gDat.GBTN_MISS, 80, 52 } };
		// CPoint.center maps a layout point into the view's centred layout; each listed button
		// must have the size given and be centred on that point within 1e-3.
		CPoint p = new CPoint(100, 300), c = CPoint.center(p);
		assertTrue(c.y > p.y);		// the 720x1280 view has a margin above the layout
		for (int[] s : sz) {
			CRect r = gDat.btnRect(s[0], p);
			assertEquals(s[1], r.w, 0);
			assertEquals(s[2], r.h, 0);
			assertEquals(c.x, r.x + r.w / 2, 1e-3);
			assertEquals(c.y, r.y + r.h / 2, 1e-3);
		}

		// After strInit, strPushS returns a slot found by the key in its second argument; the same
		// key with text differing only in case keeps the old text and uploads no texture, counted
		// by glTexParameterf calls, while other text re-renders in the same slot.
		gDat.strInit();
		assertEquals(0, gDat.strPushS("abc", 5));
		assertEquals(1, gDat.strPushS("def", 6));
		int up = dev.glStub.count("glTexParameterf");
		assertEquals(0, gDat.strPushS("ABC", 5));		// case only: same texture
		assertEquals("abc", gDat.str_dat[0]);
		assertEquals(up, dev.glStub.count("glTexParameterf"));
		assertEquals(0, gDat.strPushS("abd", 5));
		assertEquals("abd", gDat.str_dat[0]);
		assertTrue(dev.glStub.count("glTexParameterf") > up);
		// A null text still takes a slot by its key, and the same slot comes back on the second
		// call.
		assertEquals(2, gDat.strPushS(null, 7));		// a name not yet set, drawn twice
		assertEquals(2, gDat.strPushS(null, 7));
		// Once all STRSET_MAX slots are taken, a new key gets -1, while a key already held still
		// finds its slot.
		for (int i = 3; i < gDat.STRSET_MAX; i++) assertEquals(i, gDat.strPushS("s" + i, 100 + i));
		assertEquals(-1, gDat.strPushS("new", 99));
		assertEquals(1, gDat.strPushS("def", 6));
	}

	@Test
	public void states() {
		Device dev = new Device();
		dev.frames(30);
		Settings.japan_home = 9;
		Object s = dev.screen();
		int now = gDat.now_state;
		// pushState only records next_state; the screen and now_state are unchanged until frames
		// run.
		gDat.pushState(gDat.GMSTATE_OTHER);
		assertSame(s, dev.screen());
		assertEquals(now, gDat.now_state);
		assertEquals(gDat.GMSTATE_OTHER, gDat.next_state);

		// State numbers 0 to 6 map in this order to these screen classes; chgState switches at
		// once and keeps the state it left in bef_state.
		Class<?>[] cls = { FieldScreen.class, TrainingScreen.class, BattleScreen.class, CaptureScreen.class,
				OptionScreen.class, JseleScreen.class, TutoScreen.class };
		for (int st = 0; st < cls.length; st++) {
			now = gDat.now_state;
			gDat.chgState(dev.act, st);
			assertSame(cls[st], dev.screen().getClass());
			assertEquals(st, gDat.now_state);
			assertEquals(now, gDat.bef_state);
		}
	}

	@Test
	public void interstitial() {
		Device dev = new Device();
		// From 0, each push adds one and wraps after 3, giving 1, 2, 3, 0, 1, 2, and an ad shows
		// only on the pushes that leave the counter at 1.
		int[] o = Settings.otherdata, cnt = { 1, 2, 3, 0, 1, 2 };
		o[Settings.OTHERD_AD_INTER] = 0;
		for (int k = 0; k < cnt.length; k++) {
			int n = InterstitialAd.shown;
			gDat.adInterPush(dev.act);
			assertEquals(cnt[k], o[Settings.OTHERD_AD_INTER]);
			assertEquals(cnt[k] == 1 ? n + 1 : n, InterstitialAd.shown);
		}
		o[Settings.OTHERD_AD_INTER] = 5;		// 6 is 1 mod 5
		int n = InterstitialAd.shown;
		gDat.adInterPush(dev.act);
		assertEquals(n + 1, InterstitialAd.shown);
	}
}
