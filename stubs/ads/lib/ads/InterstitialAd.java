package lib.ads;

import android.app.Activity;

/**
 * Stand-in for the interstitial ad service, which is not rebuilt here: it shows no ad, only
 * counts and says that one was shown.
 */
public class InterstitialAd {
	public static int shown;

	public static void show(Activity activity) {
		shown++;
		System.out.println("interstitial: shown (" + shown + ")");
	}
}
