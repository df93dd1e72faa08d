/*
 * Drives the game's Souls, Mascots, Bonus and Combo objects directly, after HostedGame has reached
 * the menu. It reads what each object draws through a recording host GL and advances Robolectric's
 * clock by hand. These tests pin down scoring, the combo display, stun timing, toxic souls and the
 * star bonus that the job tests depend on. Two more go through the driver: the saved tutorial
 * setting and the tilt rule for starting the bonus.
 */
package com.sollebex.mot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.sollebex.engine.component.Combo;
import com.sollebex.host.HostGL;
import com.sollebex.mot.object.Bonus;
import com.sollebex.mot.object.Mascots;
import com.sollebex.mot.object.Masks;
import com.sollebex.mot.object.Souls;
import com.sollebex.mot.resource.VarGlobal;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

/** The rules that the game's jobs rest on, on the game's own objects. */
public class GameRulesTest extends HostedGame {
	/**
	 * One centre-lane mascot and one pair of catch and miss effects are shared by every soul a
	 * test makes.
	 */
	private Mascots mascot;
	private Masks caught, missed;

	/** The menu, by when the sheets are loaded, and a centre-lane mascot. */
	@Before
	public void centreLane() {
		toMenu();
		mascot = new Mascots(170, 198, 6);
		caught = new Masks(167, 248, 146, 95, 4, "eat_fx_0", 8);
		missed = new Masks(167, 248, 142, 142, 4, "explosion_0", 8);
	}

	/** The game's clock, Robolectric's. */
	private static long now() {
		// This clock moves only when ShadowSystemClock.advanceBy is called, so each update sees
		// exactly the time a test has advanced.
		return ShadowSystem.currentTimeMillis();
	}

	/** The names of the quads that an object draws. */
	private static List<String> drawn(java.util.function.Consumer<GL10> render) {
		HostGL host = new HostGL(800);
		host.gl.glEnable(GL10.GL_TEXTURE_2D);
		render.accept(host.gl);
		List<String> names = new ArrayList<String>();
		// Names come in draw order, and the tests take the first as the object's own quad.
		host.drawn.forEach(quad -> names.add(quad.name()));
		return names;
	}

	/** A centre-lane soul, started, showing its kind. */
	private Souls soul() {
		// x 184 is SOUL_X[1], the centre lane. The update after setStart makes the soul show its
		// kind.
		Souls soul = new Souls(184, 600, mascot, caught, missed, 1, 6);
		soul.setStart(true);
		soul.update(now());
		return soul;
	}

	private void matchMascotTo(Souls soul) {
		// A soul drawing "fire" gets mascot type 0, and any other soul gets type 1. The tests
		// treat that as the matching kind.
		mascot.setType(drawn(soul::onRender).get(0).equals("fire") ? 0 : 1);
	}

	@Test
	public void catchesScoreTenPlusFiveTimesTheComboWhichShowsFromThreeAndAMissResets() {
		Combo combo = new Combo(210, 600);
		for (int catches = 1; catches <= 3; catches++) {
			Souls soul = soul();
			matchMascotTo(soul);
			soul.checkEat();
			// After two catches the combo still draws nothing. It appears only from three.
			if (catches == 2)
				assertTrue(drawn(combo::onRender).isEmpty());
		}
		// Catch n, with combo n, scores 10 + 5n: 15, 20 and 25 make 60.
		assertEquals(15 + 20 + 25, VarGlobal.gamescore);
		assertEquals(3, VarGlobal.counteat);
		assertEquals(3, VarGlobal.wave[1]);
		assertEquals(List.of("combo", "3c"), drawn(combo::onRender));
		VarGlobal.combo = 105;
		// A combo of 105 is drawn as one quad per digit after the label.
		assertEquals(List.of("combo", "1c", "0c", "5c"), drawn(combo::onRender));

		Souls soul = soul();
		matchMascotTo(soul);
		// 1 - type swaps 0 and 1, so the mascot holds the other kind and the soul is missed. The
		// combo resets, the score stays 60 and a life goes.
		mascot.setType(1 - mascot.getType());
		soul.checkEat();
		assertEquals(0, VarGlobal.combo);
		assertEquals(60, VarGlobal.gamescore);
		assertEquals(2, VarGlobal.live);
	}

	@Test
	public void aMissStunsTheMascotForHalfASecondAndFromLevelThreeTurnsTheSoulsBack() {
		Souls soul = soul();
		matchMascotTo(soul);
		mascot.setType(1 - mascot.getType());
		soul.checkEat();
		// State 2 is the stun. It holds at 400 ms and ends by 500 ms.
		assertEquals(2, mascot.getStats());
		assertFalse(VarGlobal.isEatFalse);
		mascot.update(now());
		assertTrue(drawn(mascot::onRender).get(0).endsWith("_stun"));
		ShadowSystemClock.advanceBy(Duration.ofMillis(400));
		mascot.update(now());
		assertEquals(2, mascot.getStats());
		ShadowSystemClock.advanceBy(Duration.ofMillis(100));
		mascot.update(now());
		assertEquals(0, mascot.getStats());

		// The same miss at level 3 sets isEatFalse, which the level-1 miss left unset.
		VarGlobal.level = 3;
		soul.checkEat();
		assertTrue(VarGlobal.isEatFalse);
	}

	@Test
	public void aToxicSoulCostsALifeUnlessTappedWhenItBlowsUp() {
		VarGlobal.wave[1] = 6;
		Souls toxic = soul();
		// With wave[1] at 6, reset and update reroll the soul until it shows a toxic_0 quad. The
		// loop counts on a toxic soul being possible at that wave.
		while (!drawn(toxic::onRender).get(0).startsWith("toxic_0")) {
			toxic.reset();
			toxic.update(now());
		}
		// A toxic soul left alone costs a life when it is checked.
		toxic.checkEat();
		assertEquals(2, VarGlobal.live);

		MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 240, 268, 0);
		// Once tapped, the toxic soul blows up. Five 200 ms frames show three explosion frames,
		// then nothing.
		toxic.onTouch(tap);
		List<String> frames = new ArrayList<String>();
		for (int frame = 0; frame < 5; frame++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(200));
			toxic.update(now());
			frames.addAll(drawn(toxic::onRender));
		}
		assertEquals(List.of("toxic_explosion_01", "toxic_explosion_02", "toxic_explosion_03", "none", "none"), frames);
		// A blown-up toxic soul costs no life and adds no catch.
		toxic.checkEat();
		assertEquals(2, VarGlobal.live);
		assertEquals(6, VarGlobal.wave[1]);
	}

	@Test
	public void aStarCaughtInTheBonusScoresFiftyAndAToxicOneEndsTheBonus() {
		boolean star = false, toxic = false;
		// A bonus soul's kind is random, so new ones are made until both a star and a toxic soul
		// have been checked.
		while (!star || !toxic) {
			Bonus bonus = new Bonus(184, 600, mascot, caught, missed, 1, 10);
			bonus.setStart(true);
			bonus.update(now());
			int score = VarGlobal.gamescore;
			boolean wasToxic = drawn(bonus::onRender).get(0).startsWith("toxic_0");
			bonus.checkEat();
			assertEquals(1, bonus.getCountEat());
			if (wasToxic) {
				toxic = true;
				assertEquals(score, VarGlobal.gamescore);
				assertTrue(VarGlobal.checkBonusb);
				// A toxic soul in the bonus scores nothing, sets checkBonusb and stuns the mascot.
				assertEquals(2, mascot.getStats());
			} else {
				star = true;
				assertEquals(score + 50, VarGlobal.gamescore);
			}
		}
	}

	@Test
	public void aTutorialSkippedWithTheBoxUncheckedShowsAgainAndBlocksThePause() {
		// While the tutorial shows, the back key opens no pause menu.
		play("tap btn_play_normal", "frames 1", "tap btn_classic_normal", "frames 2", "key back", "frames 1");
		assertFalse(shows(screen, "btn_resume_normal"));
		play("tap btn_skiptut_active", "frames 1");
		// Skipping with the box unchecked stores 0 in row 2, so the tutorial returns on the next
		// classic start.
		assertEquals(0, row(2));
		play("key back", "frames 1", "tap btn_quit_normalm", "frames 2", "tap btn_play_normal", "frames 1",
				"tap btn_classic_normal", "frames 2");
		assertTrue(shows(screen, "tutorial_board"));
	}

	@Test
	public void onlyAlternateTiltsWithTheBarFullStartTheBonus() {
		fromMenuToGame();
		VarGlobal.level = 3;
		// These tilts come before the bar is full, and the test expects them not to count toward
		// the bonus.
		play("tilt 4", "frames 1", "tilt -4", "frames 1", "tilt 4", "frames 1", "tilt -4", "frames 1");
		VarGlobal.counteat = 50;
		play("wait 500");
		assertTrue(shows(screen, "shake"));
		// Four tilts in one direction, then two seconds, leave only the shake prompt.
		play("tilt 4", "frames 1", "tilt 4", "frames 1", "tilt 4", "frames 1", "tilt 4", "wait 2000");
		assertTrue(shows(screen, "shake") && !shows(screen, "bg_bonus"));

		play("tilt -4", "frames 1", "tilt 4", "frames 1", "tilt -4");
		playUntil(() -> shows(screen, "bg_bonus"), true);
		assertFalse(shows(screen, "shake"));
		// Starting the bonus empties counteat.
		assertEquals(0, VarGlobal.counteat);
	}
}
