/*
 * Plays the classic game from the splash screen through HostedGame's step driver. It checks the
 * print each step leaves in screen, the sound and music events logged, VarGlobal's counters and
 * the database rows. Covers the tutorial and its saved skip setting, catching and missing souls,
 * lanes opened by catches, the star bonus started by tilting, the pause menu and game over.
 * Several tests build on toMenu or toGame and then let playUntil act as the player.
 */
package com.sollebex.mot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sollebex.mot.resource.VarGlobal;

import org.junit.Test;

/** The classic game's jobs, from the start. */
public class GameJobsTest extends HostedGame {

	@Test
	public void tutorialTurnsPagesAndSkipSavesDontShowAgain() {
		toMenu();
		play("tap btn_play_normal", "frames 1", "tap btn_classic_normal", "frames 2");
		// The first classic start opens the tutorial. A second's wait leaves the print unchanged,
		// so play is held while it shows.
		assertTrue(shows(screen, "tutorial_board") && shows(screen, "tutorial_1") && shows(screen, "help_01"));
		String still = screen;
		assertEquals(still, play("wait 1000"));

		play("tap btn_next_tut", "frames 1");
		assertTrue(shows(screen, "help_02"));
		play("tap btn_next_tut", "frames 1");
		assertTrue(shows(screen, "help_03"));
		play("tap btn_prev_tut", "frames 1");
		assertTrue(shows(screen, "help_02"));
		// Ticking the box before skipping stores 1 in row 2. The later start reads that value and
		// shows no tutorial.
		play("tap checkbox_unchecked", "frames 1");
		assertTrue(shows(screen, "checkbox_checked"));
		play("tap btn_skiptut_active", "frames 1");
		assertFalse(shows(screen, "tutorial_board"));
		assertEquals(1, row(2));

		play("tap btn_menu_normal", "frames 1", "tap btn_quit_normalm", "frames 2", "tap btn_play_normal", "frames 1",
				"tap btn_classic_normal", "frames 2");
		assertTrue(screen.startsWith("scene: ClassicScene"));
		assertFalse(shows(screen, "tutorial_board"));
	}

	@Test
	public void soulsFallOntoTheMascotWhichCatchesItsKindAndIsStunnedByTheOther() {
		toGame();
		assertTrue(shows(screen, "fire_idle_01"));
		// Tapping at (240,672) hits the centre mascot, at 170+70 and 602+70 as playUntil computes
		// it, and turns it from fire to water.
		play("tap 240 672", "wait 200");
		assertTrue(screen.contains("\nwater_idle_0"));

		String caught = playUntil(() -> VarGlobal.wave[1] == 1, true);
		assertTrue(caught.contains("sound: succeed_eat.ogg"));
		// The first catch scores 10 + 5*1 = 15.
		assertEquals(15, VarGlobal.gamescore);
		play("frames 1");
		// The score is drawn as one small digit quad per digit, here 1 then 5. The progress bar is
		// 4 units wide after one catch.
		assertTrue(screen.contains("1_small 128,10") && screen.contains("5_small 153,10"));
		assertTrue(screen.contains("progress_bar 192,7 4x22"));

		// With match false, mascots are tapped to the other kind, so the next soul is missed and a
		// life is lost.
		String missed = playUntil(() -> VarGlobal.live == 2, false);
		assertTrue(missed.contains("sound: unsucceed_eat.ogg"));
		play("frames 1");
		assertTrue(screen.contains("_stun 170,602"));
		// Splitting on "\nheart " gives one more piece than there are heart quads, so two hearts
		// remain.
		assertEquals(2, screen.split("\nheart ").length - 1);
	}

	@Test
	public void tenCentreCatchesOpenTheLeftLaneAndTenLeftCatchesTheRight() {
		toGame();
		// Ten centre catches raise the level to 2 and put a mascot at x 21, MASCOT_X[0]. Ten left
		// catches then add one at 319.
		playUntil(() -> VarGlobal.wave[1] == 10, true);
		play("frames 1");
		assertEquals(2, VarGlobal.level);
		assertTrue(screen.contains("_idle_0") && screen.contains(" 21,602 140x140"));

		playUntil(() -> VarGlobal.wave[0] == 10, true);
		play("frames 1");
		assertEquals(3, VarGlobal.level);
		assertTrue(screen.contains(" 319,602 140x140"));
	}

	@Test
	public void shakingWithTheBarFullStartsTheStarBonusUntilItEnds() {
		toGame();
		// Setting the level and counteat directly fills the bar without playing, and the shake
		// prompt appears.
		VarGlobal.level = 3;
		VarGlobal.counteat = 50;
		play("frames 2");
		assertTrue(shows(screen, "shake"));

		// The tilts alternate in direction. GameRulesTest shows that tilts all in one direction
		// start nothing.
		play("tilt 4", "frames 1", "tilt -4", "frames 1", "tilt 4", "frames 1", "tilt -4");
		playUntil(() -> shows(screen, "bg_bonus"), true);
		play("wait 500");
		assertTrue(shows(screen, "bg_bonus") && screen.contains("\nshootingstar") && screen.contains("\nstar_0"));
		assertFalse(shows(screen, "shake"));

		// The bonus runs until the normal background returns, and a caught star logs got_star.ogg
		// during it.
		assertTrue(playUntil(() -> shows(screen, "background"), true).contains("sound: got_star.ogg"));
		assertFalse(shows(screen, "bg_bonus"));
	}

	@Test
	public void pauseStopsPlayUntilResumedAndRestartsOrQuits() {
		toGame();
		play("wait 1000", "tap btn_menu_normal", "frames 1");
		assertTrue(shows(screen, "btn_resume_normal") && shows(screen, "btn_restart_normal"));
		// click_0 quads are dropped from both prints. Apart from those, a second of waiting while
		// paused changes nothing.
		String paused = screen.replaceAll("click_0.*\n", "");
		assertEquals(paused, play("wait 1000").replaceAll("click_0.*\n", ""));

		assertTrue(play("tap bgm_on").contains("music: stop"));
		assertTrue(play("frames 1", "tap bgm_off").contains("music: start"));
		play("frames 1", "tap sfx_on", "frames 1");
		assertTrue(shows(screen, "sfx_off"));
		// With effects switched off, resuming and playing for 100 ms logs no sound.
		assertFalse(play("tap btn_resume_normal", "wait 100").contains("sound:"));
		assertFalse(shows(screen, "btn_resume_normal"));
		assertFalse(screen.replaceAll("click_0.*\n", "").equals(paused));

		// Back opens the pause menu and the menu key closes it.
		play("key back", "frames 1");
		assertTrue(shows(screen, "btn_resume_normal"));
		play("key menu", "frames 1");
		assertFalse(shows(screen, "btn_resume_normal"));

		playUntil(() -> VarGlobal.gamescore > 0, true);
		// Restart sets score, lives and level back to 0, 3 and 1.
		play("key back", "frames 1", "tap btn_restart_normal", "frames 1");
		assertEquals(0, VarGlobal.gamescore);
		assertEquals(3, VarGlobal.live);
		assertEquals(1, VarGlobal.level);
		assertFalse(shows(screen, "btn_resume_normal"));

		play("key back", "frames 1", "tap btn_quit_normalm", "frames 2");
		assertTrue(screen.startsWith("scene: MainScene"));
	}

	@Test
	public void gameOverShowsTheResultAndKeepsAHigherScore() {
		toGame();
		// Two catches score 15 + 20 = 35. Misses then end the game.
		playUntil(() -> VarGlobal.wave[1] == 2, true);
		String over = playUntil(() -> VarGlobal.live == 0, false);
		play("frames 1");
		assertTrue(over.contains("sound: game_over.ogg"));
		assertTrue(shows(screen, "result_board") && shows(screen, "btn_retry_normal"));
		assertEquals(35, VarGlobal.gamescore);
		assertEquals(35, row(1));
		// The row at y 364 shows this game's score and the row at y 270 the best. After the first
		// game both read 35.
		assertTrue(screen.contains("\n3 335,364 ") && screen.contains("\n5 370,364 ")
				&& screen.contains("\n3 295,270 ") && screen.contains("\n5 330,270 "));

		play("tap btn_retry_normal", "frames 1");
		assertFalse(shows(screen, "result_board"));
		assertEquals(3, VarGlobal.live);
		// The retried game scores nothing. Row 1 keeps 35, and only the row at 364 drops to 0.
		playUntil(() -> VarGlobal.live == 0, false);
		play("frames 1");
		assertEquals(35, row(1));
		assertTrue(screen.contains("\n0 335,364 ") && screen.contains("\n0 370,364 ")
				&& screen.contains("\n3 295,270 ") && screen.contains("\n5 330,270 "));
		play("tap btn_quit_normalm", "frames 2");
		assertTrue(screen.startsWith("scene: MainScene"));
	}
}
