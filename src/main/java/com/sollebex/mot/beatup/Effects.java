/*
 * Wraps a BaseObject that is drawn only while active: onStart turns it on, and onUpdate turns it
 * off once the object's onAnimationEnd returns true for the animation name, size and time passed
 * in.
 */
package com.sollebex.mot.beatup;

import com.calvivex.engine.object.baseobject.BaseObject;

import javax.microedition.khronos.opengles.GL10;

public class Effects {
	private boolean isShow=false;
	private BaseObject effects;
	public Effects(float x, float y, float w, float h, String nametexture,
			String namecoor) {
		effects= new BaseObject(x, y, w, h, nametexture, namecoor);
	}
	
	public void onRender(GL10 g){
		if(isShow){
			effects.onRender(g);
		}
	}
	public void onUpdate(String nameAni,int size,int time){
		if(isShow){
			if(effects.onAnimationEnd(nameAni, size, time)){
				isShow=false;
			}
		}
	}
	public void onStart(){
		isShow=true;
	}
	public boolean isShow() {
		return isShow;
	}

}
