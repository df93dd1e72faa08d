package com.calvivex.engine.component;

public class BaseFrame {
	private boolean isTime = false;
	private long time = 0;


	/**
	 * returns true each time the delay has passed
	 * 
	 * @param timePlay
	 *            : delay in milliseconds
	 */
	public boolean playFrame(int timePlay) {
		// The first call starts the timer, and it restarts only after returning true, so true
		// comes at most once per delay.
		boolean isDraw = false;
		if (!isTime) {
			time = System.currentTimeMillis();
			isTime = true;
		}
		if (isTime) {
			if ((System.currentTimeMillis() - time) >= (timePlay)) {
				isTime = false;
				isDraw = true;
			}
		}
		return isDraw;
	}
}
