/*
 * Wraps a board for play: each move shifts a line, reruns the route search into solved, and tells
 * Updatable listeners unless forced.
 */
package zubair.sopa.puzzle.model;

import java.util.ArrayList;
import java.util.List;
import zubair.sopa.listener.Updatable;

public class PuzzleGame implements Game {
    private List<Updatable> listeners;
    private Board board;
    private final BoardShifter shifter;
    private boolean solved;

    public PuzzleGame(Board board) {
        this.listeners = new ArrayList<>();
        this.shifter = new BoardShifter();
        this.solved = false;
        this.board = board;
        // Moves counted while shuffling are cleared next, so play starts at zero. A board that
        // already has a route is solved from the start and ignores every move.
        solved = shifter.isSolvable(board);
        this.board.resetMoves();
    }

    @Override
    public void addListener(Updatable listener) {
        this.listeners.add(listener);
    }

    @Override
    public void move(boolean vertical, int line, int shift, boolean force) {
        if (solved) return;
        // Whether the shift was counted is not checked; the search runs after every call.
        shifter.shiftLine(board, vertical, line, shift);
        solved = shifter.isSolvable(board);
        // force skips notification, so a caller can make several moves and call notifyListeners
        // once.
        if (!force) notifyListeners();
    }

    @Override
    public boolean isSolved() {
        return solved;
    }

    @Override
    public Board getBoard() {
        return board;
    }

    @Override
    public void removeListener(Updatable listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void notifyListeners() {
        // A copy is iterated, so a listener may remove itself from update().
        for (Updatable listener : new ArrayList<>(listeners)) listener.update();
    }
}
