/*
 * Checks that a new Play opens on a scene whose class is named SplashScene, and that one second of
 * idle later it shows a MenuScene holding four a_2 and one b_2.
 */
package zubair.sopa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zubair.sopa.menu.MenuScene;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    @Test
    public void startShowsTheSplashThenTheMenu() {
        Play play = new Play();
        assertEquals("SplashScene", play.scene().getClass().getSimpleName());

        play.idle(1);
        assertTrue(play.scene() instanceof MenuScene);
        assertEquals(4, Play.find(play.scene(), a_2.class).size());
        assertEquals(1, Play.find(play.scene(), b_2.class).size());
    }
}
