/*
 * Draws up to three heart sprites, one for each remaining life counted in VarGlobal.live.
 */
package com.sollebex.engine.component;

import com.sollebex.mot.resource.VarGlobal;
import com.calvivex.engine.object.baseobject.BaseObject;

import javax.microedition.khronos.opengles.GL10;

public class Lives {
	private BaseObject base1O,base2O,base3O;
	
	public Lives(float x, float y) {
		this.base1O = new BaseObject(x, y, 37,31,"ingame", "heart");
		// Hearts sit at offsets of two and four heart widths, which leaves one heart's width of
		// gap between them.
		this.base2O = new BaseObject(base1O.getWidth()*2+x, y, base1O.getWidth(),base1O.getHeight(),"ingame", "heart");
		this.base3O = new BaseObject(base1O.getWidth()*4+x, y, base1O.getWidth(),base1O.getHeight(),"ingame", "heart");
	}
	public void onRender(GL10 gl) {
		// A count of 0 or below draws nothing, and counts above 3 still draw three hearts.
		if(VarGlobal.live>=1){
			base1O.onRender(gl);
		}
		if(VarGlobal.live>=2){
			base2O.onRender(gl);
		}
		if(VarGlobal.live>=3){
			base3O.onRender(gl);
		}
	}
}
