package com.openfeint.api.resource;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the leaderboard service, a sign-in and social service that is not rebuilt here:
 * each board's best score is kept in memory, by board id.
 */
public class Leaderboard {
	public static final Map<String, Long> BEST = new TreeMap<String, Long>();

	final String resourceID;

	public Leaderboard(String resourceID) {
		this.resourceID = resourceID;
	}
}
