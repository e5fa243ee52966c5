/*
 * Robolectric tests of the menu and the screens it opens, driven through Play by tapping buttons
 * by index, sending the back key and idling. Helpers read EngineHolder's private music field by
 * reflection, and read the sound flag from the same preferences file that ConnectivityChecker
 * writes, so the tests check stored state and audio as well as the visible scene. The menu buttons
 * are, in order, timed game, options, scores and share.
 */
package zubair.sopa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import org.andengine.audio.music.Music;
import org.andengine.c.f.a_2;
import org.andengine.opengl.c.c.d;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import zubair.sopa.manager.GameManager;
import zubair.sopa.menu.MenuScene;
import zubair.sopa.options.OptionsScene;
import zubair.sopa.puzzle.model.LevelResult;
import zubair.sopa.scene.result.ResultScene;
import zubair.sopa.score.ScoresScene;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Compared by its full name because Navigator also uses a different GameScene class from
     * scene.game.
     */
    private static final String TIMED_GAME = "zubair.sopa.scene.game2.GameScene";
    private final GameManager gm = GameManager.getInstance();

    private static List<a_2> buttons(Play play) {
        return Play.find(play.scene(), a_2.class);
    }

    /**
     * Each call builds a fresh Play that has reached the menu, while the GameManager singleton and
     * the stored preferences carry over between plays.
     */
    private static Play tapMenu(int button) {
        Play play = Play.toMenu();
        play.tap(buttons(play).get(button));
        return play;
    }

    private static void back(Play play) {
        play.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Idling lets the screen change started by the back key finish before the next check.
        play.idle(0.5);
    }

    private Music music() throws Exception {
        // Reads the private field directly; it stays null until playMenuMusic first opens the
        // music.
        Field field = gm.musicManager.getClass().getDeclaredField("music");
        field.setAccessible(true);
        return (Music) field.get(gm.musicManager);
    }

    private static boolean loaded(d... regions) {
        boolean all = true;
        // &= keeps checking every region; with no regions the result is true.
        for (d region : regions) all &= region.getTexture().isLoaded();
        return all;
    }

    private static boolean soundStored() {
        // Same file and key as ConnectivityChecker, and also true when the flag was never written.
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getBoolean("sound", true);
    }

    @Test
    public void menuButtonsFlyInWhileTheMusicPlays() throws Exception {
        Play play = new Play();
        play.idle(0.5);
        a_2 playButton = buttons(play).get(0), shareButton = buttons(play).get(3);
        // Half a second in, the play button is still moving: its g() lies between -1080 and 0.
        assertTrue(playButton.g() > -1080 && playButton.g() < 0);
        assertTrue(shareButton.getAlpha() < 1);
        assertTrue(music().isPlaying());
        assertEquals(1, music().getVolume(), 0);

        play.idle(1);
        assertEquals(0, playButton.g(), 0.01);
        // After 1.5 seconds in total the buttons have settled: share at g() 1080 * 0.35 = 378,
        // fully opaque.
        assertEquals(1080 * 0.35f, shareButton.g(), 0.01);
        assertEquals(1, shareButton.getAlpha(), 0.01);
    }

    @Test
    public void menuButtonsOpenTheTimedGameOptionsAndScores() {
        assertEquals(TIMED_GAME, tapMenu(0).scene().getClass().getName());
        assertTrue(tapMenu(1).scene() instanceof OptionsScene);
        assertTrue(tapMenu(2).scene() instanceof ScoresScene);
    }

    @Test
    public void shareStartsAChooserForThePlainTextMessage() {
        Play play = tapMenu(3);
        // Share leaves the menu showing and only starts an activity, which Robolectric records for
        // inspection.
        Intent chooser = shadowOf(play.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("I played SOPA"));
        assertTrue(play.scene() instanceof MenuScene);
    }

    @Test
    public void soundButtonTogglesTheStoredSettingAndTheMusic() throws Exception {
        Play play = tapMenu(1);
        // On the options screen, buttons 0 and 1 are sound on and sound off, and exactly one of
        // them is visible at a time.
        a_2 on = buttons(play).get(0), off = buttons(play).get(1);
        assertTrue(on.isVisible());
        assertFalse(off.isVisible());

        play.tap(on);
        assertFalse(soundStored());
        assertFalse(on.isVisible());
        assertTrue(off.isVisible());
        // Turning sound off also mutes the music, down to volume 0.
        assertEquals(0, music().getVolume(), 0);

        play.tap(off);
        assertTrue(soundStored());
        assertTrue(on.isVisible());
        assertFalse(off.isVisible());
        assertEquals(1, music().getVolume(), 0);

        // Sound is left off here, so a new Play must build its options from the stored false and
        // find the music still muted.
        play.tap(on);
        Play restarted = tapMenu(1);
        assertFalse(buttons(restarted).get(0).isVisible());
        assertTrue(buttons(restarted).get(1).isVisible());
        assertEquals(0, music().getVolume(), 0);

        back(restarted);
        assertTrue(restarted.scene() instanceof MenuScene);
    }

    /**
     * Pausing must always silence the music; the result tells whether resume starts it again.
     */
    private boolean playsAfterPauseAndResume(Play play) throws Exception {
        play.controller.pause();
        assertFalse(music().isPlaying());
        play.controller.resume();
        return music().isPlaying();
    }

    @Test
    public void musicResumesOnMenuOptionsAndResultButNotInALevel() throws Exception {
        Play play = Play.toMenu();
        assertTrue(playsAfterPauseAndResume(play));
        play.tap(buttons(play).get(1));
        assertTrue(playsAfterPauseAndResume(play));
        back(play);

        play.tap(buttons(play).get(0));
        assertEquals(TIMED_GAME, play.scene().getClass().getName());
        // Entering the timed game stops the music, and resuming the activity must not restart it.
        assertFalse(music().isPlaying());
        assertFalse(playsAfterPauseAndResume(play));

        // Jumping from the level straight to the result restarts the music through showResult's
        // play call.
        gm.navigator.showResult(new LevelResult(1, 3, 3));
        assertTrue(play.scene() instanceof ResultScene);
        assertTrue(playsAfterPauseAndResume(play));
    }

    @Test
    public void backKeyReachesTheCurrentScene() {
        // Back on the splash goes straight to the menu, and back on the scores screen returns
        // there too.
        Play play = new Play();
        back(play);
        assertTrue(play.scene() instanceof MenuScene);

        play.idle(1);
        play.tap(buttons(play).get(2));
        back(play);
        assertTrue(play.scene() instanceof MenuScene);
    }

    @Test
    public void eachScreenLoadsItsResourcesAndUnloadsThemWhenLeft() {
        Play play = Play.toMenu();
        d[] menu = {gm.playRegion, gm.optionsRegion, gm.scoresRegion, gm.shareRegion};
        assertTrue(loaded(menu));
        // The first menu button's D() must also be a d whose texture is loaded.
        assertTrue(loaded((d) buttons(play).get(0).D()));

        play.tap(buttons(play).get(1));
        d[] options = {gm.soundOnRegion, gm.soundOffRegion};
        assertTrue(loaded(options));
        assertTrue(loaded((d) buttons(play).get(0).D()));
        // Opening options has already unloaded the menu textures.
        assertFalse(loaded(menu[0]));

        back(play);
        assertFalse(loaded(options[0]));
        play.tap(buttons(play).get(2));
        d[] scores = {gm.levelButtonRegion, gm.previousRegion, gm.nextRegion};
        assertTrue(loaded(scores));
        back(play);
        assertFalse(loaded(scores[0]));

        play.tap(buttons(play).get(0));
        // The timed game loads the game regions, the letter atlas checked through 's', and the
        // menu's textures are unloaded by then.
        assertTrue(loaded(gm.restartButtonRegion, gm.boardFrameRegion, gm.letterRegions.get('s')));
        assertFalse(loaded(gm.playRegion));
    }
}
