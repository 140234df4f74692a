/*
 * Robolectric test of how HUMAN_DAT reads surnames from the res/xml md0k files. names() pulls
 * every <string> entry out with a regex. The test then compares the loaded window of names, its
 * count and gDAct.myojiOne against those lists.
 */
package com.eltemex.jpnfootball;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class HumanDatTest {

	// the surnames as written in res/xml/md0k.xml
	static List<String> names(int k) throws Exception {
		String s = Files.readString(Paths.get("src/main/res/xml/md0" + k + ".xml"));
		Matcher m = Pattern.compile("<string>(.*?)</string>").matcher(s);
		List<String> l = new ArrayList<>();
		while (m.find()) l.add(m.group(1));
		return l;
	}

	@Test
	public void readsNameFiles() throws Exception {
		Device dev = new Device();
		// xno/100 picks md00 + k, xno%100 the first name: 0, 150, ..., 350 (md03 from 50), ...
		for (int k = 0; k < 10; k++) {
			List<String> f = names(k);
			// Even k start at name 0 and odd k at name 50, so k=3 gives xno 350 and names 50..69
			// of md03.
			int at = k % 2 * 50;
			HUMAN_DAT d = new HUMAN_DAT(dev.act, k * 100 + at, false);
			assertEquals(20, d.num);
			assertEquals(f.subList(at, at + 20), Arrays.asList(d.mj));
			assertEquals(f.get(at + 7), gDAct.myojiOne(k * 100 + at + 7));
		}
		List<String> f = names(3);
		// 390 starts at name 90. The test expects 10 names, ending with entry 99, and empty
		// strings after that.
		HUMAN_DAT d = new HUMAN_DAT(dev.act, 390, false);		// only 10 left in md03
		assertEquals(10, d.num);
		assertEquals(f.get(99), d.mj[9]);
		assertEquals("", d.mj[10]);
		d = new HUMAN_DAT(dev.act, 350, true);		// onec keeps the first only
		assertEquals(1, d.num);
		assertEquals(f.get(50), d.mj[0]);
		assertEquals("", d.mj[1]);
	}
}
