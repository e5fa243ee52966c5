/*
 * Callback with one no-argument hook for signalling that something finished.
 */
package zubair.sopa.listener;

public interface Finishable {
    void onFinish();
}
