/*
 * Searches for the fewest line shifts that make a board solvable, by depth-first search that
 * shifts the board in place and undoes each shift. findShortest sets X, Y and bestLength before
 * expand reads them, so one instance serves one search at a time.
 */
package zubair.sopa.level;

import java.util.ArrayList;
import java.util.List;

import zubair.sopa.puzzle.model.Board;
import zubair.sopa.puzzle.model.BoardShifter;
import zubair.sopa.puzzle.model.Tile;

class PathSolver {
    private final BoardShifter shifter;
    private int bestLength = -1;
    private int X = -1;
    private int Y = -1;

    PathSolver(BoardShifter shifter) {
        this.shifter = shifter;
    }

    /**
     * Records the board only if its stored count exceeds depth, overwriting the count with depth.
     */
    private void search(Board board, int depth, List<Board> boardList) {
        if (board.getShuffleCount() <= depth) return;
        board.setShuffleCount(depth);
        boardList.add(board);
    }

    /**
     * Each line is shifted +1, then -2 to reach -1, then +1 back to where it started. Branches run
     * only while depth + 1 is below bestLength, which each solution lowers; a 6 by 6 board gives 4
     * lines per orientation, so up to 16 children per node.
     */
    private boolean expand(Board b, int limit, int depth, List<Board> list) {
        if (shifter.isSolvable(b)) {
            search(new Board(b), depth, list);
            if (depth < bestLength) bestLength = depth;
            return true;
        } else if (depth < limit) {
            for (int k = 0; k < X - 2; k++) {
                shifter.shiftLine(b, false, k, 1);
                if (depth + 1 < bestLength && expand(b, limit, depth + 1, list)  && depth + 1 < bestLength) {
                    return true;
                }
                shifter.shiftLine(b, false, k, -2);
                if (depth + 1 < bestLength && expand(b, limit, depth + 1, list) && depth + 1 < bestLength) {
                    return true;
                }
                shifter.shiftLine(b, false, k, 1);
            }

            for (int i = 0; i < Y - 2; i++) {
                shifter.shiftLine(b, true, i, 1);
                if (depth + 1 < bestLength && expand(b, limit, depth + 1, list)  && depth + 1 < bestLength) {
                    return true;
                }
                shifter.shiftLine(b, true, i, -2);
                if (depth + 1 < bestLength && expand(b, limit, depth + 1, list) && depth + 1 < bestLength) {
                    return true;
                }
                shifter.shiftLine(b, true, i, 1);
            }
        }
        return false;
    }

    /**
     * limit + 1 is the sentinel: with limit 3, a best count of 4 means nothing was found and null
     * is returned.
     */
    Board findShortest(final Board board, final int limit) {
        List<Board> boardList = new ArrayList<>();
        Board shufBeg = new Board(board);
        shufBeg.setShuffleCount(limit+1);
        bestLength = limit+1;
        Tile[][] matrix = board.getTiles();
        X = matrix.length;
        Y = matrix[0].length;
        expand(shufBeg, limit, 0, boardList);
        Board solved = new Board();
        solved.setShuffleCount(limit+1);
        for (Board i : boardList) {
            if(i.getShuffleCount() < solved.getShuffleCount()) {
                solved = i;
            }
        }
        return solved.getShuffleCount() == limit+1 ? null : solved;
    }

}
