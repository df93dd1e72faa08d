/*
 * Boots the game: device setup for portrait, a mesh sized to a 480x800 layout, sounds and splash
 * graphics, then an engine that starts on the splash scene with the main and classic scenes
 * registered by name, and the engine view as content. It then links a SensorSystem to the
 * SensorManager and copies saved values from DBAdapter into VarGlobal static fields. The static
 * engine, sensorSystem and context fields expose these objects to other classes. Lifecycle
 * callbacks forward pause and resume to the engine view, and sensor events go to the SensorSystem.
 */
package com.sollebex.mot.lite;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;

import com.sollebex.engine.sqlite.DBAdapter;
import com.sollebex.mot.resource.Pos;
import com.sollebex.mot.resource.VarGlobal;
import com.sollebex.mot.scene.ClassicScene;
import com.sollebex.mot.scene.MainScene;
import com.sollebex.mot.scene.SplashScene;
import com.calvivex.engine.config.ConfigDevice;
import com.calvivex.engine.control.SensorSystem;
import com.calvivex.engine.main.Engine;
import com.calvivex.engine.mesh.Mesh;
import com.calvivex.engine.resource.graphic.Sprite;
import com.calvivex.engine.resource.sounds.Sound;

public class MainActivity extends Activity implements SensorEventListener {
	// Game engine
	public static Engine engine;
	// Sensor
	public SensorManager sensorManager;
	public static SensorSystem sensorSystem;
	// Scene
	private MainScene mainScene;
	private ClassicScene classicScene;
	private SplashScene splashScene;
	public static Context context;
	// database
	private Cursor mCursor;
	private DBAdapter mDB;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Config device
		ConfigDevice.onLoad(this, ConfigDevice.PORTRAIT);
		// Mesh init, depending on the screen height
		if (ConfigDevice.getHeightScreen() <= 600) {
			Mesh.onInit(480, 800, true, true);
		} else {
			Mesh.onInit(480, 800, false, false);
		}

		Pos.onLoad();
		// load config resource
		Sound.onInit(this, "Sounds");
		Sprite.onInit(this, true);
		Sprite.onLoadGraphic("logo", "splash");

		// Runs before the database loaders, so the values they read are written after whatever
		// this sets.
		VarGlobal.onLoad();

		// Setup game engine with first scene
		engine = new Engine();

		splashScene = new SplashScene(this);
		// The splash scene must be built before engine.onInit receives it; the other scenes are
		// only registered afterwards under the names MainScene and ClassicScene.
		engine.onInit(this, "SplashScene", splashScene);

		mainScene = new MainScene(this);
		classicScene = new ClassicScene(this);

		engine.getSceneManager().loadScene("MainScene", mainScene);
		engine.getSceneManager().loadScene("ClassicScene", classicScene);

		setContentView(engine.getView());

		// Prepare the Sensor
		this.sensorManager = (SensorManager) this
				.getSystemService(Context.SENSOR_SERVICE);
		// The activity is passed in as the listener, and onSensorChanged hands every event on to
		// this object.
		sensorSystem = new SensorSystem(this, this.sensorManager);

		// Load saved scores and tutorial state
		mDB = new DBAdapter(this);
		// Each loader opens and closes the database itself; ids 1, 3, 4 and 5 feed highscore,
		// higheasy, highnormal and highhard, and id 2 feeds tut.
		getscoreclassic();
		gettut();
		getscoreeasy();
		getscorenormal();
		getscorehard();
		// The static context is set last, after the scenes and loaders have been created.
		context = this;


	}

	@Override
	protected void onResume() {
		super.onResume();
		engine.getView().onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
		engine.getView().onPause();
		// Pausing also stops background music, and onResume does not restart it.
		Sound.stopBGM();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		sensorManager.unregisterListener(this);
	}

	// Sensor
	@Override
	public void onSensorChanged(SensorEvent event) {
		sensorSystem.onSensorSetup(event);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	/** load score */

	public void getscoreclassic() {

		// If several rows come back, the loop leaves highscore at the last row's column 1; an
		// empty cursor leaves the field unchanged.
		mDB.open();
		mCursor = mDB.getScore(1);
		startManagingCursor(mCursor);

		if (mCursor.moveToFirst()) {
			do {
				VarGlobal.highscore = mCursor.getInt(1);
			} while (mCursor.moveToNext());
		}
		// Management stops before close, so the activity no longer tracks the closed cursor.
		stopManagingCursor(mCursor);
		mCursor.close();
		mDB.close();

	}

	public void getscoreeasy() {

		mDB.open();
		// Same pattern as the classic loader: the last row's column 1 wins, and with no rows
		// higheasy is kept.
		mCursor = mDB.getScore(3);
		startManagingCursor(mCursor);

		if (mCursor.moveToFirst()) {
			do {
				VarGlobal.higheasy = mCursor.getInt(1);
				Log.d("TAG", "Score Normal : " + VarGlobal.higheasy);
			} while (mCursor.moveToNext());
		}
		stopManagingCursor(mCursor);
		mCursor.close();
		mDB.close();

	}

	public void getscorenormal() {
		mDB.open();
		mCursor = mDB.getScore(4);
		startManagingCursor(mCursor);

		if (mCursor.moveToFirst()) {
			do {
				VarGlobal.highnormal = mCursor.getInt(1);
				Log.d("TAG", "Score Normal : " + VarGlobal.highnormal);
			} while (mCursor.moveToNext());
		}
		stopManagingCursor(mCursor);
		mCursor.close();
		mDB.close();

	}

	public void getscorehard() {
		mDB.open();
		mCursor = mDB.getScore(5);
		startManagingCursor(mCursor);

		if (mCursor.moveToFirst()) {
			do {
				VarGlobal.highhard = mCursor.getInt(1);
				Log.d("TAG", "Score Normal : " + VarGlobal.highhard);
			} while (mCursor.moveToNext());
		}
		stopManagingCursor(mCursor);
		mCursor.close();
		mDB.close();

	}

	public void gettut() {
		mDB.open();
		// Column 1 equal to 0 sets tut true, and any other value sets it false; with no rows tut
		// keeps its value.
		mCursor = mDB.getScore(2);
		startManagingCursor(mCursor);

		if (mCursor.moveToFirst()) {
			do {
				int number = mCursor.getInt(1);
				if (number == 0) {
					VarGlobal.tut = true;
				} else {
					VarGlobal.tut = false;
				}
			} while (mCursor.moveToNext());
		}
		stopManagingCursor(mCursor);
		mCursor.close();
		mDB.close();
	}
}
