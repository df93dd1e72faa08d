package com.sollebex.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.calvivex.engine.config.ConfigDevice;
import com.sollebex.mot.lite.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host driver: Robolectric is the Android host, and this plays what a device adds to it. It is the
 * GL thread (it calls the GLView's renderer with a GL10 stand-in, a frame every 16 ms of
 * Robolectric's clock), the touch screen, the keys and the accelerometer. It starts MainActivity
 * and reads steps, one a line, from a file or standard input ("-"):
 * frames N | wait MS | tap NAME [K] | tap X Y | key back | key menu | tilt X | pause | resume | restart.
 * After each step it prints the current scene, the quads of the last frame and what the device did.
 */
@RunWith(RobolectricTestRunner.class)
public class HostDriver {
	private static final int FRAME_MS = 16;

	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private GLSurfaceView.Renderer renderer;
	private HostGL host;
	private final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
	private final Map<Long, String> sounds = new HashMap<Long, String>();
	private int soundsTold;
	private boolean musicOn;
	private int result;
	private long downTime;
	private boolean paused;

	public static void main(String[] args) {
		System.setProperty("host.steps", args.length > 0 ? args[0] : "-");
		Result run = new JUnitCore().run(HostDriver.class);
		for (Failure failure : run.getFailures())
			System.err.println(failure.getTrace());
		System.exit(run.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws IOException {
		String steps = System.getProperty("host.steps", "-");
		BufferedReader in = steps.equals("-") ? new BufferedReader(new InputStreamReader(System.in))
				: Files.newBufferedReader(Paths.get(steps));
		start();
		for (String line; (line = in.readLine()) != null;) {
			if (!line.isBlank() && !line.startsWith("#")) {
				System.out.println("> " + line.trim());
				try {
					System.out.print(step(line.trim()));
				} catch (IllegalArgumentException e) {
					System.out.println("error: " + e.getMessage());
				}
			}
		}
	}

	/** Starts MainActivity on a device with an accelerometer and a GL surface the screen's size. */
	public void start() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		controller = Robolectric.buildActivity(MainActivity.class);
		activity = controller.get();
		SensorManager sensors = (SensorManager) activity.getSystemService(MainActivity.SENSOR_SERVICE);
		if (sensors.getSensorList(Sensor.TYPE_ACCELEROMETER).isEmpty())
			shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller.setup();
		AssetManager assets = activity.getAssets();
		try {
			for (String name : assets.list("Sounds"))
				try (AssetFileDescriptor sound = assets.openFd("Sounds/" + name)) {
					sounds.put(sound.getStartOffset(), name);
				}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		soundsTold = HostSoundPool.PLAYED.size();
		host = new HostGL(ConfigDevice.getHeightScreen());
		renderer = ReflectionHelpers.getField(MainActivity.engine.getView(), "mRenderer");
		surface();
	}

	/** What the GL thread does when the surface is made: at the start and at each resume. */
	private void surface() {
		renderer.onSurfaceCreated(host.gl, null);
		renderer.onSurfaceChanged(host.gl, (int) ConfigDevice.getWidthScreen(), (int) ConfigDevice.getHeightScreen());
	}

	/** Runs one step and gives what the driver prints for it. */
	public String step(String line) {
		String[] word = line.trim().split("\\s+");
		switch (word[0]) {
		case "frames" -> frames(Integer.parseInt(word[1]));
		case "wait" -> frames((Integer.parseInt(word[1]) + FRAME_MS - 1) / FRAME_MS);
		case "tap" -> {
			if (word.length == 3 && word[1].matches("-?[0-9.]+"))
				tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
			else
				tap(word[1], word.length > 2 ? Integer.parseInt(word[2]) : 1);
		}
		case "key" -> key(word[1].equals("menu") ? KeyEvent.KEYCODE_MENU : KeyEvent.KEYCODE_BACK);
		case "tilt" -> shadowOf((SensorManager) activity.getSystemService(MainActivity.SENSOR_SERVICE))
				.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
						.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
						.setValues(new float[] { Float.parseFloat(word[1]), 0, 0 }).build());
		case "pause" -> {
			controller.pause();
			paused = true;
		}
		case "resume" -> {
			controller.resume();
			paused = false;
			surface();
		}
		case "restart" -> {
			controller.pause().stop().destroy();
			paused = false;
			start();
		}
		default -> throw new IllegalArgumentException("unknown step: " + line);
		}
		return report();
	}

	private void frames(int count) {
		for (int i = 0; i < count; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
			// A paused GLSurfaceView draws nothing.
			if (!paused) {
				host.drawn.clear();
				renderer.onDrawFrame(host.gl);
			}
		}
	}

	private void tap(String name, int k) {
		for (HostGL.Quad quad : host.drawn) {
			if (quad.name().equals(name) && --k == 0) {
				tap(quad.x() + quad.width() / 2f, quad.y() + quad.height() / 2f);
				return;
			}
		}
		throw new IllegalArgumentException("not drawn in the last frame: " + name);
	}

	private void tap(float x, float y) {
		downTime = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		MainActivity.engine.getView().dispatchTouchEvent(event);
		event.recycle();
	}

	private void key(int code) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
	}

	private String report() {
		StringBuilder out = new StringBuilder("scene: ").append(MainActivity.engine.getSceneManager()
				.getNameCurrentScene()).append('\n');
		for (HostGL.Quad quad : host.drawn)
			out.append(quad).append('\n');
		while (soundsTold < HostSoundPool.PLAYED.size())
			out.append("sound: ").append(sounds.get(HostSoundPool.PLAYED.get(soundsTold++))).append('\n');
		boolean playing = players.stream().anyMatch(p -> p.getState() == ShadowMediaPlayer.State.STARTED);
		if (playing != musicOn)
			out.append(playing ? "music: start\n" : "music: stop\n");
		musicOn = playing;
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null;)
			out.append("open: ").append(intent.getData() != null ? intent.getData()
					: intent.getComponent().getClassName()).append('\n');
		if (shadowOf(activity).getResultCode() != result)
			out.append("result: ").append(result = shadowOf(activity).getResultCode()).append('\n');
		return out.toString();
	}
}
