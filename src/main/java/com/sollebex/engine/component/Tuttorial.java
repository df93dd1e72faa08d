/*
 * Shows a three-page tutorial popup over a full-screen color layer, with next and previous
 * buttons, a don't-show-again checkbox and a skip button. Initial visibility comes from
 * VarGlobal.tut. onTouch flips that flag through the checkbox and, on skip, hides the popup and
 * saves the choice through DBAdapter. onUpdate keeps the checkbox texture matched to the flag, and
 * callers read isShow to see whether the tutorial is still covering the game.
 */
package com.sollebex.engine.component;

import android.content.Context;
import android.view.MotionEvent;

import com.sollebex.engine.sqlite.DBAdapter;
import com.sollebex.mot.resource.Pos;
import com.sollebex.mot.resource.VarGlobal;
import com.calvivex.engine.mesh.Mesh;
import com.calvivex.engine.object.baseobject.ColorObject;
import com.calvivex.engine.object.interfaceobject.InterfaceObject;

import javax.microedition.khronos.opengles.GL10;

public class Tuttorial {
	private InterfaceObject popupO,help1;
	private InterfaceObject help_page1O,help_page2O,help_page3O;
	private InterfaceObject btnnext,btnpre,btncheck,btnskip,text_donot;
	private ColorObject colorO;
	private int page = 1;
	private boolean isShow;
	private DBAdapter mDB;
	public Tuttorial(Context context) {
		mDB = new DBAdapter(context);
		isShow = true;
		popupO = new InterfaceObject(13, 696, 454, 592, "tuttorial", "tutorial_board");
		help1 = new InterfaceObject(42, 680, 396, 173, "tuttorial", "tutorial_1");
		help_page1O = new InterfaceObject(71, 480, 338, 258, "mainmenu", "help_01");
		help_page2O = new InterfaceObject(46, 590, 386, 308, "mainmenu", "help_02");
		help_page3O = new InterfaceObject(46, 590, 382, 318, "mainmenu", "help_03");
		btnnext = new InterfaceObject(422, 450, 39, 82, "tuttorial", "btn_next_tut");
		btnpre = new InterfaceObject(17, 450, 39, 82, "tuttorial", "btn_prev_tut");
		btncheck = new InterfaceObject(35, 170, 37, 37, "tuttorial", "checkbox_unchecked");
		// The checkbox, the skip button and the caption all shift by the same Pos.tut offset so
		// that they stay aligned.
		btncheck.getAttribute().plusY(Pos.tut);
		btnskip = new InterfaceObject(400, 155, 59, 26, "tuttorial", "btn_skiptut_active");
		btnskip.getAttribute().plusY(Pos.tut);
		text_donot = new InterfaceObject(80, 155, 261, 17, "tuttorial", "text_donot_tutorial");
		text_donot.getAttribute().plusY(Pos.tut);
		colorO = new ColorObject(0, Mesh.getHeight(), Mesh.getWidth(), Mesh.getHeight(), 0);
		// This overrides the isShow assignment above, so only VarGlobal.tut decides initial
		// visibility.
		if(VarGlobal.tut){
			isShow = true;
		}else{
			isShow = false;
		}
	}
	public void onRender(GL10 gl) {
		if(isShow){
			colorO.onRender(gl);
			popupO.onRender(gl);
			text_donot.onRender(gl);
			btnnext.onRender(gl);
			btnpre.onRender(gl);
			btncheck.onRender(gl);
			btnskip.onRender(gl);
			if(page == 1){
				help1.onRender(gl);
				help_page1O.onRender(gl);
			}
			if(page == 2){
				help_page2O.onRender(gl);
			}
			if(page == 3){
				help_page3O.onRender(gl);
			}
		}
	}
	public void onUpdate(){
		if(isShow){
			// The box shows as checked when tut is false, so ticking it means the tutorial should
			// not appear again.
			if(VarGlobal.tut){
				btncheck.setTexture("checkbox_unchecked");
			}else{
				btncheck.setTexture("checkbox_checked");
			}
		}
	}
	public void onTouch(MotionEvent event){
		if(isShow){
			if(btnskip.onTouchDown(event, 50)){
				isShow = false;
				mDB.open();
				// The value saved is 0 while tut is still true and 1 after the box was ticked,
				// always passed with first argument 2.
				if(VarGlobal.tut){
					mDB.updateScore(2, 0);
				}else{
					mDB.updateScore(2, 1);
				}
				mDB.close();
			}
			if(btncheck.onTouchDown(event, 50)){
				if(VarGlobal.tut){
					VarGlobal.tut = false;
				}else{
					VarGlobal.tut = true;
				}
			}
			// The shown page's image advances pages like next. A touch that is on next or previous
			// as well is left to that button, so one touch turns one page.
			if((page == 1 ? help_page1O : page == 2 ? help_page2O : help_page3O).onTouchDown(event)
					&& !btnnext.onTouchDown(event) && !btnpre.onTouchDown(event)){
				if(page == 1){
					page = 2;
				}else if(page == 2){
					page = 3;
				}else if(page == 3){
					page = 1;
				}
			}
			// Next cycles the pages 1→2→3→1 and previous cycles 1→3→2→1. Since the page-image
			// check above ignores touches on either button, a touch on next from page 1 lands on
			// page 2, not 3.
			if(btnnext.onTouchDown(event)){
				if(page == 1){
					page = 2;
				}else if(page == 2){
					page = 3;
				}else if(page == 3){
					page = 1;
				}
			}
			if(btnpre.onTouchDown(event)){
				if(page == 1){
					page = 3;
				}else if(page == 3){
					page = 2;
				}else if(page == 2){
					page = 1;
				}
			}
		}
	}
	public boolean isShow(){
		return isShow;
	}
}
