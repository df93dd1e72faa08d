/*
 * Runs one play session of a three-lane game as a drawable panel. The engine's loop calls update()
 * to move souls, bonus items, mascots and effect masks, then render() to paint them in layers,
 * while onTouchEvent and onKeyDown turn player input into state changes. Most play state is
 * static: mainStats, isBonus and rsBonus here, plus lives, level, per-lane wave counts and score
 * in VarGlobal, which other classes can also read and write. Lanes unlock with level, a full
 * progress bar plus a tilt sequence starts a bonus phase, and the high score is saved once when
 * lives reach zero.
 */
package com.sollebex.mot.lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.sollebex.engine.component.Button;
import com.sollebex.engine.component.Combo;
import com.sollebex.engine.component.Lives;
import com.sollebex.engine.component.Scores;
import com.sollebex.engine.gameloop.MainGamePanel;
import com.sollebex.engine.objects.Bonus;
import com.sollebex.engine.objects.Mascots;
import com.sollebex.engine.objects.Masks;
import com.sollebex.engine.objects.ProgressBar;
import com.sollebex.engine.objects.Souls;
import com.sollebex.engine.resource.PosGlobal;
import com.sollebex.engine.resource.Resource;
import com.sollebex.engine.resource.VarGlobal;
import com.sollebex.engine.sqlite.DBAdapter;

/**
 * Works as a small state machine keyed on mainStats and VarGlobal.live. Touch buttons use a
 * press-then-release pattern: ACTION_DOWN marks a button pressed, ACTION_MOVE clears it when the
 * finger leaves, and ACTION_UP acts only if it is still pressed.
 */
public class GameScene extends MainGamePanel {

    //game_screen
    Paint		mPaint;
    /**
     * Static, so every GameScene instance and any other class share one value; the constructor and
     * retryGame both set it back to 0. Game over is not its own value: it is state 0 with
     * VarGlobal.live at or below zero.
     */
    public static int mainStats=0;
    //=> mainstats = 0; in game
    //=> mainstats = 1; pause
    //=> mainstats = 4; quit;

    private Souls[] 	soulsC 	= new Souls[4];
    /**
     * Four slots per lane: soulsC is the center lane, soulsL the left and soulsR the right. Each
     * slot pairs with a Rect at the same index in PosGlobal.rCSouls, rLSouls or rRSouls, whose top
     * edge the start checks compare against distanceS.
     */
    private Souls[] 	soulsL	= new Souls[4];
    private Souls[] 	soulsR	= new Souls[4];

    /**
     * Bonus slots for the three lanes, drawn, updated and touched only while isBonus is true.
     * Their Rects sit at the same indexes in PosGlobal.rCBonus, rLBonus and rRBonus.
     */
    private Bonus[]		bonusC	= new Bonus[4];
    private Bonus[]		bonusL	= new Bonus[4];
    private Bonus[]		bonusR	= new Bonus[4];

    /**
     * Indexed by lane, 0 left, 1 center, 2 right, matching the lane number passed to each Souls
     * constructor. Souls and bonuses of a lane share that lane's two masks.
     */
    private Masks[] 	maskEatF= new Masks[3];
    private Masks[] 	maskEatT= new Masks[3];

    /**
     * True during the bonus phase: update() then runs the bonus slots and skips the normal soul
     * lanes, and render() draws the bonus items.
     */
    public static boolean isBonus 	=false; //trạng thái
    /**
     * Request flag consumed by resetBonus() on the next update while lives remain: it puts every
     * bonus slot back above the screen and clears it to false.
     */
    public static boolean rsBonus	=false;	//reset bonus
    /**
     * Stops renOver from replaying the game-over sound on every frame; retryGame clears it so the
     * next loss plays it again.
     */
    private boolean sOver	= false;

    /**
     * Progress through the tilt sequence updateSensor watches: 0 waits for x ≥ 3, 1 for x ≤ -3, 2
     * for x ≥ 3 again, 3 for x ≤ -3 again, and 4 means the sequence is done and the bonus is
     * pending.
     */
    private int countSensor = 0;
    /**
     * Keeps the database write in updateHighScore to one per game over, although update() calls it
     * every frame.
     */
    private boolean cUpdateHS = false;

    /**
     * Opened and closed around each write in updateHighScore rather than held open.
     */
    private DBAdapter mDB;

    //=================================game==========================
    public Scores gScores;
    /**
     * Both are loaded from the stored high score. gHScores draws the best score and gOScores the
     * end-of-game score on the result board.
     */
    public Scores gHScores;
    public Scores gOScores;
    private Combo gCombo;
    private Lives gLives;

    /**
     * Copied once from VarGlobal in the constructor, so changing VarGlobal.distanceS later does
     * not affect this scene. A soul's Rect top must pass this value before the next soul in the
     * lane may start.
     */
    private int distanceS;
    /**
     * Same role as distanceS, but for spacing the bonus items in updateBonus.
     */
    private int distanceB;
    private ProgressBar progressBar;
    //=================================================================


    //========================================buttons==button=========
    //Buttons in game
    private Button btnPause;
    /**
     * Each button's touch flag doubles as its highlighted state. The onTouch* handlers read
     * isTouch directly, so the flag must be cleared wherever the press ends.
     */
    private Button btnResume;
    private Button btnRestart;
    private Button btnQuit;
    private Button btnRetry;
    private Button btnQuit2;
    /**
     * For these two the touch flag means "off": true draws the off image and matches
     * VarGlobal.soundfx or VarGlobal.sound being false. updateSound keeps them in step.
     */
    private Button btnSound;
    private Button btnMusic;
    private Button btnYes;
    private Button btnNo;
    //==end button==============================================

    // mascots touch events
    private Mascots mascotsC;
    /**
     * One mascot per lane. Left and right are drawn and take touch only from levels 2 and 3, but
     * onMove and onUp reach all three at every level.
     */
    private Mascots mascotsL;
    private Mascots mascotsR;
    /**
     * Shared click effect, moved to each touch point by onClick and replayed from frame 0.
     */
    private Masks	maskClick;

    //constructor
    public GameScene(Context context) {
        // Sets up a fresh session: zero score and combo, load stored high scores, reset lane
        // speeds and waves, then build buttons, mascots, masks, souls and bonuses. The objects are
        // built in dependency order, because souls and bonuses take mascots and masks made before
        // them.
        super(context);
        //load
        setFocusableInTouchMode(true);
        // A view gets key events only when it has focus, and onKeyDown handles the back and menu
        // keys, so both calls are needed.
        requestFocus();

        //new Database
        mDB = new DBAdapter(context);

        //==============ingame
        mainStats = 0;
        // Score and combo are static in VarGlobal, so a new scene must clear what the last session
        // left there.
        VarGlobal.gamescore= 0;
        VarGlobal.combo= 0;

        //score
        gScores = new Scores(PosGlobal.rGScore);
        gHScores 		= new Scores(PosGlobal.rGHScore);
        gOScores 		= new Scores(PosGlobal.rGOScore);

        //high score
        gHScores.loadHigh();
        // Read before any play, so the result board already has the stored best score when the
        // first game ends.
        gOScores.loadHigh();

        //combo
        gCombo = new Combo(PosGlobal.rCombo);

        //lives
        gLives = new Lives(PosGlobal.rGLive);

        //load speed and wave
        VarGlobal.speed[0] = 5;
        // Starting speed 5 and wave 0 for all three lanes, the same values retryGame writes when a
        // game restarts.
        VarGlobal.speed[1] = 5;
        VarGlobal.speed[2] = 5;

        VarGlobal.wave[0]= 0;
        VarGlobal.wave[1]= 0;
        VarGlobal.wave[2]= 0;

        // distanceB spaces the bonus items and distanceS the souls; both are fixed for the life of
        // this scene.
        distanceS = VarGlobal.distanceS;
        distanceB = VarGlobal.distanceB;
        progressBar = new ProgressBar(PosGlobal.rProgressBar);

        //buttons
        btnPause 	= new Button(Resource.bmIngame, Resource.mRectIngame.get("btn_menu_normal"), Resource.mRectIngame.get("btn_menu_active"), PosGlobal.rGBtnPause);
        // Each game button takes two source rects from the in-game atlas, the normal and pressed
        // images, and a screen rect that the touch handlers reuse as its hit box.
        btnResume 	= new Button(Resource.bmIngame, Resource.mRectIngame.get("btn_resume_normal"), Resource.mRectIngame.get("btn_resume_active"), PosGlobal.rBtnResume);
        btnRestart 	= new Button(Resource.bmIngame, Resource.mRectIngame.get("btn_restart_normal"), Resource.mRectIngame.get("btn_restart_active"), PosGlobal.rBtnRestart);
        btnQuit 	= new Button(Resource.bmIngame, Resource.mRectIngame.get("btn_quit_normal"), Resource.mRectIngame.get("btn_quit_active"), PosGlobal.rGBtnQuit);
        btnRetry 	= new Button(Resource.bmIngame, Resource.mRectIngame.get("btn_retry_normal"), Resource.mRectIngame.get("btn_retry_active"), PosGlobal.rBtnRetry);
        btnQuit2 	= new Button(Resource.bmIngame, Resource.mRectIngame.get("btn_quit_normal"), Resource.mRectIngame.get("btn_quit_active"), PosGlobal.rGBtnQuit2);
        // These four come from the settings atlas. For sound and music the second rect is the off
        // image, not a pressed one.
        btnSound 	= new Button(Resource.bmSetting, Resource.mRectSetting.get("sfx_on"), Resource.mRectSetting.get("sfx_off"), PosGlobal.rGBtnSound);
        btnMusic	= new Button(Resource.bmSetting, Resource.mRectSetting.get("bgm_on"), Resource.mRectSetting.get("bgm_off"), PosGlobal.rGBtnMusic);
        btnYes		= new Button(Resource.bmSetting, Resource.mRectSetting.get("btn_yes_normal"), Resource.mRectSetting.get("btn_yes_active"), PosGlobal.rYes);
        btnNo		= new Button(Resource.bmSetting, Resource.mRectSetting.get("btn_no_normal"), Resource.mRectSetting.get("btn_no_active"), PosGlobal.rNo);

        //mascots
        mascotsC	= new Mascots(PosGlobal.rCMascots,8);
        // All three mascots are created at once, so touch and move handlers can reach them at
        // level 1 before their lanes are shown.
        mascotsL	= new Mascots(PosGlobal.rLMascots,8);
        mascotsR	= new Mascots(PosGlobal.rRMascots,8);

        //masks
        maskEatF[1] = new Masks(PosGlobal.rCMascots, 4, "explosion_0", 8);
        // Each lane gets two masks: an explosion over the mascot's rect and an eat effect at its
        // own rect. Index 1 is the center lane, so these go at [1].
        maskEatT[1] = new Masks(PosGlobal.rCME, 5, "eat_fx_0", 8);

        maskEatF[0] = new Masks(PosGlobal.rLMascots, 4, "explosion_0", 8);
        maskEatT[0] = new Masks(PosGlobal.rLME, 5, "eat_fx_0", 8);

        maskEatF[2] = new Masks(PosGlobal.rRMascots, 4, "explosion_0", 8);
        maskEatT[2] = new Masks(PosGlobal.rRME, 5, "eat_fx_0", 8);

        //souls
        for(int i= 0;i<= 3;i++) {
            // The integer after the masks is the lane index, 1 center, 0 left, 2 right, and it
            // agrees with the mask index passed alongside.
            soulsC[i] = new Souls(PosGlobal.rCSouls[i], mascotsC, maskEatT[1], maskEatF[1], 1, 6);
            soulsL[i] = new Souls(PosGlobal.rLSouls[i], mascotsL, maskEatT[0], maskEatF[0], 0, 6);
            soulsR[i] = new Souls(PosGlobal.rRSouls[i], mascotsR, maskEatT[2], maskEatF[2], 2, 6);
        }

        //bonus
        for(int i= 0;i<= 3;i++) {
            // Bonuses reuse the lane's mascot and masks, so their eat and fail effects show in the
            // same places as the souls' ones.
            bonusC[i] = new Bonus(PosGlobal.rCBonus[i], mascotsC, maskEatT[1], maskEatF[1], 1, 10);
            bonusR[i] = new Bonus(PosGlobal.rRBonus[i], mascotsR, maskEatT[2], maskEatF[2], 1, 10);
            bonusL[i] = new Bonus(PosGlobal.rLBonus[i], mascotsL, maskEatT[0], maskEatF[0], 1, 10);
        }

        // Must run after btnSound and btnMusic are built, because it sets their flags from the
        // saved sound settings.
        updateSound();

        // Created last; onClick moves it to the touch point before it is played.
        maskClick	= new Masks(PosGlobal.rCMascots, 5, "click_0", 8);

    }

    /**
     * Paints in back-to-front order, so each later call covers the earlier ones. The world goes
     * first, then the top bar, pause button, fail masks, score and lives, then the full-screen
     * overlays, and the click effect ends up above everything.
     */
    @Override
    public void render(Canvas canvas) {
        //main
        renMain(canvas);

        //combo
        gCombo.draw(canvas);

        //soul when eating true
        maskEatT[0].draw(canvas);
        // Eat effects go under the mascots and souls, while the eat-fail masks are drawn later,
        // above the world and top bar.
        maskEatT[1].draw(canvas);
        maskEatT[2].draw(canvas);

        //mascots center
        mascotsC.draw(canvas);

        //souls draw
        if(isBonus){
            // The center lane shows either bonus items or souls, never both, depending on isBonus.
            bonusC[0].draw(canvas);
            bonusC[1].draw(canvas);
            bonusC[2].draw(canvas);
            bonusC[3].draw(canvas);
        }else{
            soulsC[0].draw(canvas);
            soulsC[1].draw(canvas);
            soulsC[2].draw(canvas);
            soulsC[3].draw(canvas);
        }
        //souls left
        if(VarGlobal.level >= 2){
            // The left lane is shown from level 2 on, the same threshold update() uses to move it.
            mascotsL.draw(canvas);
            soulsL[0].draw(canvas);
            soulsL[1].draw(canvas);
            soulsL[2].draw(canvas);
            soulsL[3].draw(canvas);
        }
        //souls right
        if(VarGlobal.level >= 3){
            // The right lane appears at level 3.
            mascotsR.draw(canvas);
            soulsR[0].draw(canvas);
            soulsR[1].draw(canvas);
            soulsR[2].draw(canvas);
            soulsR[3].draw(canvas);
        }
        //bonus draw
        if(isBonus){
            // In the bonus phase every lane's bonus items are drawn, whatever the level, just as
            // update() runs updateBonus for all three lanes.
            bonusC[0].draw(canvas);
            bonusC[1].draw(canvas);
            bonusC[2].draw(canvas);
            bonusC[3].draw(canvas);

            bonusR[0].draw(canvas);
            bonusR[1].draw(canvas);
            bonusR[2].draw(canvas);
            bonusR[3].draw(canvas);

            bonusL[0].draw(canvas);
            bonusL[1].draw(canvas);
            bonusL[2].draw(canvas);
            bonusL[3].draw(canvas);
        }

        //============================================================
        //top bar
        canvas.drawBitmap(Resource.bmIngame, Resource.mRectIngame.get("top_bar"), PosGlobal.rGTopBar, null);

        // The progress fill sits between the back and front frame images, which share the rect
        // rGTopBarF, so the front frame covers the fill's edges.
        canvas.drawBitmap(Resource.bmIngame, Resource.mRectIngame.get("progress_bar_back"), PosGlobal.rGTopBarF, null);

        //progress bar
        progressBar.draw(canvas);

        canvas.drawBitmap(Resource.bmIngame, Resource.mRectIngame.get("progress_bar_front"), PosGlobal.rGTopBarF, null);

        //button
        btnPause.draw(canvas);

        //mask mascots when eat false
        maskEatF[0].draw(canvas);
        maskEatF[1].draw(canvas);
        maskEatF[2].draw(canvas);

        //scores in game
        gScores.draw(canvas);
        //lives
        gLives.draw(canvas);

        //shake
        if(progressBar.getFull()){
            // The shake image appears while the bar is full, which is also the condition under
            // which updateSensor starts watching the tilt sequence.
            canvas.drawBitmap(Resource.bmIngame, Resource.mRectIngame.get("shake"), PosGlobal.rShake, null);
        }
        //============================================================
        renOver(canvas);
        // The game-over board comes first, then the pause popup, then the quit confirmation, so a
        // later one covers an earlier one. renOver skips itself in state 4 so the confirmation is
        // not drawn on top of it.
        renPopup(canvas);
        renConfirm(canvas);

        //draw click
        maskClick.draw(canvas);

    }


    /**
     * updateSensor and eatFalse run before the pause and life checks, so they run in every state.
     * The lane logic runs only while lives remain and the state is neither 1 nor 4. The click
     * effect and the high-score check always run.
     */
    @Override
    public void update() {
        //main update
        updateSensor();
        //eat false
        eatFalse();
        //check live
        if(VarGlobal.live > 0 && mainStats != 1 && mainStats != 4){
            // The center mascot animates in both normal and bonus phases.
            mascotsC.update(System.currentTimeMillis());
            if(!isBonus){
                updateLv1();

                if(VarGlobal.level >= 2){
                    mascotsL.update(System.currentTimeMillis());
                    updateLv2();
                }

                if(VarGlobal.level >= 3){
                    mascotsR.update(System.currentTimeMillis());
                    updateLv3();
                }

            }else{
                // In the bonus phase the side mascots update whatever the level, because every
                // lane has bonus items then.
                mascotsL.update(System.currentTimeMillis());
                mascotsR.update(System.currentTimeMillis());

                updateTimeBonus();

                // updateBonus takes the slot array and the matching PosGlobal rects, so one method
                // serves all three lanes.
                updateBonus(bonusC, PosGlobal.rCBonus);
                updateBonus(bonusL, PosGlobal.rLBonus);
                updateBonus(bonusR, PosGlobal.rRBonus);
            }

            //reset
            resetBonus();

            //mask update when eating
            maskEatF[0].update(System.currentTimeMillis());
            // The masks advance every frame while play is live, so an effect started during this
            // update keeps playing.
            maskEatT[0].update(System.currentTimeMillis());
            maskEatF[1].update(System.currentTimeMillis());
            maskEatT[1].update(System.currentTimeMillis());
            maskEatF[2].update(System.currentTimeMillis());
            maskEatT[2].update(System.currentTimeMillis());

            progressBar.update();

            // Level jumps use equality, so each fires only on frames when the wave count is
            // exactly 10. Center-lane wave 10 unlocks the left lane, and left-lane wave 10
            // (wave[0]) unlocks the right lane. retryGame sets level back to 1.
            if(VarGlobal.wave[1] == 10){
                VarGlobal.level = 2;
            }

            if(VarGlobal.wave[0] == 10){
                VarGlobal.level = 3;
            }

        }

        //update click
        maskClick.update(System.currentTimeMillis());
        //update high score
        updateHighScore();

    }


    /**
     * Splits a gesture by action. Only ACTION_DOWN reaches the mascots, souls and bonuses, and
     * only while playing with lives left. MOVE keeps button highlights honest, and UP fires button
     * actions. It always returns true, so the view keeps getting the rest of each gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //======================================================================touch
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            // Runs before the play checks so the overlay buttons can be pressed in pause, game
            // over and confirm states.
            onTouchDown(event);

            // Game objects take touch only during live play; the pause and confirm overlays block
            // them.
            if(VarGlobal.live > 0 && mainStats == 0){
                mascotsC.onTouch(event);
                //touch click
                onTouchMascots(event);

                if(VarGlobal.level >= 2){
                    mascotsL.onTouch(event);
                }
                if(VarGlobal.level >= 3){
                    mascotsR.onTouch(event);
                }
                //check touch souls and mascots
                for(int i= 0;i<= 3;i++) {
                    soulsR[i].onTouch(event);
                    soulsL[i].onTouch(event);
                    soulsC[i].onTouch(event);
                }

                //check bonus touch
                if(isBonus){
                    for(int i= 0;i<= 3;i++) {
                        bonusC[i].onTouch(event);
                        bonusL[i].onTouch(event);
                        bonusR[i].onTouch(event);
                    }
                }
            }
        }
        // Clears any highlighted button the finger has left, so releasing elsewhere does not fire
        // it.
        if(event.getAction() == MotionEvent.ACTION_MOVE){
            onTouchMove(event);
        }

        // Every handler gets the same UP event in this order. Because each acts only if its own
        // button is still marked pressed, a state set by an earlier handler cannot fire a later
        // one. For example, onTouchPause sets state 1, and onTouchResume then acts only if
        // btnResume was itself pressed.
        if(event.getAction()== MotionEvent.ACTION_UP){
            mascotsC.onUp(event);
            mascotsL.onUp(event);
            mascotsR.onUp(event);
            onTouchPause(event);
            onTouchResume(event);
            onTouchQuit(event);
            onTouchQuit2(event);
            onTouchRetry(event);
            onTouchRestart(event);
            onTouchYes(event);
            onTouchNo(event);
        }
        //end touch
        return true;
    }
    /**
     * Draws the background and the three pillars every frame, even at level 1 when only the center
     * lane is active.
     */
    public void renMain(Canvas canvas) {
        //background main
        canvas.drawBitmap(Resource.bmMain, Resource.mRectMain.get("background"), PosGlobal.rBackground, null);
        //pillar ingame
        canvas.drawBitmap(Resource.bmIngame, Resource.mRectIngame.get("pillar"), PosGlobal.rCPillar, null);
        canvas.drawBitmap(Resource.bmIngame, Resource.mRectIngame.get("pillar"), PosGlobal.rLPillar, null);
        canvas.drawBitmap(Resource.bmIngame, Resource.mRectIngame.get("pillar"), PosGlobal.rRPillar, null);
    }

    //======================================event touch=====================================================================
    ////touch down
    public void onTouchDown(MotionEvent event){
        //pause
        if(mainStats == 1){
            //check button resume
            if((event.getX() >= PosGlobal.rBtnResume.left && event.getX() <= PosGlobal.rBtnResume.right) && (event.getY() >= PosGlobal.rBtnResume.top && event.getY() <= PosGlobal.rBtnResume.bottom)){
                // In pause, a down inside a button's screen rect, with both edges counted as
                // inside, marks it pressed and plays the click. Resume, restart and quit wait for
                // the matching UP.
                Resource.playSound("button.ogg");
                btnResume.setTouch(true);
            }
            //button restart
            if((event.getX() >= PosGlobal.rBtnRestart.left && event.getX() <= PosGlobal.rBtnRestart.right) && (event.getY() >= PosGlobal.rBtnRestart.top && event.getY() <= PosGlobal.rBtnRestart.bottom)){
                Resource.playSound("button.ogg");
                btnRestart.setTouch(true);
            }
            //btn quit
            if((event.getX() >= PosGlobal.rGBtnQuit.left && event.getX() <= PosGlobal.rGBtnQuit.right) && (event.getY() >= PosGlobal.rGBtnQuit.top && event.getY() <= PosGlobal.rGBtnQuit.bottom)){
                Resource.playSound("button.ogg");
                btnQuit.setTouch(true);
            }
            //button sound effects
            if((event.getX() >= PosGlobal.rGBtnSound.left && event.getX() <= PosGlobal.rGBtnSound.right) && (event.getY() >= PosGlobal.rGBtnSound.top && event.getY() <= PosGlobal.rGBtnSound.bottom)){
                // The sound and music buttons act on down instead of up: each press flips the
                // setting and the button flag together. The click sound plays after the flip, so
                // turning effects on lets it play and turning them off may silence it.
                if(VarGlobal.soundfx){
                    btnSound.setTouch(true);
                    VarGlobal.soundfx = false;
                }else{
                    btnSound.setTouch(false);
                    VarGlobal.soundfx = true;
                }
                Resource.playSound("button.ogg");
            }
            //button music
            if((event.getX() >= PosGlobal.rGBtnMusic.left && event.getX() <= PosGlobal.rGBtnMusic.right) && (event.getY() >= PosGlobal.rGBtnMusic.top && event.getY() <= PosGlobal.rGBtnMusic.bottom)){
                // Music is also stopped or started immediately through GameScreenActivity, besides
                // the VarGlobal flag that updateSound reads.
                if(VarGlobal.sound){
                    btnMusic.setTouch(true);
                    GameScreenActivity.stopSoundscene();
                    VarGlobal.sound = false;
                }else{
                    btnMusic.setTouch(false);
                    VarGlobal.sound = true;
                    GameScreenActivity.playSoundscene(getContext());
                }
                Resource.playSound("button.ogg");
            }
        }

        //ingame
        if(mainStats == 0){
            // In state 0 the live count decides which buttons exist: the pause button during play,
            // or retry and quit on the result board.
            if(VarGlobal.live > 0){
                //btn pause
                if((event.getX() >= PosGlobal.rGBtnPause.left && event.getX() <= PosGlobal.rGBtnPause.right) && (event.getY() >= PosGlobal.rGBtnPause.top && event.getY() <= PosGlobal.rGBtnPause.bottom)){
                    Resource.playSound("button.ogg");
                    btnPause.setTouch(true);
                }
            }else{
                //button retry
                if((event.getX() >= PosGlobal.rBtnRetry.left && event.getX() <= PosGlobal.rBtnRetry.right) && (event.getY() >= PosGlobal.rBtnRetry.top && event.getY() <= PosGlobal.rBtnRetry.bottom)){
                    Resource.playSound("button.ogg");
                    btnRetry.setTouch(true);
                }
                //button quit
                if((event.getX() >= PosGlobal.rGBtnQuit2.left && event.getX() <= PosGlobal.rGBtnQuit2.right) && (event.getY() >= PosGlobal.rGBtnQuit2.top && event.getY() <= PosGlobal.rGBtnQuit2.bottom)){
                    Resource.playSound("button.ogg");
                    btnQuit2.setTouch(true);
                }
            }
        }

        //confirm quit
        if(mainStats == 4){
            //yes
            if((event.getX() >= PosGlobal.rYes.left && event.getX() <= PosGlobal.rYes.right) && (event.getY() >= PosGlobal.rYes.top && event.getY() <= PosGlobal.rYes.bottom)){
                // Only yes and no respond while the quit confirmation is shown.
                Resource.playSound("button.ogg");
                btnYes.setTouch(true);
            }
            //no
            if((event.getX() >= PosGlobal.rNo.left && event.getX() <= PosGlobal.rNo.right) && (event.getY() >= PosGlobal.rNo.top && event.getY() <= PosGlobal.rNo.bottom)){
                Resource.playSound("button.ogg");
                btnNo.setTouch(true);
            }
        }
    }
    //touch move
    public void onTouchMove(MotionEvent event){
        // Mirrors onTouchDown state by state, clearing only the press flags. The sound and music
        // buttons are left alone, because their flags hold a setting rather than a press.
        if(mainStats == 1){
            if(!((event.getX() >= PosGlobal.rBtnResume.left && event.getX() <= PosGlobal.rBtnResume.right) && (event.getY() >= PosGlobal.rBtnResume.top && event.getY() <= PosGlobal.rBtnResume.bottom))){
                btnResume.setTouch(false);
            }
            if(!((event.getX() >= PosGlobal.rBtnRestart.left && event.getX() <= PosGlobal.rBtnRestart.right) && (event.getY() >= PosGlobal.rBtnRestart.top && event.getY() <= PosGlobal.rBtnRestart.bottom))){
                btnRestart.setTouch(false);
            }
            if(!((event.getX() >= PosGlobal.rGBtnQuit.left && event.getX() <= PosGlobal.rGBtnQuit.right) && (event.getY() >= PosGlobal.rGBtnQuit.top && event.getY() <= PosGlobal.rGBtnQuit.bottom))){
                btnQuit.setTouch(false);
            }
        }

        if(mainStats == 0){
            if(VarGlobal.live > 0){
                // During live play a move also goes to all three mascots, whatever the level.
                mascotsC.onMove(event);
                mascotsR.onMove(event);
                mascotsL.onMove(event);

                if(!((event.getX() >= PosGlobal.rGBtnPause.left && event.getX() <= PosGlobal.rGBtnPause.right) && (event.getY() >= PosGlobal.rGBtnPause.top && event.getY() <= PosGlobal.rGBtnPause.bottom))){
                    btnPause.setTouch(false);
                }
            }else{
                if(!((event.getX() >= PosGlobal.rBtnRetry.left && event.getX() <= PosGlobal.rBtnRetry.right) && (event.getY() >= PosGlobal.rBtnRetry.top && event.getY() <= PosGlobal.rBtnRetry.bottom))){
                    btnRetry.setTouch(false);
                }
                if(!((event.getX() >= PosGlobal.rGBtnQuit2.left && event.getX() <= PosGlobal.rGBtnQuit2.right) && (event.getY() >= PosGlobal.rGBtnQuit2.top && event.getY() <= PosGlobal.rGBtnQuit2.bottom))){
                    btnQuit2.setTouch(false);
                }
            }
        }

        if(mainStats == 4){
            if(!((event.getX() >= PosGlobal.rYes.left && event.getX() <= PosGlobal.rYes.right) && (event.getY() >= PosGlobal.rYes.top && event.getY() <= PosGlobal.rYes.bottom))){
                btnYes.setTouch(false);
            }
            if(!((event.getX() >= PosGlobal.rNo.left && event.getX() <= PosGlobal.rNo.right) && (event.getY() >= PosGlobal.rNo.top && event.getY() <= PosGlobal.rNo.bottom))){
                btnNo.setTouch(false);
            }
        }
    }

    //btn pause
    public void onTouchPause(MotionEvent event){
        // Opens the pause popup. It checks lives but not mainStats, yet btnPause is pressed only
        // in state 0 with lives left.
        if(VarGlobal.live > 0){
            if((event.getX() >= PosGlobal.rGBtnPause.left && event.getX() <= PosGlobal.rGBtnPause.right) && (event.getY() >= PosGlobal.rGBtnPause.top && event.getY() <= PosGlobal.rGBtnPause.bottom)){
                if(btnPause.isTouch){
                    btnPause.setTouch(false);
                    mainStats = 1;
                }
            }
        }
    }
    //btn Resume
    public void onTouchResume(MotionEvent event){
        // Returns from pause to play.
        if(mainStats == 1){
            if((event.getX() >= PosGlobal.rBtnResume.left && event.getX() <= PosGlobal.rBtnResume.right) && (event.getY() >= PosGlobal.rBtnResume.top && event.getY() <= PosGlobal.rBtnResume.bottom)){
                if(btnResume.isTouch){
                    btnResume.setTouch(false);
                    mainStats = 0;
                }
            }
        }
    }
    //btn Restart
    public void onTouchRestart(MotionEvent event){
        // A full reset through retryGame, which also sets state back to 0.
        if(mainStats == 1){
            if((event.getX() >= PosGlobal.rBtnRestart.left && event.getX() <= PosGlobal.rBtnRestart.right) && (event.getY() >= PosGlobal.rBtnRestart.top && event.getY() <= PosGlobal.rBtnRestart.bottom)){
                if(btnRestart.isTouch){
                    btnRestart.setTouch(false);
                    retryGame();
                }
            }
        }
    }
    //btn quit
    public void onTouchQuit(MotionEvent event){
        // Quitting from pause first shows the confirmation (state 4) rather than leaving at once.
        if(mainStats == 1){
            if((event.getX() >= PosGlobal.rGBtnQuit.left && event.getX() <= PosGlobal.rGBtnQuit.right) && (event.getY() >= PosGlobal.rGBtnQuit.top && event.getY() <= PosGlobal.rGBtnQuit.bottom)){
                if(btnQuit.isTouch){
                    btnQuit.setTouch(false);
                    mainStats = 4;
                }
            }
        }
    }

    //btn yes
    public void onTouchYes(MotionEvent event){
        // Confirms the quit: reset the static game state, open the main screen, stop the loop
        // thread, then close this activity. Because the statics outlive this scene, clearing them
        // first leaves the next session starting from a clean state.
        if(mainStats == 4){
            if((event.getX() >= PosGlobal.rYes.left && event.getX() <= PosGlobal.rYes.right) && (event.getY() >= PosGlobal.rYes.top && event.getY() <= PosGlobal.rYes.bottom)){
                if(btnYes.isTouch){
                    btnYes.setTouch(false);
                    retryGame();
                    mainStats = 0;
                    // The casts assume the view's context is an Activity; any other context would
                    // throw ClassCastException.
                    Intent mainIntent = new Intent((Activity)getContext() , MainScreenActivity.class);
                    ((Activity)this.getContext()).startActivity(mainIntent);
                    // Stopping the loop before finish() means update and render do not keep
                    // running while the activity closes.
                    shutdownThread();
                    ((Activity)this.getContext()).finish();
                }
            }
        }
    }
    //btn no
    public void onTouchNo(MotionEvent event){
        // Dismisses the confirmation and goes back to state 0. If it was opened from the result
        // board, state 0 with no lives shows that board again.
        if(mainStats == 4){
            if((event.getX() >= PosGlobal.rNo.left && event.getX() <= PosGlobal.rNo.right) && (event.getY() >= PosGlobal.rNo.top && event.getY() <= PosGlobal.rNo.bottom)){
                if(btnNo.isTouch){
                    btnNo.setTouch(false);
                    mainStats = 0;
                }
            }
        }
    }

    //btn Quit2
    public void onTouchQuit2(MotionEvent event){
        // Quit on the result board, which shows only in state 0 with no lives left, leads to the
        // same confirmation as quit from pause.
        if(mainStats == 0){
            if(VarGlobal.live <= 0){
                if((event.getX() >= PosGlobal.rGBtnQuit2.left && event.getX() <= PosGlobal.rGBtnQuit2.right) && (event.getY() >= PosGlobal.rGBtnQuit2.top && event.getY() <= PosGlobal.rGBtnQuit2.bottom)){
                    if(btnQuit2.isTouch){
                        btnQuit2.setTouch(false);
                        mainStats = 4;
                    }
                }
            }
        }
    }
    //btn Retry
    public void onTouchRetry(MotionEvent event){
        // Checks only that lives are gone. btnRetry is marked pressed only from the result board,
        // so it cannot fire from other states.
        if(VarGlobal.live <= 0){
            if((event.getX() >= PosGlobal.rBtnRetry.left && event.getX() <= PosGlobal.rBtnRetry.right) && (event.getY() >= PosGlobal.rBtnRetry.top && event.getY() <= PosGlobal.rBtnRetry.bottom)){
                if(btnRetry.isTouch){
                    btnRetry.setTouch(false);
                    retryGame();
                }
            }
        }
    }

    //=====================================Draw popup pause
    public void renPopup(Canvas canvas){
        // The translucent black fill (alpha 150 of 255) dims the game under the popup.
        if(mainStats == 1){
            canvas.drawARGB(150, 0, 0, 0);
            canvas.drawBitmap(Resource.bmSetting, Resource.mRectSetting.get("pop_up"), PosGlobal.rPopup, null);

            //draw button pause
            btnResume.draw(canvas);
            btnRestart.draw(canvas);
            btnQuit.draw(canvas);
            btnSound.draw(canvas);
            btnMusic.draw(canvas);
        }
    }
    //==================================Draw popup sure
    public void renConfirm(Canvas canvas){
        // Reuses the pause popup frame and adds the confirmation text image.
        if(mainStats == 4){
            canvas.drawARGB(150, 0, 0, 0);
            canvas.drawBitmap(Resource.bmSetting, Resource.mRectSetting.get("pop_up"), PosGlobal.rPopup, null);
            canvas.drawBitmap(Resource.bmSetting, Resource.mRectSetting.get("text_confirm"), PosGlobal.rTextConfirm, null);

            //draw button
            btnYes.draw(canvas);
            btnNo.draw(canvas);
        }
    }
    //=======================================Draw over
    public void renOver(Canvas canvas){
        // The result board shows whenever lives are gone, except while the quit confirmation
        // covers it.
        if(VarGlobal.live<=0 && mainStats != 4){
            // sOver makes the game-over sound play once per game even though this runs every
            // frame.
            if(!sOver){
                Resource.playSound("game_over.ogg");
                sOver= true;
            }
            canvas.drawARGB(150, 0, 0, 0);
            canvas.drawBitmap(Resource.bmIngame, Resource.mRectIngame.get("result_board"), PosGlobal.rGResult, null);

            //button retry
            btnRetry.draw(canvas);
            //btn quit 2
            btnQuit2.draw(canvas);

            //scores
            gHScores.drawhigh(canvas);
            gOScores.drawOver(canvas);
        }
    }

    //==============================================================Update========================================================
    //Update level 1
    public void updateLv1(){
        //load speed all value
        soulsC[0].update(System.currentTimeMillis());
        // Moves the four center souls, then decides which waiting souls may start. Souls start in
        // slot order, each needing earlier ones to have passed distanceS, and more slots open as
        // wave[1] grows: slot 1 at 2, slot 2 at 6, slot 3 at 12.
        soulsC[1].update(System.currentTimeMillis());
        soulsC[2].update(System.currentTimeMillis());
        soulsC[3].update(System.currentTimeMillis());
        //check start
        if(!soulsC[0].getStart()){
            // Slot 0 restarts at once if all other slots are past distanceS, or if any of them is
            // not running. It waits, through the empty branch, only while all three are running
            // and at least one has not yet passed distanceS.
            if(PosGlobal.rCSouls[1].top > distanceS && PosGlobal.rCSouls[2].top > distanceS && PosGlobal.rCSouls[3].top > distanceS){
                soulsC[0].setStart(true);
            }else if(soulsC[1].getStart() && soulsC[2].getStart() && soulsC[3].getStart()){

            }else{
                soulsC[0].setStart(true);
            }
        }
        // From wave 2, slot 1 may start once slot 0 has passed distanceS, with the same wait rule
        // applied to slots 2 and 3. There is no getStart guard, so it is set true again on each
        // qualifying frame.
        if(VarGlobal.wave[1] >= 2){
            if(PosGlobal.rCSouls[0].top >= distanceS){
                if(PosGlobal.rCSouls[2].top > distanceS && PosGlobal.rCSouls[3].top > distanceS){
                    soulsC[1].setStart(true);
                }else if(soulsC[2].getStart() && soulsC[3].getStart()){

                }else{
                    soulsC[1].setStart(true);
                }
            }
        }
        // Slot 2 needs slots 0 and 1 past distanceS. If slot 3 has not passed yet, slot 2 starts
        // only while slot 3 is idle, so the two do not run bunched together.
        if(VarGlobal.wave[1] >= 6){
            if(PosGlobal.rCSouls[0].top >= distanceS && PosGlobal.rCSouls[1].top >= distanceS){
                if(PosGlobal.rCSouls[3].top <= distanceS){
                    if(!soulsC[3].getStart()){
                        soulsC[2].setStart(true);
                    }
                }else{
                    soulsC[2].setStart(true);
                }
            }
        }
        // Slot 3, the last, opens from wave 12 and needs all three earlier slots past distanceS.
        if(VarGlobal.wave[1] >= 12){
            if(PosGlobal.rCSouls[0].top >= distanceS && PosGlobal.rCSouls[1].top >= distanceS && PosGlobal.rCSouls[2].top >= distanceS){
                soulsC[3].setStart(true);
            }
        }
        //set speed
        //============================= level thay đổi  => tùy chỉnh ở đây
        //speed lv 2
        if(VarGlobal.wave[1] == 60){
            soulsC[0].setSpeed(VarGlobal.speedlv[0]);
            soulsC[1].setSpeed(VarGlobal.speedlv[0]);
            soulsC[2].setSpeed(VarGlobal.speedlv[0]);
            soulsC[3].setSpeed(VarGlobal.speedlv[0]);
        }
        //speed  lv3
        if(VarGlobal.wave[1] == 100){
            soulsC[0].setSpeed(VarGlobal.speedlv[1]);
            soulsC[1].setSpeed(VarGlobal.speedlv[1]);
            soulsC[2].setSpeed(VarGlobal.speedlv[1]);
            soulsC[3].setSpeed(VarGlobal.speedlv[1]);
        }
    }

    //update level2
    public void updateLv2(){
        //load speed all value
        soulsL[0].update(System.currentTimeMillis());
        // Same start and speed rules as updateLv1, applied to the left lane and driven by wave[0].
        // Runs only from level 2.
        soulsL[1].update(System.currentTimeMillis());
        soulsL[2].update(System.currentTimeMillis());
        soulsL[3].update(System.currentTimeMillis());
        //check start
        if(!soulsL[0].getStart()){
            // Slot 0 restarts unless slots 1 to 3 are all running and at least one has not passed
            // distanceS.
            if(PosGlobal.rLSouls[1].top > distanceS && PosGlobal.rLSouls[2].top > distanceS && PosGlobal.rLSouls[3].top > distanceS){
                soulsL[0].setStart(true);
            }else if(soulsL[1].getStart() && soulsL[2].getStart() && soulsL[3].getStart()){

            }else{
                soulsL[0].setStart(true);
            }
        }
        // Thresholds 2, 6 and 12 on wave[0] open slots 1, 2 and 3 in turn, as in the center lane.
        if(VarGlobal.wave[0] >= 2){
            if(PosGlobal.rLSouls[0].top >= distanceS){
                if(PosGlobal.rLSouls[2].top > distanceS && PosGlobal.rLSouls[3].top > distanceS){
                    soulsL[1].setStart(true);
                }else if(soulsL[2].getStart() && soulsL[3].getStart()){

                }else{
                    soulsL[1].setStart(true);
                }
            }
        }
        if(VarGlobal.wave[0] >= 6){
            if(PosGlobal.rLSouls[0].top >= distanceS && PosGlobal.rLSouls[1].top >= distanceS){
                if(PosGlobal.rLSouls[3].top <= distanceS){
                    if(!soulsL[3].getStart()){
                        soulsL[2].setStart(true);
                    }
                }else{
                    soulsL[2].setStart(true);
                }
            }
        }
        if(VarGlobal.wave[0] >= 12){
            if(PosGlobal.rLSouls[0].top >= distanceS && PosGlobal.rLSouls[1].top >= distanceS && PosGlobal.rLSouls[2].top >= distanceS){
                soulsL[3].setStart(true);
            }
        }
        //set speed
        //================= level
        //speed lv 2
        if(VarGlobal.wave[0] == 60){
            soulsL[0].setSpeed(VarGlobal.speedlv[0]);
            soulsL[1].setSpeed(VarGlobal.speedlv[0]);
            soulsL[2].setSpeed(VarGlobal.speedlv[0]);
            soulsL[3].setSpeed(VarGlobal.speedlv[0]);
        }
        //speed  lv3
        if(VarGlobal.wave[0] == 100){
            soulsL[0].setSpeed(VarGlobal.speedlv[1]);
            soulsL[1].setSpeed(VarGlobal.speedlv[1]);
            soulsL[2].setSpeed(VarGlobal.speedlv[1]);
            soulsL[3].setSpeed(VarGlobal.speedlv[1]);
        }
    }

    //update level 3
    public void updateLv3(){
        //load speed
        soulsR[0].update(System.currentTimeMillis());
        // Right-lane copy of the same rules, driven by wave[2] and run only from level 3.
        soulsR[1].update(System.currentTimeMillis());
        soulsR[2].update(System.currentTimeMillis());
        soulsR[3].update(System.currentTimeMillis());
        //check start
        if(!soulsR[0].getStart()){
            // Slot 0 restart check, identical in form to the other lanes.
            if(PosGlobal.rRSouls[1].top > distanceS && PosGlobal.rRSouls[2].top > distanceS && PosGlobal.rRSouls[3].top > distanceS){
                soulsR[0].setStart(true);
            }else if(soulsR[1].getStart() && soulsR[2].getStart() && soulsR[3].getStart()){

            }else{
                soulsR[0].setStart(true);
            }
        }
        // wave[2] opens the right lane's later slots at 2, 6 and 12.
        if(VarGlobal.wave[2] >= 2){
            if(PosGlobal.rRSouls[0].top >= distanceS){
                if(PosGlobal.rRSouls[2].top > distanceS && PosGlobal.rRSouls[3].top > distanceS){
                    soulsR[1].setStart(true);
                }else if(soulsR[2].getStart() && soulsR[3].getStart()){

                }else{
                    soulsR[1].setStart(true);
                }
            }
        }
        if(VarGlobal.wave[2] >= 6){
            if(PosGlobal.rRSouls[0].top >= distanceS && PosGlobal.rRSouls[1].top >= distanceS){
                if(PosGlobal.rRSouls[3].top <= distanceS){
                    if(!soulsR[3].getStart()){
                        soulsR[2].setStart(true);
                    }
                }else{
                    soulsR[2].setStart(true);
                }
            }
        }
        if(VarGlobal.wave[2] >= 12){
            if(PosGlobal.rRSouls[0].top >= distanceS && PosGlobal.rRSouls[1].top >= distanceS && PosGlobal.rRSouls[2].top >= distanceS){
                soulsR[3].setStart(true);
            }
        }
        //set speed
        //============= level
        //speed lv 2
        if(VarGlobal.wave[2] == 60){
            soulsR[0].setSpeed(VarGlobal.speedlv[0]);
            soulsR[1].setSpeed(VarGlobal.speedlv[0]);
            soulsR[2].setSpeed(VarGlobal.speedlv[0]);
            soulsR[3].setSpeed(VarGlobal.speedlv[0]);
        }
        //speed  lv3
        if(VarGlobal.wave[2] == 100){
            soulsR[0].setSpeed(VarGlobal.speedlv[1]);
            soulsR[1].setSpeed(VarGlobal.speedlv[1]);
            soulsR[2].setSpeed(VarGlobal.speedlv[1]);
            soulsR[3].setSpeed(VarGlobal.speedlv[1]);
        }
    }

    //==========================Retry game==============================================================
    public void retryGame(){
        // Puts every shared value back to a new-game state: speeds, waves, mascot state, level 1,
        // three lives, zero score and combo, and no bonus phase. It also leaves rsBonus set so the
        // next update also clears the bonus positions through resetBonus.
        VarGlobal.speed[0] = 5;
        VarGlobal.speed[1] = 5;
        VarGlobal.speed[2] = 5;

        VarGlobal.wave[0]= 0;
        VarGlobal.wave[1]= 0;
        VarGlobal.wave[2]= 0;

        // Mascot state 0 for all three lanes, whatever state the last game left them in.
        mascotsC.setStats(0);
        mascotsL.setStats(0);
        mascotsR.setStats(0);

        // Level and lives are static in VarGlobal, so both must be reset here or the next game
        // would keep the old values.
        VarGlobal.level = 1;

        VarGlobal.live = 3;

        //reset score
        VarGlobal.gamescore= 0;
        VarGlobal.combo= 0;
        //bonus
        isBonus = false;
        // rsBonus makes resetBonus clear the bonus positions on the next update, even though the
        // loop below already calls reset() on every bonus.
        rsBonus = true;

        //reset all value
        for(int i= 0;i<= 3;i++) {
            //start
            bonusC[i].reset();
            bonusL[i].reset();
            bonusR[i].reset();

            //reset all top bottom
            PosGlobal.rCSouls[i].bottom 		= 0;
            PosGlobal.rLSouls[i].bottom 		= 0;
            PosGlobal.rRSouls[i].bottom 		= 0;
            // Each soul's Rect is put just above the visible area: bottom 0 and top minus the
            // sprite height read from the "water" entry. For a height of 40 that gives top -40 and
            // bottom 0.
            PosGlobal.rCSouls[i].top 		= 0 - Integer.parseInt(Resource.mIngame.get("water")[5]);
            PosGlobal.rLSouls[i].top 		= 0 - Integer.parseInt(Resource.mIngame.get("water")[5]);
            PosGlobal.rRSouls[i].top 		= 0 - Integer.parseInt(Resource.mIngame.get("water")[5]);

            // Every slot returns to the base soul speed, undoing any tier set at waves 60 or 100.
            soulsC[i].setSpeed(VarGlobal.soulsspeed);
            soulsR[i].setSpeed(VarGlobal.soulsspeed);
            soulsL[i].setSpeed(VarGlobal.soulsspeed);

            soulsC[i].setStart(false);
            soulsR[i].setStart(false);
            soulsL[i].setStart(false);

            // Each direction pair goes back to its normal value, clearing anything left by a shake
            // or eat-fail sequence that was cut off.
            soulsC[i].setDirect(true);
            soulsC[i].setFDirect(false);

            soulsL[i].setDirect(true);
            soulsL[i].setFDirect(false);

            soulsR[i].setDirect(true);
            soulsR[i].setFDirect(false);
        }

        // Only the center slot 0 is started. The other slots, and the side lanes once unlocked,
        // start through the updateLv methods.
        soulsC[0].setStart(true);
        //game over change
        sOver = false;
        //progress bar
        progressBar.reset();
        //check bonus
        VarGlobal.checkBonusb = false;
        //check eat false
        VarGlobal.isEatFalse= false;
        //update high score
        cUpdateHS	= false;
        //main status
        mainStats = 0;
    }

    ////reset Bonus to 0
    public void resetBonus(){
        // Runs every live update but does work only when rsBonus is set: it puts all twelve bonus
        // slots back above the screen and stops them.
        if(rsBonus){
            for(int i= 0;i<= 3;i++){
                //start
                bonusC[i].reset();
                bonusL[i].reset();
                bonusR[i].reset();
                //reset all top bottom
                PosGlobal.rCBonus[i].bottom = 0;
                PosGlobal.rLBonus[i].bottom = 0;
                PosGlobal.rRBonus[i].bottom = 0;

                // As with souls, top is minus the sprite height from the "star_01" entry and
                // bottom is 0, so each item starts just off the top edge.
                PosGlobal.rCBonus[i].top = 0 - Integer.parseInt(Resource.mIngame.get("star_01")[5]);
                PosGlobal.rLBonus[i].top = 0 - Integer.parseInt(Resource.mIngame.get("star_01")[5]);
                PosGlobal.rRBonus[i].top = 0 - Integer.parseInt(Resource.mIngame.get("star_01")[5]);

                //all start is false
                bonusC[i].setStart(false);
                bonusR[i].setStart(false);
                bonusL[i].setStart(false);
            }
            //check reset
            rsBonus = false;
        }
    }

    //reset souls to 0s
    public void resetSouls(){
        // Puts all twelve souls back above the screen and stops them, then starts slot 0 in every
        // lane at once. The side lanes still move only when their level's update method runs.
        for(int i= 0;i<= 3;i++){
            //reset all top bottom
            PosGlobal.rCSouls[i].bottom = 0;
            PosGlobal.rLSouls[i].bottom = 0;
            PosGlobal.rRSouls[i].bottom = 0;

            PosGlobal.rCSouls[i].top = 0 - Integer.parseInt(Resource.mIngame.get("water")[5]);
            PosGlobal.rLSouls[i].top = 0 - Integer.parseInt(Resource.mIngame.get("water")[5]);
            PosGlobal.rRSouls[i].top = 0 - Integer.parseInt(Resource.mIngame.get("water")[5]);

            //all start is false
            soulsC[i].setStart(false);
            soulsR[i].setStart(false);
            soulsL[i].setStart(false);
        }

        //run first souls
        soulsC[0].setStart(true);
        // Left and right slot 0 are marked started even at lower levels; they move only once
        // updateLv2 or updateLv3 runs.
        soulsL[0].setStart(true);
        soulsR[0].setStart(true);
    }

    //=================================check bonus time==============================================
    public void updateTimeBonus(){
        //check eat 5 bonus right renew souls bonus
        if (bonusC[3].getCountEat() == 5){
            // The phase ends when center slot 3's eat count reaches exactly 5. All eat counts are
            // then cleared, and rsBonus makes resetBonus in the same update return the items to
            // their start positions.
            isBonus = false;
            rsBonus = true;
            for(int i= 0;i<= 3;i++){
                //reset all value bonus
                bonusC[i].setCountEat(0);
                bonusL[i].setCountEat(0);
                bonusR[i].setCountEat(0);
            }
        }
        //check eat false
        else if(VarGlobal.checkBonusb){
            // When a bonus eat fails, every item is turned away and its count cleared each frame.
            // The phase stays active until all twelve report their turn finished.
            for(int i= 0;i<= 3;i++){
                //all direct is false
                bonusC[i].setDirect(false);
                bonusL[i].setDirect(false);
                bonusR[i].setDirect(false);
                //reset all value bonus
                bonusC[i].setCountEat(0);
                bonusL[i].setCountEat(0);
                bonusR[i].setCountEat(0);
            }
            // All three lanes must finish their turn-away before the phase ends; until then this
            // check simply fails and is tried again on the next frame.
            if(bonusC[0].getFDirect() && bonusC[1].getFDirect() && bonusC[2].getFDirect() && bonusC[3].getFDirect() &&
                    bonusR[0].getFDirect() && bonusR[1].getFDirect() && bonusR[2].getFDirect() && bonusR[3].getFDirect() &&
                    bonusL[0].getFDirect() && bonusL[1].getFDirect() && bonusL[2].getFDirect() && bonusL[3].getFDirect()){

                isBonus = false;
                rsBonus = true;

                for(int i= 0;i<= 3;i++){
                    bonusC[i].setDirect(true);
                    bonusC[i].setFDirect(false);

                    bonusL[i].setDirect(true);
                    bonusL[i].setFDirect(false);

                    bonusR[i].setDirect(true);
                    bonusR[i].setFDirect(false);
                }

                // Cleared only after the directions are restored, so the next failed eat starts
                // the same sequence again.
                VarGlobal.checkBonusb = false;
            }
        }
    }
    //=================================Update bonus==============================================
    public void updateBonus(Bonus[] bonus, Rect[] pRect){
        //bonus update
        bonus[0].update(System.currentTimeMillis());
        // Shared by all lanes: each slot is advanced, then the start checks run. They follow the
        // soul rules with distanceB instead of distanceS and no wave gates, so all four slots may
        // start as soon as spacing allows.
        bonus[1].update(System.currentTimeMillis());
        bonus[2].update(System.currentTimeMillis());
        bonus[3].update(System.currentTimeMillis());
        //check start
        if(!bonus[0].getStart()){
            // Slot 0 restarts unless slots 1 to 3 are all running and one of them has not passed
            // distanceB.
            if(pRect[1].top > distanceB && pRect[2].top > distanceB && pRect[3].top > distanceB){
                bonus[0].setStart(true);
            }else if(bonus[1].getStart() && bonus[2].getStart() && bonus[3].getStart()){

            }else{
                bonus[0].setStart(true);
            }
        }
        // Slot 1 follows slot 0 once slot 0 passes distanceB, with the same wait rule over slots 2
        // and 3.
        if(pRect[0].top >= distanceB){
            if(pRect[2].top > distanceB && pRect[3].top > distanceB){
                bonus[1].setStart(true);
            }else if(bonus[2].getStart() && bonus[3].getStart()){

            }else{
                bonus[1].setStart(true);
            }
        }
        // Slot 2 needs slots 0 and 1 past distanceB. If slot 3 is not past yet, slot 2 starts only
        // while slot 3 is idle.
        if(pRect[0].top >= distanceB && pRect[1].top >= distanceB){
            if(pRect[3].top <= distanceB){
                if(!bonus[3].getStart()){
                    bonus[2].setStart(true);
                }
            }else{
                bonus[2].setStart(true);
            }
        }
        // Slot 3 starts once all three earlier slots have passed distanceB.
        if(pRect[0].top >= distanceB && pRect[1].top >= distanceB && pRect[2].top >= distanceB){
            bonus[3].setStart(true);
        }
    }

    //================================Update sensor========================================
    public void updateSensor(){
        // Watches the sensor only while the progress bar is full and no bonus is running. No
        // single reading can satisfy both x ≥ 3 and x ≤ -3, so at most one step of the sequence
        // advances per frame. For example, readings 4, -5, 3, -3 move countSensor 0→1→2→3→4, and
        // the final step also runs the bonus switch on that same frame.
        if(progressBar.getFull() && !isBonus){
            if(countSensor == 0){
                // Each stage is a separate if rather than else-if, so reaching stage 3 lets the
                // stage-4 block below run within the same call.
                if(GameScreenActivity.xSensor >= 3){
                    countSensor = 1;
                }
            }
            if(countSensor == 1){
                if(GameScreenActivity.xSensor <= -3){
                    countSensor = 2;
                }
            }
            if(countSensor == 2){
                if(GameScreenActivity.xSensor >= 3){
                    countSensor = 3;
                }
            }
            if(countSensor == 3){
                if(GameScreenActivity.xSensor <= -3){
                    countSensor = 4;
                }
            }
            if(countSensor == 4){
                // Turns every soul away first. The bonus phase begins only after all twelve report
                // their turn finished.
                for(int i=0;i<= 3;i++){
                    soulsC[i].setDirect(false);
                    soulsL[i].setDirect(false);
                    soulsR[i].setDirect(false);
                }
                // The loop body returns at once, so this works as a single check. While any soul
                // is still turning, the method exits with countSensor left at 4 and tries again
                // next frame.
                while(!(soulsC[0].getFDirect() && soulsC[1].getFDirect() && soulsC[2].getFDirect() && soulsC[3].getFDirect() &&
                        soulsR[0].getFDirect() && soulsR[1].getFDirect() && soulsR[2].getFDirect() && soulsR[3].getFDirect() &&
                        soulsL[0].getFDirect() && soulsL[1].getFDirect() && soulsL[2].getFDirect() && soulsL[3].getFDirect())){
                    return;
                }
                //set value
                countSensor = 0;
                // Switching to bonus: rsBonus puts the bonus items at their start, resetSouls
                // clears the lanes, and the bar empties so the sensor watch stops until it fills
                // again.
                rsBonus = true;
                isBonus = true;
                resetSouls();
                progressBar.reset();
                for(int i=0;i<= 3;i++){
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

    //=======================================update sound==============================================
    public void updateSound(){
        // Syncs the two toggle buttons with the saved settings, with a true flag meaning off. It
        // is called once from the constructor; after that onTouchDown keeps them in step.
        if(VarGlobal.soundfx){
            btnSound.setTouch(false);
        }else{
            btnSound.setTouch(true);
        }
        //sound background
        if(VarGlobal.sound){
            btnMusic.setTouch(false);
        }else{
            btnMusic.setTouch(true);
        }
    }
    //=======================================Click====================================================
    public void onClick(MotionEvent event){
        // Centers a rect on the touch point, sized by the click_01 width and height entries. Each
        // half is found with integer division, so a width of 65 gives 32 on each side and a
        // 64-pixel rect.
        Rect clickRect = new Rect();
        clickRect.left		= (int)event.getX() - (Integer.parseInt(Resource.mIngame.get("click_01")[4])/2);
        clickRect.top		= (int)event.getY() - (Integer.parseInt(Resource.mIngame.get("click_01")[5])/2);
        clickRect.right		= (int)event.getX() + (Integer.parseInt(Resource.mIngame.get("click_01")[4])/2);
        clickRect.bottom	= (int)event.getY() + (Integer.parseInt(Resource.mIngame.get("click_01")[5])/2);
        //sound
        Resource.playSound("click.ogg");
        // Rewinding to frame 0 restarts the effect even if an earlier click's animation is still
        // playing.
        maskClick.setPostion(clickRect);
        maskClick.setFrame(0);
        maskClick.setPlay(true);
    }
    //touch mascots
    public void onTouchMascots(MotionEvent event){
        // Plays the click effect when a down lands on an active lane's mascot, with edges counted
        // as inside. The side mascots count only once their lanes are unlocked.
        if((event.getX() >= PosGlobal.rCMascots.left && event.getX() <= PosGlobal.rCMascots.right) && (event.getY() >= PosGlobal.rCMascots.top && event.getY() <= PosGlobal.rCMascots.bottom)){
            onClick(event);
        }
        if(VarGlobal.level >= 2){
            if((event.getX() >= PosGlobal.rLMascots.left && event.getX() <= PosGlobal.rLMascots.right) && (event.getY() >= PosGlobal.rLMascots.top && event.getY() <= PosGlobal.rLMascots.bottom)){
                onClick(event);
            }
        }
        if(VarGlobal.level >= 3){
            if((event.getX() >= PosGlobal.rRMascots.left && event.getX() <= PosGlobal.rRMascots.right) && (event.getY() >= PosGlobal.rRMascots.top && event.getY() <= PosGlobal.rRMascots.bottom)){
                onClick(event);
            }
        }
    }
    //===============================Hight score==============================
    public void updateHighScore(){
        //over time and scores > highscores
        if(VarGlobal.live <= 0 && !cUpdateHS){
            // Runs once per game over because cUpdateHS is set below. Only a strictly higher score
            // is written: 120 against a stored 90 saves 120, while a tie changes nothing.
            if(VarGlobal.gamescore > VarGlobal.highscore){
                mDB.open();
                // Writes row 1 of the score store, then updates the in-memory copy so later
                // comparisons use the new best.
                mDB.updateScore(1, VarGlobal.gamescore);
                mDB.close();
                VarGlobal.highscore	= VarGlobal.gamescore;
            }
            // Set even when no record was beaten, so the comparison does not repeat every frame
            // until retryGame clears it.
            cUpdateHS	= true;
        }
    }

    //============================================Eat false======================================
    public void eatFalse(){
        // Handles a failed eat only from level 3. All souls turn away, and once every one reports
        // its turn finished the lanes are cleared and restarted. Until then the loop returns and
        // the check repeats next frame with VarGlobal.isEatFalse still set.
        if(VarGlobal.isEatFalse && VarGlobal.level >= 3){
            for(int i=0;i<= 3;i++){
                soulsC[i].setDirect(false);
                soulsL[i].setDirect(false);
                soulsR[i].setDirect(false);
            }
            while(!(soulsC[0].getFDirect() && soulsC[1].getFDirect() && soulsC[2].getFDirect() && soulsC[3].getFDirect() &&
                    soulsR[0].getFDirect() && soulsR[1].getFDirect() && soulsR[2].getFDirect() && soulsR[3].getFDirect() &&
                    soulsL[0].getFDirect() && soulsL[1].getFDirect() && soulsL[2].getFDirect() && soulsL[3].getFDirect())){
                return;
            }
            //set value
            VarGlobal.isEatFalse = false;
            // The flag is cleared before resetSouls so the lanes restart only once per failed eat.
            resetSouls();
            for(int i=0;i<= 3;i++){
                soulsC[i].setDirect(true);
                soulsC[i].setFDirect(false);
                soulsL[i].setDirect(true);
                soulsL[i].setFDirect(false);
                soulsR[i].setDirect(true);
                soulsR[i].setFDirect(false);
            }
        }
    }

    //=========================================event================================================

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu and back both switch between play (0) and pause (1). Pausing needs lives left, and
        // in the confirmation state or after game over neither key changes the state.
        boolean shut = false;
        //menu
        if(keyCode == KeyEvent.KEYCODE_MENU){
            if(mainStats == 0){
                if(VarGlobal.live > 0){
                    mainStats = 1;
                }
            }else if(mainStats == 1){
                mainStats = 0;
            }
            // Returning true consumes menu and back in every state, so back never passes to super
            // from this scene; only the quit confirmation leaves it.
            shut = true;
        //back button
        }else if(keyCode == KeyEvent.KEYCODE_BACK){
            if(mainStats == 0){
                if(VarGlobal.live > 0){
                    mainStats = 1;
                }
            }else if(mainStats == 1){
                mainStats = 0;
            }
            shut = true;
        }
        else{
            // Other keys go to the base view's handling.
            shut = super.onKeyDown(keyCode, event);
        }
        return shut;
    }

    //End==============================
}
