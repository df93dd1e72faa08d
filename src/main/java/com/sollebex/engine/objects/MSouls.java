/*
 * Runs a falling decoration of one of four kinds (fire, water, toxic or star) that drops at a
 * random speed and, once it passes the finish line, respawns above the screen with a new kind and
 * speed. Fire and water use a single sprite region, while toxic and star loop animations; the
 * object takes no touches and changes no shared game state.
 */
package com.sollebex.engine.objects;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.sollebex.engine.resource.PosGlobal;
import com.sollebex.engine.resource.Resource;
import com.sollebex.engine.resource.VarGlobal;

import java.util.Random;

public class MSouls {
	private Rect pRect, mRect;
	private int type = 0;
	/*
	 * 0 :Fire ; 1: Water; 2: ToxicBarrel ; 3: StarS;
	 */
	private int speed,length;

	private int framePeriod;

	private long frameTicker;
	private int currentFrame;

	private boolean isLoadTime = false;
	private boolean isStart = false;

	private int random;
	Random rnd = new Random();
	private int name;
	private long timeS;

	public MSouls(Rect nRect, int fps) {
		this.pRect = nRect;
		this.framePeriod = 1000 / fps;
		this.frameTicker = 0;
		this.currentFrame = 0;
		create();
		// nextInt gives 0 up to msoulsspeed minus 1, and a draw of 0 or 1 becomes half of
		// msoulsspeed, so a msoulsspeed of 10 gives 5.
		this.speed = rnd.nextInt(VarGlobal.msoulsspeed);
		if (speed <= 1) {
			speed = VarGlobal.msoulsspeed / 2;
		}
		// The landing line is read only once here, so later changes to PosGlobal.xmFinish do not
		// affect this object.
		length = PosGlobal.xmFinish;
	}
	
	public void draw(Canvas canvas) {
		canvas.drawBitmap(Resource.bmIngame, this.mRect, this.pRect, null);
	}

	public void update(long gameTime) {
		if (isStart) {
			if (type == 0) {
				this.mRect = Resource.mRectIngame.get("fire");
			}
			if (type == 1) {
				this.mRect = Resource.mRectIngame.get("water");
			}
			if (type == 2) {
				updateToxic(gameTime);
			}
			if (type == 3) {
				updateStar(gameTime);
			}
			if (!isLoadTime) {
				timeS = System.currentTimeMillis();
				isLoadTime = true;
			}
			// name keeps its default of 0, so each step waits VarGlobal.speed[0] milliseconds of
			// wall-clock time.
			if (isLoadTime
					&& System.currentTimeMillis() - timeS >= VarGlobal.speed[name]) {
				// Dem mascots khi rot xuong dat
				if (pRect.bottom >= length) {
					// Restarts just above the top edge, using the height from the water entry, and
					// stays idle until setStart(true) is called.
					pRect.bottom = 0;
					pRect.top = 0
							- Integer.parseInt(Resource.mIngame.get("water")[5]);
					isStart = false;
					reset();
				} else {
					pRect.top += speed;
					pRect.bottom += speed;
				}
				isLoadTime = false;
			}
		}
	}

	public void updateToxic(long gameTime) {
		// Kiem tra moc tao lan sau
		if (gameTime > frameTicker + framePeriod) {
			frameTicker = gameTime;
			// Tang frame len
			currentFrame++;
			this.mRect = Resource.mRectIngame.get("toxic_0" + currentFrame);
			// Neu frame = so luong img
			if (currentFrame >= 4) {
				// Bat dau jra frame 0
				currentFrame = 0;
			}
		}
	}

	public void updateStar(long gameTime) {
		// Kiem tra moc tao lan sau
		if (gameTime > frameTicker + framePeriod) {
			frameTicker = gameTime;
			// Tang frame len
			currentFrame++;
			this.mRect = Resource.mRectIngame.get("star_0" + currentFrame);
			// Neu frame = so luong img
			if (currentFrame >= 6) {
				// Bat dau jra frame 0
				currentFrame = 0;
			}
		}
	}

	public void reset() {
		// Values 0 to 6 map in pairs to types 0, 1 and 2, while 6 alone gives a star, so stars
		// come up one time in seven.
		random = rnd.nextInt(7);
		currentFrame = 0;
		if (random == 0 || random == 1)
			type = 0;
		if (random == 2 || random == 3)
			type = 1;
		if (random == 4 || random == 5)
			type = 2;
		if (random == 6 || random == 7)
			type = 3;
		this.speed = rnd.nextInt(VarGlobal.msoulsspeed);
		if (speed <= 1) {
			speed = VarGlobal.msoulsspeed / 2;
		}
	}

	public void create() {
		random = rnd.nextInt(7);
		if (random == 0 || random == 1)
			type = 0;
		if (random == 2 || random == 3)
			type = 1;
		if (random == 4 || random == 5)
			type = 2;
		if (random == 6 || random == 7)
			type = 3;
	}

	public void setStart(boolean stats) {
		this.isStart = stats;
	}

	public boolean getStart() {
		return this.isStart;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}
}
