/*
 * Checks gDAct's static rules, which read and write the shared static arrays in Settings: the
 * prefecture map's neighbour lists and per-prefecture ball costs and rewards, the clamping of the
 * two ball counters, roster sorting, the exactly-eleven line-up rule, training gains and gacha
 * draws. mapAndBalls calls gDAct with no Device, while roster builds one before resetting every
 * slot.
 */
package com.eltemex.jpnfootball;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class gDActTest {

	@Test
	public void mapAndBalls() {
		Set<Integer> ranks = new HashSet<>();
		for (int a = 0; a < gDAct.GMAP_MAX; a++) {
			// The test expects atkNextAtk(a, 0) to give the neighbour count and indices 1 to n the
			// neighbours, so the next array holds n + 1 entries.
			int n = gDAct.atkNextAtk(a, 0);
			assertEquals(n + 1, gDAct.japan_data[a].next.length);
			for (int k = 1; k <= n; k++) {
				// Each link a-b must come back exactly once in b's own list, so the map is
				// symmetric and has no repeated links; a failure message names the pair, such as
				// "3-4".
				int b = gDAct.atkNextAtk(a, k), back = 0;
				assertTrue(b >= 0 && b < gDAct.GMAP_MAX && b != a);
				for (int j = 1; j <= gDAct.atkNextAtk(b, 0); j++)
					if (gDAct.atkNextAtk(b, j) == a) back++;
				assertEquals(a + "-" + b, 1, back);
			}
			// Collecting the ranks in a set makes any repeated rank shrink it below GMAP_MAX, so
			// every prefecture must hold a distinct rank, with 1 and GMAP_MAX both present.
			ranks.add(gDAct.atkHumRank(a));
			int u = gDAct.atkUseBall(a), r = gDAct.atkGetBallR(a);
			assertTrue(u >= 30 && u <= 50 && r >= 1 && r <= 5);
		}
		assertEquals(gDAct.GMAP_MAX, ranks.size());
		assertTrue(ranks.contains(1) && ranks.contains(gDAct.GMAP_MAX));
		// rank 1 (Tokyo) is capped, rank 47 (Tottori) is the floor
		assertEquals(50, gDAct.atkUseBall(gDAct.GMAP_TOKYO));
		assertEquals(5, gDAct.atkGetBallR(gDAct.GMAP_TOKYO));
		assertEquals(30, gDAct.atkUseBall(gDAct.GMAP_TOTTORI));
		assertEquals(1, gDAct.atkGetBallR(gDAct.GMAP_TOTTORI));

		// The two counters are read first because each ballChgNum or ballRChgNum call adds one to
		// its counter whether or not the result is clamped, hence +2 after two calls each.
		int[] o = Settings.otherdata;
		int bn = o[Settings.OTHERD_BALL_N], br = o[Settings.OTHERD_BALL_R];
		// 999990 + 100 clamps to 999999, and subtracting 2000000 clamps to 0 rather than going
		// negative.
		Settings.p_ball = 999990;
		gDAct.ballChgNum(100);
		assertEquals(999999, Settings.p_ball);
		gDAct.ballChgNum(-2000000);
		assertEquals(0, Settings.p_ball);
		// Rare balls cap at 999, so 998 + 5 gives 999.
		Settings.p_rareb = 998;
		gDAct.ballRChgNum(5);
		assertEquals(999, Settings.p_rareb);
		gDAct.ballRChgNum(-1000);
		assertEquals(0, Settings.p_rareb);
		assertEquals(bn + 2, o[Settings.OTHERD_BALL_N]);
		assertEquals(br + 2, o[Settings.OTHERD_BALL_R]);
	}

	/**
	 * The same value goes into all three stats and all three maxima, so whichever sort key is
	 * chosen sees that one number.
	 */
	static void set(int i, int name, int prm, int max, int reg) {
		PL_PARAM_DAT c = Settings.ch[i];
		c.name = name;
		c.prm_pow = c.prm_spd = c.prm_life = prm;
		c.prm_pow_max = c.prm_spd_max = c.prm_life_max = max;
		c.regular = reg;
	}

	/**
	 * Slots past the given names must be empty (name -1 and a null display name), and each filled
	 * slot's display name must equal myojiOne of its name.
	 */
	static void order(int... names) {
		for (int i = 0; i < gDAct.CH_NUM_MAX; i++) {
			int n = i < names.length ? names[i] : -1;
			assertEquals(n, Settings.ch[i].name);
			assertEquals(n < 0 ? null : gDAct.myojiOne(n), gDat.name[i]);
		}
	}

	@Test
	public void roster() {
		new Device();
		// Every slot is reset first, so only the five characters set below, in scattered slots 1,
		// 3, 6, 9 and 15, take part in the sorts.
		for (int i = 0; i < gDAct.CH_NUM_MAX; i++) gDAct.humChara_init(i);
		set(1, 11, 5, 30, 0);
		set(3, 12, 2, 40, 1);
		set(6, 13, 9, 20, 0);
		set(9, 14, 4, 10, 1);
		set(15, 15, 2, 50, 0);
		// Regulars come first, sorted by current stat (14 with 4, then 12 with 2), then the others
		// (13 with 9, 11 with 5, 15 with 2), with the empty slots gathered at the end.
		gDAct.humSortChg(gDAct.SORT_TYPE_PRM);
		order(14, 12, 13, 11, 15);
		// Slot 0 now carries character 14's stat of 4, so the sort moves whole records and not
		// only their names.
		assertEquals(4, Settings.ch[0].prm_pow);
		gDAct.humSortChg(gDAct.SORT_TYPE_PMAX);
		// By maximum the regulars go 12 (40) then 14 (10), and the others 15 (50), 11 (30), 13
		// (20).
		order(12, 14, 15, 11, 13);

		// Ten, eleven and twelve regulars are tried; only eleven passes.
		for (int n = 10; n <= 12; n++) {
			for (int i = 0; i < gDAct.CH_NUM_MAX; i++) set(i, i, 1, 1, i < n ? 1 : 0);
			assertEquals(n == 11, gDAct.teamRegularOk());
		}

		// training: +1 only below max; REST changes nothing
		set(0, 0, 60, 99, 1);
		// A power maximum of 62 against a power of 60 leaves room for just two power gains, while
		// speed and life may rise up to 99.
		Settings.ch[0].prm_pow_max = 62;
		for (int k = 0; k < 800; k++) {
			PL_PARAM_DAT b = new PL_PARAM_DAT(Settings.ch[0]), c = Settings.ch[0];
			// k % 4 cycles through the four training types; the three-stat sum must rise by
			// exactly 1 when humTrngAct returns true and stay put otherwise, and after 800 steps
			// power sits at its cap of 62.
			boolean up = gDAct.humTrngAct(0, k % 4);
			int d = c.prm_pow + c.prm_spd + c.prm_life - b.prm_pow - b.prm_spd - b.prm_life;
			assertEquals(up ? 1 : 0, d);
			assertTrue(k % 4 != gDAct.TRNG_REST || !up);
			assertTrue(c.prm_pow <= c.prm_pow_max && c.prm_spd <= 99 && c.prm_life <= 99);
		}
		assertEquals(62, Settings.ch[0].prm_pow);

		// Every draw lands in gc[0]; rare is set on even k and first on multiples of 3, so all
		// four combinations occur, and only a first draw that is not rare must keep each maximum
		// at 39 or below.
		for (int k = 0; k < 3000; k++) {
			boolean rare = k % 2 == 0, first = k % 3 == 0;
			gDAct.humGacha_NewGet(rare, first);
			PL_PARAM_DAT g = Settings.gc[0];
			int[] now = { g.prm_pow, g.prm_spd, g.prm_life }, max = { g.prm_pow_max, g.prm_spd_max, g.prm_life_max };
			for (int j = 0; j < 3; j++) {
				assertTrue(now[j] > 0 && now[j] <= max[j] && max[j] <= 99);
				if (first && !rare) assertTrue(max[j] <= 39);
			}
			assertTrue(g.prm_special >= 1 && g.prm_special <= 99);
			assertEquals(gDAct.TRNG_REST, g.training);
			assertEquals(0, g.regular);
			assertTrue(g.name >= 0 && g.name < gDAct.HUMAN_MAX);
			// A drawn name must not match any name already on the roster.
			for (int i = 0; i < gDAct.CH_NUM_MAX; i++) assertNotEquals(g.name, Settings.ch[i].name);
		}
	}
}
