// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.c.g;

/** Text: an entity holding a font and a character sequence (nothing is drawn). */
public class b_2 extends org.andengine.c.a_2 {
    private final org.andengine.opengl.font.Font font;
    private final int maxLength;
    private CharSequence text;

    public b_2(float x, float y, org.andengine.opengl.font.Font font, CharSequence text,
               org.andengine.opengl.d.e vertexBufferObjectManager) {
        // Null text gives a maximum length of 0 in this stub, unlike AndEngine, whose Text reads
        // the text's length and fails on null.
        this(x, y, font, text, text == null ? 0 : text.length(), vertexBufferObjectManager);
    }

    public b_2(float x, float y, org.andengine.opengl.font.Font font, CharSequence text, int maxLength,
               org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y);
        this.font = font;
        this.text = text;
        this.maxLength = maxLength;
    }

    /** Sets the text. */
    public void a(CharSequence text) {
        // Any length is stored, unlike AndEngine's Text, which throws when the text exceeds its
        // maximum length.
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }
}
