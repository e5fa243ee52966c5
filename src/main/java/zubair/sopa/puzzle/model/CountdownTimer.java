/*
 * A countdown that can be started and stopped, reports the seconds left and notifies Finishable
 * listeners.
 */
package zubair.sopa.puzzle.model;

import zubair.sopa.listener.Finishable;

public interface CountdownTimer {
    void addListener(Finishable timerListener);

    void start();

    void removeListener(Finishable finishable);

    void stop();

    int getRemaining();
}
