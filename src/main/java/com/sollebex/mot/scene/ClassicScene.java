/*
 * Runs one three-lane round of the game: onLoad and onCreate load sprite sheets and build every
 * on-screen object, then the engine calls onUpdate and onRender each frame and routes input to the
 * touch and key handlers. onUpdate releases souls into each lane in staggered order, promotes the
 * level from wave counts, and swaps to a bonus phase when the device is shaken while the progress
 * bar is full. The int field mainStats and the shared VarGlobal fields (live, level, wave,
 * gamescore, highscore) decide which parts update, draw and accept touches. retryGame puts all
 * that state back to its starting values before a new round or before leaving to the main menu
 * scene.
 */
package com.sollebex.mot.scene;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.sollebex.engine.component.Combo;
import com.sollebex.engine.component.EffectStar;
import com.sollebex.engine.component.Lives;
import com.sollebex.engine.component.Scores;
import com.sollebex.engine.component.Tuttorial;
import com.sollebex.engine.sqlite.DBAdapter;
import com.sollebex.mot.lite.MainActivity;
import com.sollebex.mot.object.Bonus;
import com.sollebex.mot.object.Mascots;
import com.sollebex.mot.object.Masks;
import com.sollebex.mot.object.ProgressBar;
import com.sollebex.mot.object.Souls;
import com.sollebex.mot.resource.Pos;
import com.sollebex.mot.resource.VarGlobal;
import com.sollebex.mot.lite.R;
import com.calvivex.engine.config.ConfigDevice;
import com.calvivex.engine.displaysystem.scene.GameScene;
import com.calvivex.engine.mesh.Mesh;
import com.calvivex.engine.object.baseobject.ColorObject;
import com.calvivex.engine.object.interfaceobject.Buttons;
import com.calvivex.engine.object.interfaceobject.InterfaceObject;
import com.calvivex.engine.resource.graphic.Sprite;
import com.calvivex.engine.resource.sounds.Sound;

import javax.microedition.khronos.opengles.GL10;

public class ClassicScene implements GameScene{

	/**
	 * Tag used for the debug log lines written when bonus slots start.
	 */
	private static final String TAG = ClassicScene.class.getSimpleName();
	private Scores gScores,oScores,hScores;
	private DBAdapter mDB;
	/**
	 * Four soul slots per lane; C, L and R use explosion and eat masks at index 1, 0 and 2, and
	 * the same index goes to the Souls constructor.
	 */
	private Souls[] soulsC = new Souls[4];
	private Souls[] soulsL = new Souls[4];
	private Souls[] soulsR = new Souls[4];
	/**
	 * Bonus slots mirror the soul slots lane for lane; they are drawn, updated and touched only
	 * while isBonus is true.
	 */
	private Bonus[] bonusC = new Bonus[4];
	private Bonus[] bonusL = new Bonus[4];
	private Bonus[] bonusR = new Bonus[4];
	private ProgressBar pBar;
	/**
	 * Per-lane effects indexed left 0, centre 1, right 2, shared by that lane's souls and bonuses
	 * so they play on top of the lane's mascot.
	 */
	private Masks[] maskEatF = new Masks[3];
	private Masks[] maskEatT = new Masks[3];
	private Mascots mascotsC,mascotsR,mascotsL;
	private EffectStar effectStar;
	private Combo gCombo;
	private Lives gLives;
	private Masks maskClick;
	private Buttons btnmenu,btnrestart,btnresume,btnquit,btnquit2,btnsfx,btnbgm,btnretry;
	private InterfaceObject bgObject,bgObject2,pillarC,pillarL,pillarR,topbarO,
	popupO,boardO,pBarFrontO;
	private InterfaceObject pBarBackO;
	private ColorObject colorO;
	private Tuttorial tuttorial;
	/**
	 * Spawn gaps copied once from VarGlobal in onCreate: a later slot in a lane is started only
	 * when earlier slots have Y at or below this value.
	 */
	private int distanceS,distanceB;
	/**
	 * Values 0 and 1 are set here; onUpdate and renOver also test for 4, which no code in this
	 * class assigns.
	 */
	private int mainStats = 0; // 0: ingame , 1: pause
	/**
	 * Public and static so objects outside this scene can see the bonus phase; rsBonus asks
	 * resetBonus to put every bonus slot back at its spawn point on the next frame.
	 */
	public static boolean isBonus = false,rsBonus = false;
	/**
	 * Progress through the shake gesture, 0 to 4, advanced by updateSensor and cleared by
	 * retryGame or when the bonus begins.
	 */
	private int countSensor = 0;
	/**
	 * One-shot flags for the current game over: sOver stops the sound from repeating each frame,
	 * cUpdateHS stops the high score write from repeating.
	 */
	private boolean sOver = false,cUpdateHS = false;
	private Context context;
	
	
	public ClassicScene(Context context){
		this.context = context;
	}

	/**
	 * Loads the sprite sheets this scene draws from, including the one named by the chosen skin,
	 * then starts the background track.
	 */
	@Override
	public void onLoad(GL10 gl) {
		Sprite.onLoadSprite("ingame", gl);
		Sprite.onLoadSprite(VarGlobal.skins, gl);
		Sprite.onLoadSprite("mainmenu", gl);

		Sprite.onLoadSprite("tuttorial", gl);
		
		Sound.playBGM(R.raw.track0_easy);
	}
	
	/**
	 * Builds every object the scene uses and resets the per-round globals; it must run before the
	 * first onUpdate, onRender or touch event, since all of them dereference these fields.
	 */
	@Override
	public void onCreate() {
		mDB = new DBAdapter(context);
		mainStats = 0;
		effectStar = new EffectStar();
		  tuttorial = new Tuttorial(context);
		VarGlobal.gamescore = 0;
		gScores = new Scores(3, 790, "", "_small", 22, 25,
				7); 
		oScores = new Scores(160, 436, "", "", 32, 37,
				7);
		hScores = new Scores(120, 530, "", "", 32, 37,
				7);
		gLives = new Lives(210,750);
		gCombo = new Combo(210,600);
		VarGlobal.combo = 0;
		// Copied at creation, so a later change to VarGlobal.distanceS or distanceB has no effect
		// until the scene is created again.
		distanceS = VarGlobal.distanceS;  distanceB = VarGlobal.distanceB;
		VarGlobal.wave[0] = 0;VarGlobal.wave[1] = 0;VarGlobal.wave[2] = 0;
		VarGlobal.speed[0] = 5;VarGlobal.speed[1] = 5;VarGlobal.speed[2] = 5;
		// Load Resource
		bgObject = new InterfaceObject(0, 800, 480,
				800, VarGlobal.skins, "background");
		bgObject2 = new InterfaceObject(0, 800, 480,
				800, "mainmenu", "bg_bonus");
		topbarO = new InterfaceObject(0, 800, 480, 57,
				VarGlobal.skins, "top_bar");
		pillarC = new InterfaceObject(170, 58, 139, 116, VarGlobal.skins,
				"pillar");
		pillarR = new InterfaceObject(319, 58, 139, 116, VarGlobal.skins,
				"pillar");
		pillarL = new InterfaceObject(21, 58, 139, 116, VarGlobal.skins,
				"pillar");
		// Pillars share the x of their lane's mascot (21, 170, 319) and are lifted by the shared
		// Pos.mascots offset.
		pillarC.getAttribute().plusY(Pos.mascots);
		pillarR.getAttribute().plusY(Pos.mascots);
		pillarL.getAttribute().plusY(Pos.mascots);
		
		// Full-size colour overlay drawn behind the pause popup and result board to cover the play
		// field.
		colorO = new ColorObject(0, Mesh.getHeight(), Mesh.getHeight(),
				Mesh.getHeight(), 0);

		popupO = new InterfaceObject(21, 605, 438, 453, "mainmenu", "pop_up");
		popupO.getAttribute().plusY(Pos.popup);
		boardO = new InterfaceObject(21, 654, 438, 508, "ingame",
				"result_board");
		boardO.getAttribute().plusY(Pos.result);
		btnmenu = new Buttons(435, 800, 45, 45, "ingame",
				"btn_menu_normal", "btn_menu_active");
		btnsfx = new Buttons(300, 260, 45, 45, "mainmenu", "sfx_on",
				"sfx_off");
		btnbgm = new Buttons(350, 260, 45, 45, "mainmenu", "bgm_on",
				"bgm_off");
		btnresume = new Buttons(116, 550, 248, 75, "ingame",
				"btn_resume_normal", "btn_resume_active");
		btnrestart = new Buttons(116, 450, 248, 75, "ingame",
				"btn_restart_normal", "btn_restart_active");
		btnquit = new Buttons(116, 350, 248, 75, "ingame", "btn_quit_normalm",
				"btn_quit_activem");
		btnretry = new Buttons(116, 380, 248, 75, "ingame",
				"btn_retry_normal", "btn_retry_active");
		btnquit2 = new Buttons(116, 280, 248, 75, "ingame", "btn_quit_normalm",
				"btn_quit_activem");

		mascotsC = new Mascots(170, 198, 6);
		mascotsR = new Mascots(319, 198, 6);
		mascotsL = new Mascots(21, 198, 6);
		
		// Each effect sits 3 units left and 50 up from its lane's mascot, for example the centre
		// explosion at mascot x 170 becomes x 167.
		maskEatF[0] = new Masks(mascotsL.getObject().getAttribute().getX()-3,mascotsL.getObject().getAttribute().getY()+50,142,142,4,"explosion_0",8);
		maskEatF[1] = new Masks(mascotsC.getObject().getAttribute().getX()-3,mascotsC.getObject().getAttribute().getY()+50,142,142,4,"explosion_0",8);
		maskEatF[2] = new Masks(mascotsR.getObject().getAttribute().getX()-3,mascotsR.getObject().getAttribute().getY()+50,142,142,4,"explosion_0",8);
		
		maskEatT[0] = new Masks(mascotsL.getObject().getAttribute().getX()-3,mascotsL.getObject().getAttribute().getY()+50,146,95,4,"eat_fx_0",8);
		maskEatT[1] = new Masks(mascotsC.getObject().getAttribute().getX()-3,mascotsC.getObject().getAttribute().getY()+50,146,95,4,"eat_fx_0",8);
		maskEatT[2] = new Masks(mascotsR.getObject().getAttribute().getX()-3,mascotsR.getObject().getAttribute().getY()+50,146,95,4,"eat_fx_0",8);
		
		
		// Souls and bonuses start at Y 936 and x 14 right of their mascot, e.g. centre mascot 170
		// gives 184.
		for (int i = 0; i <= 3; i++) {
			
			soulsC[i] = new Souls(184, 936, mascotsC,maskEatT[1],maskEatF[1],1, 6);
			soulsL[i] = new Souls(35, 936, mascotsL,maskEatT[0],maskEatF[0],0, 6);
			soulsR[i] = new Souls(333, 936, mascotsR,maskEatT[2],maskEatF[2],2, 6);
			bonusC[i] = new Bonus(184, 936, mascotsC,maskEatT[1],maskEatF[1],1, 10);
			bonusL[i] = new Bonus(35, 936, mascotsL,maskEatT[0],maskEatF[0], 0, 10);
			bonusR[i] = new Bonus(333, 936, mascotsR,maskEatT[2],maskEatF[2], 2, 10);
		}
		pBar = new ProgressBar(192, 793);
		pBarBackO = new InterfaceObject(192, 793, 219, 22, "ingame",
				"progress_bar_back");
		pBarFrontO = new InterfaceObject(0, Mesh.getHeight(),
				480, 32, VarGlobal.skins,
				"progress_bar_front");
		maskClick = new  Masks(0,0,125,104,5,"click_0",8);
		
		// Check Sound Game
		if (ConfigDevice.getBGM()) {
			// setTouch(true) marks a button as showing its off texture, so an enabled setting
			// shows false here, matching the toggles in onTouchDown.
			btnbgm.setTouch(false);
		} else {
			btnbgm.setTouch(true);
		}
		if (ConfigDevice.getSFX()) {
			btnsfx.setTouch(false);
		} else {
			btnsfx.setTouch(true);
		}
		Sound.playBGM(R.raw.track0_easy);
	}

	/**
	 * Advances the centre lane's four souls and starts new ones in order: slot n is started once
	 * wave[1] reaches 0, 2, 6 or 12 for n = 0 to 3 and every lower slot has Y at or below
	 * distanceS. Slot 0 is restarted when it is idle, unless a later slot is still above distanceS
	 * while all later slots are running.
	 */
	public void updateLv1() {

		soulsC[0].update(System.currentTimeMillis());
		soulsC[1].update(System.currentTimeMillis());
		soulsC[2].update(System.currentTimeMillis());
		soulsC[3].update(System.currentTimeMillis());

		// Start rule for slot 0 when idle: if any later slot is still at or above distanceS, slot
		// 0 restarts only while at least one later slot is idle; otherwise it restarts at once.
		if (soulsC[0].getStart() == false) {
			if ((soulsC[1].baseO.getAttribute().getY() >= distanceS)
					|| (soulsC[2].baseO.getAttribute().getY() >= distanceS)
					|| (soulsC[3].baseO.getAttribute().getY() >= distanceS)) {
				if (soulsC[1].getStart() == false
						|| soulsC[2].getStart() == false
						|| soulsC[3].getStart() == false) {
					soulsC[0].setStart(true);
				}
			} else {
				soulsC[0].setStart(true);
			}

		}
		// Slot 1 needs two waves and slot 0 past the gap; it waits only if slot 2 or 3 is above
		// the gap and both of them are running.
		if (VarGlobal.wave[1] >= 2
				&& soulsC[0].baseO.getAttribute().getY() <= distanceS) {
			if (soulsC[2].baseO.getAttribute().getY() >= distanceS
					|| soulsC[3].baseO.getAttribute().getY() >= distanceS) {
				if (soulsC[2].getStart() == false
						|| soulsC[3].getStart() == false) {
					soulsC[1].setStart(true);
				}
			} else {
				soulsC[1].setStart(true);
			}
		}
		if (VarGlobal.wave[1] >= 6
				&& soulsC[0].baseO.getAttribute().getY() <= distanceS
				&& soulsC[1].baseO.getAttribute().getY() <= distanceS) {
			if (soulsC[3].baseO.getAttribute().getY() >= distanceS) {
				if (soulsC[3].getStart() == false) {
					soulsC[2].setStart(true);
				}
			} else {
				soulsC[2].setStart(true);
			}
		}

		if (VarGlobal.wave[1] >= 12
				&& soulsC[0].baseO.getAttribute().getY() <= distanceS
				&& soulsC[1].baseO.getAttribute().getY() <= distanceS
				&& soulsC[2].baseO.getAttribute().getY() <= distanceS) {
			soulsC[3].setStart(true);
		}

		// Speed steps use exact equality, so they apply on each frame where wave[1] equals 40, 80
		// or 120; a count that skips over one of these values skips that step.
		if (VarGlobal.wave[1] == 40) {

			soulsC[0].setSpeed(VarGlobal.speedlv[0]);
			soulsC[1].setSpeed(VarGlobal.speedlv[0]);
			soulsC[2].setSpeed(VarGlobal.speedlv[0]);
			soulsC[3].setSpeed(VarGlobal.speedlv[0]);

		}
		if (VarGlobal.wave[1] == 80) {
			Log.d("Souls", "Update Speed vl 2");
			soulsC[0].setSpeed(VarGlobal.speedlv[1]);
			soulsC[1].setSpeed(VarGlobal.speedlv[1]);
			soulsC[2].setSpeed(VarGlobal.speedlv[1]);
			soulsC[3].setSpeed(VarGlobal.speedlv[1]);

		}
		if (VarGlobal.wave[1] == 120) {
			soulsC[0].setSpeed(VarGlobal.speedlv[2]);
			soulsC[1].setSpeed(VarGlobal.speedlv[2]);
			soulsC[2].setSpeed(VarGlobal.speedlv[2]);
			soulsC[3].setSpeed(VarGlobal.speedlv[2]);

		}
	}

	/**
	 * Same staggering and speed steps as updateLv1, applied to the left lane and driven by
	 * wave[0].
	 */
	public void updateLv2() {
		soulsL[0].update(System.currentTimeMillis());
		soulsL[1].update(System.currentTimeMillis());
		soulsL[2].update(System.currentTimeMillis());
		soulsL[3].update(System.currentTimeMillis());
		if (soulsL[0].getStart() == false) {
			if ((soulsL[1].baseO.getAttribute().getY() >= distanceS)
					|| (soulsL[2].baseO.getAttribute().getY() >= distanceS)
					|| (soulsL[3].baseO.getAttribute().getY() >= distanceS)) {
				if (soulsL[1].getStart() == false
						|| soulsL[2].getStart() == false
						|| soulsL[3].getStart() == false) {
					soulsL[0].setStart(true);
				}
			} else {
				soulsL[0].setStart(true);
			}
		}
		if (VarGlobal.wave[0] >= 2
				&& soulsL[0].baseO.getAttribute().getY() <= distanceS) {
			if (soulsL[2].baseO.getAttribute().getY() >= distanceS
					|| soulsL[3].baseO.getAttribute().getY() >= distanceS) {
				if (soulsL[2].getStart() == false
						|| soulsL[3].getStart() == false) {
					soulsL[1].setStart(true);
				}
			} else {
				soulsL[1].setStart(true);
			}
		}
		if (VarGlobal.wave[0] >= 6
				&& soulsL[0].baseO.getAttribute().getY() <= distanceS
				&& soulsL[1].baseO.getAttribute().getY() <= distanceS) {
			if (soulsL[3].baseO.getAttribute().getY() >= distanceS) {
				if (soulsL[3].getStart() == false) {
					soulsL[2].setStart(true);
				}
			} else {
				soulsL[2].setStart(true);
			}
		}

		if (VarGlobal.wave[0] >= 12
				&& soulsL[0].baseO.getAttribute().getY() <= distanceS
				&& soulsL[1].baseO.getAttribute().getY() <= distanceS
				&& soulsL[2].baseO.getAttribute().getY() <= distanceS) {
			soulsL[3].setStart(true);
		}
		if (VarGlobal.wave[0] == 40) {
			soulsL[0].setSpeed(VarGlobal.speedlv[0]);
			soulsL[1].setSpeed(VarGlobal.speedlv[0]);
			soulsL[2].setSpeed(VarGlobal.speedlv[0]);
			soulsL[3].setSpeed(VarGlobal.speedlv[0]);

		}
		if (VarGlobal.wave[0] == 80) {
			soulsL[0].setSpeed(VarGlobal.speedlv[1]);
			soulsL[1].setSpeed(VarGlobal.speedlv[1]);
			soulsL[2].setSpeed(VarGlobal.speedlv[1]);
			soulsL[3].setSpeed(VarGlobal.speedlv[1]);

		}
		if (VarGlobal.wave[0] == 120) {
			soulsL[0].setSpeed(VarGlobal.speedlv[2]);
			soulsL[1].setSpeed(VarGlobal.speedlv[2]);
			soulsL[2].setSpeed(VarGlobal.speedlv[2]);
			soulsL[3].setSpeed(VarGlobal.speedlv[2]);

		}


	}

	/**
	 * Same staggering and speed steps as updateLv1, applied to the right lane and driven by
	 * wave[2].
	 */
	public void updateLv3() {
		soulsR[0].update(System.currentTimeMillis());
		soulsR[1].update(System.currentTimeMillis());
		soulsR[2].update(System.currentTimeMillis());
		soulsR[3].update(System.currentTimeMillis());
		if (soulsR[0].getStart() == false) {
			if ((soulsR[1].baseO.getAttribute().getY() >= distanceS)
					|| (soulsR[2].baseO.getAttribute().getY() >= distanceS)
					|| (soulsR[3].baseO.getAttribute().getY() >= distanceS)) {
				if (soulsR[1].getStart() == false
						|| soulsR[2].getStart() == false
						|| soulsR[3].getStart() == false) {
					soulsR[0].setStart(true);
				}
			} else {
				soulsR[0].setStart(true);
			}

		}
		if (VarGlobal.wave[2] >= 2
				&& soulsR[0].baseO.getAttribute().getY() <= distanceS) {
			if (soulsR[2].baseO.getAttribute().getY() >= distanceS
					|| soulsR[3].baseO.getAttribute().getY() >= distanceS) {
				if (soulsR[2].getStart() == false
						|| soulsR[3].getStart() == false) {
					soulsR[1].setStart(true);
				}
			} else {
				soulsR[1].setStart(true);
			}
		}
		if (VarGlobal.wave[2] >= 6
				&& soulsR[0].baseO.getAttribute().getY() <= distanceS
				&& soulsR[1].baseO.getAttribute().getY() <= distanceS) {
			if (soulsR[3].baseO.getAttribute().getY() >= distanceS) {
				if (soulsR[3].getStart() == false) {
					soulsR[2].setStart(true);
				}
			} else {
				soulsR[2].setStart(true);
			}
		}

		if (VarGlobal.wave[2] >= 12
				&& soulsR[0].baseO.getAttribute().getY() <= distanceS
				&& soulsR[1].baseO.getAttribute().getY() <= distanceS
				&& soulsR[2].baseO.getAttribute().getY() <= distanceS) {
			soulsR[3].setStart(true);
		}
		if (VarGlobal.wave[2] == 40) {
			soulsR[0].setSpeed(VarGlobal.speedlv[0]);
			soulsR[1].setSpeed(VarGlobal.speedlv[0]);
			soulsR[2].setSpeed(VarGlobal.speedlv[0]);
			soulsR[3].setSpeed(VarGlobal.speedlv[0]);

		}
		if (VarGlobal.wave[2] == 80) {
			soulsR[0].setSpeed(VarGlobal.speedlv[1]);
			soulsR[1].setSpeed(VarGlobal.speedlv[1]);
			soulsR[2].setSpeed(VarGlobal.speedlv[1]);
			soulsR[3].setSpeed(VarGlobal.speedlv[1]);

		}
		if (VarGlobal.wave[2] == 120) {
			soulsR[0].setSpeed(VarGlobal.speedlv[2]);
			soulsR[1].setSpeed(VarGlobal.speedlv[2]);
			soulsR[2].setSpeed(VarGlobal.speedlv[2]);
			soulsR[3].setSpeed(VarGlobal.speedlv[2]);

		}

	}    

	/**
	 * Runs the centre bonus slots as a simple chain: slot 0 is started on every call, and slot n+1
	 * is started once slot n has Y at or below distanceB, with no wave threshold and a log line on
	 * each call where the condition holds.
	 */
	public void updateBonus1() {
		bonusC[0].update(System.currentTimeMillis());
		bonusC[1].update(System.currentTimeMillis());
		bonusC[2].update(System.currentTimeMillis());
		bonusC[3].update(System.currentTimeMillis());

		bonusC[0].setStart(true);
		if (bonusC[0].baseO.getAttribute().getY() <= distanceB) {
			bonusC[1].setStart(true);
			Log.d(TAG,"Bonus 1 Start type 1");
		}

		if (bonusC[1].baseO.getAttribute().getY() <= distanceB) {
			bonusC[2].setStart(true);
			Log.d(TAG,"Bonus 2 Start type 1");
		}

		if (bonusC[2].baseO.getAttribute().getY() <= distanceB) {
			bonusC[3].setStart(true);
			Log.d(TAG,"Bonus 3 Start type 1");
		}

	}

	/**
	 * Same chain as updateBonus1 for the left lane.
	 */
	public void updateBonus2() {
		bonusL[0].update(System.currentTimeMillis());
		bonusL[1].update(System.currentTimeMillis());
		bonusL[2].update(System.currentTimeMillis());
		bonusL[3].update(System.currentTimeMillis());

		bonusL[0].setStart(true);
		if (bonusL[0].baseO.getAttribute().getY() <= distanceB) {
			bonusL[1].setStart(true);
			Log.d(TAG,"Bonus 1 Start type 1");
		}

		if (bonusL[1].baseO.getAttribute().getY() <= distanceB) {
			bonusL[2].setStart(true);
			Log.d(TAG,"Bonus 2 Start type 1");
		}

		if (bonusL[2].baseO.getAttribute().getY() <= distanceB) {
			bonusL[3].setStart(true);
			Log.d(TAG,"Bonus 3 Start type 1");
		}

	}

	/**
	 * Same chain as updateBonus1 for the right lane.
	 */
	public void updateBonus3() {
		bonusR[0].update(System.currentTimeMillis());
		bonusR[1].update(System.currentTimeMillis());
		bonusR[2].update(System.currentTimeMillis());
		bonusR[3].update(System.currentTimeMillis());

		bonusR[0].setStart(true);
		if (bonusR[0].baseO.getAttribute().getY() <= distanceB) {
			bonusR[1].setStart(true);
			Log.d(TAG,"Bonus 1 Start type 1");
		}

		if (bonusR[1].baseO.getAttribute().getY() <= distanceB) {
			bonusR[2].setStart(true);
			Log.d(TAG,"Bonus 2 Start type 1");
		}

		if (bonusR[2].baseO.getAttribute().getY() <= distanceB) {
			bonusR[3].setStart(true);
			Log.d(TAG,"Bonus 3 Start type 1");
		}

	}
	
	/**
	 * Variant of the soul start rules for any four-slot bonus lane, reading positions from y
	 * instead of the objects, where y[i] is the Y of bonus[i]; slot 0 is set started before its
	 * idle check.
	 */
	public void updateBonus(Bonus[] bonus,float[] y){
		bonus[0].update(System.currentTimeMillis());
		bonus[1].update(System.currentTimeMillis());
		bonus[2].update(System.currentTimeMillis());
		bonus[3].update(System.currentTimeMillis());
		bonus[0].setStart(true);
		if (bonus[0].getStart() == false) {
			if ((y[1] >= distanceB)
					|| (y[2] >= distanceB)
					|| (y[3] >= distanceB)) {
				if (bonus[1].getStart() == false
						|| bonus[2].getStart() == false
						|| bonus[3].getStart() == false) {
					bonus[0].setStart(true);
				}
			} else {
				bonus[0].setStart(true);
			}
	}
		// The same gaps as updateLv1 but measured against distanceB and with no wave thresholds.
		if (y[0] <= distanceB) {
			if (y[2] >= distanceB
					|| y[3] >= distanceB) {
				if (bonus[2].getStart() == false
						|| bonus[3].getStart() == false) {
					bonus[1].setStart(true);
				}
			} else {
				bonus[1].setStart(true);
			}
		}
		if ( y[0] <= distanceB
				&& y[1] <= distanceB) {
			if (y[3] >= distanceB) {
				if (bonus[3].getStart() == false) {
					bonus[2].setStart(true);
				}
			} else {
				bonus[2].setStart(true);
			}
		}

		if ( y[0] <= distanceB
				&& y[1] <= distanceB
				&& y[2] <= distanceB) {
			bonus[3].setStart(true);
		}

		
	}
	
	

	/**
	 * Called every frame from onUpdate but acts only once per request: when rsBonus is set it
	 * resets all twelve bonus slots, moves them to Y 936, leaves them unstarted and clears the
	 * flag.
	 */
	public void resetBonus() {
		if (rsBonus == true) {
			int y = 936;
			for (int i = 0; i <= 3; i++) {
				bonusC[i].reset();
				bonusL[i].reset();
				bonusR[i].reset();
				bonusC[i].baseO.getAttribute().setY(y);
				bonusR[i].baseO.getAttribute().setY(y);
				bonusL[i].baseO.getAttribute().setY(y);
				bonusC[i].setStart(false);
				bonusR[i].setStart(false);
				bonusL[i].setStart(false);
			}
			rsBonus = false;
		}
	}

	/**
	 * Sends every soul back to Y 936 and stops it, then restarts only slot 0 of each lane, so the
	 * staggered start rules rebuild the queues from there.
	 */
	public void resetSouls() {
		int y = 936;
		for (int i = 0; i <= 3; i++) {
			soulsC[i].baseO.getAttribute().setY(y);
			soulsR[i].baseO.getAttribute().setY(y);
			soulsL[i].baseO.getAttribute().setY(y);
			soulsC[i].setStart(false);
			soulsR[i].setStart(false);
			soulsL[i].setStart(false);
		}
		soulsC[0].setStart(true);
		soulsL[0].setStart(true);
		soulsR[0].setStart(true);
	}

	/**
	 * Ends the bonus phase in one of two ways: the fifth eat counted on the last centre slot ends
	 * it at once, or, while VarGlobal.checkBonusb is set, every bonus is turned back and the phase
	 * ends only after all twelve report getFDirect.
	 */
	public void updateTimeBonus() {
		if (bonusC[3].getCountEat() == 5) {
			isBonus = false;
			rsBonus = true;
			for (int i = 0; i <= 3; i++) {
				bonusC[i].setCountEat(0);
				bonusL[i].setCountEat(0);
				bonusR[i].setCountEat(0);
			}
			return;
			
		} if (VarGlobal.checkBonusb == true) {
			for (int i = 0; i <= 3; i++) {
				bonusC[i].setDirect(false);
				bonusL[i].setDirect(false);
				bonusR[i].setDirect(false);
				bonusC[i].setCountEat(0);
				bonusL[i].setCountEat(0);
				bonusR[i].setCountEat(0);
			}
			// All twelve slots must report true, so this block can wait across many frames while
			// some bonuses are still moving.
			if (bonusC[0].getFDirect() == true
					&& bonusC[1].getFDirect() == true
					&& bonusC[2].getFDirect() == true
					&& bonusC[3].getFDirect() == true
					&& bonusR[0].getFDirect() == true
					&& bonusR[1].getFDirect() == true
					&& bonusR[2].getFDirect() == true
					&& bonusR[3].getFDirect() == true
					&& bonusL[0].getFDirect() == true
					&& bonusL[1].getFDirect() == true
					&& bonusL[2].getFDirect() == true
					&& bonusL[3].getFDirect() == true) {

				isBonus = false;
				rsBonus = true;
				// The normal background is restored here; onRender also switches back to bgObject
				// once isBonus is false.
				bgObject.setTexture("background");
				for (int i = 0; i <= 3; i++) {
					bonusC[i].setDirect(true);
					bonusC[i].setFDirect(false);
					bonusL[i].setDirect(true);
					bonusL[i].setFDirect(false);
					bonusR[i].setDirect(true);
					bonusR[i].setFDirect(false);
				}
				VarGlobal.checkBonusb = false;
			}
		}
	   }

	// Shaking the device left and right twice while the bar is full starts the bonus
	public void updateSensor() {

		// Nothing happens until the bar is full, and shaking during a bonus does not start another
		// one.
		if (pBar.getFull() == false || isBonus == true) {
			return;
		}
		// The steps alternate sign, so one reading advances the count at most once: an X of 4
		// moves 0 to 1, and the same reading fails the <= -3 test for step 1; the full sequence
		// needs right, left, right, left tilts of at least 3.
		if (countSensor == 0) {
			if (MainActivity.sensorSystem.getX() >= 3) {
				countSensor = 1;
			}
		}
		if (countSensor == 1) {
			if (MainActivity.sensorSystem.getX() <= -3) {
				countSensor = 2;
			}
		}
		if (countSensor == 2) {
			if (MainActivity.sensorSystem.getX() >= 3) {
				countSensor = 3;
			}
		}
		if (countSensor == 3) {
			if (MainActivity.sensorSystem.getX() <= -3) {
				countSensor = 4;
			}
		}
		// countSensor stays 4 until every soul reports getFDirect, so this block repeats each
		// frame, keeping the first bonus slots started and the souls turned back meanwhile.
		if (countSensor == 4)
			{
				bonusC[0].setStart(true);
				bonusL[0].setStart(true);
				bonusR[0].setStart(true);
				for (int i = 0; i <= 3; i++) {
					soulsC[i].setDirect(false);
					soulsL[i].setDirect(false);
					soulsR[i].setDirect(false);
				}
				if (soulsC[0].getFDirect() == true
						&& soulsC[1].getFDirect() == true
						&& soulsC[2].getFDirect() == true
						&& soulsC[3].getFDirect() == true
						&& soulsR[0].getFDirect() == true
						&& soulsR[1].getFDirect() == true
						&& soulsR[2].getFDirect() == true
						&& soulsR[3].getFDirect() == true
						&& soulsL[0].getFDirect() == true
						&& soulsL[1].getFDirect() == true
						&& soulsL[2].getFDirect() == true
						&& soulsL[3].getFDirect() == true) {
					// Clearing the counter first means the next shake has to start from step 0
					// once the bar is full again.
					countSensor = 0;
					rsBonus = true;
					isBonus = true;
					resetSouls();
					pBar.reset();
					for (int i = 0; i <= 3; i++) {
						soulsC[i].setDirect(true);
						soulsC[i].setFDirect(false);
						soulsL[i].setDirect(true);
						soulsL[i].setFDirect(false);
						soulsR[i].setDirect(true);
						soulsR[i].setFDirect(false);
					}
				}
			}
		}
	/**
	 * After a false eat from level 3 on, turns every soul back and, once all twelve report
	 * getFDirect, clears the flag and restarts the lanes through resetSouls.
	 */
	public void eatFalse()
	{
		
		if(VarGlobal.isEatFalse == true && VarGlobal.level >= 3)
		{
			for (int i = 0; i <= 3; i++) {
				soulsC[i].setDirect(false);
				soulsL[i].setDirect(false);
				soulsR[i].setDirect(false);
			}
			if (soulsC[0].getFDirect() == true
					&& soulsC[1].getFDirect() == true
					&& soulsC[2].getFDirect() == true
					&& soulsC[3].getFDirect() == true
					&& soulsR[0].getFDirect() == true
					&& soulsR[1].getFDirect() == true
					&& soulsR[2].getFDirect() == true
					&& soulsR[3].getFDirect() == true
					&& soulsL[0].getFDirect() == true
					&& soulsL[1].getFDirect() == true
					&& soulsL[2].getFDirect() == true
					&& soulsL[3].getFDirect() == true) {
				VarGlobal.isEatFalse = false;
				resetSouls();
				for (int i = 0; i <= 3; i++) {
					soulsC[i].setDirect(true);
					soulsC[i].setFDirect(false);
					soulsL[i].setDirect(true);
					soulsL[i].setFDirect(false);
					soulsR[i].setDirect(true);
					soulsR[i].setFDirect(false);
				}
			}
		}
	}
	
	
	/**
	 * Plays the click sound and restarts the click animation centred on the touch point, unless
	 * the tutorial is showing.
	 */
	public void onTouchClick(MotionEvent event)
	{
		if(tuttorial.isShow()== false)
		{
			Sound.playSFX("click.ogg");
		// Touch pixels are converted to scene units; X is shifted left by half the 125-wide mask
		// so it centres on the finger.
		maskClick.getPosition().setX(Mesh.convertToPointX(event.getX())-(125/2));
		// Y is flipped against the scene height so it counts up from the bottom, then raised by
		// half the 104-high mask so the mask's top edge sits that far above the touch.
		maskClick.getPosition().setY(Mesh.getHeight()-Mesh.convertToPointY(event.getY())+(104/2));
		maskClick.setFrame(0);
		maskClick.setPlay(true);
		}
	}

	// Function Rendering
	public void renPause(GL10 gl) {
		if (mainStats == 1) {
			colorO.onRender(gl);
			popupO.onRender(gl);
			btnresume.onRender(gl);
			btnrestart.onRender(gl);
			btnquit.onRender(gl);
			btnsfx.onRender(gl);
			btnbgm.onRender(gl);
		}
	}

	/**
	 * While no lives remain, plays the game over sound once and draws the result board with the
	 * current and best scores.
	 */
	public void renOver(GL10 gl) {
		if (VarGlobal.live <= 0 && mainStats != 4) {
			if(sOver == false){
				Sound.playSFX("game_over.ogg");
				sOver = true;
			}
			colorO.onRender(gl);
			boardO.onRender(gl);
			btnretry.onRender(gl);
			btnquit2.onRender(gl);
			oScores.onRender(gl);
			hScores.onRender(gl);
		}
	}

	// Update Highscore
	public void updateHighScore() {
		if (VarGlobal.live <= 0 && cUpdateHS == false) {
			if (VarGlobal.gamescore > VarGlobal.highscore) {
				mDB.open();
				mDB.updateScore(1, VarGlobal.gamescore);
				mDB.close();
				VarGlobal.highscore = VarGlobal.gamescore;
			}
			cUpdateHS = true;

		}
	}

	/**
	 * Puts the round back to its starting state: wave counts, speeds, level 1, three lives, score,
	 * combo, the shake counter and every soul, with only the centre lane's first soul started.
	 */
	public void retryGame() {
		VarGlobal.speed[0] = 5;
		VarGlobal.speed[1] = 5;
		VarGlobal.speed[2] = 5;
		VarGlobal.wave[0] = 0;
		VarGlobal.wave[1] = 0;
		VarGlobal.wave[2] = 0;
		mascotsC.setStats(0);
		mascotsL.setStats(0);
		mascotsR.setStats(0);
		VarGlobal.level = 1;
		VarGlobal.live = 3;
		VarGlobal.gamescore = 0;
		VarGlobal.combo = 0;
		isBonus = false;
		countSensor = 0;
		// Leaving rsBonus set makes the next resetBonus move the bonus slots back to Y 936 and
		// stop them, which reset() alone does not do here.
		rsBonus = true;

		for (int i = 0; i <= 3; i++) {
			bonusC[i].reset();
			bonusL[i].reset();
			bonusR[i].reset();
			soulsC[i].baseO.getAttribute().setY(936);
			soulsL[i].baseO.getAttribute().setY(936);
			soulsR[i].baseO.getAttribute().setY(936);
			// Souls go back to the base speed because the wave-based speed steps only reapply at
			// waves 40, 80 and 120.
			soulsC[i].setSpeed(VarGlobal.soulsspeed);
			soulsR[i].setSpeed(VarGlobal.soulsspeed);
			soulsL[i].setSpeed(VarGlobal.soulsspeed);
			soulsC[i].setStart(false);
			soulsR[i].setStart(false);
			soulsL[i].setStart(false);
			soulsC[i].setDirect(true);
			soulsC[i].setFDirect(false);
			soulsL[i].setDirect(true);
			soulsL[i].setFDirect(false);
			soulsR[i].setDirect(true);
			soulsR[i].setFDirect(false);
		}
		// Left and right lanes stay idle here; their first slot is started by updateLv2 and
		// updateLv3 once the level allows those lanes to update.
		soulsC[0].setStart(true);
		
		sOver = false;
		pBar.reset();

		VarGlobal.checkBonusb = false;
		VarGlobal.isEatFalse = false;
		cUpdateHS = false;
		mainStats = 0;
	}

	@Override
	public void onReset() {
		
	}

	@Override
	public void onDestroy() {
		
	}
	/**
	 * Draws back to front: background (bonus backdrop with stars during a bonus), lanes, then
	 * interface, overlays and the tutorial last so it covers everything else.
	 */
	@Override
	public void onRender(GL10 gl) {
		if (isBonus == false) {
			bgObject.onRender(gl);
		} else {
			bgObject2.onRender(gl);
			effectStar.onRender(gl);
		}
		pillarC.onRender(gl);
		pillarL.onRender(gl);
		pillarR.onRender(gl);
		gCombo.onRender(gl);
		mascotsC.onRender(gl);
		soulsC[0].onRender(gl);
		soulsC[1].onRender(gl);
		soulsC[2].onRender(gl);
		soulsC[3].onRender(gl);
		// Lanes appear by level: centre always, left from level 2, right from level 3.
		if (VarGlobal.level >= 2) {
			mascotsL.onRender(gl);
			soulsL[0].onRender(gl);
			soulsL[1].onRender(gl);
			soulsL[2].onRender(gl);
			soulsL[3].onRender(gl);
		}
		if (VarGlobal.level >= 3) {
			mascotsR.onRender(gl);
			soulsR[0].onRender(gl);
			soulsR[1].onRender(gl);
			soulsR[2].onRender(gl);
			soulsR[3].onRender(gl);
		}

		if (isBonus == true) {
			for (int i = 0; i <= 3; i++) {
				bonusC[i].onRender(gl);
				bonusR[i].onRender(gl);
				bonusL[i].onRender(gl);
			}
		}
		topbarO.onRender(gl);
		maskEatF[0].onRender(gl);
		maskEatT[0].onRender(gl);
		maskEatF[1].onRender(gl);
		maskEatT[1].onRender(gl);
		maskEatF[2].onRender(gl);
		maskEatT[2].onRender(gl);
		pBarBackO.onRender(gl);
		pBar.onRender(gl);
		pBarFrontO.onRender(gl);
		btnmenu.onRender(gl);
		gScores.onRender(gl);
		gLives.onRender(gl);
		// Game over and pause layers come after the play field so they cover it.
		renOver(gl);
		renPause(gl);
		maskClick.onRender(gl);
		
		tuttorial.onRender(gl);
	
	}
	/**
	 * Per-frame logic: the shake check and false-eat recovery run even when paused or during the
	 * tutorial, while lanes, effects and level promotion run only when the tutorial is hidden,
	 * lives remain and the game is not paused.
	 */
	@Override
	public void onUpdate(GL10 gl) {
		updateSensor();
		eatFalse();
		tuttorial.onUpdate();
		if(tuttorial.isShow() == false)
		{

			if (VarGlobal.live > 0 && mainStats != 1 && mainStats != 4) {

				mascotsC.update(System.currentTimeMillis());

				// Outside a bonus only the lanes allowed by the level advance; during a bonus all
				// three mascots update but souls do not, so they hold their positions.
				if (isBonus == false) {

					updateLv1();

					if (VarGlobal.level >= 2) {

						mascotsL.update(System.currentTimeMillis());
						updateLv2();

					}
					if (VarGlobal.level >= 3) {

						mascotsR.update(System.currentTimeMillis());
						updateLv3();
					}
				} else {

					mascotsL.update(System.currentTimeMillis());
					mascotsR.update(System.currentTimeMillis());


					// The bonus end check runs before the bonus lanes move, so a phase that ends
					// here can still move its slots once this frame; resetBonus below then clears
					// them.
					updateTimeBonus();
					updateBonus1();
					updateBonus2();
					updateBonus3();
					effectStar.onUpdate();
				}
				resetBonus();

				maskEatF[0].update(System.currentTimeMillis());
				maskEatT[0].update(System.currentTimeMillis());
				maskEatF[1].update(System.currentTimeMillis());
				maskEatT[1].update(System.currentTimeMillis());
				maskEatF[2].update(System.currentTimeMillis());
				maskEatT[2].update(System.currentTimeMillis());

				pBar.update();

				// Level 2 follows ten centre waves; level 3 follows ten left waves, and the left
				// lane only advances from level 2 onward.
				if (VarGlobal.wave[1] == 10) {

					VarGlobal.level = 2;

				}
				if (VarGlobal.wave[0] == 10) {

					VarGlobal.level = 3;

				}

			}
			maskClick.update(System.currentTimeMillis());
		}
		
		// Scores and the high score check run every frame, including while paused or showing the
		// tutorial.
		updateHighScore();
		gScores.onUpdate(VarGlobal.gamescore);
		oScores.onUpdate(VarGlobal.gamescore);
		hScores.onUpdate(VarGlobal.highscore);

	}
	/**
	 * Presses only highlight buttons and play their sound; the actions themselves happen in
	 * onTouchUp. The tutorial receives every press first.
	 */
	@Override
	public void onTouchDown(MotionEvent event) {
		tuttorial.onTouch(event);
		
		if (mainStats == 0 && VarGlobal.live > 0 && tuttorial.isShow() == false) {

			// All lanes get the press regardless of level or bonus phase.
			mascotsC.onTouch(event);
			mascotsR.onTouch(event);
			mascotsL.onTouch(event);
			for (int i = 0; i <= 3; i++) {
				soulsC[i].onTouch(event);
				soulsR[i].onTouch(event);
				soulsL[i].onTouch(event);
				bonusC[i].onTouch(event);
				bonusR[i].onTouch(event);
				bonusL[i].onTouch(event);
			}

			if (btnmenu.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
		}
		if (mainStats == 1) {
			if (btnresume.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
			if (btnrestart.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
			if (btnquit.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}

			// The BGM and SFX toggles act on press rather than release, and flip the stored
			// setting together with the button's texture.
			if (btnbgm.onTouchDown(event)) {

				if (ConfigDevice.getBGM()) {
					Sound.stopBGM();
					ConfigDevice.setBGM(false);
					btnbgm.setTouch(true);
				} else {
					ConfigDevice.setBGM(true);
					Sound.playBGM(R.raw.track0_easy);
					btnbgm.setTouch(false);
				}

			}
			if (btnsfx.onTouchDown(event)) {

				if (ConfigDevice.getSFX()) {
					ConfigDevice.setSFX(false);
					btnsfx.setTouch(true);
				} else {
					ConfigDevice.setSFX(true);
					btnsfx.setTouch(false);
				}

			}

		}

		if (VarGlobal.live <= 0) {
			if (btnretry.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
			if (btnquit2.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
		}
		// Called for every press; onTouchClick itself skips the effect while the tutorial is
		// showing.
		onTouchClick(event);
		
	}

	
	// Move
	@Override
	public void onTouchMove(MotionEvent event) {
		// Forwards drags to the mascots and to whichever buttons are visible in the current state.
		if (mainStats == 0) {
			mascotsC.onMove(event);
			mascotsR.onMove(event);
			mascotsL.onMove(event);
			btnmenu.onTouchMove(event);
		}
		if (mainStats == 1) {
			btnresume.onTouchMove(event);
			btnrestart.onTouchMove(event);
			btnquit.onTouchMove(event);
		}
		if (VarGlobal.live <= 0) {
			btnretry.onTouchMove(event);
			btnquit2.onTouchMove(event);
		}
	}

	// Up
	@Override
	public void onTouchUp(MotionEvent event) {
		// Button actions run here on release; a menu release sets mainStats to 1, and the pause
		// check that follows is not an else, so that same event then reaches the pause buttons.
		if (mainStats == 0) {
			mascotsC.onUp(event);
			mascotsR.onUp(event);
			mascotsL.onUp(event);
			if (btnmenu.onTouchUp(event)) {
				mainStats = 1;
			}
		}
		if (mainStats == 1) {
			if (btnresume.onTouchUp(event)) {
				mainStats = 0;}

			if (btnrestart.onTouchUp(event)) {
				retryGame();
			}

			// retryGame runs before the scene change so the shared VarGlobal values are back at
			// their starting values when the main scene takes over.
			if (btnquit.onTouchUp(event)) {
				retryGame();
				MainActivity.engine.getSceneManager().changeScene(
						"ClassicScene", "MainScene", false, true);

			}
		}
		if (VarGlobal.live <= 0) {
			if (btnretry.onTouchUp(event)) {
				retryGame();
			}
			if (btnquit2.onTouchUp(event)) {
				retryGame();

				MainActivity.engine.getSceneManager().changeScene(
						"ClassicScene", "MainScene", false, true);
			}
		}
	}
	@Override
	public void onTouchMultiDown(MotionEvent event, int pointid) {
		
	}
	@Override
	public void onTouchMultiUp(MotionEvent event, int pointid) {
		
	}
	/**
	 * Back toggles pause: it pauses only a live game and resumes only from the pause menu, and
	 * does nothing while the tutorial is showing.
	 */
	@Override
	public void onPressBack(int keyCode, KeyEvent event) {
		if (mainStats == 0 && VarGlobal.live > 0 && tuttorial.isShow() == false) {
			mainStats = 1;
		} else if (tuttorial.isShow() == false && mainStats == 1) {
			
			mainStats = 0;
		}	
		
	}



	/**
	 * The menu key toggles pause under the same rules as the back key.
	 */
	@Override
	public void onPressMenu(int keyCode, KeyEvent event) {
		if (mainStats == 0 && VarGlobal.live > 0 && tuttorial.isShow() == false) {
			mainStats = 1;
		} else if (tuttorial.isShow() == false && mainStats == 1) {
			
			mainStats = 0;
		}	
		
	}
	
	
}
