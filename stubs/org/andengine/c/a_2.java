// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.c;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.c.a.SingleValueModifier;

/**
 * Entity: a node of the scene tree with a position (relative to its parent), visibility, rotation,
 * scale and colour, its children, modifiers and timers. Each update runs its timers, its
 * modifiers, then each child. Lists are copied on write, so each loop runs over a snapshot.
 */
public class a_2 implements b_2 {
    private final List<a_2> children = new CopyOnWriteArrayList<>();
    private final List<SingleValueModifier> modifiers = new CopyOnWriteArrayList<>();
    private final List<org.andengine.b.b.c.b> handlers = new CopyOnWriteArrayList<>();
    private volatile a_2 parent;
    private float x;
    private float y;
    private boolean visible = true;
    private float rotation;
    private float rotationCenterX;
    private float rotationCenterY;
    private float scaleCenterX;
    private float scaleCenterY;
    private float scale = 1;
    private float red = 1;
    private float green = 1;
    private float blue = 1;
    private float alpha = 1;

    public a_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Attaches a child (detaching it from any other parent first). */
    public void b(a_2 child) {
        // A child that already has a parent is moved here; AndEngine's attachChild throws an
        // IllegalStateException for such a child.
        final a_2 old = child.parent;
        if (old != null) {
            old.c(child);
        }
        child.parent = this;
        children.add(child);
    }

    /** Detaches a child; returns whether it was attached here. */
    public boolean c(a_2 child) {
        final boolean removed = children.remove(child);
        if (removed && child.parent == this) {
            child.parent = null;
        }
        return removed;
    }

    /** Detaches all children. */
    public void k() {
        for (a_2 child : children) {
            c(child);
        }
    }

    /** Disposes the entity (nothing to release without drawing). */
    public void t() {
    }

    /** Sets the position. */
    public void a_(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** x */
    public float g() {
        return x;
    }

    /** y */
    public float h() {
        return y;
    }

    /** Sets visibility. */
    public void a(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /** Sets rotation in degrees. */
    public void d(float rotation) {
        this.rotation = rotation;
    }

    /** Sets the rotation centre. */
    public void b(float centerX, float centerY) {
        rotationCenterX = centerX;
        rotationCenterY = centerY;
    }

    /** Sets the scale centre. */
    public void d(float centerX, float centerY) {
        scaleCenterX = centerX;
        scaleCenterY = centerY;
    }

    /** Sets the scale. */
    public void e(float scale) {
        this.scale = scale;
    }

    /** Sets the colour (and its alpha). */
    public void a(org.andengine.f.d.a color) {
        a(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
    }

    /** Sets the colour. */
    public void a(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /** Sets the colour and alpha. */
    public void a(float red, float green, float blue, float alpha) {
        a(red, green, blue);
        this.alpha = alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }

    /** Registers a modifier; it runs on each update and is removed once finished. */
    @Override
    public void a(SingleValueModifier modifier) {
        modifiers.add(modifier);
    }

    /** Registers a timer that runs on this entity's updates. */
    public void a(org.andengine.b.b.c.b handler) {
        handlers.add(handler);
    }

    /** Unregisters a timer. */
    public void b(org.andengine.b.b.c.b handler) {
        handlers.remove(handler);
    }

    public int getChildCount() {
        return children.size();
    }

    public a_2 getChildByIndex(int index) {
        return children.get(index);
    }

    /** One update: timers, modifiers, then each child. */
    public void onUpdate(float seconds) {
        // Timers run before modifiers here; AndEngine's entity updates its modifiers first, then
        // its update handlers.
        for (org.andengine.b.b.c.b handler : handlers) {
            if (handlers.contains(handler)) {
                handler.onUpdate(seconds);
            }
        }
        for (SingleValueModifier modifier : modifiers) {
            if (modifiers.contains(modifier)) {
                modifier.onUpdate(seconds, this);
                if (modifier.isFinished()) {
                    modifiers.remove(modifier);
                }
            }
        }
        for (a_2 child : children) {
            child.onUpdate(seconds);
        }
    }

    /** Drops all children, modifiers and timers. */
    protected void clearAll() {
        k();
        modifiers.clear();
        handlers.clear();
    }

    /** x in scene coordinates (sum of the positions up the tree). */
    public float getSceneX() {
        // Only the positions are summed, so rotation and scale up the tree are ignored; AndEngine
        // converts through each entity's full transformation.
        float sum = 0;
        for (a_2 e = this; e != null; e = e.parent) {
            sum += e.x;
        }
        return sum;
    }

    /** y in scene coordinates. */
    public float getSceneY() {
        float sum = 0;
        for (a_2 e = this; e != null; e = e.parent) {
            sum += e.y;
        }
        return sum;
    }

    /** Visible itself and through all its parents. */
    public boolean isVisibleInTree() {
        for (a_2 e = this; e != null; e = e.parent) {
            if (!e.visible) {
                return false;
            }
        }
        return true;
    }
}
