package com.sollebex.mot;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The start on screens other than the 480x800 that the mesh is drawn for. */
public class ScreensTest extends HostedGame {

	/**
	 * Under 600 pixels high: the SD sheets, places stretched to the screen and sizes zoomed by its
	 * width.
	 */
	@Test
	@Config(qualifiers = "w320dp-h480dp-port-mdpi")
	public void aSmallScreenDrawsTheMenuFromTheSdSheetsStretched() {
		toMenu();
		assertTrue(screen.contains("\nbackground 0,0 320x533\n"));
		assertTrue(screen.contains("\nbtn_play_normal 77,168 165x41\n"));
	}

	/** Taller than the mesh: the mesh keeps its shape, centred between black bars. */
	@Test
	@Config(qualifiers = "w480dp-h854dp-port-mdpi")
	public void aTallScreenCentresTheMenuBetweenBlackBars() {
		toMenu();
		assertTrue(screen.contains("\nbackground 0,27 480x800\n"));
		assertTrue(screen.contains("\n#000000FF 0,0 480x27\n#000000FF 0,827 480x27\n"));
	}
}
