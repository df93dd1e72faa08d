/*
 * Draws and drives a game's menu screen on a MainGamePanel surface, switching among a main menu, a
 * quit confirmation, credits, a three-page help and a mode select through the integer mainStats.
 * render draws the shared backdrop every frame and then only the layers that match mainStats,
 * while update steps three MSouls drawn behind the bars. Touches follow a press-then-release
 * pattern: ACTION_DOWN marks the button under the finger as pressed, ACTION_MOVE clears presses
 * the finger has slid off, and ACTION_UP runs every onTouch handler, each acting only when the
 * state matches and its own button is still pressed. The MENU and BACK keys change mainStats
 * directly, and the sound and music settings live in VarGlobal, shared with the rest of the
 * program.
 */
package com.sollebex.mot.lite;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.sollebex.engine.component.Button;
import com.sollebex.engine.gameloop.MainGamePanel;
import com.sollebex.engine.objects.MSouls;
import com.sollebex.engine.resource.PosGlobal;
import com.sollebex.engine.resource.Resource;
import com.sollebex.engine.resource.VarGlobal;

/**
 * mainStats values: 0 main menu, 1 quit confirm, 2 credits, 3 help, 4 mode select. Every hit test
 * uses inclusive bounds on a PosGlobal rectangle, so a touch exactly on an edge counts as inside,
 * and several screens reuse one rectangle for different buttons.
 */
public class MainScene extends MainGamePanel {

	/** All The Button In The Window**/
	private Button btnPlay, btnClassic, btnQuest,btnHelp, btnOF, btnShop, btnQuit, btnCredit, btnMore, btnBack, btnSound, btnMusic, btnYes, btnNo;
	/** The Status Of The Menu **/
	private int mainStats,helpStats=1;
	/**
	 * Press flags for help pages 1 to 3: set on ACTION_DOWN inside the shown page's rectangle,
	 * required by onTouchPHelp on release, and cleared by onTouchMove when the finger leaves that
	 * rectangle.
	 */
	private boolean chelp1,chelp2,chelp3;
	/**
	 * Each MSouls gets its own Rect built with new Rect from the first left, centre or right
	 * PosGlobal rectangle, so changes to it do not move the shared PosGlobal entry.
	 */
	private MSouls[] mSouls = new MSouls[3];
	/**Constuctor**/
	public MainScene(Context context){
		super(context);
		// A view needs focus to receive key events, so without these two calls onKeyDown would not
		// see MENU or BACK.
		setFocusableInTouchMode(true);
		requestFocus();
		//Init things
		btnPlay = new Button(Resource.bmMain, Resource.mRectMain.get("btn_play_normal"), Resource.mRectMain.get("btn_play_active"), PosGlobal.rBtnPlay);
		// Mode-select buttons reuse menu positions: Classic sits at rBtnHelp and Quest at rBtnOF,
		// and the state 4 hit tests use those same rectangles.
		btnClassic = new Button(Resource.bmSetting, Resource.mRectSetting.get("classic_mode_normal"),Resource.mRectSetting.get("classic_mode_active"),PosGlobal.rBtnClassic);
		// Quest passes the same source rectangle for both looks, so pressing it shows no visible
		// change.
		btnQuest = new Button(Resource.bmSetting, Resource.mRectSetting.get("quest_mode"),Resource.mRectSetting.get("quest_mode"),PosGlobal.rBtnQuest);
		btnHelp = new Button(Resource.bmMain, Resource.mRectMain.get("btn_help_normal"), Resource.mRectMain.get("btn_help_active"), PosGlobal.rBtnHelp);
		btnOF = new Button(Resource.bmMain, Resource.mRectMain.get("btn_of_normal"), Resource.mRectMain.get("btn_of_active"), PosGlobal.rBtnOF);
		btnShop = new Button(Resource.bmMain, Resource.mRectMain.get("btn_shop"), Resource.mRectMain.get("btn_shop"), PosGlobal.rBtnShop);
		btnQuit = new Button(Resource.bmMain, Resource.mRectMain.get("btn_quit_normal"), Resource.mRectMain.get("btn_quit_active"), PosGlobal.rBtnQuit);
		btnCredit = new Button(Resource.bmMain, Resource.mRectMain.get("btn_credit_normal"), Resource.mRectMain.get("btn_credit_active"), PosGlobal.rBtnCredit);
		btnMore = new Button(Resource.bmMain, Resource.mRectMain.get("btn_more_normal"), Resource.mRectMain.get("btn_more_active"), PosGlobal.rBtnMore);
		// Back is placed at rBtnMore, the same spot as More, which is why states 2, 3 and 4 test
		// rBtnMore for Back.
		btnBack = new Button(Resource.bmSetting, Resource.mRectSetting.get("btn_back_normal"), Resource.mRectSetting.get("btn_back_active"), PosGlobal.rBtnMore);
		// For Sound and Music the second rectangle is the off image, so a touched flag of true
		// means the setting is off; onTouchDown and updateSound keep that mapping.
		btnSound = new Button(Resource.bmSetting, Resource.mRectSetting.get("sfx_on"), Resource.mRectSetting.get("sfx_off"), PosGlobal.rMBtnSound);
		btnMusic = new Button(Resource.bmSetting, Resource.mRectSetting.get("bgm_on"), Resource.mRectSetting.get("bgm_off"), PosGlobal.rMBtnMusic);
		btnYes = new Button(Resource.bmSetting, Resource.mRectSetting.get("btn_yes_normal"), Resource.mRectSetting.get("btn_yes_active"), PosGlobal.rYes);
		btnNo = new Button(Resource.bmSetting, Resource.mRectSetting.get("btn_no_normal"), Resource.mRectSetting.get("btn_no_active"), PosGlobal.rNo);

		mSouls[0] = new MSouls(new Rect(PosGlobal.rLSouls[0]),8);
		mSouls[1] = new MSouls(new Rect(PosGlobal.rCSouls[0]),8);
		mSouls[2] = new MSouls(new Rect(PosGlobal.rRSouls[0]),8);

		
		// Must run after btnSound and btnMusic are built, because it sets their flags from
		// VarGlobal.
		updateSound();

		//Set Game State to Menu
		mainStats = 0;
	}
	
	@Override
	public void render(Canvas canvas) {
		// Layers go back to front: the backdrop, then menu buttons in states 0 and 1, then the
		// credit, help, confirm and select overlays, each of which draws only in its own state.
		renMain(canvas);
		// State 1 keeps the menu buttons so the confirm overlay dims them instead of replacing
		// them.
		if(mainStats==0||mainStats==1){
			btnPlay.draw(canvas);
			btnHelp.draw(canvas);
			btnOF.draw(canvas);
			btnMore.draw(canvas);
			btnSound.draw(canvas);
			btnMusic.draw(canvas);
			btnQuit.draw(canvas);
			btnCredit.draw(canvas);
			btnShop.draw(canvas);
		}
		renCredit(canvas);
		renHelp(canvas);
		renConfirm(canvas);
		renSelect(canvas);
	}

	@Override
	public void update() {
		// All three MSouls are started and stepped each frame with the wall-clock time in
		// milliseconds; setStart(true) is repeated on every call rather than set once.
		mSouls[0].setStart(true);
		mSouls[1].setStart(true);
		mSouls[2].setStart(true);
		mSouls[0].update(System.currentTimeMillis()); 
		mSouls[1].update(System.currentTimeMillis()); 
		mSouls[2].update(System.currentTimeMillis()); 
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Returning true at the end consumes every event, which keeps the MOVE and UP of a gesture
		// coming to this view after its DOWN.
		if (event.getAction() == MotionEvent.ACTION_DOWN){
			onTouchDown(event);
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE){    	
			onTouchMove(event);
		}
		if(event.getAction() == MotionEvent.ACTION_UP){ 
			// On release every handler runs in this order and each checks mainStats itself, so one
			// that changes the state can make a later one see the new value; each also needs its
			// own press flag from ACTION_DOWN. For example, releasing Quit in state 0 sets
			// mainStats to 1 before onTouchYes runs, but btnYes was never pressed, so nothing else
			// fires.
			onTouchPlay(event);
			onTouchOF(event);
			onTouchMore(event);
			onTouchQuit(event);
			onTouchYes(event);
			onTouchNo(event);
			onTouchCredit(event);
			onTouchBack(event);
			onTouchHelp(event);
			onTouchPHelp(event);
			onTouchClassic(event);
			
		}	
		return true;
	}
	public void renMain(Canvas canvas){
		// Drawn in every state: background first, then the three MSouls, then the bars and title
		// over them, so the souls appear behind the bars.
		canvas.drawBitmap(Resource.bmMain, Resource.mRectMain.get("background"), PosGlobal.rBackground, null);
		mSouls[0].draw(canvas);
		mSouls[1].draw(canvas);
		mSouls[2].draw(canvas);
		canvas.drawBitmap(Resource.bmMain, Resource.mRectMain.get("bottom_bar"), PosGlobal.rBottomBar, null);
		canvas.drawBitmap(Resource.bmMain, Resource.mRectMain.get("top_bar"), PosGlobal.rTopBar, null);
		canvas.drawBitmap(Resource.bmMain, Resource.mRectMain.get("game_title"), PosGlobal.rTitle, null);
	}

	public void onTouchDown(MotionEvent event) {
		// In the main menu a press only marks the button and plays the click; the action waits for
		// release in the matching onTouch handler.
		if(mainStats==0){
			if(event.getX() >= PosGlobal.rBtnPlay.left && event.getX() <= PosGlobal.rBtnPlay.right && event.getY() >= PosGlobal.rBtnPlay.top && event.getY() <= PosGlobal.rBtnPlay.bottom) { // Press Start
				btnPlay.setTouch(true); 	Resource.playSound("button.ogg");
			}
			if(event.getX() >= PosGlobal.rBtnHelp.left && event.getX() <= PosGlobal.rBtnHelp.right && event.getY() >= PosGlobal.rBtnHelp.top && event.getY() <= PosGlobal.rBtnHelp.bottom) { // Press Help
				btnHelp.setTouch(true);Resource.playSound("button.ogg"); 	
			}
			if(event.getX() >= PosGlobal.rBtnOF.left && event.getX() <= PosGlobal.rBtnOF.right && event.getY() >= PosGlobal.rBtnOF.top && event.getY() <= PosGlobal.rBtnOF.bottom) { // Update list
				btnOF.setTouch(true); 	Resource.playSound("button.ogg"); 	
			}
			if(event.getX() >= PosGlobal.rBtnQuit.left && event.getX() <= PosGlobal.rBtnQuit.right && event.getY() >= PosGlobal.rBtnQuit.top && event.getY() <= PosGlobal.rBtnQuit.bottom) { // Press Quit
				btnQuit.setTouch(true);Resource.playSound("button.ogg"); 			
			}
			if(event.getX() >= PosGlobal.rBtnCredit.left && event.getX() <= PosGlobal.rBtnCredit.right && event.getY() >= PosGlobal.rBtnCredit.top && event.getY() <= PosGlobal.rBtnCredit.bottom) { // Press Credit
				btnCredit.setTouch(true); Resource.playSound("button.ogg");			
			}
			if(event.getX() >= PosGlobal.rBtnMore.left && event.getX() <= PosGlobal.rBtnMore.right && event.getY() >= PosGlobal.rBtnMore.top && event.getY() <= PosGlobal.rBtnMore.bottom) { // Press More games
				btnMore.setTouch(true); Resource.playSound("button.ogg");				
			}
			// Sound and Music toggle on press rather than on release, and onTouchMove never clears
			// them, so sliding off does not undo the change. Example: with soundfx true, a press
			// sets the flag to true, showing the off image, and soundfx to false.
			if(event.getX() >= PosGlobal.rMBtnSound.left && event.getX() <= PosGlobal.rMBtnSound.right && event.getY() >= PosGlobal.rMBtnSound.top && event.getY() <= PosGlobal.rMBtnSound.bottom) { // Press Sound
				if(VarGlobal.soundfx==true){
					btnSound.setTouch(true); VarGlobal.soundfx= false;
				}
				else{
					btnSound.setTouch(false); VarGlobal.soundfx= true;
				}
				Resource.playSound("button.ogg"); 

			}	
			// Music also stops or starts the background track through static MainScreenActivity
			// calls before the click sound plays.
			if(event.getX() >= PosGlobal.rMBtnMusic.left && event.getX() <= PosGlobal.rMBtnMusic.right && event.getY() >= PosGlobal.rMBtnMusic.top && event.getY() <= PosGlobal.rMBtnMusic.bottom) { // Press Music
				if(VarGlobal.sound==true){
					btnMusic.setTouch(true);
					MainScreenActivity.stopSoundscene();
					VarGlobal.sound= false;
				}
				else{
					btnMusic.setTouch(false); VarGlobal.sound= true;
					MainScreenActivity.playSoundscene(getContext());
				}Resource.playSound("button.ogg");
			}	
		}

		// In the confirm state only Yes and No respond; the menu buttons drawn behind the overlay
		// are not hit-tested.
		if(mainStats==1){
			if(event.getX() >= PosGlobal.rYes.left && event.getX() <= PosGlobal.rYes.right && event.getY() >= PosGlobal.rYes.top && event.getY() <= PosGlobal.rYes.bottom) {
				Resource.playSound("button.ogg"); btnYes.setTouch(true);
			}
			if(event.getX() >= PosGlobal.rNo.left && event.getX() <= PosGlobal.rNo.right && event.getY() >= PosGlobal.rNo.top && event.getY() <= PosGlobal.rNo.bottom) {
				Resource.playSound("button.ogg"); btnNo.setTouch(true);
			}
		}
		// Credits has one target, Back, at the rBtnMore rectangle.
		if(mainStats==2){
			if(event.getX() >= PosGlobal.rBtnMore.left && event.getX() <= PosGlobal.rBtnMore.right && event.getY() >= PosGlobal.rBtnMore.top && event.getY() <= PosGlobal.rBtnMore.bottom) {
				btnBack.setTouch(true); Resource.playSound("button.ogg"); 
			}
		}
		if(mainStats==3){
			if(event.getX() >= PosGlobal.rBtnMore.left && event.getX() <= PosGlobal.rBtnMore.right && event.getY() >= PosGlobal.rBtnMore.top && event.getY() <= PosGlobal.rBtnMore.bottom) {
				btnBack.setTouch(true); Resource.playSound("button.ogg"); 
			}
			// Only the page currently shown can be pressed, and that page image's rectangle is
			// itself the tap target.
			if(helpStats==3){
				if(event.getX() >= PosGlobal.rHelp3.left && event.getX() <= PosGlobal.rHelp3.right &&  event.getY() >= PosGlobal.rHelp3.top && event.getY() <= PosGlobal.rHelp3.bottom ) {
					chelp3 = true; Resource.playSound("button.ogg"); 
				}
			}
			if(helpStats==2){
				if(event.getX() >= PosGlobal.rHelp2.left && event.getX() <= PosGlobal.rHelp2.right &&  event.getY() >= PosGlobal.rHelp2.top && event.getY() <= PosGlobal.rHelp2.bottom ) {
					chelp2 = true; Resource.playSound("button.ogg");  
				}
			}
			if(helpStats==1){
				if(event.getX() >= PosGlobal.rHelp1.left && event.getX() <= PosGlobal.rHelp1.right &&  event.getY() >= PosGlobal.rHelp1.top && event.getY() <= PosGlobal.rHelp1.bottom ) {
					chelp1 = true;  Resource.playSound("button.ogg"); 
				}
			} 
		}
		
		// Mode select tests Back at rBtnMore, Classic at rBtnHelp and Quest at rBtnOF.
		if(mainStats==4){
			if(event.getX() >= PosGlobal.rBtnMore.left && event.getX() <= PosGlobal.rBtnMore.right && event.getY() >= PosGlobal.rBtnMore.top && event.getY() <= PosGlobal.rBtnMore.bottom) {
				btnBack.setTouch(true); Resource.playSound("button.ogg"); 
			}
			if(event.getX() >= PosGlobal.rBtnHelp.left && event.getX() <= PosGlobal.rBtnHelp.right &&  event.getY() >= PosGlobal.rBtnHelp.top && event.getY() <= PosGlobal.rBtnHelp.bottom ) {
				btnClassic.setTouch(true); Resource.playSound("button.ogg");  
			}
			if(event.getX() >= PosGlobal.rBtnOF.left && event.getX() <= PosGlobal.rBtnOF.right &&  event.getY() >= PosGlobal.rBtnOF.top && event.getY() <= PosGlobal.rBtnOF.bottom ) {
				btnQuest.setTouch(true); Resource.playSound("button.ogg");  
			}
		}
	}

	/**Check Click Move**/
	public void onTouchMove(MotionEvent event){	
		if(mainStats==0){
			// Each test has an empty true branch: a button stays pressed only while the finger is
			// inside its rectangle and it was already pressed, otherwise its flag is cleared. For
			// example, press Play and drag past its right edge; btnPlay is cleared, so the later
			// release runs nothing.
			if ( (event.getX() >= PosGlobal.rBtnPlay.left && event.getX() <= PosGlobal.rBtnPlay.right &&  event.getY() >= PosGlobal.rBtnPlay.top && event.getY() <= PosGlobal.rBtnPlay.bottom && btnPlay.isTouch)) {
			}else { 
				btnPlay.setTouch(false);
			}
			if ( (event.getX() >= PosGlobal.rBtnHelp.left && event.getX() <= PosGlobal.rBtnHelp.right &&  event.getY() >= PosGlobal.rBtnHelp.top && event.getY() <= PosGlobal.rBtnHelp.bottom&&btnHelp.isTouch)) {
			}else { 
				btnHelp.setTouch(false);
			}
			if ( (event.getX() >= PosGlobal.rBtnOF.left && event.getX() <= PosGlobal.rBtnOF.right &&  event.getY() >= PosGlobal.rBtnOF.top && event.getY() <= PosGlobal.rBtnOF.bottom&&btnOF.isTouch)) {
			}else { 
				btnOF.setTouch(false);
			}
			if ( (event.getX() >= PosGlobal.rBtnCredit.left && event.getX() <= PosGlobal.rBtnCredit.right &&  event.getY() >= PosGlobal.rBtnCredit.top && event.getY() <= PosGlobal.rBtnCredit.bottom&&btnCredit.isTouch)) {
			}else { 
				btnCredit.setTouch(false);
			}
			if ( (event.getX() >= PosGlobal.rBtnQuit.left && event.getX() <= PosGlobal.rBtnQuit.right &&  event.getY() >= PosGlobal.rBtnQuit.top && event.getY() <= PosGlobal.rBtnQuit.bottom&&btnQuit.isTouch)) {
			}else { 
				btnQuit.setTouch(false);
			}	
			if ( (event.getX() >= PosGlobal.rBtnMore.left && event.getX() <= PosGlobal.rBtnMore.right &&  event.getY() >= PosGlobal.rBtnMore.top && event.getY() <= PosGlobal.rBtnMore.bottom&&btnMore.isTouch)) {
			}else { 
				btnMore.setTouch(false);
			}	
		}
		if(mainStats==1){
			// Same clearing for Yes and No in the confirm popup.
			if ( (event.getX() >= PosGlobal.rYes.left && event.getX() <= PosGlobal.rYes.right &&  event.getY() >= PosGlobal.rYes.top && event.getY() <= PosGlobal.rYes.bottom&&btnYes.isTouch)) {
			}else { 
				btnYes.setTouch(false);
			}
			if ( (event.getX() >= PosGlobal.rNo.left && event.getX() <= PosGlobal.rNo.right &&  event.getY() >= PosGlobal.rNo.top && event.getY() <= PosGlobal.rNo.bottom&&btnNo.isTouch)) {
			}else { 
				btnNo.setTouch(false);
			}
		}
		if(mainStats==2){
			// Credits and help both clear Back when the finger leaves the rBtnMore area.
			if ( (event.getX() >= PosGlobal.rBtnMore.left && event.getX() <= PosGlobal.rBtnMore.right &&  event.getY() >= PosGlobal.rBtnMore.top && event.getY() <= PosGlobal.rBtnMore.bottom&&btnBack.isTouch)) {
			}else { 
				btnBack.setTouch(false);
			}
		}
		if(mainStats==3){
			if ( (event.getX() >= PosGlobal.rBtnMore.left && event.getX() <= PosGlobal.rBtnMore.right &&  event.getY() >= PosGlobal.rBtnMore.top && event.getY() <= PosGlobal.rBtnMore.bottom&&btnBack.isTouch)) {
			}else { 
				btnBack.setTouch(false);
			}
			// Sliding off a help page clears its press too.
			if (!(event.getX() >= PosGlobal.rHelp1.left && event.getX() <= PosGlobal.rHelp1.right && event.getY() >= PosGlobal.rHelp1.top && event.getY() <= PosGlobal.rHelp1.bottom)) chelp1 = false;
			if (!(event.getX() >= PosGlobal.rHelp2.left && event.getX() <= PosGlobal.rHelp2.right && event.getY() >= PosGlobal.rHelp2.top && event.getY() <= PosGlobal.rHelp2.bottom)) chelp2 = false;
			if (!(event.getX() >= PosGlobal.rHelp3.left && event.getX() <= PosGlobal.rHelp3.right && event.getY() >= PosGlobal.rHelp3.top && event.getY() <= PosGlobal.rHelp3.bottom)) chelp3 = false;
		}
		
		if(mainStats==4){
			// Mode select clears Back and Classic the same way.
			if ( (event.getX() >= PosGlobal.rBtnMore.left && event.getX() <= PosGlobal.rBtnMore.right &&  event.getY() >= PosGlobal.rBtnMore.top && event.getY() <= PosGlobal.rBtnMore.bottom&&btnBack.isTouch)) {
			}else { 
				btnBack.setTouch(false);
			}
			if ( (event.getX() >= PosGlobal.rBtnHelp.left && event.getX() <= PosGlobal.rBtnHelp.right &&  event.getY() >= PosGlobal.rBtnHelp.top && event.getY() <= PosGlobal.rBtnHelp.bottom&&btnClassic.isTouch)) {
			}else { 
				btnClassic.setTouch(false);
			}
		}
	}

	/** Start Screen **/
	public void onTouchPlay(MotionEvent event){ // Function on Click Start
		if(mainStats==0){
			// Play opens mode select, state 4, rather than starting a game; the game starts from
			// Classic.
			if ( event.getX() >= PosGlobal.rBtnPlay.left && event.getX() <= PosGlobal.rBtnPlay.right && event.getY() >= PosGlobal.rBtnPlay.top && event.getY() <= PosGlobal.rBtnPlay.bottom&&btnPlay.isTouch ) {
				btnPlay.setTouch(false); mainStats=4;
			}
		}
	} 
	
	public void onTouchClassic(MotionEvent event){ // Function on Click Classic Mode
		if(mainStats==4){
			if ( event.getX() >= PosGlobal.rBtnHelp.left && event.getX() <= PosGlobal.rBtnHelp.right && event.getY() >= PosGlobal.rBtnHelp.top && event.getY() <= PosGlobal.rBtnHelp.bottom&&btnClassic.isTouch ) {
				btnClassic.setTouch(false); 
				// getContext() must be an Activity or these casts throw ClassCastException. The
				// game activity is started, then the panel thread is shut down and this activity
				// finished, so the menu is not left behind the game.
				Intent mainIntent = new Intent((Activity)getContext(), GameScreenActivity.class);
				((Activity)getContext()).startActivity(mainIntent);
				shutdownThread();
				((Activity)getContext()).finish();
			}
		}
	}
	/** End Up Screen **/
	
	/** Render Selection At Start **/
	public void renSelect(Canvas canvas){
		// Drawn after renConfirm, so the select title and its three buttons sit on top of
		// everything else in state 4.
		if(mainStats==4){
			canvas.drawBitmap(Resource.bmSetting, Resource.mRectSetting.get("select"), PosGlobal.rSelectTitle, null);
			btnBack.draw(canvas);
			btnClassic.draw(canvas);
			btnQuest.draw(canvas);
		}
	}
	/** Render Credits **/
	public void renCredit(Canvas canvas){
		if(mainStats==2){
			canvas.drawBitmap(Resource.bmSetting, Resource.mRectSetting.get("credit"), PosGlobal.rCredit, null);
			btnBack.draw(canvas);
		}
	}
	/** Render Confirmation Button **/
	public void renConfirm(Canvas canvas){
		if(mainStats==1){
			// A black fill with alpha 150 of 255 dims everything drawn before it, which is why
			// renConfirm runs after the menu buttons.
			canvas.drawARGB(150,0,0,0);
			canvas.drawBitmap(Resource.bmSetting, Resource.mRectSetting.get("pop_up"), PosGlobal.rPopup, null);
			canvas.drawBitmap(Resource.bmSetting, Resource.mRectSetting.get("text_confirm"), PosGlobal.rTextConfirm, null);
			btnYes.draw(canvas);
			btnNo.draw(canvas);
		}
	}
	/** Render Help Pages **/
	public void renHelp(Canvas canvas){
		if(mainStats==3){
			// The three page slots act as an indicator: page_1 marks the current page's slot and
			// page_2 fills the others, so for helpStats 2 the middle slot gets page_1.
			if(helpStats==1){
				canvas.drawBitmap(Resource.bmSetting, Resource.mRectSetting.get("help1"), PosGlobal.rHelp1, null);
				canvas.drawBitmap(Resource.bmSetting, Resource.mRectSetting.get("page_1"), PosGlobal.rHelpPage1, null);
				canvas.drawBitmap(Resource.bmSetting, Resource.mRectSetting.get("page_2"), PosGlobal.rHelpPage2, null);
				canvas.drawBitmap(Resource.bmSetting, Resource.mRectSetting.get("page_2"), PosGlobal.rHelpPage3, null);
			}
			if(helpStats==2){
				canvas.drawBitmap(Resource.bmSetting, Resource.mRectSetting.get("help2"), PosGlobal.rHelp2, null);
				canvas.drawBitmap(Resource.bmSetting, Resource.mRectSetting.get("page_2"), PosGlobal.rHelpPage1, null);
				canvas.drawBitmap(Resource.bmSetting, Resource.mRectSetting.get("page_1"), PosGlobal.rHelpPage2, null);
				canvas.drawBitmap(Resource.bmSetting, Resource.mRectSetting.get("page_2"), PosGlobal.rHelpPage3, null);
			}
			if(helpStats==3){
				canvas.drawBitmap(Resource.bmSetting, Resource.mRectSetting.get("help3"), PosGlobal.rHelp3, null);
				canvas.drawBitmap(Resource.bmSetting, Resource.mRectSetting.get("page_2"), PosGlobal.rHelpPage1, null);
				canvas.drawBitmap(Resource.bmSetting, Resource.mRectSetting.get("page_2"), PosGlobal.rHelpPage2, null);
				canvas.drawBitmap(Resource.bmSetting, Resource.mRectSetting.get("page_1"), PosGlobal.rHelpPage3, null);
			}
			// Back and the title are drawn after the page image so they stay on top of it.
			btnBack.draw(canvas);
			canvas.drawBitmap(Resource.bmSetting, Resource.mRectSetting.get("help_title"), PosGlobal.rHelpTitle, null);
		}
	}

	/**Function on Click More**/
	public void onTouchMore(MotionEvent event){
		if(mainStats==0){
			if ( event.getX() >= PosGlobal.rBtnMore.left && event.getX() <= PosGlobal.rBtnMore.right && event.getY() >= PosGlobal.rBtnMore.top && event.getY() <= PosGlobal.rBtnMore.bottom&&btnMore.isTouch ) {
				btnMore.setTouch(false);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// Opens the store app; where nothing handles the market scheme, the tap does nothing.
				intent.setData(Uri.parse("market://search?q=pub:ExampleStudio"));
				try {
					((Activity)getContext()).startActivity(intent); 
				} catch (ActivityNotFoundException e) {}
			}
		}
	}
	/** End Up More **/
	
	/**Function on Click Update OF**/
	public void onTouchOF(MotionEvent event){
		if(mainStats==0){
			// OF starts the UpdateOF activity without finishing this one, so coming back shows the
			// menu still in state 0.
			if ( event.getX() >= PosGlobal.rBtnOF.left && event.getX() <= PosGlobal.rBtnOF.right && event.getY() >= PosGlobal.rBtnOF.top && event.getY() <= PosGlobal.rBtnOF.bottom&&btnOF.isTouch ) {
				btnOF.setTouch(false);
				Intent mainIntent = new Intent((Activity)getContext(), UpdateOF.class);
				((Activity)getContext()).startActivity(mainIntent); 
			}
		}
	}
	/** End Up OF **/
	
	/**Function on Click Back Button**/
	public void onTouchBack(MotionEvent event){
		// One Back handler serves credits, help and select and always returns to state 0;
		// helpStats is left as it is but reset when Help is opened again.
		if(mainStats==2||mainStats==3||mainStats==4){
			if ( event.getX() >= PosGlobal.rBtnMore.left && event.getX() <= PosGlobal.rBtnMore.right && event.getY() >= PosGlobal.rBtnMore.top && event.getY() <= PosGlobal.rBtnMore.bottom&&btnBack.isTouch ) {
				btnBack.setTouch(false); mainStats=0;
			}
		}
	}
	/** End Up Back Button **/

	/**Function on Click Help Page, cycles to the next page**/
	public void onTouchPHelp(MotionEvent event){
		if(mainStats==3){
			// Pages advance 1 to 2 to 3 and wrap to 1, and each test needs its own page's flag.
			// Trace: with helpStats 3 and chelp3 set, the first test sets helpStats to 1, and the
			// page-1 test below then sees helpStats 1 but chelp1 false, so one tap moves exactly
			// one page.
			if(helpStats==3){
				if ( event.getX() >= PosGlobal.rHelp3.left && event.getX() <= PosGlobal.rHelp3.right &&  event.getY() >= PosGlobal.rHelp3.top && event.getY() <= PosGlobal.rHelp3.bottom &&chelp3 ) { 
					helpStats=1; chelp3 = false;  
				}
			}
			if(helpStats==2){
				if ( event.getX() >= PosGlobal.rHelp2.left && event.getX() <= PosGlobal.rHelp2.right &&  event.getY() >= PosGlobal.rHelp2.top && event.getY() <= PosGlobal.rHelp2.bottom &&chelp2 ) {  
					helpStats=3; chelp2 = false; 
				}
			}
			if(helpStats==1){
				if ( event.getX() >= PosGlobal.rHelp1.left && event.getX() <= PosGlobal.rHelp1.right &&  event.getY() >= PosGlobal.rHelp1.top && event.getY() <= PosGlobal.rHelp1.bottom &&chelp1 ) { 
					helpStats=2; chelp1 = false; 
				}
			}
		} 
	}
	/** End Up Help Page **/
	
	/**Function on Click Credit**/
	public void onTouchCredit(MotionEvent event){
		if(mainStats==0){
			if ( event.getX() >= PosGlobal.rBtnCredit.left && event.getX() <= PosGlobal.rBtnCredit.right && event.getY() >= PosGlobal.rBtnCredit.top && event.getY() <= PosGlobal.rBtnCredit.bottom&&btnCredit.isTouch ) {
				// Credit opens the credits screen, state 2.
				btnCredit.setTouch(false); mainStats=2;   
			}
		}
	}
	/** End Up Credit **/
	
	/**Function on Click Help**/
	public void onTouchHelp(MotionEvent event){
		if(mainStats==0){
			if ( event.getX() >= PosGlobal.rBtnHelp.left && event.getX() <= PosGlobal.rBtnHelp.right && event.getY() >= PosGlobal.rBtnHelp.top && event.getY() <= PosGlobal.rBtnHelp.bottom&&btnHelp.isTouch ) {
				// Help always opens at page 1, whatever page was shown last time.
				btnHelp.setTouch(false); mainStats=3;
				helpStats=1;
			}
		}
	} 
	/** End Up Help **/
	
	/**Function on Click Yes**/
	public void onTouchYes(MotionEvent event){
		if(mainStats==1){
			if ( event.getX() >= PosGlobal.rYes.left && event.getX() <= PosGlobal.rYes.right && event.getY() >= PosGlobal.rYes.top && event.getY() <= PosGlobal.rYes.bottom) {
				// Yes ends the whole process with System.exit(0) after a gc request, instead of
				// finishing the activity.
				if(btnYes.isTouch){
					btnYes.setTouch(false);
					System.gc();  System.exit(0);  
				}
			}
		}
	}
	/** End Up Yes **/
	
	/**Function on Click No**/
	public void onTouchNo(MotionEvent event){
		if(mainStats==1){
			// No closes the popup and returns to the main menu.
			if ( event.getX() >= PosGlobal.rNo.left && event.getX() <= PosGlobal.rNo.right && event.getY() >= PosGlobal.rNo.top && event.getY() <= PosGlobal.rNo.bottom&&btnNo.isTouch ) {
				btnNo.setTouch(false);mainStats=0;
			}
		}
	}
	/** End Up No **/
	
	/**Function on Click Quit**/
	public void onTouchQuit(MotionEvent event){
		if(mainStats==0){
			if ( event.getX() >= PosGlobal.rBtnQuit.left && event.getX() <= PosGlobal.rBtnQuit.right && event.getY() >= PosGlobal.rBtnQuit.top && event.getY() <= PosGlobal.rBtnQuit.bottom&&btnQuit.isTouch ) {
				// Quit only opens the confirm popup, state 1; leaving happens through Yes.
				btnQuit.setTouch(false);mainStats=1;
			}
		}
	}
	/** End Up Quit **/
	/**Sync Sound And Music Buttons With The Current Settings**/
	public void updateSound(){
		// Maps each setting to its sprite: on gives a touched flag of false and the first, on
		// image, and off gives true and the off image.
		if(VarGlobal.soundfx==true){
			btnSound.setTouch(false);  
		}
		else{
			btnSound.setTouch(true); 
		}
		if(VarGlobal.sound==true){
			btnMusic.setTouch(false); 	
		}
		else{
			btnMusic.setTouch(true);  	
		}
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// MENU toggles between main menu and credits and does nothing in states 1, 3 and 4, yet
		// the key is still reported as handled.
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if(mainStats==0){
				mainStats=2;
			}else if(mainStats==2){
				mainStats=0;
			}handled= true;
		}
		else if (keyCode == KeyEvent.KEYCODE_BACK) {
			// BACK from the main menu opens the quit confirm, and from any of states 1 to 4
			// returns to the main menu; keys other than MENU and BACK go to MainGamePanel.
			if(mainStats==0){
				mainStats=1;
			}else if(mainStats==1||mainStats==2||mainStats==3||mainStats==4){
				mainStats=0;
			}handled= true;
		}
		else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled; 
	}
}
