/*
 * A falling item with no touch or scoring: once started, update shows a fixed fire or water
 * texture or animates toxic or star frames, by type. It moves down by speed on a wall-clock
 * throttle read from VarGlobal.speed. When its bottom edge (Y plus height) reaches the stored
 * length, it is moved above the screen, stopped, and given a new type and speed.
 */
package com.sollebex.mot.object;

import com.sollebex.mot.resource.VarGlobal;
import com.calvivex.engine.mesh.Mesh;
import com.calvivex.engine.object.baseobject.BaseObject;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class MSouls {

	// random
	Random rnd = new Random();


	// fps
	private long frameTicker;
	private int framePeriod;


	private boolean isStart;

	
	private int currentFrame;

	private int type = 0;
	private boolean isLoadTime = false;

	
	private int name;
	private int speed,length;



	// item random
	private int random;

	private BaseObject soulO;
	private long timeS;
	
	public MSouls(float x, float y,int fps) {

		soulO = new BaseObject(x, y, 112.0F, 136.0F,
				"ingame", "fire");
		isStart = false;

		framePeriod = 1000/ fps;

		frameTicker = 0l;
		currentFrame = 0;
		create();
		// nextInt gives 0 to msoulsspeed-1, and 0 or 1 is replaced by msoulsspeed/2; for example
		// msoulsspeed 10 yields 2..9 or 5.
		speed=rnd.nextInt(VarGlobal.msoulsspeed);
		if(speed<=1)
		speed=VarGlobal.msoulsspeed/2;
		// The finish line is read once here, so later changes to VarGlobal.xmfinish do not reach
		// this instance.
		length=VarGlobal.xmfinish;
	}

	public void draw(GL10 gl) {
		soulO.onRender(gl);
	}

	public void update(long gameTime) {

		if ( isStart) {
			if(type==0)
				soulO.setTexture("fire");
			if(type==1)
				soulO.setTexture("water");
			if(type==2)
				updateToxic(gameTime);
			if(type==3)
				updateStar(gameTime);
				
	

					if (!isLoadTime) {
						timeS = System.currentTimeMillis();
						isLoadTime = true;
					}
					// One step happens only after VarGlobal.speed[name] ms since the stamp;
					// isLoadTime is then cleared so the next call restamps.
					if (isLoadTime && ((System.currentTimeMillis() - timeS) >= VarGlobal.speed[name])) {

						if (soulO.getAttribute().getY() + soulO.getHeight() <= length) {

							soulO.getAttribute().setY(
									Mesh.getHeight() + soulO.getHeight());
							isStart = false;
							
							reset();
						} else {

							soulO.getAttribute().setY(
									soulO.getAttribute().getY() - speed);

							}
						isLoadTime = false;
					}

				} 

	}

	
	public void updateToxic(long gameTime) {
		int number_frame = 4;
		if (gameTime > frameTicker + framePeriod) {
			frameTicker = gameTime;
			currentFrame++;
			soulO.setTexture("toxic_0" + currentFrame);
			if (currentFrame >= number_frame) {
				currentFrame = 0;
			}
		}
	}

	public void updateStar(long gameTime) {
		int number_frame = 6;
		if (gameTime > frameTicker + framePeriod) {
			frameTicker = gameTime;
			currentFrame++;
			soulO.setTexture("star_0" + currentFrame);
			if (currentFrame >= number_frame) {
				currentFrame = 0;
			}
		}
	}

	
	public void reset() {
		// From nextInt(7), 0-1 give fire, 2-3 water, 4-5 toxic and 6 star; unlike create, this
		// also rerolls speed and rewinds the animation frame.
		random = rnd.nextInt(7);
	
		if (random == 0 || random == 1)
			type = 0;
		if (random == 2 || random == 3)
			type = 1;
		if (random == 4 || random == 5)
			type = 2;
		if (random == 6 || random == 7)
			type = 3;
		speed=rnd.nextInt(VarGlobal.msoulsspeed);
		if(speed<=1)
			speed=VarGlobal.msoulsspeed/2;
		currentFrame = 0;
		
		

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

	public void setStart(boolean check) {
		isStart = check;
	}

	public boolean getStart() {
		return isStart;
	}



	public void setSpeed(int mspeed) {
		speed = mspeed;
	}

}
