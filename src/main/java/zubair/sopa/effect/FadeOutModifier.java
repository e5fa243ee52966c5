package zubair.sopa.effect;

import org.andengine.c.b_2;

public class FadeOutModifier extends org.andengine.c.a.a {

    private b_2 target;

    public FadeOutModifier() {
        super(0.1f, 0f, 1f);
    }

    // Fades out the item stored by the last update, not the passed one
    protected void attachFade(b_2 target) {
        // target is set only in a(...), so a(...) must have run at least once before this.
        this.target.a(new org.andengine.c.a.a(0.10f, 1f, 0f));
    }

    @Override
    protected void a(final b_2 pItem, final float pSecondsElapsed) {

        super.a(pItem, pSecondsElapsed);
        // Kept so attachFade, reached through c(...), has an item to act on.
        this.target = pItem;
    }

    @Override
    protected void c(Object pItem) {
        attachFade((b_2) pItem);
    }
}
