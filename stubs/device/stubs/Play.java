package stubs;

import android.content.Intent;

import com.eltemex.jpnfootball.Settings;
import com.eltemex.jpnfootball.gDAct;
import com.eltemex.jpnfootball.gDat;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game on the Device stand-in and plays the script named by -Dplay=FILE, one step a
 * line: frames N, tap X Y, hold X Y N, back, menu N, pause, resume, restart, state; # comments.
 * Run: mvn -q test -Dtest=Play -Dplay=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() throws Exception {
		Device dev = new Device();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("play")))) {
			String[] a = line.replaceAll("#.*", "").trim().split("\\s+");
			switch (a[0]) {
			case "": continue;
			case "frames": dev.frames(Integer.parseInt(a[1])); break;
			case "tap": dev.tap(Float.parseFloat(a[1]), Float.parseFloat(a[2])); break;
			case "hold": dev.hold(Float.parseFloat(a[1]), Float.parseFloat(a[2]), Integer.parseInt(a[3])); break;
			case "back": dev.back(); break;
			case "menu": dev.menu(Integer.parseInt(a[1])); break;
			case "pause": dev.pause(); break;
			case "resume": dev.resume(); break;
			case "restart": dev.restart(); break;
			case "state": System.out.println(state(dev)); break;
			default: throw new IllegalArgumentException("unknown step: " + line);
			}
			for (Intent i; (i = dev.started()) != null;) {
				String t = i.getStringExtra(Intent.EXTRA_TEXT);
				System.out.println("started: " + i.getAction() + " " + (t != null ? t : i.getDataString()));
			}
			if (dev.act.isFinishing()) System.out.println("finished");
		}
	}

	static String state(Device dev) {
		StringBuilder names = new StringBuilder();
		int n = 0;
		for (int i = 0; i < gDAct.CH_NUM_MAX; i++) {
			if (!gDAct.humChOk(i)) continue;
			n++;
			names.append(' ').append(gDat.name[i]);
		}
		return "state: " + dev.screen().getClass().getSimpleName() + " ball=" + Settings.p_ball
				+ " rareb=" + Settings.p_rareb + " home=" + Settings.japan_home
				+ " clear=" + Settings.japan_clear + " wins=" + gDAct.atkWinNum()
				+ " roster=" + n + " regulars=" + gDAct.teamRegularNum()
				+ " se=" + Settings.getOther(Settings.OTHERD_SE) + " names:" + names;
	}
}
