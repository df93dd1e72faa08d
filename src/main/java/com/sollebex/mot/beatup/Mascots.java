/*
 * Handles one tappable mascot in the beat-up mode: it draws the mascot, its hit effect and four
 * rating texts, and judges taps against the falling notes assigned to it. A touch on the mascot
 * starts the effect, then asks each short Souls object and the one SoulsLong in turn whether it
 * sits in the perfect, great, cool or miss window. On a hit it places the explosion at the
 * mascot's center, starts the matching text and adds to the shared VarGlobal score and progress
 * counter. Pressing a long note scores nothing; the reward comes on release through onTapUp. The
 * onInit methods and the three setters must be called before the render, update and touch methods
 * that use those fields.
 */
package com.sollebex.mot.beatup;

import android.util.Log;
import android.view.MotionEvent;

import com.sollebex.mot.resource.VarGlobal;
import com.calvivex.engine.object.baseobject.BaseObject;
import com.calvivex.engine.object.particlesystem.Explosion;

import javax.microedition.khronos.opengles.GL10;

public class Mascots {
	
	private BaseObject mascots;
	private Souls[] souls;
	private SoulsLong soulslong;
	private Effects effect;
	
	// Rating texts
	private TextBonus tmiss;
	private TextBonus tcool;
	private TextBonus tgreat;
	private TextBonus tper;
	
	// Particle effects
	private Explosion ex;
	
	public Mascots(float posx, float posy, float width, float height, String nametexture,
				   String namecoor) {
		// The mascot is square: the width is used for both sides
		mascots = new BaseObject(posx,posy,width,width,nametexture,namecoor);
	}
	
	public void onInitEffect(float posx, float posy, float width, float height, 
				   			 String nametexture, String namecoor) {
		effect = new Effects(posx,posy,width,height,nametexture,namecoor);
	}
	
	public void onInitTextMiss(float posx, float posy, float width, float height, 
			 				   String nametexture, String namecoor) {
		tmiss = new TextBonus(posx, posy, width, height, nametexture, namecoor);
	}
	
	public void onInitTextCool(float posx, float posy, float width, float height, 
			 				   String nametexture, String namecoor) {
		tcool = new TextBonus(posx, posy, width, height, nametexture, namecoor);
	}
	
	public void onInitTextGreat(float posx, float posy, float width, float height, 
			 				   	String nametexture, String namecoor) {
		tgreat = new TextBonus(posx, posy, width, height, nametexture, namecoor);
	}
	
	public void onInitTextPer(float posx, float posy, float width, float height, 
			 				  String nametexture, String namecoor) {
		tper = new TextBonus(posx, posy, width, height, nametexture, namecoor);
	}
	
	public void setSouls(Souls[] s) {
		souls = s;
	}
	
	public void setSoulsLong(SoulsLong s) {
		soulslong = s;
	}
	
	public void setExplosion(Explosion e) {
		ex = e;
	
		ex.setGravity(false);
	}
	
	public void onRender(GL10 gl) {
		mascots.onRender(gl);
	}
	
	/**
	 * Draws the effect and all four rating texts; each TextBonus skips drawing itself when it is
	 * not shown.
	 */
	public void onRenderEffect(GL10 gl) {
		effect.onRender(gl);
		tmiss.onRender(gl);
		tcool.onRender(gl);
		tgreat.onRender(gl);
		tper.onRender(gl);
	}
	
	/**
	 * Advances the mascot animation and moves any visible rating texts; the effect is advanced
	 * separately through onUpdateEffect.
	 */
	public void onUpdate(String name, int frames, int fps) {
		mascots.onAnimation(name, frames,fps);
		tper.onUpdate();
		tgreat.onUpdate();
		tcool.onUpdate();
		tmiss.onUpdate();
	}
	
	public void onUpdateEffect(String name, int frames, int fps){
		effect.onUpdate(name, frames, fps);
	}
	
	public void onTouchDown(MotionEvent event) {
		if(mascots.onTouchDown(event)) {
			onTouch();
		}
	}
	
	/**
	 * On release over the mascot, a held long note let go inside the cool window pays 30 points
	 * and 3 progress and shows the perfect text. The hit test reuses the mascot's onTouchDown
	 * check.
	 */
	public void onTouchUp(MotionEvent event) {
		if(mascots.onTouchDown(event)) {
			if(soulslong.onTapUp()) {
				// Centers the explosion on the mascot: with x=100, width=200, y=500 and height=200
				// it goes to (200, 400), since y is the top edge and the sprite extends downward.
				ex.setPosition(mascots.getAttribute().getX()+(mascots.getWidth()/2), mascots.getAttribute().getY()-(mascots.getHeight()/2));
			 	ex.onStart();		
			 			 	
			 	VarGlobal.beatupscore += 30;
			 	VarGlobal.countbeatup += 3;
			 	
			 	tper.onStart();
			}
		}
	}
	
	/**
	 * Same release handling for one pointer of a multi-touch gesture, selected by pointid.
	 */
	public void onTouchMultiUp(MotionEvent event, int pointid) {
		if(mascots.onTouchMultiDown(event, pointid)) {
			if(soulslong.onTapUp()) {
				ex.setPosition(mascots.getAttribute().getX()+(mascots.getWidth()/2), mascots.getAttribute().getY()-(mascots.getHeight()/2));
			 	ex.onStart();	
			 	
			 	VarGlobal.beatupscore += 30;
			 	VarGlobal.countbeatup += 3;
			 	
			 	tper.onStart();
			}
		}
	}
	
	public void onTouchMultiDown(MotionEvent event, int pointid) {
		if(mascots.onTouchMultiDown(event, pointid)) {
			onTouch();
		}
	}
	
	/**
	 * Judges the tap against every short note, then against the long note. For each note the
	 * checks run in the order perfect, great, cool, miss, so the first window that holds the note
	 * decides its rating, and a matched short note clears its own type so it cannot score twice.
	 */
	public void onTouch() {
		// The effect is started only when it is not already playing, so a tap during playback
		// leaves it running.
		if(!effect.isShow()) {
			effect.onStart();
		}
		
		// Every short note is checked, so one tap can rate several notes if they sit in windows at
		// the same moment.
		for(int i=0;i<=souls.length-1;i++) {
			if(souls[i].onTapPerfect()) {
				ex.setPosition(mascots.getAttribute().getX()+(mascots.getWidth()/2), mascots.getAttribute().getY()-(mascots.getHeight()/2));
			 	ex.onStart();
			 	tper.onStart();
			 		
			 	// Rewards are 50 points and 5 progress for perfect, 30 and 3 for great, 10 and 1
			 	// for cool; the progress counter drives ProgressBar.
			 	VarGlobal.beatupscore += 50;
			 	VarGlobal.countbeatup += 5;
			 	
				Log.d("Beat Up Mascots","Perfect !!!!");
			}
			else if(souls[i].onTapGreat()) {
				ex.setPosition(mascots.getAttribute().getX()+(mascots.getWidth()/2), mascots.getAttribute().getY()-(mascots.getHeight()/2));
			 	ex.onStart();
			 	tgreat.onStart();
			 	
			 	VarGlobal.beatupscore += 30;
			 	VarGlobal.countbeatup += 3;
			 	
				Log.d("Beat Up Mascots","Great !!!!");
			}
			else if(souls[i].onTapCool()) {
				ex.setPosition(mascots.getAttribute().getX()+(mascots.getWidth()/2), mascots.getAttribute().getY()-(mascots.getHeight()/2));
			 	ex.onStart();
			 	tcool.onStart();
			 	
			 	VarGlobal.beatupscore += 10;
			 	VarGlobal.countbeatup += 1;
			 	
				Log.d("Beat Up Mascots","Cool !!!!");
			}
			else if(souls[i].onTapMiss()) {
				tmiss.onStart();
			 	
			 	// A miss takes 2 progress only when at least 2 remain, so this step never pushes
			 	// the counter below zero.
			 	if(VarGlobal.countbeatup >= 2) {
			 		VarGlobal.countbeatup -= 2;
			 	}
			 	
				Log.d("Beat Up Mascots","Miss !!!!");
			}
		}
		
		// A press on the long note only starts the hold and shows the rating; no score is added
		// until release.
		if(soulslong.onTapPerfect()) {
			ex.setPosition(mascots.getAttribute().getX()+(mascots.getWidth()/2), mascots.getAttribute().getY()-(mascots.getHeight()/2));
		 	ex.onStart();
		 	tper.onStart();
		 		
			Log.d("Beat Up Mascots","Perfect !!!!");
		}
		else if(soulslong.onTapGreat()) {
			ex.setPosition(mascots.getAttribute().getX()+(mascots.getWidth()/2), mascots.getAttribute().getY()-(mascots.getHeight()/2));
		 	ex.onStart();
		 	tgreat.onStart();
			
			Log.d("Beat Up Mascots","Great !!!!");
		}
		else if(soulslong.onTapCool()) {
			ex.setPosition(mascots.getAttribute().getX()+(mascots.getWidth()/2), mascots.getAttribute().getY()-(mascots.getHeight()/2));
		 	ex.onStart();
		 	tcool.onStart();
		 	
			Log.d("Beat Up Mascots","Cool !!!!");
		}
		else if(soulslong.onTapMiss()) {
			tmiss.onStart();
		 	
			Log.d("Beat Up Mascots","Miss !!!!");
		}
	}
	
	/**
	 * Called by Souls and SoulsLong when a live note passes unhit or a hold is released outside
	 * the window.
	 */
	public void onMiss() {
		tmiss.onStart();
	}
	
	public Effects getEffect() {
		return effect;
	}
}
