/*
 * Counts down whole seconds on a java.util.Timer thread, calling every listener's onFinish on each
 * tick rather than only at zero. Listeners read getRemaining to tell the ticks apart.
 */
package zubair.sopa.puzzle.model;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import zubair.sopa.listener.Finishable;

public class SecondCountdown implements CountdownTimer {
  private Timer timer;
  /**
   * volatile because the timer thread writes it while other threads read it.
   */
  private volatile int remaining;
  private List<Finishable> listeners;

  public SecondCountdown(int seconds) {
    this.remaining = seconds;
    listeners = new CopyOnWriteArrayList<>();
  }

  public int getRemaining() {
    return remaining;
  }

  public void addListener(Finishable timerListener) {
    listeners.add(timerListener);
  }

  public void start() {
    timer = new Timer();
    TimerTask timerTask = new TimerTask() {
      @Override
      public void run() {
        remaining--;
        // The timer is cancelled at zero, but listeners are still notified for that final tick.
        if (remaining == 0)
          timer.cancel();
        notifyListeners();
      }
    };
    // The first tick comes after one second and then every second; each start creates a new Timer.
    timer.schedule(timerTask, 1000, 1000);
  }

  public void removeListener(Finishable finishable) {
    listeners.remove(finishable);
  }

  public void stop() {
    timer.cancel();
  }

  public void notifyListeners() {
    // The list is copied on write, so a listener may remove itself from onFinish().
    for (Finishable listener : listeners) {
      listener.onFinish();
    }
  }
}
