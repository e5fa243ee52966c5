// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.c;

/** IEntity: something that takes modifiers. */
public interface b_2 {
    /** Registers a modifier. */
    void a(org.andengine.c.a.SingleValueModifier modifier);
}
