/*
 * Counts frames per second: start() stamps a window once, end() counts each frame and logs the
 * total once 1000 ms have passed.
 */
package com.calvivex.engine.config;

import android.util.Log;

public class FPSSystem {
	private int iFrameCount = 0;
	private boolean isGetTime = true;
	private long lTime = 0;
	private static final String TAG = FPSSystem.class.getSimpleName();

	public void start() {
		if (isGetTime) {
			lTime = System.currentTimeMillis();
			isGetTime = false;
		}
	}

	public void end() {
		if (!isGetTime) {
			iFrameCount++;

			// lay thoi gian
			if (System.currentTimeMillis() - lTime >= 1000) {
				Log.d(TAG, "FPS : " + iFrameCount);
				iFrameCount = 0;
				isGetTime = true;
			}
		}
	}

	/**
	 * Reset to zero after each logged second, so this is the running count of the current window.
	 */
	public int getFPS() {
		return iFrameCount;
	}
}
