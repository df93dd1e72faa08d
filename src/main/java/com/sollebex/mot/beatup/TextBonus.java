/*
 * Shows a rating text that, once started, rises 5 units per update from its starting y and, after
 * climbing past 200 units (41 updates), hides and returns to the start.
 */
package com.sollebex.mot.beatup;

import com.calvivex.engine.object.baseobject.BaseObject;

import javax.microedition.khronos.opengles.GL10;

public class TextBonus {
	
	private BaseObject text;
	private boolean isShow = false;
	private float yde;
	
	public TextBonus(float posx, float posy, float width, float height, 
					 String nametexture, String namecoor) {
		text = new BaseObject(posx, posy, width, height,  nametexture, namecoor);
		this.yde = posy;
	}
	
	public void onRender(GL10 gl) {
		if(isShow) {
			text.onRender(gl);
		}
	}
	
	public void onUpdate() {
		if(isShow) {
			if(text.getAttribute().getY() <= yde+200) {
				text.getAttribute().setY(text.getAttribute().getY()+5);
			}
			else {
				isShow = false;
				text.getAttribute().setY(yde);
			}
		}
	}
	
	/**
	 * Restarting while visible snaps the text back to its starting y.
	 */
	public void onStart() {
		text.getAttribute().setY(yde);
		isShow = true;
	}
}
