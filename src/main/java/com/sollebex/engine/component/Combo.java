/*
 * Draws the shared combo count from VarGlobal.combo as up to three digit sprites under a combo
 * label, but only once the count reaches 3.
 */
package com.sollebex.engine.component;

import com.sollebex.mot.resource.VarGlobal;
import com.calvivex.engine.object.baseobject.BaseObject;

import javax.microedition.khronos.opengles.GL10;

public class Combo {
	private int combo1,combo2,combo3;
	private BaseObject base1O,base2O,base3O,comboO;
	public Combo(float x, float y) {
		base1O = new BaseObject(x,y,48,52,"ingame", "0c");
		base2O = new BaseObject(base1O.getWidth()+x,y,48,52,"ingame", "0c");
		base3O = new BaseObject(base1O.getWidth()*2+x,y,48,52,"ingame", "0c");
		comboO = new BaseObject(base1O.getWidth()+x,y-base1O.getHeight(),129,44,"ingame", "combo");
	}
	public void onRender(GL10 gl) {
		// Splits the count into hundreds, tens and units. For example, 127 gives 1, 2 and 7, and
		// the modulo drops any thousands.
		combo1 = (VarGlobal.combo%1000)/100;
		combo2 = (VarGlobal.combo%100)/10;
		combo3 = VarGlobal.combo%10;
		if(VarGlobal.combo >= 3){
			comboO.onRender(gl);
			if(combo1!=0){
				base1O.setTexture(combo1+"c");
				base1O.onRender(gl);
			}
			// The tens sprite is drawn whenever the hundreds digit is nonzero, so 105 shows 1, 0,
			// 5 while 5 shows only the units sprite.
			if(combo1!=0 || combo2!=0){
				base2O.setTexture(combo2+"c");
				base2O.onRender(gl);
			}
			base3O.setTexture(combo3+"c");
			base3O.onRender(gl);
		}
	}
}
