/*
 * Moves one short falling note down its lane and rates taps against it. Each update lowers it by
 * VarGlobal.speedbeatup; once it drops below y=0 it is recycled to y=1320 with its next type read
 * from the Levels table, and a note still live at that point counts as a miss. Type 1 means a
 * live, visible note; any other value leaves the lane empty for that pass.
 */
package com.sollebex.mot.beatup;

import android.util.Log;

import com.sollebex.mot.resource.VarGlobal;
import com.calvivex.engine.object.baseobject.BaseObject;
import com.calvivex.engine.resource.sounds.Sound;

import javax.microedition.khronos.opengles.GL10;

public class Souls {
	
	private BaseObject souls;
	private Mascots mascots;
	private int pointer;
	private int depointer;
	private int position;
	private int type = 0;
	
	public Souls(float orix, float oriy, float width, float height, 
			String nametexture,String namecoor) {
		souls = new BaseObject(orix, oriy, width, height, nametexture, namecoor);
	}
	
	/**
	 * vpointer is the first column read for this note and where reading restarts; vposition is its
	 * row in Levels.level.
	 */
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
			souls.onRender(gl);
		}
	}
	
	public void onUpdate() {
		if(souls.getAttribute().getY() >= 0) {
			souls.getAttribute().setY(souls.getAttribute().getY()-VarGlobal.speedbeatup);
		}
		else {
			onReset();
		}
	}
	
	/**
	 * type is still 1 only if no tap matched, so the note counts as missed: 2 progress is taken
	 * and the miss text shown, both only when the counter holds at least 2.
	 */
	public void onReset() {
		if(VarGlobal.countbeatup >= 2 && type == 1) {
			VarGlobal.countbeatup -= 2;
			mascots.onMiss();
		}
		
		type = Levels.level[position][pointer];
		
		// Columns step by 4 and wrap at 120: starting at 1 the note reads 1, 5, ..., 117 and then
		// starts over at 1.
		pointer += 4;
		if(pointer >= 120) {
			pointer = depointer;
		}
		
		souls.getAttribute().setY(1320);
	}
	
	public boolean onTapPerfect(){
		boolean isTap = false;
		if(type == 1) {
			// Both the top edge (y) and the bottom edge (y minus height) must lie inside the
			// window, so the whole note has to fit between the two bounds.
			if(souls.getAttribute().getY() <= VarGlobal.yperfect1 && (souls.getAttribute().getY()-souls.getHeight()) >= VarGlobal.yperfect2) {
				// Clearing type hides the note and blocks both further ratings and the miss
				// penalty at reset.
				type = 0;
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
			if(souls.getAttribute().getY() <= VarGlobal.ygreat1 && (souls.getAttribute().getY()-souls.getHeight()) >= VarGlobal.ygreat2) {
				type = 0;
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
			if(souls.getAttribute().getY() <= VarGlobal.ycool1 && (souls.getAttribute().getY()-souls.getHeight()) >= VarGlobal.ycool2) {
				type = 0;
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
			if(souls.getAttribute().getY() <= VarGlobal.ymiss1 && (souls.getAttribute().getY()-souls.getHeight()) >= VarGlobal.ymiss2) {
				type = 0;
				isTap = true;
				Log.d("Beat Up","Miss !!!!!!!");
				Sound.playSFX("sfx_miss.ogg");
			}
		}
		return isTap;
	}
}
