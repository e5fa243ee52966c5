/*
 * Immutable pair written by LevelFailedScene: the points come from the frame's delta, and the
 * count is the levels solved before the failing one.
 */
package zubair.sopa.score;

/**
 * The result of one timed run.
 */
public class Score {
    private final int points;
    private final int solvedLevels;

    public Score(int points, int solvedLevels) {
        this.points = points;
        this.solvedLevels = solvedLevels;
    }

    public int getPoints() {
        return points;
    }

    public int getSolvedLevels() {
        return solvedLevels;
    }
}
