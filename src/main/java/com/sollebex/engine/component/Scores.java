/*
 * Wraps a BaseScore built from the ingame texture set and passes render calls and new values
 * through to it.
 */
package com.sollebex.engine.component;

import com.calvivex.engine.object.baseobject.BaseScore;

import javax.microedition.khronos.opengles.GL10;

public class Scores {
	private BaseScore basescore;
	
	public Scores(float x, float y, String namebf, String nameaf, float width,float h,int type) {
		basescore = new BaseScore(7, namebf, nameaf, 3, x, y, width, h,"ingame");
	}
	public void onRender(GL10 gl) {
		basescore.onRender(gl);
	}
	public void onUpdate(int value) {
		basescore.onUpdate(value);
	}
}
