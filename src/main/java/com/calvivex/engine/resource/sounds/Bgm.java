/*
 * Plays one looping background track at a time, but only while the device BGM setting is on; play
 * discards any earlier player first, and stop releases it and clears the field.
 */
package com.calvivex.engine.resource.sounds;

import android.content.Context;
import android.media.MediaPlayer;

import com.calvivex.engine.config.ConfigDevice;

public class Bgm {
	private final Context context;
	private MediaPlayer mp;

	public Bgm(Context context) {
		super();
		this.context = context;
	}

	public void play(int asset) {
		if (ConfigDevice.getBGM()) {
			// Releasing first ensures that replacing a track leaves at most one native player
			// alive.
			if (mp != null) {
				mp.release();
			}
			mp = MediaPlayer.create(context, asset);
			mp.setLooping(true);
			mp.start();
		}

	}

	public void stop() {
		if (ConfigDevice.getBGM() ) {
			if (mp != null && mp.isPlaying()) {
				mp.stop();
				mp.release();
				mp = null;
			}
		}
	}

}
