package com.eltemex.jpnfootball;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	// the values that only prm.dat holds are back to their defaults
	static void fellBack(int win) {
		assertEquals(0, Settings.p_ball);
		assertEquals(3, Settings.p_rareb);
		assertEquals(-1, Settings.japan_home);
		assertEquals(win, Settings.otherdata[Settings.OTHERD_WIN]);
		assertEquals(Settings.VOLUME_SET, Settings.otherdata[Settings.OTHERD_SE]);
		assertEquals(10, gDAct.teamRegularNum());
		for (int i = 0; i < gDAct.CH_NUM_MAX; i++) {
			assertEquals(i < 10, gDAct.humChOk(i));
			assertEquals(i < 10, gDat.name[i] != null);
		}
	}

	@Test
	public void loadAndFallbacks() throws Exception {
		Device dev = new Device();
		fellBack(0);		// first run: no file, no preferences

		Settings.p_ball = 123;
		Settings.japan_home = 5;
		Settings.otherdata[Settings.OTHERD_WIN] = 7;
		Settings.lasttime = 42;
		Settings.tptime3 = 9;
		Settings.save();
		Settings.p_ball = 0;
		Settings.japan_home = -1;
		Settings.lasttime = 0;
		Settings.load();
		assertEquals(123, Settings.p_ball);
		assertEquals(5, Settings.japan_home);
		assertEquals(42, Settings.lasttime);
		assertEquals(9, Settings.tptime3);

		// a cut among the ints, at a field position (float), before the last line; a garbled line
		File f = new File(dev.act.getFilesDir(), "prm.dat");
		List<String> all = Files.readAllLines(f.toPath());
		int pos = 1 + 100 + 256 + 76 * 16 + 3 + 2;
		for (int cut : new int[] { 0, 500, pos, all.size() - 1, -1 }) {
			List<String> l = cut < 0 ? all : all.subList(0, cut);
			if (cut < 0) l.set(600, "x");
			Files.write(f.toPath(), l);
			Settings.p_ball = 9;
			Settings.load();
			fellBack(7);		// counters come from the preferences
		}

		// a short or missing tim.dat resets all four times
		File t = new File(dev.act.getFilesDir(), "tim.dat");
		Files.write(t.toPath(), List.of("5", "6", "7"));
		Settings.load();
		assertEquals(0, Settings.lasttime + Settings.tptime1 + Settings.tptime2);
		Settings.lasttime = 42;
		Settings.timeSave();
		assertTrue(t.delete());
		Settings.load();
		assertEquals(0, Settings.lasttime);
	}
}
