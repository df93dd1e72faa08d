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
import java.util.function.BooleanSupplier;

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

	/** From the start to a classic game with the tutorial skipped. */
	protected void toGame() {
		toMenu();
		fromMenuToGame();
	}

	protected void fromMenuToGame() {
		play("tap btn_play_normal", "frames 1", "tap btn_classic_normal", "frames 2", "tap btn_skiptut_active",
				"frames 1");
	}

	private static final int[] SOUL_X = { 35, 184, 333 };
	private static final int[] MASCOT_X = { 21, 170, 319 };

	/**
	 * Renders frame by frame until done, playing each open lane as a player would: the lane's mascot
	 * is tapped to the kind of the lowest soul over it (to the other kind, when match is false), and
	 * a toxic soul is tapped to blow it up (when match is true). A tapped lane rests 15 frames, as a
	 * mascot shows its new kind only at its next animation frame.
	 */
	protected String playUntil(BooleanSupplier done, boolean match) {
		StringBuilder all = new StringBuilder();
		int[] rest = new int[3];
		for (int frame = 0; !done.getAsBoolean(); frame++) {
			if (frame == 20000)
				throw new AssertionError("not done after 20000 frames:\n" + screen);
			all.append(play("frames 1"));
			for (int lane = 0; lane < 3; lane++) {
				String mascot = null, soul = null;
				int soulY = -136;
				for (String line : screen.split("\n")) {
					String[] word = line.split("[ ,]");
					if (word.length != 4)
						continue;
					if (word[1].equals("" + MASCOT_X[lane]) && word[2].equals("602"))
						mascot = word[0];
					if (word[1].equals("" + SOUL_X[lane]) && Integer.parseInt(word[2]) > soulY) {
						soul = word[0];
						soulY = Integer.parseInt(word[2]);
					}
				}
				if (rest[lane] > 0 || mascot == null || soul == null) {
					rest[lane]--;
				} else if (soul.startsWith("toxic_0") && match) {
					all.append(play("tap " + (SOUL_X[lane] + 56) + " " + (soulY + 68)));
					rest[lane] = 15;
				} else if ((soul.equals("fire") || soul.equals("water")) && mascot.startsWith(soul) != match) {
					all.append(play("tap " + (MASCOT_X[lane] + 70) + " 672"));
					rest[lane] = 15;
				}
			}
		}
		return all.toString();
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
