package com.openfeint.api.ui;

import android.util.Log;

import com.openfeint.api.resource.Leaderboard;

import java.util.Map;

/**
 * Stand-in for the leaderboard service's screen: it logs each board with its best score.
 */
public class Dashboard {

	public static void openLeaderboards() {
		for (Map.Entry<String, Long> board : Leaderboard.BEST.entrySet())
			Log.i("Dashboard", "leaderboard " + board.getKey() + " best " + board.getValue());
	}
}
