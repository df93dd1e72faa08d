/*
 * Holds game-wide mutable static state: sound switches, lives, scores, combo flags, speeds,
 * distances and y bands. All of it is read and written directly through public fields. Only
 * speedlv needs setup, which onLoad does.
 */
package com.sollebex.mot.resource;

public class VarGlobal {
	public static boolean sound = true;
	public static boolean soundfx = true;
	/**
	 * Both arrays hold three zeroes; nothing shown here fills them.
	 */
	public static int[] wave = new int[3];
	public static int[] speed = new int[3];
	public static int level=1;
	public static int live=3;
	public static int gamescore=0;
	public static int highscore=0;
	public static int highscore2=0;
	public static int combo=0;
	public static boolean efcombo=false;
	public static int counteat = 0;
	public static boolean checkBonusb = false;
	public static boolean isEatFalse=false;
	public static int speedback=10;
	public static int bonusspeed=12;
	public static int soulsspeed=3;
	public static int msoulsspeed=8;
	public static int distanceB=780;
	public static int distanceS=760;
	/**
	 * All three entries stay 0 until onLoad runs, so code reading speedlv earlier gets zero.
	 */
	public static float[] speedlv = new float[3];
	public static int lengthProgress=219;
	public static int xfinish=60;
	public static int xmfinish=0;
	public static int ymiss1=270;
	public static int ymiss2=-10;
	public static int ycool1=235;
	public static int ycool2=25;
	public static int ygreat1=220;
	public static int ygreat2=40;
	public static int yperfect1=205;
	public static int yperfect2=55;
	public static int speedbeatup=10;
	public static int beatupscore=0;
	public static int lengthProgressBeatUp = 219;
	public static int countbeatup = 0;
	public static String skins="skins";
	public static int levelbeatup = 1;
	public static boolean theme = false;
	public static boolean tut = true;
	public static int higheasy=0;
	public static int highnormal=0;
	public static int highhard=0;
	public static boolean showads=true;
	/**
	 * Fills the three speedlv entries with 4, 5 and 6, indices 0 to 2.
	 */
	public static void onLoad() {
		speedlv[0] = 4;
		speedlv[1] = 5;
		speedlv[2] = 6;
	}
}
