package com.calvivex.engine.component;

import java.util.Random;

public class NRandom {
	private static final Random RANDOM = new Random();

	/**
	 * A whole number from min to max, both included.
	 */
	public static int rndInt(int min, int max) {
		return min + RANDOM.nextInt(max - min + 1);
	}

	/**
	 * A number from min up to, but not including, max.
	 */
	public static double rndDbl(double min, double max) {
		return min + RANDOM.nextDouble() * (max - min);
	}
}
