/*
 * Chooses the screen profile from the longer display side in pixels. 854 gives type 1 at 854x480,
 * 480 gives type 2 at 480x320, and any other size, such as 1280, falls back to type 0 at 800x480.
 * It then opens the splash screen and finishes itself, so it is not kept on the back stack.
 */
package com.sollebex.mot.lite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.sollebex.engine.resource.VarGlobal;

public class LoadScreen extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int densityDpi = Math.max(dm.heightPixels, dm.widthPixels);
        switch (densityDpi) {
			case 854:
				VarGlobal.typescreen = 1;
				VarGlobal.screenheight = 854;
				VarGlobal.screenwidth = 480;
				break;
			case 480:
				VarGlobal.typescreen = 2;
				VarGlobal.screenheight = 480;
				VarGlobal.screenwidth = 320;
				break;
			default:
				VarGlobal.typescreen = 0;
				VarGlobal.screenheight = 800;
				VarGlobal.screenwidth = 480;
				break;
		}
        Intent loadScreenIntent = new Intent(this, SplashScreenActivity.class);
        startActivity(loadScreenIntent);
        finish();
    }
}
