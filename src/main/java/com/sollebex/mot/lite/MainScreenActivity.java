/*
 * Runs the main menu as a full-screen activity hosting MainScene. On creation it opens the score
 * database, copies the stored score into VarGlobal.highscore and closes it again. The looping menu
 * track starts on resume and stops on pause, using the same release-then-create pattern as the
 * game screen.
 */
package com.sollebex.mot.lite;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.sollebex.engine.resource.VarGlobal;
import com.sollebex.engine.sqlite.DBAdapter;

public class MainScreenActivity extends Activity {
	final Context mContext = this;
	private DBAdapter mDB;
	private Cursor mCursor;
	public static MediaPlayer mpscene;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(new MainScene(this));

		// Lay du lieu diem
 		 mDB = new DBAdapter(this);
      mDB.open();
       // getdata must run between open and close, since it queries mDB directly.
       getdata();
   	   mDB.close();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		stopSoundscene();
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        playSoundscene(mContext);
	}
	
	public static void playSoundscene(Context context) {
        if (VarGlobal.sound) {
            if (mpscene != null) {
                mpscene.release();
            }
            mpscene = MediaPlayer.create(context, R.raw.track0_easy);
            mpscene.setLooping(true);
            mpscene.start();
        }
    }
	
	public static void stopSoundscene() {
        if (VarGlobal.sound && mpscene.isPlaying()) {
            mpscene.stop();
            mpscene.release();
        }
    }
	
	public void getdata(){
			// Reads column 1 of every row returned for key 1, so the last row's value wins; an
			// empty cursor leaves highscore unchanged.
			mCursor = mDB.getScore(1);
			startManagingCursor(mCursor);
			 if (mCursor.moveToFirst()) {
	             do {
	            	int number = mCursor.getInt(1);
	            	VarGlobal.highscore = number;
	             } while (mCursor.moveToNext());
	         }
			 stopManagingCursor(mCursor);
			 mCursor.close();
	}
}
