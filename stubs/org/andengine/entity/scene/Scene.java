// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.entity.scene;

import android.view.MotionEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.c.a_2;
import org.andengine.c.d.c;
import org.andengine.c.d.d;

/**
 * Scene: the root entity, with a background, touch areas and a scene touch listener. A touch goes
 * to the visible touch areas that contain it, last registered first; if none handles it, to the
 * scene touch listener.
 */
public class Scene extends a_2 {
    private final List<d> touchAreas = new CopyOnWriteArrayList<>();
    private volatile c touchListener;
    private org.andengine.c.d.a.a background;

    public Scene() {
        super(0, 0);
    }

    /** Sets the background. */
    public void a(org.andengine.c.d.a.a background) {
        this.background = background;
    }

    public void setBackground(org.andengine.c.d.a.a background) {
        a(background);
    }

    /** Registers a touch area. */
    public void a(d area) {
        touchAreas.add(area);
    }

    public void registerTouchArea(d area) {
        a(area);
    }

    /** Sets the scene touch listener; null clears it. */
    public void a(c listener) {
        touchListener = listener;
    }

    public void attachChild(a_2 child) {
        b(child);
    }

    /** Releases children, touch areas, the touch listener, timers and modifiers. Safe to repeat. */
    public void close() {
        clearAll();
        touchAreas.clear();
        touchListener = null;
    }

    /** Hands a touch (x/y in scene coordinates) to the touch areas, then the listener. */
    public boolean onSceneTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        final d[] areas = touchAreas.toArray(new d[0]);
        for (int i = areas.length - 1; i >= 0; i--) {
            final d area = areas[i];
            if (area instanceof a_2 && !((a_2) area).isVisibleInTree()) {
                continue;
            }
            if (area.contains(x, y)) {
                // The local point is the scene point minus the area's scene position, while
                // AndEngine converts through the area's full transform, so rotation and scale
                // count there.
                float localX = x;
                float localY = y;
                if (area instanceof a_2) {
                    localX -= ((a_2) area).getSceneX();
                    localY -= ((a_2) area).getSceneY();
                }
                if (area.onAreaTouched(event, localX, localY)) {
                    return true;
                }
            }
        }
        final c listener = touchListener;
        return listener != null && listener.onSceneTouchEvent(this, event);
    }
}
