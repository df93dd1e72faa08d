/*
 * Moves a long hold note built from a head, a stretchable body, a bottom piece and a candy mask,
 * and rates its press and release. It falls and is recycled like a short note, but a press inside
 * a window only marks it as held; the mascot pays the reward on release through onTapUp, which
 * succeeds only when the head has reached the cool window. The body must be built before the
 * bottom and candy, since both read its position and height, and the mascot must be set before any
 * reset or release that reaches onMiss.
 */
package com.sollebex.mot.beatup;

import android.util.Log;

import com.sollebex.mot.resource.VarGlobal;
import com.calvivex.engine.object.baseobject.BaseObject;
import com.calvivex.engine.object.interfaceobject.InterfaceObject;
import com.calvivex.engine.resource.sounds.Sound;

import javax.microedition.khronos.opengles.GL10;

public class SoulsLong {
	private Mascots mascots;
	private BaseObject head;
	private BaseObject body;
	private BaseObject bottom;
	private InterfaceObject maskCandy;
	
	private int pointer;
	private int depointer;
	private int position;
	private int type = 0;
	
	private boolean isTouch = false;
	
	public SoulsLong(float orix, float oriy, float width, float height, 
			String nametexture,String namecoor) {
		head = new BaseObject(orix, oriy, width, height, nametexture, namecoor);
	}
	
	public void onInitBody(float height, String nametexture,String namecoor) {
		body = new BaseObject(head.getAttribute().getX(),
				head.getAttribute().getY()-head.getHeight(), head.getWidth(), height, nametexture, namecoor);
	}
	
	/**
	 * Its starting y is 68 above the body's bottom edge; from the first update on it sits right at
	 * that edge.
	 */
	public void onInitBottom(float height, String nametexture,String namecoor) {
		bottom = new BaseObject(head.getAttribute().getX(),
				body.getAttribute().getY()-body.getHeight()+68, head.getWidth(), height, nametexture, namecoor);
	}
	
	public void onInitCandy(float height, String nametexture,String namecoor) {
		maskCandy = new InterfaceObject(head.getAttribute().getX(),
				body.getAttribute().getY()-body.getHeight()+68, head.getWidth(), height, nametexture, namecoor);
	}
	
	public void onInitLevel(int vpointer, int vposition) {
		pointer = vpointer;
		depointer = vpointer;
		position = vposition;
	}
	
	public void onInitMascots(Mascots m) {
		mascots = m;
	}
	
	public void onRender(GL10 gl) {
		if(type == 1) {
			head.onRender(gl);
			body.onRender(gl);
			bottom.onRender(gl);
			maskCandy.onRender(gl);
		}
	}
	
	public void onUpdate() {
		if(head.getAttribute().getY() >= 0) {
			head.getAttribute().setY(head.getAttribute().getY()-VarGlobal.speedbeatup);
		}
		else {
			onReset();
		}
		
		// While held, the body shrinks by the fall speed each update but never to the speed or
		// below. The bottom sits at head y minus head height minus body height, so it stays still:
		// with speed 10, head at 600, head height 100 and body 300, the bottom is at 200 before
		// and after.
		if(isTouch) {
			if(body.getHeight() > VarGlobal.speedbeatup) {
				body.changeHeight(body.getHeight()-VarGlobal.speedbeatup);
			}
		}
		
		// Body, bottom and mask are re-stacked under the head every update, so only the head's y
		// carries the fall.
		body.getAttribute().setY(head.getAttribute().getY()-head.getHeight());
		bottom.getAttribute().setY(body.getAttribute().getY()-body.getHeight());
		maskCandy.getAttribute().setY(body.getAttribute().getY()-body.getHeight()+68);
	}
	
	public boolean onTapPerfect(){
		boolean isTap = false;
		if(type == 1) {
			// The press is rated on the bottom piece, which must fit wholly inside the window.
			if(bottom.getAttribute().getY() <= VarGlobal.yperfect1 && (bottom.getAttribute().getY()-bottom.getHeight()) >= VarGlobal.yperfect2) {
				// A good press keeps type at 1 so the note keeps drawing, and sets isTouch to
				// start the shrinking hold.
				isTouch = true;
				isTap = true;
				Log.d("Beat Up","Perfect !!!!!!!");
				Sound.playSFX("sfx_perfect.ogg");
			}
		}
		
		return isTap;
	}
	
	public boolean onTapGreat(){
		boolean isTap = false;
		if(type == 1) {
			if(bottom.getAttribute().getY() <= VarGlobal.ygreat1 && (bottom.getAttribute().getY()-bottom.getHeight()) >= VarGlobal.ygreat2) {
				isTouch = true;
				isTap = true;
				Log.d("Beat Up","Great !!!!!!!");
				Sound.playSFX("sfx_cool_great.ogg");
			}
		}
		
		return isTap;
	}
	
	public boolean onTapCool(){
		boolean isTap = false;
		if(type == 1) {
			if(bottom.getAttribute().getY() <= VarGlobal.ycool1 && (bottom.getAttribute().getY()-bottom.getHeight()) >= VarGlobal.ycool2) {
				isTouch = true;
				isTap = true;
				Log.d("Beat Up","Cool !!!!!!!");
				Sound.playSFX("sfx_cool_great.ogg");
			}
		}
		return isTap;
	}
	
	public boolean onTapMiss(){
		boolean isTap = false;

		if(type == 1) {
			if(bottom.getAttribute().getY() <= VarGlobal.ymiss1 && (bottom.getAttribute().getY()-bottom.getHeight()) >= VarGlobal.ymiss2) {
				// A miss ends the note at once without starting a hold.
				type = 0;
				isTap = true;
				Log.d("Beat Up","Miss !!!!!!!");
				Sound.playSFX("sfx_miss.ogg");
			}
		}
		return isTap;
	}
	
	/**
	 * Release ends a held note whether or not it succeeds. It returns true only when the head now
	 * lies fully inside the cool window; otherwise the miss text is shown. An unheld note returns
	 * false and is left as it is.
	 */
	public boolean onTapUp(){
		
		if(type == 1 && isTouch) {
			type = 0;
			isTouch = false;
			Log.d("Beat Up","TAP UP !!!!!!!");
			
			if(head.getAttribute().getY() <= VarGlobal.ycool1 && (head.getAttribute().getY()-head.getHeight()) >= VarGlobal.ycool2) {
				Sound.playSFX("sfx_perfect.ogg");
				return true;
			}
			else {
				mascots.onMiss();
			}
		}
		return false;
	}
	
	public void onReset() {
		// A live note that was never hit, or is still held, counts as a miss here, costing 2
		// progress when at least 2 remain.
		if(VarGlobal.countbeatup >= 2 && type == 1) {
			VarGlobal.countbeatup -= 2;
			mascots.onMiss();
		}
		
		isTouch = false;
		type = Levels.level[position][pointer];
		
		pointer += 4;
		if(pointer >= 120) {
			pointer = depointer;
		}
		
		// The body is restored to a height of 300 because a hold may have shrunk it.
		body.changeHeight(300f);
		head.getAttribute().setY(1320);
	}
}
