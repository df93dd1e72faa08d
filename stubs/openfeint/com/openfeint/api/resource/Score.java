package com.openfeint.api.resource;

/**
 * Stand-in for the leaderboard service's score: a submission answers at once, with whether it
 * beat the board's best score.
 */
public class Score {

	public interface SubmitToCB {
		void onSuccess(boolean newHighScore);

		void onFailure(String exceptionMessage);
	}

	private final long score;

	public Score(long score, String displayText) {
		this.score = score;
	}

	public void submitTo(Leaderboard board, SubmitToCB cb) {
		Long best = Leaderboard.BEST.get(board.resourceID);
		boolean newHighScore = best == null || score > best;
		if (newHighScore)
			Leaderboard.BEST.put(board.resourceID, score);
		cb.onSuccess(newHighScore);
	}
}
