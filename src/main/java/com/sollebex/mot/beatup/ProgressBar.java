/*
 * Draws a bar whose width tracks the shared progress counter VarGlobal.countbeatup; once it
 * reaches full length it stops growing and blinks between the normal and full textures until reset
 * clears the counter.
 */
package com.sollebex.mot.beatup;

import com.sollebex.mot.resource.VarGlobal;
import com.calvivex.engine.object.baseobject.BaseObject;

import javax.microedition.khronos.opengles.GL10;

public class ProgressBar {

	private BaseObject baseO;
	private boolean isFull = false;
	
	private int length = VarGlobal.lengthProgressBeatUp;
	private int wave = 500;
	
	private int frame = 0;
	
	public ProgressBar(float posx,float posy) {
		baseO = new BaseObject(posx, posy, 0, 22, "ingame", "progress_bar");
	}
	
	public void onRender(GL10 gl) {
		baseO.onRender(gl);
	}
	
	public void update() {
		// While full, frames 1 to 5 show the normal texture and 6 to 10 the full one, then the
		// count wraps to 0, giving a ten-update blink.
		if(isFull) {
			frame++;
			
			if(frame <= 5) {
				baseO.setTexture("progress_bar");
			}
			if(frame > 5) {
				baseO.setTexture("progress_bar_full");
				if(frame == 10) {frame = 0;}
			}
		}
		else {
			// Width is length scaled by countbeatup/500; the float cast avoids integer division,
			// which would give 0 below 500. With length 400 and a counter of 250 the width is 200,
			// and the bar fills at 500.
			baseO.changeWidth((int)(length*((float)VarGlobal.countbeatup/wave)));
		
			if(baseO.getWidth() >= length) {
				isFull = true;
			}
		}
	}
	
	public boolean getFull() {
		return isFull;
	}
	
	public void reset() {
		isFull = false;
		VarGlobal.countbeatup = 0;
		
		baseO.setTexture("progress_bar");
	}
}
