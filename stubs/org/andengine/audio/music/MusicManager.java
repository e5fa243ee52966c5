// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.audio.music;

/** The engine's music support; music is made through MusicFactory. */
public class MusicManager {
}
