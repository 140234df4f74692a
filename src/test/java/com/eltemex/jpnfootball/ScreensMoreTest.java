/*
 * Robolectric tests that play the game through Device, using taps at given coordinates followed by
 * a number of frames, restarts, pauses and menu picks. They assert on the current screen, on
 * Settings fields and on the Intents started. field() reaches the play field through
 * ScreensTest.onField, and options() restarts from there, which lands on OptionScreen. Settings is
 * static shared state, so each test reads its starting values before acting and compares against
 * them.
 */
package com.eltemex.jpnfootball;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import lib.ads.InterstitialAd;
import lib.ruckygames.RKLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

// scouting, the options screen, the Android menu, pause, restart and the debug corner, played
// through the Device stand-in
@RunWith(RobolectricTestRunner.class)
public class ScreensMoreTest {
	static final float TAB = 449.4f;
	static final int SE = Settings.OTHERD_SE;

	// first run: logo, tutorial, home 9, field
	static Device field() {
		Device d = ScreensTest.onField();
		assertTrue(d.screen() instanceof FieldScreen);
		return d;
	}

	// a returning player starts on the options screen
	static Device options() {
		Device d = field();
		d.restart();
		d.frames(30);
		assertTrue(d.screen() instanceof OptionScreen);
		return d;
	}

	/**
	 * Gives the screen n frames to react. For example, 30 frames covers the 8-frame fade out, the
	 * state change and the 8-frame fade in.
	 */
	static void tap(Device d, float x, float y, int n) {
		d.tap(x, y);
		d.frames(n);
	}

	/**
	 * Checks that the Intent returned by started() is a view of the given data string.
	 */
	static void view(Device d, String url) {
		Intent i = d.started();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(url, i.getDataString());
	}

	/**
	 * Counts the roster slots 0..15 that gDAct.humChOk accepts.
	 */
	static int roster() {
		int n = 0;
		for (int i = 0; i < 16; i++) if (gDAct.humChOk(i)) n++;
		return n;
	}

	@Test
	public void scoutJoinsSharesOrReleases() {
		Device d = field();
		Settings.p_rareb = 6;
		tap(d, 224, TAB, 30);
		assertTrue(d.screen() instanceof CaptureScreen);
		tap(d, 160, 264, 120); // scout for 3, the UFO runs
		assertEquals(3, Settings.p_rareb);
		tap(d, 48, 384, 5); // share
		Intent s = d.started();
		assertEquals(Intent.ACTION_SEND, s.getAction());
		tap(d, 160, 384, 10); // OK: joins slot 10
		String nm = gDat.name[10];
		assertTrue(nm.length() > 0 && s.getStringExtra(Intent.EXTRA_TEXT).startsWith(nm));
		assertEquals(11, roster());
		// Filling slots 11..15 makes the roster full, so the next join must replace someone.
		for (int i = 11; i < 16; i++) gDAct.humChara_set(i, Settings.ch[0]);
		gDAct.humStrSet();
		tap(d, 160, 384, 10); // OK: back to the scout buttons
		tap(d, 160, 264, 120);
		// Records the scouted character waiting in gc[0] and the OTHERD_FIRE counter before the
		// replacement, to check them afterwards.
		int gc = Settings.gc[0].name, fire = Settings.getOther(Settings.OTHERD_FIRE);
		tap(d, 160, 384, 10); // OK: full, pick one
		tap(d, 240, 260, 5); // slot 15
		tap(d, 160, 384, 10);
		assertEquals(gc, Settings.ch[15].name);
		assertEquals(fire + 1, Settings.getOther(Settings.OTHERD_FIRE));
		assertEquals(16, roster());
		Settings.p_rareb = 20;
		tap(d, 160, 384, 10);
		tap(d, 160, 344, 120); // scout for 20
		assertEquals(0, Settings.p_rareb);
		assertTrue(Settings.gc[0].name >= 0);
		tap(d, 160, 384, 10);
		tap(d, 160, 320, 5); // the newcomer
		tap(d, 160, 384, 10); // dropped
		assertEquals(gc, Settings.ch[15].name);
		// Dropping the newcomer clears gc[0] to -1 and leaves slot 15 unchanged.
		assertEquals(-1, Settings.gc[0].name);
		assertEquals(16, roster());
	}

	@Test
	public void optionButtons() {
		Device d = options();
		// The sound option toggles between 0 and 2, and the restart checks that the new value was
		// saved.
		int se = Settings.getOther(SE) == 0 ? 2 : 0;
		tap(d, 88, 200, 10);
		d.restart();
		d.frames(30);
		assertEquals(se, Settings.getOther(SE));
		int ads = InterstitialAd.shown;
		tap(d, 160, 272, 10);
		assertEquals(ads + 1, InterstitialAd.shown);
		tap(d, 160, 352, 10);
		view(d, RKLib.url.toString());
		assertEquals(1, Settings.getOther(Settings.OTHERD_RUCKY));
		tap(d, 248, 352, 10);
		view(d, "http://games.example/app/?info=app&ano=3");
		tap(d, 232, 200, 30);
		assertTrue(d.screen() instanceof TutoScreen);
	}

	@Test
	public void androidMenu() {
		Device d = options();
		int se = Settings.getOther(SE) == 0 ? 2 : 0;
		d.menu(0);
		d.restart();
		d.frames(30);
		assertEquals(se, Settings.getOther(SE));
		d.menu(1);
		view(d, RKLib.url.toString());
	}

	@Test
	public void pauseResumeBack() throws Exception {
		Device d = field();
		d.pause();
		BufferedReader in = new BufferedReader(new InputStreamReader(d.act.openFileInput("tim.dat")));
		assertEquals(Long.toString(Settings.lasttime), in.readLine());
		assertTrue(Math.abs(System.currentTimeMillis() - Settings.lasttime) < 5000);
		Arrays.fill(Settings.field_pl, -1);
		// Moving lasttime ten minutes back makes resume refill the emptied field, and the test
		// expects more than 50 filled spots.
		Settings.lasttime -= 10 * 60 * 1000;
		int gen = d.glStub.count("glGenTextures");
		d.resume();
		// Resuming on a new surface reloads the textures, and the test expects 26 glGenTextures
		// calls.
		assertEquals(26, d.glStub.count("glGenTextures") - gen);
		int n = 0;
		for (int p : Settings.field_pl) if (p != -1) n++;
		assertTrue(n > 50);
		d.back();
		assertTrue(d.act.isFinishing());
	}

	@Test
	public void playSurvivesRestart() {
		Device d = field();
		int b = Settings.p_ball, i = 0;
		while (Settings.field_pl[i] == -1) i++;
		tap(d, Settings.field_pos[i].x, Settings.field_pos[i].y, 40);
		assertEquals(b + 1, Settings.p_ball);
		// Menu item 0 toggles the sound option, as androidMenu shows. The value is read after the
		// toggle, so the restart must keep it.
		d.menu(0);
		int se = Settings.getOther(SE);
		int[] ch = new int[16], pl = Settings.field_pl.clone();
		for (int k = 0; k < 16; k++) ch[k] = Settings.ch[k].name;
		d.restart();
		d.frames(30);
		assertEquals(b + 1, Settings.p_ball);
		assertEquals(9, Settings.japan_home);
		assertEquals(se, Settings.getOther(SE));
		for (int k = 0; k < 16; k++) assertEquals(ch[k], Settings.ch[k].name);
		assertArrayEquals(pl, Settings.field_pl);
	}

	@Test
	public void debugCornerTap() {
		Device d = options();
		tap(d, 10, 10, 30);
		assertTrue(d.screen() instanceof OptionScreen);
		assertEquals(9, Settings.japan_home);
		// Before this the corner tap did nothing. Once the package is marked debuggable and
		// d.surface() runs, the same tap opens JseleScreen and sets japan_home to -1.
		shadowOf(d.act.getPackageManager()).getInternalMutablePackageInfo(d.act.getPackageName())
				.applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		d.surface();
		tap(d, 10, 10, 30);
		assertTrue(d.screen() instanceof JseleScreen);
		assertEquals(-1, Settings.japan_home);
	}
}
