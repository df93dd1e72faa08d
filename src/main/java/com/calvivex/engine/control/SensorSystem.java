/*
 * Holds the latest accelerometer reading: the constructor registers the given listener on the
 * first accelerometer at game rate, and onSensorSetup copies x, y, z from events passed to it for
 * the getters.
 */
package com.calvivex.engine.control;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class SensorSystem {
	private float xSensor;
	private float ySensor;
	private float zSensor;

	public SensorSystem(SensorEventListener sensorEvent, SensorManager sManager) {
		// With no accelerometer nothing is registered and the getters stay at 0.
		if (sManager.getSensorList(Sensor.TYPE_ACCELEROMETER).size() == 0) {
			Log.d("Sensor Manager", "No accelerometer installed");
		} else {
			Sensor accelerometer = sManager.getSensorList(
					Sensor.TYPE_ACCELEROMETER).get(0);

			if (!sManager.registerListener(sensorEvent, accelerometer,
					SensorManager.SENSOR_DELAY_GAME)) {
				Log.d("Sensor Manager", "Couldn't register sensor listener");
			}
		}
	}

	public void onSensorSetup(SensorEvent event) {
		// Events from other sensor types are ignored, keeping the previous values.
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			xSensor = event.values[0];
			ySensor = event.values[1];
			zSensor = event.values[2];
		}
	}

	public float getX() {
		return xSensor;
	}

	public float getY() {
		return ySensor;
	}

	public float getZ() {
		return zSensor;
	}
}
