// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.c.f;

import android.view.MotionEvent;

/**
 * ButtonSprite: a sprite and a touch area. When visible and enabled, an ACTION_UP inside it
 * clicks it; a DOWN inside it is taken as handled too.
 */
public class a_2 extends b implements org.andengine.c.d.d {
    /** OnClickListener. */
    public interface a {
        void a(a_2 button, float localX, float localY);
    }

    private final a listener;
    private boolean enabled = true;

    public a_2(float x, float y, org.andengine.opengl.c.c.b region,
               org.andengine.opengl.d.e vertexBufferObjectManager, a listener) {
        super(x, y, region, vertexBufferObjectManager);
        this.listener = listener;
    }

    /** Sets enabled. */
    public void c(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Height. */
    public float z() {
        return y();
    }

    @Override
    public boolean contains(float sceneX, float sceneY) {
        final float left = getSceneX();
        final float top = getSceneY();
        return sceneX >= left && sceneX <= left + x() && sceneY >= top && sceneY <= top + y();
    }

    @Override
    public boolean onAreaTouched(MotionEvent event, float localX, float localY) {
        // A disabled or hidden button reports the touch as unhandled here; AndEngine's
        // ButtonSprite still returns true and switches to its disabled state.
        if (!enabled || !isVisibleInTree()) {
            return false;
        }
        // Any ACTION_UP inside clicks here; AndEngine's ButtonSprite clicks only if a DOWN had put
        // it in its pressed state.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            listener.a(this, localX, localY);
        }
        return true;
    }
}
