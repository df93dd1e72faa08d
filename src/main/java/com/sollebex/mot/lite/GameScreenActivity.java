/*
 * Runs the in-game screen as a full-screen activity hosting GameScene. It registers itself for
 * accelerometer events and publishes the x axis in the static xSensor, with a readable x/y/z
 * string in test. Resuming starts the looping background track. Pausing stops it and sets
 * GameScene.mainStats to 1, and the sensor listener is removed in onDestroy.
 */
package com.sollebex.mot.lite;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.sollebex.engine.resource.VarGlobal;

public class GameScreenActivity extends Activity implements SensorEventListener{
	final Context mContext = this;
	StringBuilder builder = new StringBuilder();
	public static MediaPlayer mpscene;
	// Properties
	public static String test;
	public static float xSensor;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(new GameScene(this));
		createdSensor();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		stopSoundscene();
		GameScene.mainStats = 1;
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        playSoundscene(mContext);
	}
	
	public static void playSoundscene(Context context) {
        if (VarGlobal.sound) {
            if (mpscene != null) {
                // Any earlier player is released first, because onResume can run many times and
                // each call creates a new MediaPlayer.
                mpscene.release();
            }
            mpscene = MediaPlayer.create(context, R.raw.track0_easy);
            mpscene.setLooping(true);
            mpscene.start();
        }
    }
	
	public static void stopSoundscene() {
        // Only stops when sound is enabled and the track is playing; afterwards the released
        // player stays referenced until the next playSoundscene replaces it.
        if (VarGlobal.sound && mpscene.isPlaying()) {
            mpscene.stop();
            mpscene.release();
        }
    }

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
			xSensor = event.values[0];
		}
		// The single builder is cleared and reused for each event instead of allocating a new
		// string builder every time.
		builder.setLength(0);
        builder.append("x: ");
        builder.append(event.values[0]);
        builder.append(", y: ");
		builder.append(event.values[1]);
        builder.append(", z: ");
        builder.append(event.values[2]);
        test = builder.toString();
	}
	
	public void createdSensor(){
		SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// Without an accelerometer, no listener is registered and xSensor keeps its last value.
		if (sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).size() == 0) {
			test = "No accelerometer installed";
		} else {
			Sensor accelerometer = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
			if (!sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)) {
				test = "Couldn't register sensor listener";
			}
		}
	}
}
