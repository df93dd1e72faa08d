package com.sollebex.mot;

import android.database.Cursor;

import com.openfeint.api.resource.Leaderboard;
import com.sollebex.engine.sqlite.DBAdapter;
import com.sollebex.host.HostDriver;
import com.sollebex.mot.lite.MainActivity;
import com.sollebex.mot.resource.VarGlobal;
import com.sollebex.mot.scene.ClassicScene;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity through the host driver, as a new process would: the game's statics are set
 * back to what they were when first loaded, and each test has a new database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostedGame {
	private static final Map<Field, Object> FIRST = new HashMap<Field, Object>();

	static {
		for (Class<?> type : new Class<?>[] { VarGlobal.class, ClassicScene.class }) {
			for (Field field : type.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
					field.setAccessible(true);
					try {
						FIRST.put(field, copy(field.get(null)));
					} catch (IllegalAccessException e) {
						throw new AssertionError(e);
					}
				}
			}
		}
	}

	private static Object copy(Object value) {
		return value instanceof int[] ints ? ints.clone() : value instanceof float[] floats ? floats.clone() : value;
	}

	protected HostDriver host;
	/** What the last step printed. */
	protected String screen;

	@Before
	public void startGame() throws IllegalAccessException {
		for (Map.Entry<Field, Object> field : FIRST.entrySet())
			field.getKey().set(null, copy(field.getValue()));
		Leaderboard.BEST.clear();
		host = new HostDriver();
		host.start();
	}

	/** Runs the steps; gives all that they printed, and keeps the last step's print in screen. */
	protected String play(String... steps) {
		StringBuilder all = new StringBuilder();
		for (String step : steps)
			all.append(screen = host.step(step));
		return all.toString();
	}

	/** Whether the print has a quad of that name. */
	protected static boolean shows(String print, String name) {
		return ("\n" + print).contains("\n" + name + " ");
	}

	/** The splash, then the menu with its ads popup closed. */
	protected void toMenu() {
		play("wait 2100", "tap btn_close_qc", "frames 1");
	}

	/** From the menu to a classic game with the tutorial skipped. */
	protected void toGame() {
		toMenu();
		play("tap btn_play_normal", "frames 1", "tap btn_classic_normal", "frames 2", "tap btn_skiptut_active",
				"frames 1");
	}

	/** The score that DBAdapter holds in that row. */
	protected static int row(int id) {
		DBAdapter db = new DBAdapter(MainActivity.context).open();
		Cursor cursor = db.getScore(id);
		cursor.moveToFirst();
		int value = cursor.getInt(1);
		cursor.close();
		db.close();
		return value;
	}

	protected static void setRow(int id, int value) {
		DBAdapter db = new DBAdapter(MainActivity.context).open();
		db.updateScore(id, value);
		db.close();
	}
}
