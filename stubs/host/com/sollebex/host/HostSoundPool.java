package com.sollebex.host;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * SoundPool stand-in for the host driver: Robolectric's gives 0 for every sound loaded from an
 * asset. This one gives each its own id and notes, for each sound played, where it starts in the
 * package, which the driver maps back to its file.
 */
@Implements(SoundPool.class)
public class HostSoundPool extends ShadowSoundPool {
	static final List<Long> PLAYED = new ArrayList<Long>();
	private final List<Long> loaded = new ArrayList<Long>();

	@Implementation
	protected int load(AssetFileDescriptor afd, int priority) {
		loaded.add(afd.getStartOffset());
		return loaded.size();
	}

	@Override
	@Implementation
	protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate,
			int playerIId) {
		PLAYED.add(loaded.get(soundID - 1));
		return soundID;
	}
}
