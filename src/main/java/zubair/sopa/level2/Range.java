/*
 * Immutable triple read by LevelGenerator.advance: min starts the capped count and -1 freezes the
 * score, while step/max scales the stage goal.
 */
package zubair.sopa.level2;

public class Range {
    private final int min;
    private final int max;
    private final int step;

    public Range(int min, int max, int step) {
        this.min = min;
        this.max = max;
        this.step = step;
    }

    int getMin() {
        return min;
    }

    int getMax() {
        return max;
    }

    int getStep() {
        return step;
    }
}
