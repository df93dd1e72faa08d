/*
 * Holds layout offsets that are zero by default; onLoad replaces them when ConfigDevice reports a
 * screen height of 600 or less.
 */
package com.sollebex.mot.resource;

import com.calvivex.engine.config.ConfigDevice;

public class Pos {
	public static int page_point = 0;
	public static int result = 0;
	public static int popup = 0;
	public static int tut = 0;
	public static int mascots = 0;

	public static void onLoad() {
		if (ConfigDevice.getHeightScreen() <= 600) {
			page_point = -50;
			result = 17;
			popup = 40;
			tut = -30;
			mascots = -15;
		}


	}
}
