/*
 * Immutable value built when a level is solved; ResultScene reads it for its labels.
 */
package zubair.sopa.puzzle.model;

/**
 * A solved level: its id, the moves made and the stars earned.
 */
public class LevelResult {
    /**
     * Boxed, so it can be null, which would print as "null" in the result title.
     */
    private final Integer levelId;
    private final int moves;
    private final int stars;

    public LevelResult(Integer levelId, int moves, int stars) {
        this.levelId = levelId;
        this.moves = moves;
        this.stars = stars;
    }

    public Integer getLevelId() {
        return levelId;
    }

    public int getMoves() {
        return moves;
    }

    public int getStars() {
        return stars;
    }
}
