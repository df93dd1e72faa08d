/*
 * Plays a one-shot overlay animation whose textures are name followed by 1 up to countframe, and
 * draws it only while it plays. setPlay(true) starts it. Each update that comes more than
 * framePeriod ms after the last step advances one frame, and on reaching countframe the animation
 * resets to the first texture and stops itself.
 */
package com.sollebex.mot.object;

import com.calvivex.engine.basesystem.object.Attribute;
import com.calvivex.engine.object.baseobject.BaseObject;

import javax.microedition.khronos.opengles.GL10;

public class Masks {

	// ------------------------------------------------------------------------
	// private value
	// ------------------------------------------------------------------------

	private BaseObject baseO;
	private int countframe;
	private String name;
	private boolean isPlay = false;

	private int framePeriod;
	private long frameTicker;
	private int currentFrame;

	// ------------------------------------------------------------------------
	// constructor
	// ------------------------------------------------------------------------
	public Masks(float x, float y, float width, float height, int countframe,
			String name,int fps) {
		// The first texture is name+"1", the same one a finished run goes back to.
		baseO = new BaseObject(x, y, width, height, "ingame", name + "1");
		this.countframe = countframe;
		this.name = name;

		// 20 fps gives 50 ms per frame, and an fps of 0 throws ArithmeticException.
		framePeriod = 1000 / fps;
		frameTicker = 0;
		currentFrame = 0;
	}

	// ------------------------------------------------------------------------
	// On render
	// ------------------------------------------------------------------------
	public void onRender(GL10 gl) {
		if (isPlay)
			baseO.onRender(gl);
	}

	// ------------------------------------------------------------------------
	// update
	// ------------------------------------------------------------------------
	public void update(long gameTime) {
		if (isPlay) {
			// setPlay does not reset frameTicker, so after a long pause the first frame advances
			// on the very next update.
			if (gameTime > frameTicker + framePeriod) {
				frameTicker = gameTime;
				currentFrame++;
				baseO.setTexture(name + currentFrame);

				// With countframe 3 the run sets textures 1, 2 and 3. At 3 the texture goes back
				// to 1 and play stops in the same call, so the hidden overlay is ready for the
				// next start.
				if (currentFrame >= countframe) {
					currentFrame = 0;
					baseO.setTexture(name + "1");
					isPlay = false;
				}
			}
		}
	}

	// ------------------------------------------------------------------------
	// getters and setters
	// ------------------------------------------------------------------------

	public void setPlay(boolean touch) {
		isPlay = touch;
	}

	public boolean getPlay() {
		return isPlay;
	}

	public Attribute getPosition() {
		return baseO.getAttribute();
	}
	public void setFrame(int frame){
		currentFrame=frame;
	}
}
