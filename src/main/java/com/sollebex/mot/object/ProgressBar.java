/*
 * Draws a horizontal bar whose width follows VarGlobal.counteat as a share of a 50-item wave. Once
 * the bar is full, it blinks and a shake prompt sways until reset. update either resizes the bar
 * or, when full, runs a 10-tick blink and sway. reset clears the full flag and the shared counter,
 * and the bar shrinks back on the next update.
 */
package com.sollebex.mot.object;

import com.sollebex.mot.resource.VarGlobal;
import com.calvivex.engine.object.baseobject.BaseObject;

import javax.microedition.khronos.opengles.GL10;

public class ProgressBar {

	// ------------------------------------------------------------------------
	// private value
	// ------------------------------------------------------------------------
	private BaseObject baseO;
	private BaseObject textShake;

	private boolean isFull = false;
	/**
	 * Full width in units; the bar counts as full once its width reaches this.
	 */
	private int length = VarGlobal.lengthProgress;
	private int wave = 50;

	/**
	 * Tick counter for the full-state cycle, running from 1 to 10 and then back to 0.
	 */
	private int frame = 0;

	// ------------------------------------------------------------------------
	// constructor
	// ------------------------------------------------------------------------
	public ProgressBar(float x, float y) {
		baseO = new BaseObject(x, y, 0, 22, "ingame", "progress_bar");
		textShake = new BaseObject(160, 430, 162, 60, "ingame", "shake");
	}

	// ------------------------------------------------------------------------
	// On render
	// ------------------------------------------------------------------------
	public void onRender(GL10 gl) {
		baseO.onRender(gl);
		if(isFull)
		textShake.onRender(gl);
	}

	// ------------------------------------------------------------------------
	// update
	// ------------------------------------------------------------------------
	public void update() {
		if (isFull) {

			frame++;
			// On ticks 1 to 5 the plain bar shows and the prompt moves right 2 units per tick. On
			// ticks 6 to 10 the full texture shows and the prompt moves back, so its x returns to
			// its start every 10 ticks.
			if (frame <= 5) {
				baseO.setTexture("progress_bar");
				textShake.getAttribute().setX(
						textShake.getAttribute().getX() + 2);
			}
			if (frame > 5) {
				baseO.setTexture("progress_bar_full");
				textShake.getAttribute().setX(
						textShake.getAttribute().getX() - 2);

				if (frame == 10) {
					frame = 0;
				}
			}
		} else {
			// The float cast stops counteat / wave from truncating to 0. With length 200 and
			// counteat 25, the width is 200 * 0.5 = 100.
			baseO.changeWidth((int) (length * ((float) VarGlobal.counteat / wave)));
			if (baseO.getWidth() >= length) {
				isFull = true;
			}
		}
	}

	// ------------------------------------------------------------------------
	// getters and reset
	// ------------------------------------------------------------------------
	public boolean getFull() {
		return isFull;
	}

	public void reset() {
		// The width is not touched here; the next update recomputes it from the zeroed counter.
		isFull = false;
		VarGlobal.counteat=0;
		baseO.setTexture("progress_bar");
	}
}
