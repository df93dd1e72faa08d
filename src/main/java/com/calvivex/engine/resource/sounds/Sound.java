/*
 * Static entry point that wires one Bgm and one SoundFX to a context; onInit must run before the
 * play and stop calls, which use the fields it sets.
 */
package com.calvivex.engine.resource.sounds;

import android.content.Context;

import com.calvivex.engine.resource.FileAsset;

public class Sound {

	
	private static FileAsset fileA;

	private static Bgm bgm;
	private static SoundFX sfx;
	
	public static void onInit(Context ctx,String path){
		fileA=new FileAsset(ctx);
		bgm=new Bgm(ctx);
		// Effects get a fixed volume of 2, and every file in the given folder is preloaded.
		sfx=new SoundFX(fileA.getAsset(), 2);
	
		sfx.onLoad(path);
		
	}
	
	public static void playBGM(int bgn){
		
		bgm.play(bgn);
		
	}
	public static void stopBGM(){
		
		bgm.stop();
		
	}
	
	public static void playSFX(String s){
		
		sfx.playSound(s);
	}
	

	
}
