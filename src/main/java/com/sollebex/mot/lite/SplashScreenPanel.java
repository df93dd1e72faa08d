/*
 * Runs the splash panel, which draws the logo on white once the first-stage loads report success.
 * On its first such render it loads every remaining resource and position synchronously. Its
 * update counts calls after everything has loaded, and at 200 it opens the main menu, stops the
 * loop thread and finishes the activity.
 */
package com.sollebex.mot.lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;

import com.sollebex.engine.gameloop.MainGamePanel;
import com.sollebex.engine.resource.PosGlobal;
import com.sollebex.engine.resource.Resource;

public class SplashScreenPanel extends MainGamePanel {
	private int timesplash = 0;
	/**
	 * Static, so the full load happens once per process, even if the splash panel is created
	 * again.
	 */
	public static boolean checkload = false;
	public final Context context;
	
	public SplashScreenPanel(Context context) {
		super(context);
		this.context = context;
		Resource.onLoadFirst(context);
		PosGlobal.onLoadFirst();
	}
	
	@Override
	public void render(Canvas canvas){
		if (Resource.isLoadFirst && PosGlobal.isLoadFirst){
			canvas.drawColor(Color.WHITE);
			canvas.drawBitmap(Resource.bmLogo, PosGlobal.logox, PosGlobal.logoy, null);
			if (!checkload){
				Resource.onLoadResource(context);
				PosGlobal.onLoadPos();	
				checkload = true;
			}
		}
	}
	
	@Override
	public void update(){
		if (Resource.isLoad && PosGlobal.isLoad){
			timesplash++;
			// Counts update calls, not time, so the splash length depends on how fast the loop
			// runs.
			if(timesplash >= 200){
				timesplash = 0;
				Intent mainIntent = new Intent((Activity) getContext(),MainScreenActivity.class);
				((Activity) getContext()).startActivity(mainIntent);
				shutdownThread();
				((Activity) getContext()).finish();
			}
		}
	}
}
