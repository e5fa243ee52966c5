/*
 * Turns one touch gesture into at most one line slide on BoardView. The four-argument handler
 * records the down point and clears moved; the other two slide once the drag passes a full cell
 * or, after comparing axes, a tenth of a cell, then set moved so that gesture slides no more. An x
 * drag slides the line chosen by the down point's y, a y drag the line chosen by its x.
 */
package zubair.sopa.scene.game;

import zubair.sopa.puzzle.model.Game;

class SwipeDetector implements org.andengine.d.b.b.c.a {
    private float downX;
    private float downY;
    private boolean moved;
    private float cellSize;
    private final float originX;
    private float originY;
    private final Game puzzle;
    private final float threshold;
    private BoardView board;

    SwipeDetector(float originX, float originY, float cellSize, BoardView board,Game puzzle) {
        this.originX = originX;
        this.originY = originY;
        this.cellSize = cellSize;
        this.board = board;
        this.moved = false;
        // A tenth of a cell, e.g. 18 for a cell of 180.
        this.threshold = cellSize * 0.1f;
        this.puzzle=puzzle;

    }

    @Override
    public void a(org.andengine.d.b.b.c pTouchArea, long pSecondsElapsedTotal, int pTouchOrder, float pTouchX, float pTouchY) {
        if (puzzle.isSolved() || moved) {
            return;
        }
        // Checks run x before y, so a drag beyond a cell on both axes slides along x.
        if (pTouchX - downX > cellSize) {
            // Line index from the down point: originY 100, cellSize 180 and downY 500 give (int)
            // (400 / 180) = 2; BoardView rejects negatives and lines past the interior.
            int index = (int) ((downY - originY) / cellSize);
            board.slide(true, index, 1);
            moved = true;
        } else if (downX - pTouchX > cellSize) {
            int index = (int) ((downY - originY) / cellSize);
            board.slide(true, index, -1);
            moved = true;
        } else if (pTouchY - downY > cellSize) {
            int index = (int) ((downX - originX) / cellSize);
            board.slide(false, index, 1);
            moved = true;
        } else if (downY - pTouchY > cellSize) {
            int index = (int) ((downX - originX) / cellSize);
            board.slide(false, index, -1);
            moved = true;
        }
    }

    @Override
    public void a(org.andengine.d.b.b.c pTouchArea, int pTouchOrder, float pTouchX, float pTouchY) {
        if (puzzle.isSolved()) {
            return;
        }
        downX = pTouchX;
        downY = pTouchY;
        moved = false;
    }

    @Override
    public void b(org.andengine.d.b.b.c pTouchArea, long pSecondsElapsedTotal, int pTouchOrder, float pTouchX, float pTouchY) {
        if (puzzle.isSolved()) {
            return;
        }
        if (!moved) {
            // The larger displacement picks the axis; equal displacements go to the y branch.
            if (Math.abs(pTouchX - downX) > Math.abs(pTouchY - downY)) {

                if (pTouchX - downX > threshold) {
                    int index = (int) ((downY - originY) / cellSize);
                    board.slide(true, index, 1);
                    moved = true;
                } else if (downX - pTouchX > threshold) {
                    int index = (int) ((downY - originY) / cellSize);
                    board.slide(true, index, -1);
                    moved = true;
                }
            } else {
                if (pTouchY - downY > threshold) {
                    int index = (int) ((downX - originX) / cellSize);
                    board.slide(false, index, 1);
                    moved = true;
                } else if (downY - pTouchY > threshold) {
                    int index = (int) ((downX - originX) / cellSize);
                    board.slide(false, index, -1);
                    moved = true;
                }
            }
        }
    }

}
