/*
 * Drives the game as a player would for Robolectric tests. The constructor builds GameActivity and
 * sets it up. idle moves the paused main looper on, so engine updates and scene changes run, and
 * tap and swipe send pairs of down and up touches to the activity. find and texts walk the entity
 * tree depth-first, so tests can pick buttons by index and read the text on screen. Tests start
 * with toMenu, then tap or swipe, then idle before they read scene().
 */
package zubair.sopa;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.andengine.c.a_2;
import org.andengine.c.g.b_2;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import zubair.sopa.scene.BaseScene;

/**
 * Test helper: starts GameActivity under Robolectric, moves engine time on, and touches the
 * screen as a player would.
 */
public class Play {
    public final ActivityController<GameActivity> controller;
    public final GameActivity activity;

    public Play() {
        // setup() takes the activity through create, start and resume, so the engine already
        // exists when the constructor returns.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
    }

    /** Starts the game and waits until the menu shows, its buttons in place. */
    public static Play toMenu() {
        Play play = new Play();
        play.idle(1.5);
        return play;
    }

    public void idle(double seconds) {
        // The paused looper runs only posted work whose time has come; seconds are cut to whole
        // milliseconds, so 1.5 gives 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    public BaseScene scene() {
        return (BaseScene) activity.getEngine().getScene();
    }

    private void touch(int action, float x, float y) {
        // Down and up both use the current uptime as down time and event time, with meta state 0,
        // so the pair reads as an instant press.
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A tap at the centre of an entity, then time for the screen change. */
    public void tap(org.andengine.c.f.b entity) {
        // Adds half of x() and y() to the scene position: an entity at scene (100, 200) with x()
        // 50 and y() 40 is touched at (125, 220).
        float x = entity.getSceneX() + entity.x() / 2, y = entity.getSceneY() + entity.y() / 2;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        idle(0.5);
    }

    public void swipe(float x, float y, float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // No move events are sent between down and up, and there is no idle, so callers must idle
        // themselves before checking the result.
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /** The entities of a type in the tree below an entity, in tree order. */
    public static <T> List<T> find(a_2 root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Pre-order: a matching child is listed before the matches inside it, and the search goes
        // on inside matching entities too, so nested entities of the type are also listed.
        for (int i = 0; i < root.getChildCount(); i++) {
            a_2 child = root.getChildByIndex(i);
            if (type.isInstance(child)) found.add(type.cast(child));
            found.addAll(find(child, type));
        }
        return found;
    }

    /** Every text shown below an entity. */
    public static List<String> texts(a_2 root) {
        List<String> texts = new ArrayList<>();
        // Uses the same order as find, so indexes into this list follow the tree order.
        for (b_2 text : find(root, b_2.class)) texts.add(text.getText().toString());
        return texts;
    }
}
