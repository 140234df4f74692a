package com.eltemex.jpnfootball;

import static org.junit.Assert.*;

import android.content.Intent;
import lib.ruckygames.CRect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

// the screens of a first run, played through the Device stand-in
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	static final float TAB_Y = 449.4f;

	static void is(Device d, Class<?> c) {
		assertEquals(c, d.screen().getClass());
	}

	static int pref(Device d, String key) {
		return d.act.getSharedPreferences("gamedat", 0).getInt(key, -9);
	}

	// a first run, up to home selection
	static Device jsele() {
		Device d = new Device();
		d.frames(30);
		d.tap(160, 240);
		d.frames(30);
		return d;
	}

	// home 9 picked, on the field
	static Device onField() {
		Device d = jsele();
		d.tap(240, 348);
		d.frames(30);
		return d;
	}

	// logo, settings, assets; first run to the tutorial, a returning one to the title
	@Test
	public void launch() {
		Device d = new Device();
		is(d, FirstLoadScreen.class);
		d.frames(30);
		is(d, TutoScreen.class);
		for (int i = 0; i < 16; i++) {
			assertEquals(i < 10, gDAct.humChOk(i));
			assertEquals(i < 10, gDat.name[i] != null && !gDat.name[i].isEmpty());
		}
		assertEquals(10, gDAct.teamRegularNum());
		int gen = d.glStub.count("glGenTextures");
		assertTrue(gen >= 26);
		assertTrue(d.glStub.count("glBindTexture") >= 2 * gen);
		assertTrue(d.glStub.count("glDrawElements") > 0);
		Settings.japan_home = 3;
		Settings.save();
		Settings.japan_home = -1;
		d.restart();
		d.frames(30);
		is(d, OptionScreen.class);
		assertEquals(3, Settings.japan_home);
	}

	// a touch goes on to home selection
	@Test
	public void tutorial() {
		is(jsele(), JseleScreen.class);
	}

	// the right arrow, then OK stores home, marks it won and saves
	@Test
	public void homeSelection() {
		Device d = jsele();
		d.tap(294, 308);
		d.frames(10);
		d.tap(240, 348);
		d.frames(30);
		is(d, FieldScreen.class);
		assertEquals(10, Settings.japan_home);
		assertEquals(1, Settings.japan_atk[10]);
		assertEquals(10, pref(d, "japan_home"));
		assertEquals(1, pref(d, "japan_atk10"));
		d.restart();
		d.frames(30);
		is(d, OptionScreen.class);
		assertEquals(10, Settings.japan_home);
	}

	// a full field, a tapped ball counts after its effect, a tab switches
	@Test
	public void field() {
		Device d = onField();
		int n = 0;
		for (int i = 0; i < 128; i++) if (Settings.field_pl[i] != -1) n++;
		assertEquals(77, n);
		Settings.p_ball = 0;
		d.tap(Settings.field_pos[55].x, Settings.field_pos[55].y);
		d.frames(20);
		assertEquals(0, Settings.p_ball);
		d.frames(10);
		assertEquals(1, Settings.p_ball);
		d.tap(96, TAB_Y);
		d.frames(30);
		is(d, TrainingScreen.class);
	}

	// the type cycles; Train needs the balls, rolls, charges and saves; OK, OK
	@Test
	public void training() {
		Device d = onField();
		int[] pow = new int[10];
		for (int i = 0; i < 10; i++) {
			PL_PARAM_DAT c = Settings.ch[i];
			c.training = 0;
			c.prm_pow_max = 40;
			c.prm_pow = pow[i] = i == 0 ? 40 : 20;
		}
		d.tap(96, TAB_Y);
		d.frames(30);
		TrainingScreen s = (TrainingScreen) d.screen();
		for (int t : new int[] { 1, 2, 3, 0 }) {
			d.tap(128, 50);
			d.frames(5);
			assertEquals(t, s.tr_list[0]);
		}
		Settings.p_ball = 9;
		d.tap(160, 348);
		d.frames(5);
		assertEquals(0, s.trst);
		Settings.p_ball = 15;
		d.tap(160, 348);
		d.frames(5);
		assertEquals(1, s.trst);
		assertEquals(5, Settings.p_ball);
		assertEquals(5, pref(d, "p_ball"));
		int up = 0;
		for (int i = 0; i < 10; i++) {
			int p = Settings.ch[i].prm_pow;
			assertTrue(p >= pow[i] && p <= 40);
			up += p - pow[i];
		}
		assertTrue(up > 0);
		d.tap(160, 392);
		d.frames(5);
		assertEquals(2, s.trst);
		d.tap(160, 392);
		d.frames(5);
		assertEquals(0, s.trst);
	}

	// a neighbour beaten, shared, the line-up needing exactly 11, Japan unified once
	@Test
	public void battle() {
		Device d = onField();
		gDAct.humGacha_NewGet(false, true);
		gDAct.humChgPush(10);
		gDAct.humStrSet();
		for (int i = 0; i < 11; i++) {
			PL_PARAM_DAT c = Settings.ch[i];
			c.prm_pow = c.prm_spd = c.prm_life = 99;
		}
		Settings.p_ball = 100;
		d.tap(160, TAB_Y);
		d.frames(30);
		BattleScreen s = (BattleScreen) d.screen();
		int to = s.atklist[s.asele], rb = Settings.p_rareb;
		boolean nb = false;
		for (int k = 1; k <= gDAct.atkNextAtk(9, 0); k++) nb |= gDAct.atkNextAtk(9, k) == to;
		assertTrue(nb);
		// a map tap picks the listed prefecture under the finger
		for (int k = 1; k <= gDAct.atkNextAtk(9, 0); k++) to = Math.max(to, gDAct.atkNextAtk(9, k));
		CRect r = gDAct.atkHitRect(to);
		d.tap(r.x + r.w / 2, r.y + r.h / 2);
		assertEquals(to, s.atklist[s.asele]);
		d.tap(240, 348);
		d.frames(10);
		d.tap(160, 392);
		d.frames(5);
		assertEquals(3, s.atkst);
		assertEquals(1, Settings.getOther(Settings.OTHERD_BATTLE));
		assertEquals(1, pref(d, "otherdata" + Settings.OTHERD_WIN));
		assertEquals(1, Settings.japan_atk[to]);
		assertEquals(1, gDAct.atkWinNum());
		assertEquals(rb + gDAct.atkGetBallR(to), Settings.p_rareb);
		assertEquals(100 - gDAct.atkUseBall(to), Settings.p_ball);
		d.tap(48, 392);
		d.frames(5);
		Intent i = d.started();
		assertEquals(Intent.ACTION_SEND, i.getAction());
		assertTrue(i.getStringExtra(Intent.EXTRA_TEXT).contains(gDAct.atkName(to)));
		d.tap(160, 392);
		d.frames(10);
		d.tap(136, 348);
		d.frames(5);
		assertEquals(1, s.atkst);
		d.tap(128, 50);
		d.frames(5);
		assertEquals(10, gDAct.teamRegularNum());
		d.tap(160, 392);
		d.frames(10);
		assertEquals(1, s.atkst);
		d.tap(128, 50);
		d.frames(5);
		d.tap(160, 392);
		d.frames(10);
		assertEquals(0, s.atkst);
		// the last prefecture won: the unification screen, once
		for (int k = 0; k < gDAct.GMAP_MAX; k++) Settings.japan_atk[k] = k == to ? 0 : 1;
		Settings.p_ball = 200;
		for (int st : new int[] { 4, 0 }) {
			d.tap(240, 348);
			d.frames(10);
			d.tap(160, 392);
			d.frames(5);
			d.tap(160, 392);
			d.frames(10);
			assertEquals(st, s.atkst);
			if (st == 4) {
				d.tap(160, 392);
				d.frames(10);
				assertEquals(1, Settings.japan_clear);
			}
		}
	}
}
