/*
 * Per-level progress record holding the lock state, the fewest moves (which may be null) and the
 * star count. Board's copy constructor copies it, so the copy can be edited separately from the
 * original.
 */
package zubair.sopa.puzzle.model;

/**
 * equals is not overridden, so instances compare by identity, including inside Board.equals.
 */
public class LevelInfo {
    private Integer levelId;
    private boolean locked;
    private Integer fewestMoves;
    private int stars;

    public LevelInfo(Integer levelId, boolean locked, Integer fewestMoves, int stars) {
        this.locked = locked;
        this.fewestMoves = fewestMoves;
        this.levelId = levelId;
        this.stars = stars;
    }

    LevelInfo(LevelInfo other) {
        this.levelId = other.levelId;
        this.locked = other.locked;
        this.fewestMoves = other.fewestMoves;
        this.stars = other.stars;
    }

    public Integer getLevelId() {
        return levelId;
    }

    public void setStars(int stars) {
      this.stars = stars;
    }

    public void setFewestMoves(Integer fewestMoves) {
        this.fewestMoves = fewestMoves;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    public Integer getFewestMoves() {
        return fewestMoves;
    }

    public int getStars() {
        return stars;
    }

    /**
     * stars is left out of the text.
     */
    @Override
    public String toString() {
        return "LevelInfo{" +
                "levelId=" + levelId +
                ", locked=" + locked +
                ", fewestMoves=" + fewestMoves +
                '}';
    }
}
