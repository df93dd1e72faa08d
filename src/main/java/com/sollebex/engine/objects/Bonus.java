/*
 * Runs a falling pickup, either a star or a toxic item, animated from the shared in-game sprite
 * sheet and dropped toward the mascot line in steps timed by wall-clock delay. The owner calls
 * setStart to launch a fall, then calls update each tick and draw to render it, while onTouch
 * turns a toxic item into an explosion and a star into a click burst. Landing calls checkEat,
 * which scores or stuns the shared Mascots and plays a Masks effect, and then reset picks the next
 * kind; after five landings update does nothing. With setDirect(false) the item rises instead,
 * then sets the flag read by getFDirect.
 */
package com.sollebex.engine.objects;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.sollebex.engine.resource.PosGlobal;
import com.sollebex.engine.resource.Resource;
import com.sollebex.engine.resource.VarGlobal;

import java.util.Random;

public class Bonus {
	private Rect pRect;
	private Rect mRect;
	private Mascots mMascots;
	private Masks fMasks;
	private Masks tMasks;
	/**
	 * Kind of item: 0 is a star, 1 a toxic item, 2 an exploding toxic item and 3 a clicked star;
	 * create and reset only ever pick 0 or 1.
	 */
	private int type = 0;
	private int speed;

	private int framePeriod;

	private long frameTicker;
	private int currentFrame;

	private boolean isLoadTime = false;
	private boolean isStart = false;
	private boolean checkeat = false;
	private int countEat = 0;
	private boolean isDirect = true;
	private boolean isFDirect = false;

	private int random;
	Random rnd = new Random();
	private int name;
	private long timeS;
	// 0:+ ; 1:-; 2:+; 3:+
	public Bonus(Rect nRect, Mascots rMascots, Masks rSMasks,
				 Masks rRMasks, int nName, int fps) {
		 this.pRect = nRect;
		 this.name = nName;
		 
		 this.mMascots = rMascots;
		 this.fMasks = rRMasks;
		 this.tMasks = rSMasks;

		 this.framePeriod = 1000 / fps;
		 this.frameTicker = 0;
		 this.currentFrame = 0;
		 create();
		 this.speed = VarGlobal.bonusspeed;
	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(Resource.bmIngame, this.mRect, this.pRect, null);
	}

	public void update(long gameTime) {
	if(countEat < 5){
	  if (isStart) {
			if (type == 0) {
				updateStar(gameTime);
			}
			if (type == 1) {
				updateToxic(gameTime);
			}
			if (type == 2) {
				updateExplosion(gameTime);
			}
			if (type == 3) {
				updateExplosionStar(gameTime);
			}
			if (isDirect) {
				if (!isLoadTime) {
					timeS = System.currentTimeMillis();
					isLoadTime = true;
				}
				// The position advances only once VarGlobal.speed[name] milliseconds of wall-clock
				// time have passed since the previous step, independent of gameTime.
				if (isLoadTime
						&& System.currentTimeMillis() - timeS >= VarGlobal.speed[name]) {
					// Dem mascots khi rot xuong dat
					if (pRect.bottom >= PosGlobal.xFinish) {
						// Parks the item just above the top edge, with its height taken from the
						// star_01 entry, so it waits there for the next start.
						pRect.bottom = 0;
						pRect.top = 0
								- Integer.parseInt(Resource.mIngame
										.get("star_01")[5]);
						isStart = false;
						checkEat();
						checkeat = false;
						reset();
					} else {
						pRect.top += speed;
						pRect.bottom += speed;
						// Starts the mascot's eat animation once per fall, 25 pixels before
						// landing, unless the toxic item has exploded.
						if (pRect.bottom >= (PosGlobal.xFinish - 25)
								&& type != 2 && !checkeat) {
							mMascots.setFrame(0);
							mMascots.setStats(1);
							checkeat = true;
						}
					}
					isLoadTime = false;
				}
			} else {
				// Rising moves speedback pixels on every update call rather than per timed step,
				// until the bottom reaches the top edge.
				if (pRect.bottom > 0) {
					pRect.top -= VarGlobal.speedback;
					pRect.bottom -= VarGlobal.speedback;
				} else {
					isFDirect = true;
				}
			}
		} else {
			if (!isDirect) {
				isFDirect = true;
			}
		}
		}
	}

	public void updateStar(long gameTime) {
		// Kiem tra moc tao lan sau
		if (gameTime > frameTicker + framePeriod) {
			frameTicker = gameTime;
			// Tang frame len
			currentFrame++;
			// The frame is raised before the lookup, so names run from star_01 to star_06;
			// currentFrame then wraps to 0 and the next tick shows star_01 again.
			this.mRect = Resource.mRectIngame.get("star_0" + currentFrame);
			// Neu frame = so luong img
			if (currentFrame >= 6) {
				// Bat dau jra frame 0
				currentFrame = 0;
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

	public void updateExplosion(long gameTime) {
		if (gameTime > frameTicker + framePeriod) {
			frameTicker = gameTime;
			currentFrame++;
			this.mRect = Resource.mRectIngame.get("toxic_explosion_0"
					+ currentFrame);
			// From the fourth frame on, every later tick ends on a 1x1 region at the atlas origin,
			// since currentFrame only grows until reset sets it back to 0.
			if (currentFrame >= 4) {
				type = 2;
				Rect zRect = new Rect(0, 0, 1, 1);
				mRect = zRect;
			}
		}
	}

	public void updateExplosionStar(long gameTime) {
		if (gameTime > frameTicker + framePeriod) {
			frameTicker = gameTime;
			currentFrame++;
			this.mRect = Resource.mRectIngame.get("click_0" + currentFrame);
			if (currentFrame >= 5) {
				type = 3;
				Rect zRect = new Rect(0, 0, 1, 1);
				mRect = zRect;
			}
		}
	}

	public void checkEat() {
		if (type == 0) {
			Resource.playSound("got_star.ogg");
			tMasks.setPlay(true);
			VarGlobal.gamescore += 50;
		} else {
			// Exploded and clicked items give neither points nor a stun, but they still count as
			// landed.
			if (type != 2 && type !=3) {
				Resource.playSound("unsucceed_eat.ogg");
				fMasks.setPlay(true);
				mMascots.setFrame(0);
				mMascots.setStats(2);
				VarGlobal.checkBonusb = true;
			}
		}
		countEat++;
	}

	public void reset() {
		// nextInt(3) yields 0 to 2, so a star comes up two times in three and a toxic item one
		// time in three.
		random = rnd.nextInt(3);
		currentFrame = 0;
		if (random == 0 || random == 1)
			type = 0;
		if (random == 2 || random == 3)
			type = 1;
	}

	public void create() {
		random = rnd.nextInt(3);
		if (random == 0 || random == 1)
			type = 0;
		if (random == 2 || random == 3)
			type = 1;
	}

	public void setStart(boolean stats) {
		this.isStart = stats;
	}

	public boolean getStart() {
		return this.isStart;
	}

	public void onTouch(MotionEvent event) {
		if ((event.getX() >= pRect.left) && (event.getX() <= pRect.right)) {
			if ((event.getY() >= pRect.top) && (event.getY() <= pRect.bottom)) {
				if(type == 1){
					Resource.playSound("toxic_break.ogg");
					currentFrame = 0;
					type = 2;
				}
			}
		}
		// This check runs after the toxic check, so a toxic item that the first block turned into
		// type 2 is not also turned into type 3.
		if ((event.getX() >= pRect.left) && (event.getX() <= pRect.right)) {
			if ((event.getY() >= pRect.top) && (event.getY() <= pRect.bottom)) {
				if(type == 0){
					Resource.playSound("toxic_break.ogg");
					currentFrame = 0;
					type = 3;
				}
			}
		}
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getCountEat() {
		return this.countEat;
	}

	public void setCountEat(int c) {
		this.countEat = c;
	}

	public boolean getFDirect() {
		return this.isFDirect;
	}

	public void setDirect(boolean anfa) {
		this.isDirect = anfa;
	}

	public void setFDirect(boolean anfa) {
		this.isFDirect = anfa;
	}
}
