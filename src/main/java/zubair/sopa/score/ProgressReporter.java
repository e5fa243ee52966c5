/*
 * Forwards to ProgressStore: LevelFailedScene reports each finished run, and ScoresScene reads the
 * top score back.
 */
package zubair.sopa.score;

import zubair.sopa.database.ProgressStore;

/**
 * Saves the scores of timed runs and reads the best one back.
 */
public class ProgressReporter {
    private final ProgressStore store;

    public ProgressReporter(ProgressStore store) {
        this.store = store;
    }

    public void report(Score score) {
        store.saveScore(score);
    }

    /**
     * Null when no run has been reported yet.
     */
    public Score getTopScore() {
        return store.getTopScore();
    }
}
