/*
 * Pairs a generated Board with an int; LevelGenerator.createStage fills the index with its current
 * movesUsed value, not with a stage position.
 */
package zubair.sopa.level2;

import zubair.sopa.puzzle.model.Board;

public class IndexedStage {
    private final int index;
    private final Board stage;

    public IndexedStage(int index, Board stage) {
        this.index = index;
        this.stage = stage;
    }

    public Board getStage() {
        return stage;
    }

    public int getIndex() {
        return index;
    }
}
