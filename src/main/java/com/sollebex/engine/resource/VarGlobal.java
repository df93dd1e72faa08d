/*
 * Holds shared mutable static game state that many screens read and write. Screen profile and size
 * are set at startup, and the three-slot wave and speed arrays are indexed per lane by a soul's
 * name. Score, lives, combo flags and movement speeds in pixels also live here.
 */
package com.sollebex.engine.resource;

public class VarGlobal {
	public static int typescreen = 0, screenwidth = 480, screenheight = 800;
	public static boolean sound = true;
	public static boolean soundfx = true;
	public static int[] wave = new int[3];
	public static int[] speed = new int[3];
	public static int[] speedlv = new int[2];
	public static int gamescore;
	public static int level = 1, live = 3;
	public static int highscore;
	public static int combo = 0;
	public static boolean efcombo = false;
	public static int counteat = 0;
	public static boolean checkBonusb = false;
	public static boolean isEatFalse = false;
	public static int speedback =10;
	public static int bonusspeed = 10;
	public static int soulsspeed = 5;
	public static int msoulsspeed = 5;
	
	// khoang cach de mascots co the an duoc qua hoac bommaker
	public static int distanceB = 20;
	public static int distanceS = 50;
}
