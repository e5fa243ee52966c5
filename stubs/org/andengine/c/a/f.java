// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.c.a;

import org.andengine.c.b_2;

/** MoveYModifier: moves the entity's y from "from" to "to". */
public class f extends SingleValueModifier {
    public f(float duration, float from, float to) {
        super(duration, from, to);
    }

    public f(float duration, float from, float to, org.andengine.f.h.a.c ease) {
        super(duration, from, to, ease);
    }

    @Override
    protected void a(b_2 item, float value) {
        org.andengine.c.a_2 entity = (org.andengine.c.a_2) item;
        entity.a_(entity.g(), value);
    }
}
