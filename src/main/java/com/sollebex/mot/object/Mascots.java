/*
 * Drives the player's mascot sprite, a 140x140 figure that is either fire or water and shows an
 * idle loop, a short eat animation or a half-second stun pose. A backdrop is drawn behind it only
 * while a touch that switched its type is held. Callers pass update a millisecond game time and
 * change state through setFrame and setStats. The touch handlers flip the type and manage the
 * isBack flag, which renBack reads inside onRender.
 */
package com.sollebex.mot.object;

import android.view.MotionEvent;

import com.sollebex.mot.resource.VarGlobal;
import com.calvivex.engine.object.baseobject.BaseObject;

import javax.microedition.khronos.opengles.GL10;

public class Mascots {

	// ------------------------------------------------------------------------
	// private value
	// ------------------------------------------------------------------------

	private BaseObject mascotsO;
	private BaseObject backO;

	/**
	 * update handles only 0, 1 and 2; any other value leaves the texture as it is.
	 */
	private int stats = 0; // stats = 0 (idle) ,stats=1 (eat) ,stats = 2
							// (stun)
	private int type = 0; // type = 0 (fire) ,type=1 (water)

	/**
	 * Milliseconds per animation frame: 10 fps gives 100 ms, and an fps of 0 throws
	 * ArithmeticException in the constructor.
	 */
	private int framePeriod;
	private long frameTicker;
	private int currentFrame;

	private boolean isLoadTime=false;
	/**
	 * Wall-clock start of the current stun, meaningful only while isLoadTime is true.
	 */
	private long timeS;
	
	private boolean isBack=false;

	// ------------------------------------------------------------------------
	// constructor
	// ------------------------------------------------------------------------
	public Mascots(float x ,float y,int fps) {
		
		mascotsO = new BaseObject(x, y,
				140, 140,VarGlobal.skins,
				"fire_eat_01");
		
		// The backdrop shares x with the sprite, and its y sits 238 - 140 = 98 units further on.
		backO=new BaseObject(x, y-140+238, 141, 238, "ingame", "bg_fire");

		framePeriod = 1000 / fps;
		frameTicker = 0;
		currentFrame = 0;

		mascotsO.setTexture("fire_idle_01");
		
	}

	// ------------------------------------------------------------------------
	// On render
	// ------------------------------------------------------------------------
	public void onRender(GL10 gl) {
		renBack(gl);
		mascotsO.onRender(gl);
	}

	// ------------------------------------------------------------------------
	// update
	// ------------------------------------------------------------------------
	public void update(long gameTime) {

		switch (stats) {
		case 0:
			// A frame advances only when more than framePeriod ms have passed since the last one,
			// so there is at most one step per call.
			if (gameTime > frameTicker + framePeriod) {
				frameTicker = gameTime;
				currentFrame++;
				if (type == 0) {
					mascotsO.setTexture("fire_idle_0" + currentFrame);
				} else {
					mascotsO.setTexture("water_idle_0" + currentFrame);
				}

				// The counter is raised before the texture is picked, so the loop shows frames 1
				// to 4 and drops to 0 only after frame 4 is set.
				if (currentFrame >= 4) {
					currentFrame = 0;
				}
			}
			break;
		case 1:
			if (gameTime > frameTicker + framePeriod) {
				frameTicker = gameTime;
				currentFrame++;
				if (type == 0) {
					mascotsO.setTexture("fire_eat_0" + currentFrame);
				} else {
					mascotsO.setTexture("water_eat_0" + currentFrame);
				}

				// From setFrame(0) the eat plays frames 1, 2 and 3, then hands back to idle with
				// currentFrame still at 3, so idle resumes on frame 4.
				if (currentFrame >= 3) {
					stats = 0;
				}
			}
			break;
		case 2:
			// The stun is timed on the system clock rather than gameTime, so it lasts 500 ms of
			// real time however often update runs.
			if (!isLoadTime) {
				timeS = System.currentTimeMillis();
				isLoadTime = true;
			}
			if (isLoadTime) {
				
				if (type == 0) {
					mascotsO.setTexture("fire_stun");
				} else {
					mascotsO.setTexture("water_stun");
				}
				if ((System.currentTimeMillis() - timeS) >= 500) {
					stats = 0;
					isLoadTime = false;
				}
			}
			break;
		}

	}

	// ------------------------------------------------------------------------
	// touch,down,move
	// ------------------------------------------------------------------------
	public void onTouch(MotionEvent event) {
		// Each press that lands on the sprite swaps fire and water and shows the backdrop in the
		// new type's colour.
		if (mascotsO.onTouchDown(event)) {
			if(type==0){
				type=1;
				isBack=true;
			}else{
				type=0;
				isBack=true;
			}
		}
			
		
		
	}
	public void onUp(MotionEvent event){
		if(isBack){
			isBack=false;
		}
	}

	public void onMove(MotionEvent event) {
		// A move that the sprite does not report as touched hides the backdrop, and moving back
		// onto the sprite does not show it again.
		if(!mascotsO.onTouchDown(event)){
			isBack=false;
		}
	}

	// ------------------------------------------------------------------------
	// getters and setters
	// ------------------------------------------------------------------------

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public BaseObject getObject() {
		return mascotsO;
	}

	public void setStats(int stats) {
		this.stats = stats;
		// A stun cut short by another state leaves no old start time for the next stun.
		isLoadTime = false;
	}
	
	public void setFrame(int frame){
		this.currentFrame=frame;
	}
	public int getStats(){
		return stats;
	}
	/**
	 * onRender calls this before drawing the sprite, so the backdrop lies underneath.
	 */
	public void renBack(GL10 gl){
		 if(isBack){
				if(type==0){
					backO.setTexture("bg_fire");
					backO.onRender(gl);
				}else{
					backO.setTexture("bg_water");
					backO.onRender(gl);
				}
			}
	}
}
