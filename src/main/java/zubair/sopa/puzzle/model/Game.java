/*
 * The operations a caller drives: shift a line, query the board and its solved state, and manage
 * Updatable listeners.
 */
package zubair.sopa.puzzle.model;

import zubair.sopa.listener.Updatable;

public interface Game {
    void addListener(Updatable listener);

    void removeListener(Updatable listener);

    void move(boolean vertical, int line, int shift, boolean force);

    void notifyListeners();

    Board getBoard();

    boolean isSolved();
}
