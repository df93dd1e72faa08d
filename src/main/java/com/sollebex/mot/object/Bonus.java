/*
 * A falling collectible driven frame by frame by a scene: while started and heading down it steps
 * down by speed, animating by type (0 star, 1 toxic, 2 toxic burst, 3 star burst). On reaching
 * VarGlobal.xfinish it is scored by checkEat, moved back above the screen, stopped and given a new
 * random type. A touch turns a star or toxic item into its burst, which ends as type 5 or 4:
 * nothing drawn and no score, but still counted as an eat. With isDirect off it climbs back up by
 * speedback, then raises isFDirect for the caller, and after five eats update does nothing.
 */
package com.sollebex.mot.object;

import android.util.Log;
import android.view.MotionEvent;

import com.sollebex.mot.resource.VarGlobal;
import com.calvivex.engine.mesh.Mesh;
import com.calvivex.engine.object.baseobject.BaseObject;
import com.calvivex.engine.resource.sounds.Sound;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Bonus {
	private static final String TAG = Bonus.class.getSimpleName();
	public BaseObject baseO;
	// random
	Random rnd = new Random();

	// fps
	private long frameTicker;
	private int framePeriod;

	private boolean isStart;
	private boolean isDirect;
	private boolean isFDirect;
	private int currentFrame;

	private int type = 0;
	private boolean isLoadTime = false;
	private long timeS;

	private boolean checkeat = false;
	
	private int name;
	private int speed;



	// item random
	private int random;
	// count eat
	private int countEat = 0;

	private Mascots mMascots;
	private Masks fMasks;
	private Masks tMasks;

	/**
	 * framePeriod is 1000/fps ms, so fps 10 gives 100 ms per animation frame; fps 0 throws
	 * ArithmeticException.
	 */
	public Bonus(float X, float Y, Mascots mas, Masks tm, Masks fm,int Name,int fps) {

		baseO = new BaseObject(X, Y, 112.0F, 136.0F,
				"ingame", "star_01");
		isStart = false;
		isDirect = true;
		isFDirect = false;
		name=Name;
		mMascots = mas;
		fMasks = fm;
		tMasks = tm;

		framePeriod = 1000/ fps;

		frameTicker = 0l;
		currentFrame = 0;
		create();
		speed=VarGlobal.bonusspeed;
	}

	public void onRender(GL10 gl) {
		baseO.onRender(gl);
	}

	public void update(long gameTime) {

		// Once countEat reaches 5, the object freezes where it is.
		if (countEat < 5) {

			if (isStart) {
				if (type == 0)
					updateStar(gameTime);
				if (type == 1)
					updateToxic(gameTime);
				if (type == 2)
					updateExplosion(gameTime);
				if (type == 3)
					updateExplosionStar(gameTime);

				if (isDirect) {

					// Steps are throttled by wall clock: one move only after VarGlobal.speed[name]
					// ms since the stamp, and clearing isLoadTime afterwards restamps on the next
					// call.
					if (!isLoadTime) {
						timeS = System.currentTimeMillis();
						isLoadTime = true;
					}
					if (isLoadTime && ((System.currentTimeMillis() - timeS) >= VarGlobal.speed[name])) {

						// Uses Y minus height: with height 136 and xfinish 100, the item arrives
						// once Y falls to 236 or less.
						if (baseO.getAttribute().getY() - baseO.getHeight() <= VarGlobal.xfinish) {

							baseO.getAttribute().setY(
									Mesh.getHeight() + baseO.getHeight());
							isStart = false;
							checkEat();
							// Cleared so the mascot trigger can fire again on the next pass.
							checkeat=false;
							reset();
						} else {

							baseO.getAttribute().setY(
									baseO.getAttribute().getY() - speed);

							// About 25 units before the finish, the mascot restarts at frame 0 in
							// stats 1, at most once per pass and not for burst items (types 4 and
							// 5).
							if (baseO.getAttribute().getY() - baseO.getHeight() <= VarGlobal.xfinish+25	&& type != 4&& type != 5&&!checkeat) {
								mMascots.setFrame(0);
								mMascots.setStats(1);
								checkeat=true;
							}
						}
						isLoadTime = false;
					}

				} else {

					if (baseO.getAttribute().getY() - baseO.getHeight() < Mesh
							.getHeight()) {
						baseO.getAttribute().setY(
								baseO.getAttribute().getY()
										+ (VarGlobal.speedback));
					} else {
						isFDirect=true;
					}
				}
			} else {
				// A stopped item that was told to reverse reports isFDirect at once.
				if(!isDirect)
				isFDirect=true;
			}
		}

	}

	public void updateStar(long gameTime) {
		int number_frame = 6;
		// Steps one frame when gameTime has moved more than framePeriod past the last frame; it
		// shows star_01 to star_06, then wraps so star_01 comes next.
		if (gameTime > frameTicker + framePeriod) {
			frameTicker = gameTime;
			currentFrame++;

			Log.d(TAG, "start_0" + currentFrame);
			baseO.setTexture("star_0" + currentFrame);
			if (currentFrame >= number_frame) {
				currentFrame = 0;
			}
		}
	}

	public void updateToxic(long gameTime) {
		int number_frame = 4;
		if (gameTime > frameTicker + framePeriod) {
			frameTicker = gameTime;
			currentFrame++;

			Log.d(TAG, "toxic_0" + currentFrame);
			baseO.setTexture("toxic_0" + currentFrame);
			if (currentFrame >= number_frame) {
				currentFrame = 0;
			}
		}
	}

	public void updateExplosion(long gameTime) {
		int number_frame = 4;
		if (gameTime > frameTicker + framePeriod) {
			frameTicker = gameTime;
			currentFrame++;

			Log.d(TAG, "toxic_explosion_0" + currentFrame);
			baseO.setTexture("toxic_explosion_0" + currentFrame);
			// After the fourth burst frame the item becomes type 4 with texture none, so no
			// animation branch runs any more.
			if (currentFrame >= number_frame) {
				type = 4;
				baseO.setTexture("none");
				currentFrame = 0;
			}
		}
	}

	public void updateExplosionStar(long gameTime) {
		int number_frame = 5;
		if (gameTime > frameTicker + framePeriod) {
			frameTicker = gameTime;
			currentFrame++;

			Log.d(TAG, "click_0" + currentFrame);
			baseO.setTexture("click_0" + currentFrame);
			if (currentFrame >= number_frame) {
				type = 5;
				baseO.setTexture("none");
				currentFrame = 0;
			}
		}
	}

	/*
	 * Check eat item
	 */
	public void checkEat() {

		// A star adds 50 and plays tMasks; toxic plays fMasks, puts the mascot in stats 2 and sets
		// checkBonusb.
		if (type == 0) {
			Sound.playSFX("got_star.ogg");
			tMasks.setPlay(true);
			VarGlobal.gamescore += 50;
		} else if (type == 1) {
			Sound.playSFX("unsucceed_eat.ogg");
			fMasks.setPlay(true);
			mMascots.setFrame(0);
			mMascots.setStats(2);
			VarGlobal.checkBonusb=true;
		}

		// Counts every arrival, including burst types 4 and 5.
		countEat++;
	}

	public void reset() {
		// nextInt(3) yields 0 or 1 for a star and 2 for toxic, so about two items in three are
		// stars.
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

	public void setStart(boolean check) {
		isStart = check;
	}

	public boolean getStart() {
		return isStart;
	}

	public void onTouch(MotionEvent event) {

		// The first match changes type 1 to 2, so the second check cannot also fire on the same
		// touch.
		if (baseO.onTouchDown(event) && type == 1) {
			Sound.playSFX("toxic_break.ogg");
			currentFrame = 0;
			type = 2;

		}

		if (baseO.onTouchDown(event) && type == 0) {
			Sound.playSFX("toxic_break.ogg");
			currentFrame = 0;
			type = 3;

		}
	}

	public void setSpeed(int mspeed) {
		speed = mspeed;
	}

	public int getCountEat() {
		return countEat;
	}

	public void setCountEat(int xcount) {
		countEat = xcount;
	}


	public boolean getFDirect() {
		return isFDirect;
	}

	public void setDirect(boolean check) {
		isDirect = check;
	}
	public void setFDirect(boolean check) {
		isFDirect = check;
	}
}
