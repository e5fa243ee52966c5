/*
 * Callback that SimplePager calls on each listener after every navigation call.
 */
package zubair.sopa.listener;

public interface Tickable {
    void tick();
}
