/*
 * Animates five shooting-star sprites that slide left and down on each update and jump back to
 * fixed respawn points once they reach the left edge. setShow switches off both drawing and
 * movement.
 */
package com.sollebex.engine.component;

import com.calvivex.engine.object.baseobject.BaseObject;

import javax.microedition.khronos.opengles.GL10;

public class EffectStar {
	private BaseObject[] star;
	private boolean isShow;
	/**
	 * Respawn coordinates for each star, indexed like star. They are used once a star reaches x <=
	 * 0, and their y values differ from the positions the stars are built at.
	 */
	private int[] x,y;
	public EffectStar() {
		star = new BaseObject[5];
		star[0] = new BaseObject(635,800,32,155,"ingame", "shootingstar1_01");
		star[1] = new BaseObject(735,700,32,155,"ingame", "shootingstar3_01");
		star[2] = new BaseObject(835,500,32,155,"ingame", "shootingstar2_01");
		star[3] = new BaseObject(635,300,32,155,"ingame", "shootingstar3_01");
		star[4] = new BaseObject(735,600,32,155,"ingame", "shootingstar1_01");
		isShow = true;
		x = new int[5];
		y = new int[5];
		for(int i=0; i<=star.length-1; i++){
			star[i].setRotate(300);
		}
		x[0] = 635;
		x[1] = 735;
		x[2] = 835;
		x[3] = 635;
		x[4] = 735;
		y[0] = 1000;
		y[1] = 900;
		y[2] = 700;
		y[3] = 600;
		y[4] = 500;
	}
	public void onRender(GL10 gl){
		if(isShow){
			for(int i=0; i<=star.length-1; i++){
				star[i].onRender(gl);
			}
		}
	}
	public void onUpdate(){
		if(isShow){
			star[0].onAnimation("shootingstar1_0", 6, 80);
			star[1].onAnimation("shootingstar3_0", 6, 80);
			star[2].onAnimation("shootingstar2_0", 6, 80);
			star[3].onAnimation("shootingstar3_0", 6, 80);
			star[4].onAnimation("shootingstar1_0", 6, 80);
			// Each update moves a star 7 left and 4 down. star[0], starting at x 635, reaches x <=
			// 0 on the 91st step (635 - 7*91 = -2) and is then put back at (635, 1000).
			for(int i=0; i<=star.length-1; i++){
				if(star[i].getAttribute().getX() <= 0){
					star[i].getAttribute().setX(x[i]);
					star[i].getAttribute().setY(y[i]);
				}else{
					star[i].getAttribute().setX(star[i].getAttribute().getX()-7);
					star[i].getAttribute().setY(star[i].getAttribute().getY()-4);
				}
			}
		}
	}
	public void setShow(boolean bl){
		isShow = bl;
	}
}
