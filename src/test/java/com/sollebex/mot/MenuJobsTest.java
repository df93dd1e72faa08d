/*
 * Drives MainActivity from the splash screen through the menu, checking each step's print and the
 * events it logs. Covers music across pause and resume, losing the GL surface, the ads popup and
 * store links, the mode popup, help paging, option settings and the tutorial flag in row 2, and
 * the quit confirmation opened and closed by keys. Also covers leaderboard submission of stored
 * scores and reading scores and the tutorial setting after a restart.
 */
package com.sollebex.mot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;

import com.calvivex.engine.mainsystem.GLView;
import com.openfeint.api.resource.Leaderboard;
import com.sollebex.mot.lite.MainActivity;
import com.sollebex.mot.resource.VarGlobal;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The menu's jobs, from the start. */
public class MenuJobsTest extends HostedGame {

	@Test
	public void splashShowsTheLogoForTwoSecondsThenTheMenuWithItsMusic() {
		play("frames 1");
		// The first frame draws only the white full-screen quad, ColorObject's type 2 colour, and
		// the logo.
		assertEquals("scene: SplashScene\n#FFFFFFFF 0,0 480x800\nlogo 40,200 400x200\n", screen);

		// At 1.9 s the splash still shows, and by 2.1 s the menu has replaced it. The music start
		// is logged across the two waits.
		String events = play("wait 1900");
		assertTrue(screen.startsWith("scene: SplashScene"));
		events += play("wait 200");
		assertTrue(screen.startsWith("scene: MainScene"));
		assertTrue(shows(screen, "background") && shows(screen, "btn_play_normal"));
		assertTrue(events.contains("music: start"));
	}

	@Test
	public void pausingStopsTheMusicAndResumingStartsItAgain() {
		toMenu();
		assertTrue(play("pause").contains("music: stop"));
		assertTrue(play("resume", "frames 1").contains("music: start"));
		assertTrue(shows(screen, "btn_play_normal"));

		// In the background the surface goes, and the render thread is told so.
		GLView view = MainActivity.engine.getView();
		// The surface is created and then destroyed so the GL thread's mHasSurface flag can be
		// checked afterwards.
		view.surfaceCreated(view.getHolder());
		view.surfaceDestroyed(view.getHolder());
		assertFalse((Boolean) ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mGLThread"), "mHasSurface"));
	}

	@Test
	public void adsPopupOpensTheStoreAndClosesForGood() {
		play("wait 2100");
		// The ads popup opens over the menu on the first start.
		assertTrue(shows(screen, "popup_qc"));

		assertTrue(play("tap popup_qc").contains("open: market://details?id=com.sollebex.mot"));
		// From here Robolectric starts only activities it can resolve. The store intent resolves
		// to none, so the second tap logs no open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertFalse(play("tap popup_qc").contains("open:"));
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		play("tap btn_close_qc", "frames 1");
		assertFalse(shows(screen, "popup_qc"));
		assertTrue(shows(screen, "btn_play_normal"));

		// After a game and a quit back to the menu, the closed popup does not return.
		play("tap btn_play_normal", "frames 1", "tap btn_classic_normal", "frames 2", "tap btn_skiptut_active",
				"frames 1", "tap btn_menu_normal", "frames 1", "tap btn_quit_normalm", "frames 2");
		assertTrue(screen.startsWith("scene: MainScene"));
		assertFalse(shows(screen, "popup_qc"));
	}

	@Test
	public void playOpensTheModePopupWhoseClassicStartsTheGame() {
		toMenu();
		play("tap btn_play_normal", "frames 1");
		// The mode popup shows a locked mode beside classic.
		assertTrue(shows(screen, "text_select_mode") && shows(screen, "btn_lock"));
		play("tap btn_close_normal", "frames 1");
		assertFalse(shows(screen, "text_select_mode"));

		play("tap btn_play_normal", "frames 1", "tap btn_classic_normal", "frames 2");
		assertTrue(screen.startsWith("scene: ClassicScene"));
	}

	@Test
	public void helpPagesTurnOneTwoThreeOneAndClose() {
		toMenu();
		play("tap btn_help_normal", "frames 1");
		// The page marker moves 36 units a page, 186 to 222 to 258, and wraps back to 186 after
		// page three.
		assertTrue(screen.contains("help_01 ") && screen.contains("page_1 186,"));
		play("tap help_01", "frames 1");
		assertTrue(screen.contains("help_02 ") && screen.contains("page_1 222,"));
		play("tap help_02", "frames 1");
		assertTrue(screen.contains("help_03 ") && screen.contains("page_1 258,"));
		play("tap help_03", "frames 1");
		assertTrue(screen.contains("help_01 ") && screen.contains("page_1 186,"));

		play("tap btn_close_normal", "frames 1");
		assertFalse(shows(screen, "pop_up"));
	}

	@Test
	public void optionsToggleEffectsMusicAndTutorialAndOpenTheCredits() {
		toMenu();
		play("tap btn_options_normal", "frames 1");
		assertTrue(shows(screen, "text_options"));

		// With effects off, reopening the options logs no sound. With them back on, it logs
		// button.ogg.
		play("tap btn_off_inactive", "frames 1");
		assertFalse(play("tap btn_close_normal", "tap btn_options_normal", "frames 1").contains("sound:"));
		play("tap btn_on_inactive", "frames 1");
		assertTrue(play("tap btn_close_normal", "tap btn_options_normal", "frames 1").contains("sound: button.ogg"));

		// This tap, unlike the one on the effects row, logs a music stop.
		assertTrue(play("tap btn_off_inactive 2").contains("music: stop"));
		play("frames 1");
		assertTrue(play("tap btn_on_inactive").contains("music: start"));

		// The tutorial choice is stored at once in row 2: yes stores 1 and no stores 0.
		play("tap btn_yes", "frames 1");
		assertEquals(1, row(2));
		assertTrue(shows(screen, "btn_no"));
		play("tap btn_no", "frames 1");
		assertEquals(0, row(2));

		play("tap btn_credit_normal", "frames 1");
		assertTrue(shows(screen, "text_credit"));
		play("tap btn_close_normal", "frames 1");
		assertFalse(shows(screen, "pop_up"));
	}

	@Test
	public void quitAsksFirstAndBackAndMenuKeysOpenAndCloseThePopups() {
		toMenu();
		play("tap btn_quit_normal", "frames 1");
		assertTrue(shows(screen, "text_confirm") && shows(screen, "btn_yes_normal"));
		play("tap btn_no_normal", "frames 1");
		assertFalse(shows(screen, "text_confirm"));

		// With nothing open, back opens the quit confirmation, and with it open, back closes it.
		play("key back", "frames 1");
		assertTrue(shows(screen, "text_confirm"));
		play("key back", "frames 1");
		assertFalse(shows(screen, "pop_up"));

		// The menu key toggles the credits popup in the same way.
		play("key menu", "frames 1");
		assertTrue(shows(screen, "text_credit"));
		play("key menu", "frames 1");
		assertFalse(shows(screen, "pop_up"));
		// "scene: " is 7 characters, so characters 7 to 16 name the scene, which is still
		// MainScene.
		assertEquals("MainScene", screen.substring(7, 16));
	}

	@Test
	public void leaderboardsGetTheStoredHighScores() {
		toMenu();
		// Rows 1, 3, 4 and 5 get scores. The restart makes the new start read them.
		setRow(1, 120);
		setRow(3, 30);
		setRow(4, 40);
		setRow(5, 50);
		play("restart", "wait 2100");

		assertTrue(play("tap btn_of_normal").contains("result: " + Activity.RESULT_OK));
		// Each stored score goes to its own board, four boards in all, and each submission leaves
		// one Dashboard log.
		assertEquals(Map.of("801816", 120L, "965956", 30L, "965966", 40L, "965976", 50L), Leaderboard.BEST);
		assertEquals(4, ShadowLog.getLogsForTag("Dashboard").size());
	}

	@Test
	public void moreGamesOpensTheStoreSearch() {
		toMenu();
		assertTrue(play("tap btn_more_normal").contains("open: market://search?q=pub:SampleStudio"));

		// With no store app on the device, the tap does nothing.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// The button stays on screen after the refused tap.
		assertFalse(play("tap btn_more_normal", "frames 1").contains("open:"));
		assertTrue(shows(screen, "btn_more_normal"));
	}

	@Test
	public void storedScoresAndTutorialSettingAreReadAtTheNextStart() {
		toMenu();
		// Row 2 is the tutorial flag and gets 1, while the other rows get id * 100.
		for (int id = 1; id <= 5; id++)
			setRow(id, id == 2 ? 1 : id * 100);
		// The first activity is kept so its sensor listener can be checked after the restart.
		MainActivity first = (MainActivity) MainActivity.context;
		play("restart");
		// The ended activity no longer listens to the accelerometer.
		assertFalse(shadowOf(first.sensorManager).hasListener(first));
		// Coming back to the activity requeries its managed cursors; the database they read is closed.
		for (Cursor cursor : shadowOf((Activity) MainActivity.context).getManagedCursors())
			assertTrue(cursor.requery());

		// Row 1 becomes highscore and rows 3 to 5 become the easy, normal and hard bests. The 1 in
		// row 2 leaves tut false.
		assertEquals(100, VarGlobal.highscore);
		assertFalse(VarGlobal.tut);
		assertEquals(300, VarGlobal.higheasy);
		assertEquals(400, VarGlobal.highnormal);
		assertEquals(500, VarGlobal.highhard);
	}
}
