/*
 * Preloads each file of an asset folder into a SoundPool, keyed by its file name, and later plays
 * it by that name at one shared left and right volume when the device SFX setting is on.
 */
package com.calvivex.engine.resource.sounds;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.calvivex.engine.config.ConfigDevice;

import java.util.HashMap;

public class SoundFX {
	private static final String TAG = SoundFX.class.getSimpleName();

	private AssetManager aManager;
	private HashMap<String, Integer> mSound = new HashMap<String, Integer>();
	private SoundPool sPool;
	private int iVolume = 2;
	private String[] strSounds;

	public SoundFX(AssetManager aManager, int iVol) {
		this.aManager = aManager;
		this.iVolume = iVol;
		// Allows up to 20 streams at once on the music stream; the final 0 is the sample-rate
		// conversion quality.
		sPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);

	}

	public void onLoad(String folder) {
		try {
			strSounds = aManager.list(folder);
			for (int i = 0; i <= strSounds.length - 1; i++) {
				AssetFileDescriptor inputSound = aManager.openFd(folder + "/"
						+ strSounds[i]);
				int id = sPool.load(inputSound, 0);
				inputSound.close();
				// The key is the bare file name without the folder, which is the name callers pass
				// to playSound.
				mSound.put(strSounds[i], id);
			}
			Log.d(TAG, "Load Sound FX success");

		} catch (Exception e) {
			Log.d(TAG, "Load Sound FX failed");
		}
	}

	public void setVolume(int iVolume) {
		this.iVolume = iVolume;
	}

	public void playSound(String s) {
		if (ConfigDevice.getSFX())
			sPool.play(mSound.get(s), iVolume, iVolume, 0, 0, 1);
	}

}
