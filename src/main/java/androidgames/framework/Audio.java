/*
 * Loads asset sound effects into one SoundPool limited to 20 simultaneous streams and wraps each
 * returned id in a Sound. The constructor also routes the activity's volume keys to the music
 * stream.
 */
package androidgames.framework;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Sound effects from assets, all in one SoundPool.
 */
public class Audio {
	private final Activity activity;
	private final SoundPool soundPool;

	public Audio(Activity activity) {
		this.activity = activity;
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		soundPool = new SoundPool.Builder().setMaxStreams(20)
				.setAudioAttributes(new AudioAttributes.Builder()
						.setUsage(AudioAttributes.USAGE_GAME).build())
				.build();
	}

	public Sound newSound(String fileName) {
		try {
			AssetFileDescriptor afd = activity.getAssets().openFd(fileName);
			int soundId = soundPool.load(afd, 1);
			afd.close();
			return new Sound(soundPool, soundId);
		} catch (IOException e) {
			// A missing or unreadable asset becomes an unchecked exception that carries the file
			// name.
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}
}
