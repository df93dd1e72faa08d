/*
 * Runs the game's main menu: onCreate builds every widget at fixed coordinates, onLoad loads the
 * sprite sheets, and onUpdate and onRender refresh and draw the menu with at most one popup on
 * top. A single integer, mainStats, chooses which popup is shown, and the render, touch and key
 * handlers all branch on it. In most states touch down only plays a click, and state changes,
 * scene switches, leaderboard submissions and store links happen on touch up. The options toggles
 * and the ad popup are the exception: they act on touch down. Sound, music and tutorial settings
 * are written to ConfigDevice, VarGlobal and the database.
 */
package com.sollebex.mot.scene;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.sollebex.engine.sqlite.DBAdapter;
import com.sollebex.mot.beatup.Levels;
import com.sollebex.mot.lite.MainActivity;
import com.sollebex.mot.object.MSouls;
import com.sollebex.mot.resource.Pos;
import com.sollebex.mot.resource.VarGlobal;
import com.sollebex.mot.lite.R;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;
import com.calvivex.engine.config.ConfigDevice;
import com.calvivex.engine.displaysystem.scene.GameScene;
import com.calvivex.engine.mesh.Mesh;
import com.calvivex.engine.object.baseobject.ColorObject;
import com.calvivex.engine.object.interfaceobject.Buttons;
import com.calvivex.engine.object.interfaceobject.InterfaceObject;
import com.calvivex.engine.resource.graphic.Sprite;
import com.calvivex.engine.resource.sounds.Sound;

import javax.microedition.khronos.opengles.GL10;

/**
 * Implements the engine's GameScene callbacks. Every widget is a field assigned in onCreate, so no
 * render, update or touch method may run before onCreate has.
 */
public class MainScene implements GameScene{
	/**
	 * 0 = MAIN STAT
	 * 1 = CONFIRM 
	 * 2 = CREDIT
	 * 3 = HELP 
	 * 4 = SELECT MODE
	 * 5 = OPTIONS 	
	 * 6 = SELECT TRACK
	 * 7 = ADS
	 */
	private int mainStats = 0;
	/**
	 * Current help page, 1 to 3. It starts at 1 and is not reset when the popup closes, so
	 * reopening help shows the last page reached.
	 */
	private int helpStats = 1;
	/**
	 * The state values below are compared by independent if checks throughout the class, so each
	 * must stay distinct and match the numbering in the comments.
	 */
	private final int MAIN = 0;
	private final int CONFIRM = 1;
	private final int CREDIT = 2;
	private final int HELP = 3;
	private final int SELECT = 4;
	private final int OPTION = 5;
	private final int TRACK = 6;
	private final int ADS = 7;
	/*
	 * Main Menu object
	 */
	private InterfaceObject bgObject;
	private InterfaceObject bottom_barO;
	private InterfaceObject top_barO;
	private InterfaceObject game_titleO;
	private Buttons btnplay;
	private Buttons btnhelp;
	private Buttons btnoption;
	private Buttons btnshop;
	private Buttons btnofO;
	private Buttons btnclassic;
	private Buttons btnbeatup;
	/**
	 * onCreate fills all three slots, and onUpdate and onRender index 0 to 2 directly, so the
	 * array length and those indexes must agree.
	 */
	private MSouls mSouls[] = new MSouls[3];
	/**
	 * Not held open: onTouchDown opens it just before each tutorial-flag write and closes it just
	 * after.
	 */
	private DBAdapter mDB;
	/*
	 * POPUP
	 */
	//popup menu
	private InterfaceObject popupO;
	private InterfaceObject popupads;
	/**
	 * Shared close button for the credit, help, select, options and track popups. Only the handler
	 * for the current mainStats passes touches to it.
	 */
	private Buttons btnclose;
	private Buttons btnquit;
	private Buttons btnmore;
	//popup confirm object
	private InterfaceObject text_confirmO;
	private Buttons btnyes;
	private Buttons btnno;
	//popup credit object
	private InterfaceObject creditO;
	private Buttons btncredit;
	private InterfaceObject textcanvas;
	//popup on off options
	private InterfaceObject btncloseads;
	private InterfaceObject text_options;
	private InterfaceObject btnbgmon;
	private InterfaceObject btnbgmoff;
	private InterfaceObject textbgm;
	private InterfaceObject textsfx;
	private InterfaceObject texttut;
	private InterfaceObject btntut;
	private InterfaceObject btnsfxon;
	private InterfaceObject btnsfxoff;
	private InterfaceObject texttheme;
	private InterfaceObject btntheme;
	//select mode
	private InterfaceObject text_select;
	//select track
	private InterfaceObject text_track;
	private Buttons btntrack1;
	private Buttons btntrack2;
	private Buttons btntrack3;
	//popup help object
	private InterfaceObject help_page1O;
	private InterfaceObject help_page2O;
	private InterfaceObject help_page3O;
	private InterfaceObject help_titleO;
	/**
	 * Set by a touch down on the matching help page and cleared when that page advances, so a page
	 * turns only when both the press and the release land on it.
	 */
	private boolean chelp1;
	private boolean chelp2;
	private boolean chelp3;
	//setup help page
	private InterfaceObject page1O;
	private InterfaceObject page2O;
	private InterfaceObject page3O;
	//object color
	private ColorObject colorO;
	
	/**
	 * Must be an Activity, because both callbacks in onUpdateOF cast it to set the activity
	 * result.
	 */
	private Context context;
	
	public MainScene(Context ctx) {
		this.context = ctx;
	}
	/*
	 * Render popup menu stats object
	 */
	public void renConfirm(GL10 gl) {
		// Each popup renderer repeats the state check done in onRender, so it draws nothing when
		// called in another state. The full-screen colorO layer is drawn first, then the shared
		// popup frame, then the popup's own widgets.
		if(mainStats == CONFIRM) {
			colorO.onRender(gl);
			popupO.onRender(gl);
			text_confirmO.onRender(gl);
			btnyes.onRender(gl);
			btnno.onRender(gl);
		}
	}
	public void renCredit(GL10 gl) {
		if(mainStats == CREDIT) {
			colorO.onRender(gl);
			popupO.onRender(gl);
			creditO.onRender(gl);
			btnclose.onRender(gl);
		}
	}
	public void renHelp(GL10 gl) {
		if(mainStats == HELP) {
			colorO.onRender(gl);
			popupO.onRender(gl);
			//popup help
			btnclose.onRender(gl);
			//render help object
			if(helpStats == 1) {
				help_page1O.onRender(gl);
				page1O.setTexture("page_1");
				page2O.setTexture("page_2");
				page3O.setTexture("page_2");
			}
			if(helpStats == 2){
				help_page2O.onRender(gl);
				page1O.setTexture("page_2");
				page2O.setTexture("page_1");
				page3O.setTexture("page_2");
			}
			if(helpStats == 3){
				help_page3O.onRender(gl);
				page1O.setTexture("page_2");
				page2O.setTexture("page_2");
				page3O.setTexture("page_1");
			}
			//render page
			page1O.onRender(gl);
			page2O.onRender(gl);
			page3O.onRender(gl);
			//render title
			help_titleO.onRender(gl);
			btnclose.onRender(gl);
		}
	}
	
	public void renSelect(GL10 gl) {
		if(mainStats == SELECT) {
			colorO.onRender(gl);
			popupO.onRender(gl);
			text_select.onRender(gl);
			btnclose.onRender(gl);
			btnclassic.onRender(gl);
			btnbeatup.onRender(gl);
		}
	}
	
	public void renOption(GL10 gl) {
		if(mainStats == OPTION) {
			colorO.onRender(gl);
			popupO.onRender(gl);
			btnclose.onRender(gl);
			text_options.onRender(gl);
			//credit
			btncredit.onRender(gl);
			textsfx.onRender(gl);
			textbgm.onRender(gl);
			texttheme.onRender(gl);
			texttut.onRender(gl);
			//text & btn tut
			btntut.onRender(gl);
			btntheme.onRender(gl);
			//sfx
			btnsfxon.onRender(gl);
			btnsfxoff.onRender(gl);
			//bgm
			btnbgmon.onRender(gl);
			btnbgmoff.onRender(gl);
			
		}
	}
	
	public void renTrack(GL10 gl) {
		if(mainStats == TRACK) {
			colorO.onRender(gl);
			popupO.onRender(gl);
			btnclose.onRender(gl);
			text_track.onRender(gl);
			
			btntrack1.onRender(gl);
			btntrack2.onRender(gl);
			btntrack3.onRender(gl);
		}
	}
	/*
	 * Touch popup object
	 */
	public void touchOption(MotionEvent event) {
		// Close and credit are both tested against the same event. Credit jumps straight to the
		// credit popup, and its close button returns to MAIN rather than to options.
		if(btnclose.onTouchUp(event)) {
			mainStats = MAIN;
		}
		if(btncredit.onTouchUp(event)) {
			mainStats = CREDIT;
		}
		
	}
	public void touchCredit(MotionEvent event) {
		if(btnclose.onTouchUp(event)) {
			mainStats = MAIN;
		}
	}
	public void touchConfirm(MotionEvent event) {
		// Yes ends the whole process with System.exit(0) instead of finishing the activity.
		if(btnyes.onTouchUp(event)) {
			mainStats = MAIN;
			System.gc();
			System.exit(0);
			
		}
		if(btnno.onTouchUp(event)) {
			mainStats = MAIN;
		}
	}
	/**
	 *  TRACK LEVEL 
	 * 1 = EASY 	6
	 * 2 = NORMAL 	8
	 * 3 = HARD 	10
	 */
	public void touchTrack(MotionEvent event) {
		if(btnclose.onTouchUp(event)) {
			mainStats = MAIN;
		}
		
		// Each track sets the beat-up speed and level (track 1: 6 and 1, track 2: 8 and 2, track
		// 3: 10 and 3) and calls the matching Levels loader before switching to BeatUpScene. No
		// resetScene call is made here, so mainStats stays TRACK.
		if(btntrack1.onTouchUp(event)) {
			VarGlobal.speedbeatup = 6;
			VarGlobal.levelbeatup = 1;
			Levels.onLoadEasy();
			MainActivity.engine.getSceneManager().changeScene("MainScene", "BeatUpScene", false, true);
		}
		if(btntrack2.onTouchUp(event)) {
			VarGlobal.speedbeatup = 8;
			VarGlobal.levelbeatup = 2;
			Levels.onLoadNormal();
			MainActivity.engine.getSceneManager().changeScene("MainScene", "BeatUpScene", false, true);
		}
		if(btntrack3.onTouchUp(event)) {
			VarGlobal.speedbeatup = 10;
			VarGlobal.levelbeatup = 3;
			Levels.onLoadHard();
			MainActivity.engine.getSceneManager().changeScene("MainScene", "BeatUpScene", false, true);
		}
	}
	
	/*
	 * Touch the help object
	 */
	public void touchHelp(MotionEvent event) {
		if(btnclose.onTouchUp(event)) {
			mainStats = MAIN;
		}
		// help_pageN.onTouchDown is called with the release event to test whether the touch ends
		// on the page. The pages are checked from 3 down to 1 so that a page advanced in this call
		// is not tested again with the same event. Page 3 wraps back to page 1.
		if(helpStats == 3) {
			if(help_page3O.onTouchDown(event)) {
				if(chelp3) {
					helpStats = 1;
					chelp3 = false;
				}
			}
		}
		if(helpStats == 2) {
			if(help_page2O.onTouchDown(event)) {
				if(chelp2) {
					helpStats = 3;
					chelp2 = false;
				}
			}
		}
		if(helpStats == 1) {
			if(help_page1O.onTouchDown(event)) {
				if(chelp1) {
					helpStats = 2;
					chelp1 = false;
				}
			}
		}
		
	}
	public void touchSelect(MotionEvent event) {
		if(btnclose.onTouchUp(event)) {
			mainStats = MAIN;
		}
		
		// resetScene sets mainStats back to MAIN before leaving, so the plain menu shows if this
		// scene is displayed again.
		if(btnclassic.onTouchUp(event)) {
			resetScene();
			MainActivity.engine.getSceneManager().changeScene("MainScene", "ClassicScene", false, true);
		}
		
	}
	
	/*
	 * RESET SCENE
	 */
	public void resetScene() {
		mainStats = MAIN;
	}
	/*
	 * OVERIDE APPLICATION SCENE
	 */
	@Override
	public void onPressBack(int keyCode, KeyEvent event) {
		// Back from MAIN opens the quit confirmation, and back from CONFIRM, CREDIT, HELP or
		// SELECT returns to MAIN. In OPTION, TRACK and ADS back leaves mainStats unchanged.
		if(mainStats == MAIN) {
			mainStats = CONFIRM;	
		}else if(mainStats == CONFIRM || mainStats == CREDIT || mainStats == HELP || mainStats == SELECT) {
			mainStats = MAIN;
		}
		
	}
	@Override
	public void onPressMenu(int keyCode, KeyEvent event) {
		// The menu key toggles between MAIN and the credit popup and does nothing in other states.
		if(mainStats == MAIN) {
			mainStats = CREDIT;	
		}else if(mainStats == CREDIT) {
			mainStats = MAIN;
		}
		
	}
	/*
	 * MainScene
	 */
	@Override
	public void onCreate() {
		// A pending ad (VarGlobal.showads) makes the scene start in ADS instead of MAIN. Both ways
		// out of the ad popup clear that flag, so the next onCreate starts at MAIN.
		mDB = new DBAdapter(context);
		
		if(VarGlobal.showads) {
			mainStats = ADS;
		}else {
			mainStats = MAIN;
		}
		
		bgObject = new InterfaceObject(0, 800, 480, 800, VarGlobal.skins, "background");
		bottom_barO = new InterfaceObject(0, 84, 480, 84, "mainmenu", "backmain_tile_bottom");
		top_barO = new InterfaceObject(0, 560, 480, 438, "mainmenu", "backmain_tile_top");
		game_titleO = new InterfaceObject(0, 760, 480, 140, "mainmenu", "game_title");
		// Menu buttons are centred across the mesh width with integer division: a 480-wide mesh
		// gives (480 - 247) / 2 = 116. They are stacked 70 apart, from y 520 down to 240.
		btnplay = new Buttons((Mesh.getWidth() - 247) / 2, 520, 247, 62, "mainmenu", "btn_play_normal", "btn_play_active");
		btnhelp = new Buttons((Mesh.getWidth() - 247) / 2, 450, 247, 62, "mainmenu", "btn_help_normal", "btn_help_active");
		btnoption = new Buttons((Mesh.getWidth() - 247) / 2, 380, 247, 62, "mainmenu", "btn_options_normal", "btn_options_active");
		btnshop = new Buttons((Mesh.getWidth() - 247) / 2, 310, 247, 62, "mainmenu", "btn_shop", "btn_shop");
		btnofO = new Buttons((Mesh.getWidth() - 247)/ 2, 240, 247, 62, "mainmenu", "btn_of_normal", "btn_of_active");
		btnmore = new Buttons(399, 81, 81, 81, "mainmenu", "btn_more_normal", "btn_more_active");
		btnclose = new Buttons(407, 595, 42, 42, "mainmenu", "btn_close_normal", "btn_close_active");
		btnquit = new Buttons(0, 81, 81, 81, "mainmenu", "btn_quit_normal", "btn_quit_active");
		btncredit = new Buttons(176, 200, 127, 31, "mainmenu", "btn_credit_normal", "btn_credit_active");
		creditO = new InterfaceObject(28, 500, 424, 248, "mainmenu", "text_credit");
		//POP UP MENU
		popupO = new InterfaceObject(21, 605, 438, 453, "mainmenu", "pop_up");
		popupads = new InterfaceObject(35, 605, 409, 506, "ads", "popup_qc");
		btncloseads = new InterfaceObject(375, 630, 63, 63, "ads", "btn_close_qc");
		//POP UP CONFIRM QUIT
		text_confirmO = new InterfaceObject(93, 585, 310, 63, "mainmenu", "text_confirm");
		//POPUP OPTIONS
		text_options = new InterfaceObject(175, 585, 129, 21, "mainmenu", "text_options");
		textsfx = new InterfaceObject(90, 530, 67, 22, "mainmenu", "text_sfx");
		btnsfxon = new InterfaceObject(220, 540, 58, 34, "mainmenu", "btn_on_inactive");
		btnsfxoff = new InterfaceObject(350, 540, 66, 34, "mainmenu", "btn_off_inactive");
		textbgm = new InterfaceObject(90, 470, 67, 22, "mainmenu", "text_bgm");
		btnbgmon = new InterfaceObject(220, 480, 58, 34, "mainmenu", "btn_on_inactive");
		btnbgmoff = new InterfaceObject(350, 480, 66, 34, "mainmenu", "btn_off_inactive");
		texttheme = new InterfaceObject(90, 350, 101, 22, "mainmenu", "text_theme");
		texttut = new InterfaceObject(90, 410, 229, 23, "mainmenu", "text_viewtut");
		btntut = new InterfaceObject(360, 420, 47, 43, "mainmenu", "btn_yes");
		//TEXTURE THEME
		btntheme = new InterfaceObject(103, 310, 273, 76, "mainmenu", "thumb_theme1");
		//TEXTURE CANVAS
		textcanvas = new InterfaceObject(125, 30, 230, 22, "mainmenu", "credit_text");
		//SELECT MODE && SELECT TRACK
		text_select = new InterfaceObject(142, 585, 195, 20, "mainmenu", "text_select_mode");
		text_track = new InterfaceObject(145, 585, 190, 20, "mainmenu", "text_select_track");
		
		//CONFIRM YES AND NO
		btnyes = new Buttons(116, 414, 248, 75, "mainmenu", "btn_yes_normal", "btn_yes_active");
		btnno = new Buttons(116, 324, 248, 75, "mainmenu", "btn_no_normal", "btn_no_active");
		
		help_page1O = new InterfaceObject(71, 500, 338, 258, "mainmenu", "help_01");
		help_page2O = new InterfaceObject(46, 540, 386, 308, "mainmenu", "help_02");
		help_page3O = new InterfaceObject(46, 540, 382, 318, "mainmenu", "help_03");
		help_titleO = new InterfaceObject(205, 585, 69, 20, "mainmenu", "text_help");
		
		// The three dots are 36 wide at x 186, 222 and 258, so they sit edge to edge, and all
		// three are then moved along y by Pos.page_point.
		page1O = new InterfaceObject(186, 214, 36, 36, "mainmenu", "page_1"); 
		page2O = new InterfaceObject(222, 214, 36, 36, "mainmenu", "page_2"); 
		page3O = new InterfaceObject(258, 214, 36, 36, "mainmenu", "page_2"); 
		page1O.getAttribute().plusY(Pos.page_point);
		page2O.getAttribute().plusY(Pos.page_point);
		page3O.getAttribute().plusY(Pos.page_point);
		
		//SELECT MODE
		btnclassic = new Buttons(116, 470, 248, 75, "mainmenu", "btn_classic_normal", "btn_classic_active");
		//BEAT up not yet ready
		btnbeatup = new Buttons(116, 370, 248, 75, "mainmenu", "btn_lock", "btn_lock");
		//SELECT TRACK
		btntrack1 = new Buttons(62, 470, 356, 70, "mainmenu", "btn_track1_normal", "btn_track1_active");
		btntrack2 = new Buttons(62, 370, 356, 70, "mainmenu", "btn_track2_normal", "btn_track2_active");
		btntrack3 = new Buttons(62, 270, 356, 70, "mainmenu", "btn_track3_normal", "btn_track3_active");
		
		//COLOR
		colorO = new ColorObject(0,Mesh.getHeight(), Mesh.getWidth(), Mesh.getHeight(), 0);
		//SET SOULS
		mSouls[0] = new MSouls(30, 936, 8);
		mSouls[1] = new MSouls(184, 936, 8);
		mSouls[2] = new MSouls(375, 936, 8);
		
		Sound.playBGM(R.raw.track0_easy);
		
	}
	
	/*
	 * RENDER
	 */
	@Override
	public void onLoad(GL10 gl) {
		// Loads each sprite sheet named by the widgets built in onCreate, plus the in-game, skins
		// and tutorial sheets. A sheet must be loaded before a widget that names it is drawn.
		Sprite.onLoadSprite("mainmenu", gl);
		Sprite.onLoadSprite("ingame", gl);
		Sprite.onLoadSprite("skins", gl);
		Sprite.onLoadSprite("tuttorial", gl);
		Sprite.onLoadSprite("ads", gl);
		Sound.playBGM(R.raw.track0_easy);
	}
	@Override
	public void onRender(GL10 gl) {
		// Draws back to front: background, souls, bars and title, menu buttons, then at most one
		// popup chosen by mainStats.
		bgObject.onRender(gl);
		mSouls[0].draw(gl);
		mSouls[1].draw(gl);
		mSouls[2].draw(gl);
		bottom_barO.onRender(gl);
		top_barO.onRender(gl);
		game_titleO.onRender(gl);
		
		btnplay.onRender(gl);
		btnhelp.onRender(gl);
		btnshop.onRender(gl);
		btnofO.onRender(gl);
		btnmore.onRender(gl);
		btnquit.onRender(gl);
		btnoption.onRender(gl);
		textcanvas.onRender(gl);
		//POPUP MENU
		if(mainStats == CONFIRM) {
			renConfirm(gl);
		}
		if(mainStats == CREDIT) {
			renCredit(gl);
		}
		if(mainStats == HELP) {
			renHelp(gl);
		}
		if(mainStats == SELECT) {
			renSelect(gl);
		}
		if(mainStats == OPTION) {
			renOption(gl);
		}
		if(mainStats == TRACK) {
			renTrack(gl);
		}
		// The ad popup has no separate renderer and draws inline over the same colorO layer.
		if(mainStats == ADS) {
			colorO.onRender(gl);
			popupads.onRender(gl);
			btncloseads.onRender(gl);
		}
		
	}
	@Override
	public void onUpdate(GL10 gl) {
		// UPDATE SOULS
		mSouls[0].setStart(true);
		mSouls[1].setStart(true);
		mSouls[2].setStart(true);
		mSouls[0].update(System.currentTimeMillis());
		mSouls[1].update(System.currentTimeMillis());
		mSouls[2].update(System.currentTimeMillis());
		/*
		 * UPDATE SELECT THEME
		 */
		
		if(VarGlobal.tut) {
			// Option widgets are retextured every frame from the current flags, so a toggle made
			// in onTouchDown appears on the next frame without any texture change there.
			btntut.setTexture("btn_yes");
		}else {
			btntut.setTexture("btn_no");
		}
		
		if(VarGlobal.theme) {
			btntheme.setTexture("thumb_theme1");
		}else {
			btntheme.setTexture("thumb_theme2");
		}
		
		/*
		 * UPDATE SFX ON
		 */
		if(ConfigDevice.getSFX()) {
			btnsfxon.setTexture("btn_on_active");
			btnsfxoff.setTexture("btn_off_inactive");
		}else {
			btnsfxon.setTexture("btn_on_inactive");
			btnsfxoff.setTexture("btn_off_active");
		}
		/*
		 * UPDATE BGM ON
		 */
		if(ConfigDevice.getBGM()) {
			btnbgmon.setTexture("btn_on_active");
			btnbgmoff.setTexture("btn_off_inactive");
		}else {
			btnbgmon.setTexture("btn_on_inactive");
			btnbgmoff.setTexture("btn_off_active");
		}
		
	}
	@Override
	public void onTouchDown(MotionEvent event) {
		/*
		 * MAIN STATS
		 * 0  = MAIN
		 * 1  = CONFIRM
		 * 2  = CREDIT
		 * 3  = HELP  
		 * 4  = SELECT MODE
		 * 5  = OPTIONS
		 * 6  = SELECT TRACK
		 * 7  = ADS
		 */
		
		if(mainStats == MAIN) {
			// In MAIN a press only plays the click. The matching actions run in onTouchUp when the
			// same button reports a release.
			if(btnplay.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
			if(btnhelp.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
			if(btnoption.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
			if(btnofO.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
			if(btnmore.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
			if(btnquit.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
		}
		if(mainStats == CONFIRM) {
			if(btnyes.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
			if(btnno.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
		}
		if(mainStats == CREDIT) {
			if(btnclose.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
		}
		if(mainStats == HELP) {
			if(btnclose.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
			// Only the current page's flag is armed, using the same 3-to-1 order as touchHelp so
			// that the flag matches the page shown.
			if(helpStats == 3) {
				if(help_page3O.onTouchDown(event)) {
					chelp3 = true;
					Sound.playSFX("button.ogg");
				}
			}
			if(helpStats == 2) {
				if(help_page2O.onTouchDown(event)) {
					chelp2 = true;
					Sound.playSFX("button.ogg");
				}
			}
			if(helpStats == 1) {
				if(help_page1O.onTouchDown(event)) {
					chelp1 = true;
					Sound.playSFX("button.ogg");
				}
			}
		}
		/*
		 * SELECT MODE MENU
		 */
		if(mainStats == SELECT) {
			if(btnclose.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
			if(btnclassic.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
		}
		if(mainStats == OPTION) {
			if(btnclose.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
			if(btncredit.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
			//SET TUTTORIAL
			if(btntut.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
				mDB.open();
				if(VarGlobal.tut) {
					VarGlobal.tut = false;
					mDB.updateScore(2, 1);
				}else {
					VarGlobal.tut = true;
					mDB.updateScore(2, 0);
				}
				mDB.close();
			}
			
			// Sound toggles act on the press and play no click. BGM on restarts the menu track,
			// and BGM off stops playback before clearing the setting.
			if(btnsfxon.onTouchDown(event)) {
				ConfigDevice.setSFX(true);
			}
			if(btnsfxoff.onTouchDown(event)) {
				ConfigDevice.setSFX(false);
			}
			if(btnbgmon.onTouchDown(event)) {
				ConfigDevice.setBGM(true);
				Sound.playBGM(R.raw.track0_easy);
			}
			if(btnbgmoff.onTouchDown(event)) {
				Sound.stopBGM();
				ConfigDevice.setBGM(false);
			}
			btntheme.onTouchDown(event);
		}
		/*
		 * SELECT TRACK
		 */
		if(mainStats == TRACK) {
			Log.d("TAG", "TOUCH DOWN");
			if(btnclose.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
			if(btntrack1.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
			if(btntrack2.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
			if(btntrack3.onTouchDown(event)) {
				Sound.playSFX("button.ogg");
			}
		}
		
		// The close button is tested first, and the popup only in the else branch, so a touch
		// taken by the close button never also opens the store page. Tapping the ad clears showads
		// but leaves mainStats at ADS, so the popup stays until it is closed. If no app can handle
		// the store intent, the exception is caught and nothing happens.
		if(mainStats == ADS) {
			if(btncloseads.onTouchDown(event)) {
				mainStats = MAIN;
				VarGlobal.showads = false;
			}else {
				if(popupads.onTouchDown(event)) {
					VarGlobal.showads = false;
					Intent intent = new Intent(Intent.ACTION_VIEW);
	                intent.setData(Uri.parse("market://details?id=com.sollebex.mot"));
	                try {
	                    MainActivity.context.startActivity(intent);
	                } catch (ActivityNotFoundException e) {}
				}
			}
			
		}
		
	}
	@Override
	public void onTouchMultiDown(MotionEvent event, int pointid) {
		
	}
	/**
	 * Forwards moves only to the pressable buttons of the current state. The options toggles and
	 * the ad widgets receive no move events.
	 */
	@Override
	public void onTouchMove(MotionEvent event) {
		/*
		 * MAIN STATS
		 * 0  = MAIN
		 * 1  = CONFIRM
		 * 2  = CREDIT
		 * 3  = HELP  
		 * 4  = SELECT MODE
		 * 5  = OPTIONS
		 * 6  = SELECT TRACK
		 */
		if(mainStats == MAIN) {
			btnplay.onTouchMove(event);
			btnhelp.onTouchMove(event);
			btnoption.onTouchMove(event);
			btnofO.onTouchMove(event);
			btnmore.onTouchMove(event);
			btnquit.onTouchMove(event);
			btncredit.onTouchMove(event);
		}
		if(mainStats == CONFIRM) {
			btnyes.onTouchMove(event);
			btnno.onTouchMove(event);
		}
		if(mainStats == CREDIT) {
			btnclose.onTouchMove(event);
		}
		if(mainStats == HELP) {
			btnclose.onTouchMove(event);
		}
		if(mainStats == SELECT) {
			btnclose.onTouchMove(event);
			btnclassic.onTouchMove(event);
		}
		if(mainStats == OPTION) {
			btnclose.onTouchMove(event);
			btncredit.onTouchMove(event);
		}
		if(mainStats == TRACK) {
			btnclose.onTouchMove(event);	
			btntrack1.onTouchMove(event);
			btntrack2.onTouchMove(event);
			btntrack3.onTouchMove(event);
		}
		
	}
	@Override
	public void onTouchUp(MotionEvent event) {
		
		/*
		 * MAIN STATS
		 * 0  = MAIN
		 * 1  = CONFIRM
		 * 2  = CREDIT
		 * 3  = HELP  
		 * 4  = SELECT MODE
		 * 5  = OPTIONS
		 * 6  = SELECT TRACK
		 */
		
		if(mainStats == MAIN) {
			// These are independent ifs, not else-if. When one block sets a state, for example
			// btnquit setting CONFIRM or btnplay setting SELECT, the later block for that state
			// runs with the same release event in this call.
			if(btnplay.onTouchUp(event)) {
				mainStats = SELECT;
			}
			if(btnhelp.onTouchUp(event)) {
				mainStats = HELP;
			}
			if(btnoption.onTouchUp(event)) { // btn optionO
				mainStats = OPTION;
			}
			// Submits four stored high scores, each to its own leaderboard ID, and then opens the
			// leaderboards dashboard. The results of the submissions come back through the
			// callbacks in onUpdateOF.
			if(btnofO.onTouchUp(event)) { // btn openfeint
				onUpdateOF("801816", VarGlobal.highscore);
				onUpdateOF("965956", VarGlobal.higheasy);
				onUpdateOF("965966", VarGlobal.highnormal);
				onUpdateOF("965976", VarGlobal.highhard);
				Dashboard.openLeaderboards();
			}
			// Opens a store search page. As with the ad popup, a missing handler app is silently
			// ignored.
			if(btnmore.onTouchUp(event)) { // btn more
				Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://search?q=pub:SampleStudio"));
                try {
                    MainActivity.context.startActivity(intent);
                } catch (ActivityNotFoundException e) {}
			}
			if(btnquit.onTouchUp(event)) { //btn quit
				mainStats = CONFIRM;
			}
		}
		if(mainStats == CONFIRM) {
			touchConfirm(event);
		}
		if(mainStats == CREDIT) {
			touchCredit(event);
		}
		if(mainStats == HELP) {
			touchHelp(event);
		}
		if(mainStats == SELECT) {
			touchSelect(event);
		}
		if(mainStats == OPTION) {
			touchOption(event);
		}
		if(mainStats == TRACK) {
			touchTrack(event);
		}
		
	}
	@Override
	public void onTouchMultiUp(MotionEvent event, int pointid) {
		
	}
	@Override
	public void onReset() {
		
	}
	@Override
	public void onDestroy() {
		
	}
	public void onUpdateOF(String board, int score) {
		
				// Wraps the score with a null second argument and submits it to the leaderboard
				// with the given ID. On success the host activity's result is set to RESULT_OK. On
				// failure a short toast shows the error text and the result is set to
				// RESULT_CANCELED.
				Score s = new Score(score, null);
				s.submitTo(new Leaderboard(board), new Score.SubmitToCB() {
					public void onSuccess(boolean newHighScore) { 
								((Activity) context).setResult(Activity.RESULT_OK);
					}
					public void onFailure(String exceptionMessage) {
							Toast.makeText(context, "Error (" + exceptionMessage + ") posting score.",
										Toast.LENGTH_SHORT).show();
							((Activity) context).setResult(Activity.RESULT_CANCELED);
				}
	  });
 }
	
}
