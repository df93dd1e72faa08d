/*
 * Moves one soul sprite toward a finish line and scores it against the mascot when it arrives. A
 * started soul lowers its y by speed once every VarGlobal.speed[name] ms of wall time. Close to
 * the line it starts the mascot's eat animation, and at the line it checks whether its type
 * matches the mascot's, which changes score, lives, combo and the mask effects; it then jumps back
 * above the screen, stops and rolls a new type. A touch turns a toxic soul into a short explosion
 * that ends as an empty type. With isDirect cleared, the soul instead climbs by
 * VarGlobal.speedback until it is off screen and raises isFDirect.
 */
package com.sollebex.mot.object;

import android.view.MotionEvent;

import com.sollebex.mot.resource.VarGlobal;
import com.calvivex.engine.mesh.Mesh;
import com.calvivex.engine.object.baseobject.BaseObject;
import com.calvivex.engine.resource.sounds.Sound;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Souls {

	// ------------------------------------------------------------------------
	// private value
	// ------------------------------------------------------------------------
	public BaseObject baseO;
	private boolean isLoadTime = false;
	private boolean isStart = false;
	private boolean checkeat = false;
	private boolean isDirect = true;
	private boolean isFDirect = false;

	/**
	 * 0 fire, 1 water, 2 toxic, 3 exploding after a touch, 4 exploded and drawn with the "none"
	 * texture.
	 */
	private int type = 0;
	/**
	 * Index into the VarGlobal.speed and VarGlobal.wave arrays.
	 */
	private int name;

	private long timeS;
	Random rnd = new Random();

	private Mascots mMascots;
	private Masks fMasks;
	private Masks tMasks;

	private int random;
	private int framePeriod;
	private long frameTicker;
	private int currentFrame;

	private float speed;

	// ------------------------------------------------------------------------
	// constructor
	// ------------------------------------------------------------------------
	public Souls(float x, float y, Mascots mMascots, Masks tMasks,
			Masks fMasks, int name,int fps) {
		baseO = new BaseObject(x, y, 112, 136, "ingame", "fire");
		this.name = name;
		this.mMascots = mMascots;
		this.fMasks = fMasks;
		this.tMasks = tMasks;

		framePeriod = 1000 / fps;
		frameTicker = 0;
		currentFrame = 0;
		// create replaces the constructor's "fire" texture with a randomly chosen first type.
		create();
		speed = VarGlobal.soulsspeed;
	}

	// ------------------------------------------------------------------------
	// On render
	// ------------------------------------------------------------------------
	public void onRender(GL10 gl) {
		baseO.onRender(gl);
	}

	// ------------------------------------------------------------------------
	// update
	// ------------------------------------------------------------------------
	public void update(long gameTime) {
		if (isStart) {
			if (type == 0)
				baseO.setTexture("fire");
			if (type == 1)
				baseO.setTexture("water");
			if (type == 2)
				updateToxic(gameTime);
			if (type == 3)
				updateExplosion(gameTime);

			if (isDirect) {
				if (!isLoadTime) {
					timeS = System.currentTimeMillis();
					isLoadTime = true;
				}
				if (isLoadTime) {
					// The timer restarts after each step, so the soul moves at most speed units
					// per interval, and only on an update that arrives after the interval has
					// passed.
					if ((System.currentTimeMillis() - timeS) >= VarGlobal.speed[name]) {
						if ((baseO.getAttribute().getY() - baseO.getHeight()) <= VarGlobal.xfinish) {
							baseO.getAttribute().setY(
									Mesh.getHeight() + baseO.getHeight());
							isStart = false;
							// checkEat has to run before reset, because reset rolls a new type and
							// the match would then be judged on that.
							checkEat();
							checkeat = false;
							reset();
						} else {
							baseO.getAttribute().setY(
									baseO.getAttribute().getY() - speed);
							// The eat animation starts once per pass, 25 units before the line, so
							// it is already playing when the soul is scored; exploded souls skip
							// it.
							if ((baseO.getAttribute().getY() - baseO
									.getHeight()) <= (VarGlobal.xfinish + 25)
									&& type != 4) {
								if (!checkeat) {
									mMascots.setFrame(0);
									mMascots.setStats(1);
									checkeat = true;
								}
							}
						}
						isLoadTime = false;
					}

				}
			} else {
				if ((baseO.getAttribute().getY() - baseO.getHeight()) < Mesh
						.getHeight()) {
					baseO.getAttribute().setY(
							baseO.getAttribute().getY() + VarGlobal.speedback);
				} else {
					isFDirect = true;
				}

			}
		} else {
			if (!isDirect)
				isFDirect = true;
		}
	}

	public void updateToxic(long gameTime) {

		if (gameTime > frameTicker + framePeriod) {
			frameTicker = gameTime;
			currentFrame++;
			baseO.setTexture("toxic_0" + currentFrame);

			if (currentFrame >= 4) {
				currentFrame = 0;
			}
		}

	}

	public void updateExplosion(long gameTime) {

		if (gameTime > frameTicker + framePeriod) {
			frameTicker = gameTime;
			currentFrame++;
			// Frames 1 to 4 show the explosion. On frame 4 the type becomes 4, and the "none"
			// texture replaces that frame in the same call.
			if (currentFrame >= 1 && currentFrame <= 4) {
				baseO.setTexture("toxic_explosion_0" + currentFrame);
			}

			if (currentFrame >= 4) {
				type = 4;
				baseO.setTexture("none");
				currentFrame = 0;
			}
		}

	}

	public void checkEat() {
		if (type == mMascots.getType()) {
			Sound.playSFX("succeed_eat.ogg");
			tMasks.setPlay(true);
			VarGlobal.wave[name]++;
			VarGlobal.counteat++;

			VarGlobal.combo++;
			// combo is raised first, so a third hit in a row adds 10 + 3 * 5 = 25.
			VarGlobal.gamescore += (10 + (VarGlobal.combo * 5));
			VarGlobal.efcombo = true;
		} else {
			// An exploded soul neither scores nor costs a life. Any other type that differs from
			// the mascot's stuns the mascot, costs a life and clears the combo.
			if(type!=4){
			Sound.playSFX("unsucceed_eat.ogg");
			fMasks.setPlay(true);
			mMascots.setFrame(0);
			mMascots.setStats(2);

			VarGlobal.live--;
			VarGlobal.combo = 0;
			if (VarGlobal.level >= 3)
				VarGlobal.isEatFalse = true;
			}
		}
	}

	public void reset() {
		currentFrame = 0;
		// After six hits on this index, nextInt(5) brings in toxic: 0-1 fire, 2-3 water and 4
		// toxic, a 2/5, 2/5 and 1/5 split. Before that, nextInt(3) gives fire 2/3 and water 1/3.
		// The texture is left for update to set.
		if (VarGlobal.wave[name] >= 6) {
			random = rnd.nextInt(5);

		} else {
			random = rnd.nextInt(3);

		}
		if (random == 0 || random == 1) {
			type = 0;
		}

		if (random == 2 || random == 3) {
			type = 1;
		}
		if (random == 4 || random == 5) {
			type = 2;
		}

	}

	public void create() {
		random = rnd.nextInt(3);
		if (random == 0 || random == 1) {
			type = 0;
			baseO.setTexture("fire");
		}

		if (random == 2 || random == 3) {
			type = 1;
			baseO.setTexture("water");
		}
	}

	// ------------------------------------------------------------------------
	// getters, setters and touch
	// ------------------------------------------------------------------------
	public void setStart(boolean stats) {
		isStart = stats;
	}

	public boolean getStart() {
		return isStart;
	}

	public void onTouch(MotionEvent event) {
		if (baseO.onTouchDown(event)) {
			if (type == 2) {
				Sound.playSFX("toxic_break.ogg");
				// Zeroing the shared frame counter makes the explosion start at its first frame
				// rather than carry on from the toxic loop's count.
				currentFrame = 0;
				type = 3;
			}
		}
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public float getSpeed() {
		return speed;
	}

	public boolean getFDirect() {
		return isFDirect;
	}

	public void setDirect(boolean direct) {
		isDirect = direct;
	}
	public void setFDirect(boolean direct) {
		isFDirect = direct;
	}
}
