/*
 * Represents one falling item in a lane. It draws a region of the shared in-game sprite sheet into
 * pRect, and each update may step it down by speed pixels. When it reaches PosGlobal.xFinish it
 * goes back above the screen and stops. Then checkEat scores it against the mascot's type, and
 * reset picks a new type. When direction is reversed, it moves back up until it leaves the top and
 * then raises isFDirect. Score, lives, combo and wave counts are shared through VarGlobal, indexed
 * by name.
 */
package com.sollebex.engine.objects;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.sollebex.engine.resource.PosGlobal;
import com.sollebex.engine.resource.Resource;
import com.sollebex.engine.resource.VarGlobal;

import java.util.Random;

public class Souls {
	private Rect pRect;
	private Rect mRect;
	/**
	 * Type codes as used below: 0 fire, 1 water, 2 toxic (animated, touchable), 3 toxic exploding,
	 * 4 finished explosion, drawn as a 1x1 region and ignored when scoring.
	 */
	private int type = 0;
	private Mascots mMascots;
	private Masks fMasks;
	private Masks tMasks;
	private boolean isLoadTime = false;
	private boolean isStart = false;
	/**
	 * Makes sure the mascot's pre-eat animation is triggered at most once per descent; cleared
	 * when the item is recycled.
	 */
	private boolean checkeat = false;
	/**
	 * isDirect true means falling; isFDirect is raised once a reversed or stopped item has
	 * finished going back.
	 */
	private boolean isDirect = true;
	private boolean isFDirect = false;
	private int name;
	// Tốc độ game
	private int speed = 0;
	private int currentFrame = 0;
	private long frameTicker;
	private int framePeriod;
	private long timeS;
	Random rnd = new Random();
	private int random;
	
	public Souls(Rect rect, Mascots mascots, Masks masks, Masks failmasks, int souls, int fps){
		pRect = rect;
		name = souls;
		mMascots = mascots;
		fMasks = failmasks;
		tMasks = masks;
		// initialize frame counter
        currentFrame = 0;
        // initialize the timer
        frameTicker = 0l;
        // initialize the frame period
        framePeriod = 1000/fps;
        create();
        // Copied once here, so later changes to VarGlobal.soulsspeed affect only items created
        // afterwards unless setSpeed is called.
        speed = VarGlobal.soulsspeed;
	}
	
	public void draw(Canvas canvas){
		canvas.drawBitmap(Resource.bmIngame, mRect, pRect, null);
	}
	
	public void update(long gameTime){
		if(isStart){
			if (type == 0){
				mRect = Resource.mRectIngame.get("fire");
			}
			if (type == 1){
				mRect = Resource.mRectIngame.get("water");
			}
			if (type == 2){
				updateToxic(gameTime);
			}
			if (type == 3){
				updateExplosion(gameTime);
			}
			if (isDirect){
				if (!isLoadTime){
					timeS = System.currentTimeMillis();
					isLoadTime = true;
				}
				// Steps happen only after VarGlobal.speed[name] milliseconds have passed since the
				// last one, and isLoadTime is cleared after each step to restart the timer. So the
				// lane delay sets the rate and speed sets the step size: 5 px every 20 ms is about
				// 250 px per second.
				if (isLoadTime && System.currentTimeMillis() - timeS >= VarGlobal.speed[name]){
					// Nếu vật phẩm thoát khỏi màn hình, set đặt lại vị trí.
					if (pRect.bottom >= PosGlobal.xFinish){
						pRect.bottom = 0;
						// With bottom at 0, the top is set to minus the integer at index 5 of the
						// "water" entry, which places the rect just above the visible area.
						pRect.top = 0 - Integer.parseInt(Resource.mIngame.get("water")[5]);
						isStart = false;
						// checkEat must run before reset, because reset replaces type, and scoring
						// must judge the type that just arrived.
						checkEat();
						checkeat = false;
						reset();
					}
					else{
						// Di chuyển đối tượng.
						pRect.top += speed;
						pRect.bottom += speed;
						// Within 25 px of the finish line, the mascot is put into state 1 from
						// frame 0 once, ahead of the actual scoring.
						if (pRect.bottom >= PosGlobal.xFinish-25){
							if (type != 4 && !checkeat){
								mMascots.setFrame(0);
								mMascots.setStats(1);
								checkeat = true;
							}
						}
					}
					isLoadTime = false;
				}
			}
			else{
				// While reversed, the item climbs by VarGlobal.speedback per update with no timer,
				// until its bottom is at or above the top edge.
				if (pRect.bottom > 0){
					// Di chuyển đối tượng ngược lại.
					pRect.top -= VarGlobal.speedback;
					pRect.bottom -= VarGlobal.speedback;
				}
				else{
					isFDirect = true;
				}
			}
		}
		else{
			// A stopped item that is asked to reverse reports completion at once, since it has
			// nothing to move back.
			if (!isDirect){
				isFDirect = true;
			}
		}
	}
	
	// Update Frame Toxic
	public void updateToxic(long gameTime){
		if (gameTime > frameTicker + framePeriod){
			// Update lại frame ticker time
			frameTicker = gameTime;
			// The counter is incremented before the lookup, so frames run toxic_01 to toxic_04 and
			// then wrap to 01.
			currentFrame++;
			mRect = Resource.mRectIngame.get("toxic_0"+currentFrame);
			if (currentFrame >= 4){
				currentFrame = 0;
			}
		}
	}
	
	// Update Frame Toxic Explosion
	public void updateExplosion(long gameTime){
		if (gameTime > frameTicker + framePeriod){
			// Update lại frame ticker time
			frameTicker = gameTime;
			currentFrame++;
			mRect = Resource.mRectIngame.get("toxic_explosion_0" + currentFrame);
			if (currentFrame >= 4){
				// After the fourth explosion frame the item becomes type 4 and is drawn as an
				// empty-looking 1x1 source region until it is recycled.
				type = 4;
				Rect fRect = new Rect(0, 0, 1, 1);
				mRect = fRect;
				currentFrame = 0;
			}
		}
	}
	
	// Kiểm tra type của linh hồn mà quá trật tự để ăn.
	public void checkEat(){
		if (type == mMascots.getType()){
			Resource.playSound("succeed_eat.ogg");
			tMasks.setPlay(true);
			VarGlobal.wave[name]++;
			VarGlobal.counteat++;
			VarGlobal.combo++;
			// combo is incremented first, so the third match in a row adds 3*5+10 = 25 points.
			VarGlobal.gamescore += VarGlobal.combo * 5 + 10;
			VarGlobal.efcombo = true;
		}
		else{
			// A burst toxic item (type 4) reaching the bottom costs nothing; any other mismatch
			// costs a life and breaks the combo.
			if (type != 4){
				Resource.playSound("unsucceed_eat.ogg");
				fMasks.setPlay(true);
				mMascots.setFrame(0);
				mMascots.setStats(2);
				VarGlobal.live--;
				VarGlobal.combo = 0;
				if (VarGlobal.level >= 3){
					VarGlobal.isEatFalse = true;
				}
			}
		}
	}
	
	// Reset lại type của soul.
	public void reset(){
		if (VarGlobal.wave[name] >= 6){
			// From wave 6 on, values 0 to 4 give fire for 0 and 1, water for 2 and 3, and toxic
			// for 4. Before that, only 0 to 2 are drawn, so fire is twice as likely as water and
			// toxic never appears.
			random = rnd.nextInt(5);
		}
		else{
			random = rnd.nextInt(3);
		}
		if (random == 0 || random == 1){
			type = 0;
		}
		if (random == 2 || random == 3){
			type = 1;
		}
		if (random == 4 || random == 5){
			type = 2;
		}
	}
	
	public void create(){
		// Tạo souls theo tính toán của Random.
		random = rnd.nextInt(3);
		if (random == 0 || random == 1){
			type = 0;
			mRect = Resource.mRectIngame.get("fire");
		}
		if (random == 2 || random == 3){
			type = 1;
			mRect = Resource.mRectIngame.get("water");
		}
	}
	
	// Cài đặt status cho Souls
	public void setStart(boolean stats){
		isStart = stats;
	}
	
	// Lấy status của Souls
	public boolean getStart(){
		return isStart;
	}
	
	// Sự kiện onTouch
	public void onTouch(MotionEvent event){
		// Inclusive bounds test; only a toxic item reacts, and currentFrame is zeroed so the
		// explosion starts at its first frame.
		if (event.getX() >= pRect.left && event.getX() <= pRect.right){
	        if (event.getY() >= pRect.top && event.getY() <= pRect.bottom){
	        	if (type == 2){
	        		Resource.playSound("toxic_break.ogg");
	        		// initialize frame counter
	                currentFrame = 0;
	        		type = 3;
	        	}
	        }
		}
	}
	
	public void setSpeed(int spd){
		speed = spd;
	}
	
	public int getSpeed(){
		return speed;
	}
	
	public boolean getFDirect(){
		return isFDirect;
	}
	
	public void setDirect(boolean direct){
		isDirect = direct;
	}
	
	public void setFDirect(boolean direct){
		isFDirect = direct;
	}
}
