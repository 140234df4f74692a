/*
 * Plays one loaded sample from its pool once, at the same left and right volume and normal rate.
 */
package androidgames.framework;

import android.media.SoundPool;

public class Sound {
	private final SoundPool soundPool;
	private final int soundId;

	public Sound(SoundPool soundPool, int soundId) {
		this.soundPool = soundPool;
		this.soundId = soundId;
	}

	public void play(float volume) {
		soundPool.play(soundId, volume, volume, 0, 0, 1);
	}
}
