/*
 * Drives the player character at the bottom of the screen, which a touch switches between a fire
 * form and a water form. update animates one of three states: a looping idle, a three-frame eat
 * that returns to idle, and a stun held for 500 ms; Bonus sets these states through setFrame and
 * setStats. While a touch that switched the form is held on the character, draw first paints the
 * matching background strip behind it.
 */
package com.sollebex.engine.objects;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.sollebex.engine.resource.Resource;

public class Mascots {
	private Rect pRect;
	private Rect mRect;
	/**
	 * Background strip that matches the mascot's width, aligns to its bottom and takes its height
	 * from the bg_fire entry; it is built once from the starting position.
	 */
	private Rect bRect;
	private int stats = 0;
	private int type = 0;
	/* Stats
	 * 0 : Idle; 
	 * 1 : Eat ; 
	 * 2 : Stun;
	 */
	/* Type
	 * 0 : Fire ; 
	 * 1 : Water;
	 */
	private long timeS;

	private int framePeriod;

	private long frameTicker;
	private int currentFrame;

	private boolean isLoadTime = false;
	/**
	 * Set by a touch-down that switches the form, and cleared by lifting the finger inside the
	 * character or moving outside it.
	 */
	private boolean isBack = false;

	public Mascots(Rect nRect, int fps) {
		this.pRect = nRect;
		this.framePeriod = 1000 / fps;
		this.frameTicker = 0;
		this.currentFrame = 0;
		this.mRect = Resource.mRectIngame.get("fire_idle_01");
		this.bRect = new Rect(pRect.left, pRect.bottom
				- Integer.parseInt(Resource.mIngame.get("bg_fire")[5]),
				pRect.right, pRect.bottom);
	}

	public void draw(Canvas canvas) {
		renBack(canvas);
		canvas.drawBitmap(Resource.bmIngame, this.mRect, this.pRect, null);
	}

	public void update(long gameTime) {
		switch (stats) {
		case 0:
			// Idle frames run from 01 to 04 and loop; after an eat ends at frame 3, idle resumes
			// at frame 4.
			if (gameTime > frameTicker + framePeriod) {
				frameTicker = gameTime;
				// Tang frame len
				currentFrame++;
				if (type == 0)
					this.mRect = Resource.mRectIngame.get("fire_idle_0"
							+ currentFrame);
				else
					this.mRect = Resource.mRectIngame.get("water_idle_0"
							+ currentFrame);
				// Neu frame = so luong img
				if (currentFrame >= 4) {
					// Bat dau jra frame 0
					currentFrame = 0;
				}
			}
			break;
		case 1:
			if (gameTime > frameTicker + framePeriod) {
				frameTicker = gameTime;
				// Tang frame len
				currentFrame++;
				if (type == 0)
					this.mRect = Resource.mRectIngame.get("fire_eat_0"
							+ currentFrame);
				else
					this.mRect = Resource.mRectIngame.get("water_eat_0"
							+ currentFrame);
				if (currentFrame >= 3) {
					stats = 0;
				}
			}
			break;
		case 2:
			// Stun timing uses wall-clock milliseconds rather than gameTime, so the stun lasts 500
			// ms whatever the frame rate.
			if (!isLoadTime) {
				timeS = System.currentTimeMillis();
				isLoadTime = true;
			}
			if (isLoadTime) {
				if (type == 0)
					this.mRect = Resource.mRectIngame.get("fire_stun");
				else
					this.mRect = Resource.mRectIngame.get("water_stun");
				if (System.currentTimeMillis() - timeS >= 500) {
					stats = 0;
					isLoadTime = false;
				}
			}
			break;
		}
	}

	public void onTouch(MotionEvent event) {
		if ((event.getX() >= pRect.left) && (event.getX() <= pRect.right)) {
			if ((event.getY() >= pRect.top) && (event.getY() <= pRect.bottom)) {
				if (type == 0) {
					type = 1;
					isBack = true;
				} else {
					type = 0;
					isBack = true;
				}
			}
		}
	}
	
	public void onUp(MotionEvent event) {
		if ((event.getX() >= pRect.left) && (event.getX() <= pRect.right)) {
			if ((event.getY() >= pRect.top) && (event.getY() <= pRect.bottom)) {
				if(isBack==true){
					isBack = false;
				}
			}
		}
	}

	public void onMove(MotionEvent event) {
		// Any move outside the bounds on either axis hides the background, and moves inside leave
		// it unchanged.
		if (!(event.getX() >= pRect.left) || !(event.getX() <= pRect.right)) {
				isBack = false;
		} else {
			if (!(event.getY() >= pRect.top)|| !(event.getY() <= pRect.bottom)) {
			   isBack = false;
			}
		}
	}

	public int getType() {
		return this.type;
	}

	public void setStats(int s) {
		this.stats = s;
		// A stun cut short by another state leaves no old start time for the next stun.
		isLoadTime = false;
	}

	public void setFrame(int a) {
		this.currentFrame = a;
	}

	public int getStats() {
		return this.stats;
	}

	public void renBack(Canvas canvas) {
		if (isBack) {
			if (type == 0) {
				canvas.drawBitmap(Resource.bmIngame,
						Resource.mRectIngame.get("bg_fire"), bRect, null);
			} else {
				canvas.drawBitmap(Resource.bmIngame,
						Resource.mRectIngame.get("bg_water"), bRect, null);
			}
		}
	}
}
