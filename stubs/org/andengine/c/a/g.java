// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.c.a;

import org.andengine.c.b_2;

/** RotationModifier: moves the entity's rotation from "from" to "to". */
public class g extends SingleValueModifier {
    public g(float duration, float from, float to) {
        super(duration, from, to);
    }

    public g(float duration, float from, float to, org.andengine.f.h.a.c ease) {
        super(duration, from, to, ease);
    }

    @Override
    protected void a(b_2 item, float value) {
        ((org.andengine.c.a_2) item).d(value);
    }
}
