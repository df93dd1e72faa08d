/*
 * Plays a one-shot sprite animation named by a prefix, with frames from prefix1 up to the prefix
 * plus countframe; it runs only after setPlay(true) and then stops and hides itself.
 */
package com.sollebex.engine.objects;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.sollebex.engine.resource.Resource;

public class Masks {
	private Rect pRect;
	private Rect mRect;
	private boolean isPlay = false;

	private String name;
	private int framePeriod;

	private long frameTicker;
	private int currentFrame;

	private int countframe;

	public Masks(Rect nRect, int countframe, String nName, int fps) {
		this.pRect = nRect;
		this.countframe = countframe;
		this.name = nName;
		// Frame delay in milliseconds, so 25 fps gives 40; an fps of 0 would throw
		// ArithmeticException.
		this.framePeriod = 1000 / fps;
		this.frameTicker = 0;
		this.currentFrame = 0;
		this.mRect = Resource.mRectIngame.get(name + "1");
	}

	public void draw(Canvas canvas) {
		if (isPlay) {
			canvas.drawBitmap(Resource.bmIngame, this.mRect, this.pRect, null);
		}
	}

	public void update(long gameTime) {
		if (isPlay) {
			// Kiem tra moc tao lan sau
			if (gameTime > frameTicker + framePeriod) {
				frameTicker = gameTime;
				// Tang frame len
				currentFrame++;
				// The frame is raised before the lookup, so with a countframe of 4 a play selects
				// frames 1, 2, 3 and 4, then currentFrame returns to 0 for the next play.
				this.mRect = Resource.mRectIngame.get(name + currentFrame);
				// Neu frame = so luong img
				if (currentFrame >= countframe) {
					// Bat dau jra frame 0
					currentFrame = 0;
					isPlay = false;
				}
			}
		}
	}

	public void setPlay(boolean isTouch) {
		this.isPlay = isTouch;
	}

	public boolean getPlay() {
		return this.isPlay;
	}

	public void setPostion(Rect nRect) {
		this.pRect = nRect;
	}
	
	public void setFrame(int a){
		this.currentFrame = a;
	}

}
