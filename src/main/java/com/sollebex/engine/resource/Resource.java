/*
 * Holds static game assets for all screens. onLoadFirst chooses the HD or SD asset folder from
 * VarGlobal.typescreen, creates the SoundPool and decodes the logo. onLoadResource relies on that
 * path and pool. It parses three XML atlases into string-array maps and Rect maps, decodes the
 * matching sprite sheets and loads every file under Sounds, keyed by file name. It then trims the
 * pillar for the screen type. The flags isLoadFirst and isLoad are set only after their steps
 * finish, because exceptions are swallowed.
 */
package com.sollebex.engine.resource;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class Resource {
	public static HashMap<String, String[]> mMain = new HashMap<String, String[]>();
	public static HashMap<String, String[]> mSetting = new HashMap<String, String[]>();
	public static HashMap<String, String[]> mIngame = new HashMap<String, String[]>();
	
	public static HashMap<String, Rect> mRectMain = new HashMap<String, Rect>();
	public static HashMap<String, Rect> mRectSetting = new HashMap<String, Rect>();
	public static HashMap<String, Rect> mRectIngame = new HashMap<String, Rect>();
	
	public static HashMap<String, Integer> mSound = new HashMap<String, Integer>();
	
	public static Bitmap bmMain, bmSetting, bmIngame, bmLogo;
	public static SoundPool sPool;
	public static String[] strSounds;
	public static File scoreFile;
	
	public static int volume = 2;
	public static boolean isLoad = false;
	public static boolean isLoadFirst = false;
	public static AssetManager aManager;
	public static String[] text = new String[30];
	public static String path;
	
	// Method onLoadFirst
	public static void onLoadFirst(Context context){
		aManager = context.getAssets();
        // Up to 20 simultaneous streams on the music stream; sound ids are filled in later by
        // onLoadResource.
        sPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
		// Types 0 and 1 both use the HD folder, and type 2 uses SD.
		switch(VarGlobal.typescreen){
			case 0: path = "HD"; break;
			case 1: path = "HD"; break;
			case 2: path = "SD"; break;
		}
		try {
			InputStream mInput1 = aManager.open(path+"/logo.png");
			bmLogo = BitmapFactory.decodeStream(mInput1);
			// Set before close, but only reached if open and decode returned without IOException,
			// so callers can poll it.
			isLoadFirst = true;
			mInput1.close();
		} catch (IOException e) {
			
		}	
	}
	
	// Method onLoad Resouces
	public static void onLoadResource(Context context){
		aManager = context.getAssets();
		try {
			// Load data menu
			InputStream mInput1 = aManager.open(path+"/mainmenu/mainmenu.xml");
			readXML(mInput1, mMain, mRectMain);
			mInput1.close();
			InputStream mInput4 = aManager.open(path+"/mainmenu/mainmenu.png");
			// Init bitmap
			bmMain = BitmapFactory.decodeStream(mInput4);
			mInput4.close();
			
			// Load data ingame
			InputStream mInput2 = aManager.open(path+"/ingame/ingame.xml");
			readXML(mInput2, mIngame, mRectIngame);
			mInput2.close();
			
			InputStream mInput5 = aManager.open(path+"/ingame/ingame.png");
			// Init bitmap
			bmIngame = BitmapFactory.decodeStream(mInput5);
			mInput5.close();
			
			// Load data setting
			InputStream mInput3 = aManager.open(path+"/setting/setting.xml");
			readXML(mInput3, mSetting, mRectSetting);
			mInput3.close();
			
			InputStream mInput6 = aManager.open(path+"/setting/setting.png");
			// Init bitmap
			bmSetting = BitmapFactory.decodeStream(mInput6);
			mInput6.close();
			
			// Every asset under Sounds is loaded, and its file name becomes the key that playSound
			// expects.
			strSounds = aManager.list("Sounds");
			for (int i = 0; i <= strSounds.length-1;i++){
				AssetFileDescriptor inputSound = aManager.openFd("Sounds/" +strSounds[i]);
				int soundId = sPool.load(inputSound, 0);
				inputSound.close();
				mSound.put(strSounds[i], soundId);
			}
			
			switch(VarGlobal.typescreen){
				case 0:{
					// For the 800-pixel profile the pillar's rect bottom and its index-5 field
					// both drop by 480-426 = 54 px, and for SD by 320-285 = 35 px; the two values
					// are changed together to stay consistent.
					mRectIngame.get("pillar").bottom -= (480-426);
					mIngame.get("pillar")[5] = (Integer.parseInt(mIngame.get("pillar")[5])-(480-426))+"";
					break;
				}
				case 1:{
					break;
				}
				case 2:{
					mRectIngame.get("pillar").bottom -= (320-285);
					mIngame.get("pillar")[5] = (Integer.parseInt(mIngame.get("pillar")[5])-(320-285))+"";
					break;
				}
			}
			// Reached only if every load above succeeded; any exception leaves isLoad false, with
			// the maps possibly partly filled.
			isLoad = true;
		} catch (Exception e) {
			
		}
	}
	
	public static void playSound(String soundName){
		if(VarGlobal.soundfx){
			// soundName must be a key in mSound; an unknown name yields null, which fails when
			// unboxed to the int sound id.
			sPool.play(mSound.get(soundName), volume, volume, 0, 0, 1);
		}
	}
	
	public static void readXML(InputStream in, HashMap<String, String[]> hMap, HashMap<String, Rect> mRect) throws IOException{
		try{
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			XMLHandler xmlHandler = new XMLHandler();
			xr.setContentHandler(xmlHandler);
			xr.parse(new InputSource(in));
			//Get Data in XMLHandler
			hMap.putAll(xmlHandler.getHashMap());
			mRect.putAll(xmlHandler.getRectMap());
		}catch(ParserConfigurationException e){
			throw new IOException(e);
		}catch(SAXException e){
			throw new IOException(e);
		}
	}
}
