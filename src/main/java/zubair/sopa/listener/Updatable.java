/*
 * Change callback; LevelScene implements it and is registered as a puzzle listener.
 */
package zubair.sopa.listener;

public interface Updatable {
    void update();
}
