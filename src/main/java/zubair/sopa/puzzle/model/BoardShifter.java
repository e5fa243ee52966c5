/*
 * Rotates one row or column of a board's tile grid cyclically, and asks PathSearch whether the
 * board currently has a route from start to finish. The outermost rows and columns of the grid
 * form a frame that never moves: line index 0 means grid row or column 1, and only the inner cells
 * take part in the rotation.
 */
package zubair.sopa.puzzle.model;

public class BoardShifter {
    private PathSearch searcher;

    public BoardShifter() {
        searcher = new PathSearch();
    }

    /**
     * Adds b until a is non-negative; the caller then takes % b, so any signed offset lands in
     * 0..b-1.
     */
    private int wrap(int a, int b) {
        while (a < 0)
            a += b;
        return a;
    }

    public boolean isSolvable(Board board) {
        return searcher.solve(board.getStartX(), board.getStartY(),
                board.getTiles().length, board.getTiles()[0].length,
                board.getTiles(), board.getSearchDepth());
    }

    /**
     * direction is the signed number of cells each tile moves. The line is rotated even when false
     * is returned, which happens when every tile in it has shortcut 'o', because only then is no
     * move counted. An out-of-range index also returns false, but without touching the grid.
     */
    public boolean shiftLine(Board board,
                                     boolean isVertical, int lineIndex, int direction) {
        boolean moved = false;
        if (lineIndex < 0) return moved;
        if (isVertical) {
            if (lineIndex >= board.getTiles()[0].length - 2)
                return moved;
            Tile[] tiles = new Tile[board.getTiles().length - 2];
            boolean flag = false;
            for (int row = 0; row < board.getTiles().length - 2; row++) {
                //noinspection ConstantConditions
                if (board.getTiles()[row + 1][lineIndex + 1].getShortcut() != 'o') flag = true;
                tiles[row] = board.getTiles()[row + 1][lineIndex + 1];
                board.getTiles()[row + 1][lineIndex + 1] = null;
            }
            for (int row = 0; row < board.getTiles().length - 2; row++) {
                // Example with 4 inner rows: with direction -1, inner row 0 goes to wrap(-1,4)%4 =
                // 3; with direction 1, inner row 3 goes to 4%4 = 0.
                int index = wrap(row + direction, board.getTiles().length - 2) %
                        (board.getTiles().length - 2);
                board.getTiles()[index + 1][lineIndex + 1] = tiles[row];
            }
            if (flag) {
                board.incrementMoves();
                moved = true;
            }
        } else {
            if (lineIndex >= board.getTiles().length - 2)
                return moved;
            Tile[] tiles = new Tile[board.getTiles()[0].length - 2];
            boolean flag = false;
            for (int row = 0; row < board.getTiles()[0].length - 2; row++) {
                tiles[row] = board.getTiles()[lineIndex + 1][row + 1];
                board.getTiles()[lineIndex + 1][row + 1] = null;
                if (tiles[row].getShortcut() != 'o') flag = true;
            }
            for (int row = 0; row < board.getTiles()[0].length - 2; row++) {
                int index = wrap(row + direction, board.getTiles()[0].length - 2) %
                        (board.getTiles()[0].length - 2);
                board.getTiles()[lineIndex + 1][index + 1] = tiles[row];
            }
            if (flag) {
                board.incrementMoves();
                moved = true;
            }
        }
        return moved;
    }
}
