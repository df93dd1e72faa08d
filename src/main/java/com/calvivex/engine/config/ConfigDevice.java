package com.calvivex.engine.config;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * Static, process-wide settings. Getters return 0 or false until onLoad has run.
 */
public class ConfigDevice {
	private static final String TAG = ConfigDevice.class.getSimpleName();
	public static final int PORTRAIT = 0;
	public static final int LANDSCAPE = 1;
	private static int iType;
	private static float iHeight;
	private static float iWidth;
	private static boolean isBgm;
	private static boolean isSfx;

	/**
	 * context must be an Activity or the cast below throws. Each call sets BGM and SFX back to on.
	 */
	public static void onLoad(Context context, int typeScreen) {
		// ham nay dung de tu dong phan biet kich thuoc man hinh cua thiet bi
		// sau do thi persition cac thong tin lai base tren kich thuoc ma engine
		// da xac dinh
		iType = typeScreen;

		isBgm = true;
		isSfx = true;

		// xac dinh kich thuoc man hinh cua thiet bi
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);

		// thong tin day du
		int dmax = Math.max(dm.heightPixels, dm.widthPixels);
		int dmin = Math.min(dm.heightPixels, dm.widthPixels);

		Log.d(TAG, "Size Screen : MAX = " + dmax + "MIN = " + dmin);

		// Portrait takes the longer side as height. Any value other than PORTRAIT is handled as
		// landscape.
		if (iType == PORTRAIT) {
			iHeight = dmax;
			iWidth = dmin;

			// dieu chinh chieu cao cho man hinh rong 800
			if (iWidth == 800) {
				iHeight = 1232;
			}
		} else {
			iHeight = dmin;
			iWidth = dmax;

			// dieu chinh chieu cao cho man hinh rong 1280
			if (iWidth == 1280) {
				iHeight = 752;
			}
		}

	}

	public static float getHeightScreen() {
		return iHeight;
	}

	public static float getWidthScreen() {
		return iWidth;
	}

	public static int getType() {
		return iType;
	}

	public static boolean getBGM() {
		return isBgm;
	}

	public static boolean getSFX() {
		return isSfx;
	}

	public static void setBGM(boolean bgm) {
		isBgm = bgm;
	}

	public static void setSFX(boolean sfx) {
		isSfx = sfx;
	}
}
