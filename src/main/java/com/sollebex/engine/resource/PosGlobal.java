/*
 * Computes and holds, in public static fields, the screen positions of a game's menu, help, pause,
 * popup and in-game images as android.graphics.Rect objects. onLoadFirst centers the logo bitmap
 * and needs only the screen size and Resource.bmLogo. onLoadPos scales a 480 by 800 reference
 * layout to VarGlobal's screen size, reads each image's size from the Resource lookup tables, and
 * also writes per-screen-type speed and spacing values into VarGlobal. Many rectangles are placed
 * relative to ones built earlier in onLoadPos, so the statement order there matters. The
 * isLoadFirst and isLoad flags turn true only at the end of their methods.
 */
package com.sollebex.engine.resource;

import android.graphics.Rect;

public class PosGlobal
{
	/**
	 * Scalar layout values filled by onLoadFirst and onLoadPos; they stay 0 until those run, and
	 * plusy1, plusy2, xfps, yfps and lengthProgress keep their previous values if typescreen
	 * matches no case.
	 */
	public static int xFinish,xmFinish,plusy1,plusy2,xfps,yfps,logox,logoy,lengthProgress;
	/**
	 * Each of these rectangles is null until onLoadPos assigns it; every assignment creates a new
	 * Rect, so calling onLoadPos again replaces the objects rather than updating them in place.
	 */
	public static Rect rBackground,rProgressBar,rShake,rTopBar,rTitle,rBtnPlay,rBtnHelp,rBtnShop,rBtnQuest,rBtnClassic,rBtnOF,rBtnQuit,rBtnCredit,rBtnMore,rBottomBar,rCredit,rHelp1,rHelp2,rHelp3,rHelpTitle,rHelpPage1,rHelpPage2,rHelpPage3,
	rGTopBar,rGLive,rGScore,rGHScore,rGOScore,rGBtnPause,rGTopBarF,rCPillar,rLPillar,rRPillar,rCMascots,rLMascots,rRMascots,rCME,rLME,rRME,rCombo,rGResult,
	rPopup,rTextConfirm,rYes,rNo,rGBtnQuit,rGBtnSound,rGBtnMusic,rMBtnSound,rMBtnMusic,rSelectTitle,rGBtnQuit2,rBtnRestart,rBtnRetry,rBtnResume;
	
	/**
	 * Five slots per lane for souls (C, L, R) and for bonuses; onLoadPos fills indexes 0 through 4
	 * with separate Rect objects, so moving one slot's rectangle leaves the others untouched.
	 */
	public static Rect rCSouls[]=new Rect[5];;
	public static Rect rLSouls[]=new Rect[5];;
	public static Rect rRSouls[]=new Rect[5];;
	public static Rect rCBonus[]=new Rect[5];;
	public static Rect rLBonus[]=new Rect[5];;
	public static Rect rRBonus[]=new Rect[5];;
	
	/**
	 * Set true at the end of onLoadFirst and onLoadPos; neither method resets them to false, and
	 * an exception partway through leaves the flag as it was.
	 */
	public static boolean isLoad=false,isLoadFirst=false;
	
	/**
	 * Centers the logo bitmap; VarGlobal.screenwidth, screenheight and Resource.bmLogo must be set
	 * first. Example: a 480 wide screen and a 200 wide logo give logox 140, and a logo larger than
	 * the screen gives a negative offset.
	 */
	public static void onLoadFirst() 
	{
		logox=(VarGlobal.screenwidth-Resource.bmLogo.getWidth())/2;
		logoy=(VarGlobal.screenheight-Resource.bmLogo.getHeight())/2;
		isLoadFirst=true;
	}
	/**
	 * Builds every layout rectangle and the per-type game speeds. It needs VarGlobal's screen size
	 * and typescreen plus the Resource.mMain, mSetting and mIngame tables, whose entries are
	 * String arrays with index 4 parsed as an image width and index 5 as its height. An absent
	 * entry makes the indexing throw, and a non-numeric value makes Integer.parseInt throw
	 * NumberFormatException; either way isLoad is not set.
	 */
	public static void onLoadPos() 
	{
		// Scale factors against a 480 by 800 reference layout; dividing by a float literal keeps
		// the fraction. Example: a 1280 tall screen gives resizeh 1.6. Only the reference offsets
		// are scaled, never the image sizes read from the tables.
		final float resizeh = VarGlobal.screenheight/800f;
		float resizew = VarGlobal.screenwidth/480f;	
		// Example: resizeh 1.6 gives (int)(724*1.6) = 1158; case 1 below overwrites this with an
		// unscaled 724.
		xFinish = (int)(724f*resizeh);
		// Only types 0, 1 and 2 are handled; any other value leaves the fields set in this switch
		// unchanged. Type 2 uses roughly half the speeds and distances of types 0 and 1 and a
		// shorter lengthProgress, while types 1 and 2 give plusy1 (added to the play button top)
		// and plusy2 (added to the help page markers) opposite signs.
		switch(VarGlobal.typescreen)
		{
		 	case 0:
		 		plusy1 = 0;
		 		plusy2 = 0;
        		xfps=5;
            	yfps=785;
            	lengthProgress=220;
            	VarGlobal.bonusspeed=14;
        		VarGlobal.soulsspeed=4;
        		VarGlobal.msoulsspeed=8;
        		VarGlobal.distanceB=20;
        		VarGlobal.distanceS=40;
        		VarGlobal.speedlv[0]=6;
        		VarGlobal.speedlv[1]=8;
        		VarGlobal.speedback=10;
        		break;
		 	case 1:
		 		plusy1 = 20;
		 		plusy2 = -20;
        		xfps=5;
            	yfps=839;
            	lengthProgress=220;
            	VarGlobal.bonusspeed=14;
        		VarGlobal.soulsspeed=4;
        		VarGlobal.msoulsspeed=8;
        		VarGlobal.distanceB=20;
        		VarGlobal.distanceS=40;
        		VarGlobal.speedlv[0]=6;
        		VarGlobal.speedlv[1]=8;
        		VarGlobal.speedback=10;
        		// Overrides the scaled xFinish computed above, so for this type it ignores
        		// resizeh.
        		xFinish = 724;
        		break;
		 	case 2:
		 		plusy1 = -20;
		 		plusy2 = 20;
        		xfps=5;
            	yfps=465;
        		lengthProgress=146;
        		VarGlobal.bonusspeed=7;
        		VarGlobal.soulsspeed=2;
        		VarGlobal.msoulsspeed=4;
        		VarGlobal.distanceB=10;
        		VarGlobal.distanceS=20;
        		VarGlobal.speedlv[0]=3;
        		VarGlobal.speedlv[1]=4;
        		VarGlobal.speedback=6;
        		break;
		} 
		// Unlike xFinish, this stays scaled for every screen type, including type 1.
		xmFinish = (int)(400f*resizeh);
		rBackground=new Rect(0,0,VarGlobal.screenwidth,VarGlobal.screenheight);
		// The bottom bar spans the full width and ends at the screen bottom; its top anchors the
		// credit, help, select and help page rectangles below, so it must be built before them.
		rBottomBar=new Rect(0,VarGlobal.screenheight-Integer.parseInt(Resource.mMain.get("bottom_bar")[5]),VarGlobal.screenwidth,VarGlobal.screenheight);
		// Horizontal centering pattern used throughout: left = (screenwidth - width)/2 and right =
		// left + width. Example: screen 480 and width 200 give 140 to 340; with an odd difference
		// such as 481 the spare pixel falls on the right.
		rCredit=new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("credit")[4]))/2,rBottomBar.top+(int)(50f*resizeh),(VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("credit")[4]))/2+Integer.parseInt(Resource.mSetting.get("credit")[4]),rBottomBar.top+(int)(50f*resizeh)+Integer.parseInt(Resource.mSetting.get("credit")[5]));
		rHelp1=new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("help1")[4]))/2,rBottomBar.top+(int)(100f*resizeh),(VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("help1")[4]))/2+Integer.parseInt(Resource.mSetting.get("help1")[4]),rBottomBar.top+(int)(100f*resizeh)+Integer.parseInt(Resource.mSetting.get("help1")[5]));
		rHelp2=new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("help2")[4]))/2,rBottomBar.top+(int)(100f*resizeh),(VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("help2")[4]))/2+Integer.parseInt(Resource.mSetting.get("help2")[4]),rBottomBar.top+(int)(100f*resizeh)+Integer.parseInt(Resource.mSetting.get("help2")[5]));
		rHelp3=new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("help3")[4]))/2,rBottomBar.top+(int)(100f*resizeh),(VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("help3")[4]))/2+Integer.parseInt(Resource.mSetting.get("help3")[4]),rBottomBar.top+(int)(100f*resizeh)+Integer.parseInt(Resource.mSetting.get("help3")[5]));
		rHelpTitle=new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("help_title")[4]))/2,rBottomBar.top+(int)(50f*resizeh),(VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("help_title")[4]))/2+Integer.parseInt(Resource.mSetting.get("help_title")[4]),rBottomBar.top+(int)(50f*resizeh)+Integer.parseInt(Resource.mSetting.get("help_title")[5]));
		rSelectTitle=new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("select")[4]))/2,rBottomBar.top+(int)(70f*resizeh),(VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("select")[4]))/2+Integer.parseInt(Resource.mSetting.get("select")[4]),rBottomBar.top+(int)(70f*resizeh)+Integer.parseInt(Resource.mSetting.get("select")[5]));
		// The middle page marker is built first because pages 1 and 3 copy its top and bottom and
		// sit flush against its left and right edges, all three using the page_1 width.
		rHelpPage2=new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("page_1")[4]))/2,rBottomBar.top+(int)(375f*resizeh)+plusy2,(VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("page_1")[4]))/2+Integer.parseInt(Resource.mSetting.get("page_1")[4]),rBottomBar.top+(int)(375f*resizeh)+Integer.parseInt(Resource.mSetting.get("page_1")[5])+plusy2);
		rHelpPage1=new Rect(rHelpPage2.left-Integer.parseInt(Resource.mSetting.get("page_1")[4]),rHelpPage2.top,rHelpPage2.left,rHelpPage2.bottom);
		rHelpPage3=new Rect(rHelpPage2.right,rHelpPage2.top,rHelpPage2.right+Integer.parseInt(Resource.mSetting.get("page_1")[4]),rHelpPage2.bottom);
		rTopBar = new Rect(0,0,VarGlobal.screenwidth,Integer.parseInt(Resource.mMain.get("top_bar")[5]));
		rTitle = new Rect(0,(int)(90f*resizeh),VarGlobal.screenwidth,(int)(90f*resizeh)+Integer.parseInt(Resource.mMain.get("game_title")[5]));
		// The play button anchors the main menu: help, shop and the OF button stack below it, and
		// classic and quest stack in a column starting level with help, each separated by one
		// third of the play button height (90 tall gives a 30 gap).
		rBtnPlay = new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mMain.get("btn_play_normal")[4]))/2,(int)(380f*resizeh)+plusy1,(VarGlobal.screenwidth-Integer.parseInt(Resource.mMain.get("btn_play_normal")[4]))/2+Integer.parseInt(Resource.mMain.get("btn_play_normal")[4]),(int)(380f*resizeh)+plusy1+Integer.parseInt(Resource.mMain.get("btn_play_normal")[5]));
		rBtnResume = new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("btn_resume_normal")[4]))/2,(int)(250f*resizeh),(VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("btn_resume_normal")[4]))/2+Integer.parseInt(Resource.mIngame.get("btn_resume_normal")[4]),(int)(250f*resizeh)+Integer.parseInt(Resource.mIngame.get("btn_resume_normal")[5]));
		rBtnRestart = new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("btn_restart_normal")[4]))/2,(int)(350f*resizeh),(VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("btn_restart_normal")[4]))/2+Integer.parseInt(Resource.mIngame.get("btn_restart_normal")[4]),(int)(350f*resizeh)+Integer.parseInt(Resource.mIngame.get("btn_restart_normal")[5]));
		// Both pause-menu quit rectangles (here and rGBtnQuit2) take their size from the
		// btn_resume_normal entry and differ only in their scaled top offsets, 450 and 520.
		rGBtnQuit = new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("btn_resume_normal")[4]))/2,(int)(450f*resizeh),(VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("btn_resume_normal")[4]))/2+Integer.parseInt(Resource.mIngame.get("btn_resume_normal")[4]),(int)(450f*resizeh)+Integer.parseInt(Resource.mIngame.get("btn_resume_normal")[5]));
		rBtnRetry = new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("btn_retry_normal")[4]))/2,(int)(420f*resizeh),(VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("btn_retry_normal")[4]))/2+Integer.parseInt(Resource.mIngame.get("btn_retry_normal")[4]),(int)(420f*resizeh)+Integer.parseInt(Resource.mIngame.get("btn_retry_normal")[5]));
		rGBtnQuit2 = new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("btn_resume_normal")[4]))/2,(int)(520f*resizeh),(VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("btn_resume_normal")[4]))/2+Integer.parseInt(Resource.mIngame.get("btn_resume_normal")[4]),(int)(520f*resizeh)+Integer.parseInt(Resource.mIngame.get("btn_resume_normal")[5]));
		rBtnHelp = new Rect(rBtnPlay.left,rBtnPlay.bottom+Integer.parseInt(Resource.mMain.get("btn_play_normal")[5])/3,rBtnPlay.right,rBtnPlay.bottom+Integer.parseInt(Resource.mMain.get("btn_play_normal")[5])/3+Integer.parseInt(Resource.mMain.get("btn_play_normal")[5]));
		rBtnClassic = new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("classic_mode_normal")[4]))/2,rBtnPlay.bottom+Integer.parseInt(Resource.mMain.get("btn_play_normal")[5])/3,(VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("classic_mode_normal")[4]))/2+Integer.parseInt(Resource.mSetting.get("classic_mode_normal")[4]),rBtnPlay.bottom+Integer.parseInt(Resource.mMain.get("btn_play_normal")[5])/3+Integer.parseInt(Resource.mSetting.get("classic_mode_normal")[5]));
		rBtnQuest = new Rect(rBtnClassic.left,rBtnClassic.bottom+Integer.parseInt(Resource.mMain.get("btn_play_normal")[5])/3,rBtnClassic.right,rBtnClassic.bottom+Integer.parseInt(Resource.mMain.get("btn_play_normal")[5])/3+Integer.parseInt(Resource.mSetting.get("classic_mode_normal")[5]));
		rBtnShop = new Rect(rBtnHelp.left,rBtnHelp.bottom+Integer.parseInt(Resource.mMain.get("btn_play_normal")[5])/3,rBtnHelp.right,rBtnHelp.bottom+Integer.parseInt(Resource.mMain.get("btn_play_normal")[5])/3+Integer.parseInt(Resource.mMain.get("btn_play_normal")[5]));
		rBtnOF = new Rect(rBtnShop.left,rBtnShop.bottom+Integer.parseInt(Resource.mMain.get("btn_play_normal")[5])/3,rBtnShop.right,rBtnShop.bottom+Integer.parseInt(Resource.mMain.get("btn_play_normal")[5])/3+Integer.parseInt(Resource.mMain.get("btn_play_normal")[5]));
		// Quit and credit hug the bottom-left and bottom-right corners and the more button is
		// centered on the bottom edge.
		rBtnQuit = new Rect(0,VarGlobal.screenheight-Integer.parseInt(Resource.mMain.get("btn_quit_normal")[5]),Integer.parseInt(Resource.mMain.get("btn_quit_normal")[4]),VarGlobal.screenheight);
		rBtnCredit = new Rect(VarGlobal.screenwidth-Integer.parseInt(Resource.mMain.get("btn_credit_normal")[4]),VarGlobal.screenheight-Integer.parseInt(Resource.mMain.get("btn_credit_normal")[5]),VarGlobal.screenwidth,VarGlobal.screenheight);
		rBtnMore = new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mMain.get("btn_more_normal")[4]))/2,VarGlobal.screenheight-Integer.parseInt(Resource.mMain.get("btn_more_normal")[5]),(VarGlobal.screenwidth-Integer.parseInt(Resource.mMain.get("btn_more_normal")[4]))/2+Integer.parseInt(Resource.mMain.get("btn_more_normal")[4]),VarGlobal.screenheight);
		rGTopBar = new Rect(0, 0, VarGlobal.screenwidth, Integer.parseInt(Resource.mIngame.get("top_bar")[5]));
		// Front layer of the top bar, full width with the progress_bar_front height.
		rGTopBarF = new Rect(0, 0, VarGlobal.screenwidth, Integer.parseInt(Resource.mIngame.get("progress_bar_front")[5]));
		// The score area is wide enough for seven 0_small digits; similarly the high score area
		// holds seven large 0 digits, rCombo three 1c glyphs and rGLive five hearts.
		rGScore = new Rect((int)(10f*resizew),(int)(10f*resizeh),(int)(10f*resizew)+Integer.parseInt(Resource.mIngame.get("0_small")[4])*7,(int)(10f*resizeh)+Integer.parseInt(Resource.mIngame.get("0_small")[5]));
		rGHScore = new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("0")[4])*7)/2,(int)(370f*resizeh),(VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("0")[4])*7)/2+Integer.parseInt(Resource.mIngame.get("0")[4])*7,(int)(370f*resizeh)+Integer.parseInt(Resource.mIngame.get("0")[5]));
		// Reuses rGHScore's horizontal extent, so it must come after it.
		rGOScore = new Rect(rGHScore.left,(int)(280f*resizeh),rGHScore.right,(int)(280f*resizeh)+Integer.parseInt(Resource.mIngame.get("0")[5]));
		rCombo = new Rect((int)(250f*resizew),(int)(200f*resizeh),(int)(250f*resizew)+Integer.parseInt(Resource.mIngame.get("1c")[4])*3,(int)(200f*resizeh)+Integer.parseInt(Resource.mIngame.get("1c")[5]));
		rGLive = new Rect((int)(210f*resizew),(int)(50f*resizeh),(int)(210f*resizew)+Integer.parseInt(Resource.mIngame.get("heart")[4])*5,(int)(50f*resizeh)+Integer.parseInt(Resource.mIngame.get("heart")[5]));
		rGBtnPause = new Rect(VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("btn_menu_normal")[4]),0,VarGlobal.screenwidth,Integer.parseInt(Resource.mIngame.get("btn_menu_normal")[5]));
		rGResult = new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("result_board")[4]))/2,(VarGlobal.screenheight-Integer.parseInt(Resource.mIngame.get("result_board")[5]))/2,(VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("result_board")[4]))/2+Integer.parseInt(Resource.mIngame.get("result_board")[4]),(VarGlobal.screenheight-Integer.parseInt(Resource.mIngame.get("result_board")[5]))/2+Integer.parseInt(Resource.mIngame.get("result_board")[5]));
		// The popup is centered both ways; the confirm text, yes/no buttons and the in-game sound
		// and music toggles are placed from its edges with fixed unscaled margins of 20, 30 and 10
		// pixels.
		rPopup = new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("pop_up")[4]))/2,(VarGlobal.screenheight-Integer.parseInt(Resource.mSetting.get("pop_up")[5]))/2,(VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("pop_up")[4]))/2+Integer.parseInt(Resource.mSetting.get("pop_up")[4]),(VarGlobal.screenheight-Integer.parseInt(Resource.mSetting.get("pop_up")[5]))/2+Integer.parseInt(Resource.mSetting.get("pop_up")[5]));
		rTextConfirm = new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("text_confirm")[4]))/2,rPopup.top+20,(VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("text_confirm")[4]))/2+Integer.parseInt(Resource.mSetting.get("text_confirm")[4]),rPopup.top+20+Integer.parseInt(Resource.mSetting.get("text_confirm")[5]));
		// No sits 30 pixels above the popup bottom with its height taken from btn_yes_normal; yes
		// is placed a further 30 pixels above no, so rNo must be built first.
		rNo = new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("btn_no_normal")[4]))/2,rPopup.bottom-30-Integer.parseInt(Resource.mSetting.get("btn_yes_normal")[5]),(VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("btn_no_normal")[4]))/2+Integer.parseInt(Resource.mSetting.get("btn_no_normal")[4]),rPopup.bottom-30);
		rYes = new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("btn_yes_normal")[4]))/2,rNo.top-30-Integer.parseInt(Resource.mSetting.get("btn_yes_normal")[5]),(VarGlobal.screenwidth-Integer.parseInt(Resource.mSetting.get("btn_yes_normal")[4]))/2+Integer.parseInt(Resource.mSetting.get("btn_yes_normal")[4]),rNo.top-30);
		rGBtnSound = new Rect(rPopup.right-10-Integer.parseInt(Resource.mSetting.get("sfx_on")[4]),rPopup.bottom-10-Integer.parseInt(Resource.mSetting.get("sfx_on")[5]),rPopup.right-10,rPopup.bottom-10);
		// The music toggle sits 10 pixels left of the sound toggle and copies its top and bottom.
		rGBtnMusic =  new Rect(rGBtnSound.left-10-Integer.parseInt(Resource.mSetting.get("bgm_on")[4]),rGBtnSound.top,rGBtnSound.left-10,rGBtnSound.bottom);
		// Menu toggles: sound sits 5 pixels from the right edge with its bottom aligned to
		// rBtnOF's bottom, so it depends on the menu column built above; music sits 5 pixels to
		// its left.
		rMBtnSound = new Rect(VarGlobal.screenwidth-5-Integer.parseInt(Resource.mSetting.get("sfx_on")[4]),rBtnOF.bottom-Integer.parseInt(Resource.mSetting.get("sfx_on")[5]),VarGlobal.screenwidth-5,rBtnOF.bottom);
		rMBtnMusic =  new Rect(rMBtnSound.left-5-Integer.parseInt(Resource.mSetting.get("bgm_on")[4]),rMBtnSound.top,rMBtnSound.left-5,rMBtnSound.bottom);

		// The center pillar stands on the screen bottom; the side pillars share its size with a
		// fixed 15 pixel gap, and every mascot rests on the center pillar's top.
		rCPillar = new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("pillar")[4]))/2,VarGlobal.screenheight-Integer.parseInt(Resource.mIngame.get("pillar")[5]),(VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("pillar")[4]))/2+Integer.parseInt(Resource.mIngame.get("pillar")[4]),VarGlobal.screenheight);
		rLPillar = new Rect(rCPillar.left-Integer.parseInt(Resource.mIngame.get("pillar")[4])-15,rCPillar.top,rCPillar.left-15,rCPillar.bottom);
		rRPillar = new Rect(rCPillar.right+15,rCPillar.top,rCPillar.right+Integer.parseInt(Resource.mIngame.get("pillar")[4])+15,rCPillar.bottom);
		rCMascots = new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("fire_idle_01")[4]))/2,rCPillar.top-Integer.parseInt(Resource.mIngame.get("fire_idle_01")[5]),(VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("fire_idle_01")[4]))/2+Integer.parseInt(Resource.mIngame.get("fire_idle_01")[4]),rCPillar.top);
		// Side mascots use scaled reference x positions 17 and 463 of 480 rather than pillar
		// edges. Example: resizew 1.5 puts the left one at 25.
		rLMascots = new Rect((int)(17f*resizew),rCPillar.top-Integer.parseInt(Resource.mIngame.get("fire_idle_01")[5]),(int)(17f*resizew)+Integer.parseInt(Resource.mIngame.get("fire_idle_01")[4]),rCPillar.top);
		rRMascots = new Rect((int)(463f*resizew)-Integer.parseInt(Resource.mIngame.get("fire_idle_01")[4]),rCPillar.top-Integer.parseInt(Resource.mIngame.get("fire_idle_01")[5]),(int)(463f*resizew),rCPillar.top);
		
		// Falling items start fully above the screen, with bottom 0 and top at minus the image
		// height. Each lane gets five separate rectangles; the left lane starts at reference x 32
		// and the right lane ends at 448.
		for(int i=0;i<=4;i++)
		{
			rCSouls[i] = new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("fire")[4]))/2,0-Integer.parseInt(Resource.mIngame.get("fire")[5]),(VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("fire")[4]))/2+Integer.parseInt(Resource.mIngame.get("fire")[4]),0);
			rLSouls[i] = new Rect((int)(32f*resizew),0-Integer.parseInt(Resource.mIngame.get("fire")[5]),(int)(32f*resizew)+Integer.parseInt(Resource.mIngame.get("fire")[4]),0);
			rRSouls[i] =new Rect((int)(448f*resizew)-Integer.parseInt(Resource.mIngame.get("fire")[4]),0-Integer.parseInt(Resource.mIngame.get("fire")[5]),(int)(448f*resizew),0);
		}
		for(int i=0;i<=4;i++)
		{
			rCBonus[i] = new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("star_01")[4]))/2,0-Integer.parseInt(Resource.mIngame.get("star_01")[5]),(VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("star_01")[4]))/2+Integer.parseInt(Resource.mIngame.get("star_01")[4]),0);
			rLBonus[i] = new Rect((int)(32f*resizew),0-Integer.parseInt(Resource.mIngame.get("star_01")[5]),(int)(32f*resizew)+Integer.parseInt(Resource.mIngame.get("star_01")[4]),0);
			rRBonus[i] =new Rect((int)(448f*resizew)-Integer.parseInt(Resource.mIngame.get("star_01")[4]),0-Integer.parseInt(Resource.mIngame.get("star_01")[5]),(int)(448f*resizew),0);
		}
		// Eat effects start 60 pixels above their mascot's top; the side ones are shifted 3 pixels
		// left of their mascot, while the center one is centered on its own width.
		rCME=new Rect((VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("eat_fx_01")[4]))/2,rCMascots.top-60,(VarGlobal.screenwidth-Integer.parseInt(Resource.mIngame.get("eat_fx_01")[4]))/2+Integer.parseInt(Resource.mIngame.get("eat_fx_01")[4]),rCMascots.top-60+Integer.parseInt(Resource.mIngame.get("eat_fx_01")[5]));
		rLME=new Rect(rLMascots.left-3,rLMascots.top-60,rLMascots.left-3+Integer.parseInt(Resource.mIngame.get("eat_fx_01")[4]),rLMascots.top-60+Integer.parseInt(Resource.mIngame.get("eat_fx_01")[5]));
		rRME=new Rect(rRMascots.left-3,rRMascots.top-60,rRMascots.left-3+Integer.parseInt(Resource.mIngame.get("eat_fx_01")[4]),rRMascots.top-60+Integer.parseInt(Resource.mIngame.get("eat_fx_01")[5]));
        // The progress bar and shake image use scaled reference offsets but their unscaled image
        // sizes.
        rProgressBar = new Rect((int)(192f*resizew),(int)(7f*resizeh),(int)(192f*resizew)+Integer.parseInt(Resource.mIngame.get("progress_bar")[4]),(int)(7f*resizeh)+Integer.parseInt(Resource.mIngame.get("progress_bar")[5]));
        rShake = new Rect((int)(160f*resizew),(int)(370f*resizeh),(int)(160f*resizew)+Integer.parseInt(Resource.mIngame.get("shake")[4]),(int)(370f*resizeh)+Integer.parseInt(Resource.mIngame.get("shake")[5]));
	
		// Set last so that isLoad is true only once every rectangle above exists.
		isLoad=true;
	}
}
