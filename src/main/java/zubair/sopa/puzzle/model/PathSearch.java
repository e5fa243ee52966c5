/*
 * Depth-first search over the tile grid for a connected route from a start cell to a FINISH tile.
 * solve stores the grid and resets a same-sized grid of CellState marks, both held in fields, so
 * one instance runs one search at a time and every call starts fresh. The grid must contain no
 * null tiles, since each neighbour's type is read.
 */
package zubair.sopa.puzzle.model;

class PathSearch {
    private Tile[][] tiles;
    private CellState[][] states;
    /**
     * Index i gives the step direction: 0 right, 1 down, 2 left, 3 up, matching the checks in
     * canStep.
     */
    private int[] dRow = {0, 1, 0, -1},
            dCol = {1, 0, -1, 0};

    private void initStates(int rows, int cols) {
        states = new CellState[rows][cols];
        for (int row = 0; row < rows; row++)
            for (int col = 0; col < cols; col++)
                states[row][col] = CellState.UNDEFINED;
    }

    private boolean search(int row, int col, int depth) {
        for (int i = 0; i < 4; i++) {
            int nRow = row + dRow[i],
                nCol = col + dCol[i];

            if (canStep(row, col, nRow, nCol, i)) {
                markPossible(nRow, nCol);

                // A route of k steps succeeds only if depth <= 0 here, that is k >= starting depth
                // + 1. With depth 2, a two-step route fails, and because this returns at once, the
                // other directions from this cell are not tried.
                if (isFinish(nRow, nCol))
                    return depth <= 0;

                if (search(nRow, nCol, depth - 1))
                    return true;
                // Cells stay IMPOSSIBLE for the rest of the search, so a cell that failed through
                // one route is not entered again through another.
                markImpossible(nRow, nCol);
            }
        }
        return false;
    }

    private boolean canStep(int row, int col, int newRow, int newCol, int dir) {
        if (newRow < 0 || newRow >= tiles.length || newCol < 0 || newCol >= tiles[0].length)
            return false;
        Tile nTile = tiles[newRow][newCol],
                tile = tiles[row][col];
        return nTile.getTileType() != TileType.NONE &&
                states[newRow][newCol] == CellState.UNDEFINED &&
                (dir == 0 ? tile.isRight() && nTile.isLeft() :
                        dir == 1 ? tile.isDown() && nTile.isUp() :
                                dir == 2 ? tile.isLeft() && nTile.isRight() :
                                        tile.isUp() && nTile.isDown());
    }

    private void markPossible(int row, int col) {
        states[row][col] = CellState.POSSIBLE;
    }

    private boolean isFinish(int row, int col) {
        return tiles[row][col].getTileType() == TileType.FINISH;
    }

    private void markImpossible(int row, int col) {
        states[row][col] = CellState.IMPOSSIBLE;
    }

    boolean solve(int startRow, int startCol, int rows, int cols, Tile[][] tiles, int depth) {
        this.tiles = tiles;
        initStates(rows, cols);
        return search(startRow, startCol, depth);
    }
}
