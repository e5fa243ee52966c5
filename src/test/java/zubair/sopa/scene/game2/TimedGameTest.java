/*
 * Drives the timed mode through the real activity, using reflection and a fake timer driven by
 * hand. Helpers read private fields and brute-force a short solution. Each shift becomes a swipe
 * at its line's place on screen, and the shown board can be reloaded with a Clock so time is set
 * by hand. The tests check the stage display, score and extra time, which interstitial shows,
 * failing on time-out, the flash in the last seconds, cleanup on the way back to the menu, and
 * LevelGenerator's goals, times and board sizes for each level.
 */
package zubair.sopa.scene.game2;

import static org.junit.Assert.*;

import android.view.KeyEvent;

import com.google.android.gms.ads.InterstitialAd;
import com.tappx.sdk.android.TappxInterstitial;

import org.andengine.c.f.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.*;

import zubair.sopa.Play;
import zubair.sopa.level2.*;
import zubair.sopa.listener.Finishable;
import zubair.sopa.manager.GameManager;
import zubair.sopa.menu.MenuScene;
import zubair.sopa.puzzle.model.*;
import zubair.sopa.scene.BaseScene;
import zubair.sopa.score.Score;

@RunWith(RobolectricTestRunner.class)
public class TimedGameTest {
    static final BoardShifter S = new BoardShifter();

    /**
     * A CountdownTimer that never runs by itself: start does nothing, stop only records the call,
     * and time changes only through tick.
     */
    static class Clock implements CountdownTimer {
        int left;
        boolean stopped;
        final List<Finishable> ls = new ArrayList<>();
        Clock(int left) { this.left = left; }
        public void addListener(Finishable f) { ls.add(f); }
        public void removeListener(Finishable f) { ls.remove(f); }
        public void start() {}
        public void stop() { stopped = true; }
        public int getRemaining() { return left; }
        /**
         * Calls onFinish on every listener at every tick, not only at zero; iterating over a copy
         * lets a listener remove itself during the call without a ConcurrentModificationException.
         */
        void tick(int l) { left = l; for (Finishable f : new ArrayList<>(ls)) f.onFinish(); }
    }

    static Object get(Object o, String name) throws Exception {
        // Walks up the superclass chain, so a private field declared in any superclass is still
        // found by name.
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) { }
        }
    }

    static Board board(Play p) throws Exception { return ((Game) get(p.scene(), "puzzle")).getBoard(); }

    /** Shifts (vertical 1/0, line, direction) that solve a board within depth moves, or null. */
    static List<int[]> solution(Board b, int depth) {
        // A solved board needs no moves; the list is mutable so that callers higher in the
        // recursion can put their moves in front.
        if (S.isSolvable(b)) return new ArrayList<>();
        // n is the inner side: the tile array's length less the two border lines.
        int n = b.getTiles().length - 2;
        for (int k = 0; depth > 0 && k < 4 * n; k++) {
            // Each k gives a different shift: k % 2 is the kind, k / 2 % n the line, and the
            // direction is -1 while k / 2 is below n, else +1. With n = 3, k = 0 gives {0, 0, -1}
            // and k = 7 gives {1, 0, 1}.
            int[] m = {k % 2, k / 2 % n, k / 2 / n * 2 - 1};
            Board t = new Board(b);
            S.shiftLine(t, m[0] == 1, m[1], m[2]);
            List<int[]> r = solution(t, depth - 1);
            // Depth-first under the depth cap, so the first hit is returned, not the shortest;
            // checkStage gets exactness by also asking for one move fewer.
            if (r != null) { r.add(0, m); return r; }
        }
        return null;
    }

    static void swipe(Play p, int[] m) throws Exception {
        int n = board(p).getTiles().length;
        // c splits 1080 among the inner cells, and y centres all n cells in 1920 and then skips
        // the top border, giving the top of the first inner row. With n = 5, c is 360 and y is
        // 420, so row 0 is swiped at 600.
        float c = 1080f / (n - 2), y = (1920 - c * n) / 2 + c;
        // Kind 1 swipes 100 px sideways along row m[1]; kind 0 swipes 100 px up or down at column
        // m[1], starting 10 px below y, with x counted from 0 and no border offset.
        if (m[0] == 1) p.swipe(100, y + (m[1] + .5f) * c, m[2] * 100, 0);
        else p.swipe((m[1] + .5f) * c, y + 10, 0, m[2] * 100);
        p.idle(0.5);
    }

    static void solve(Play p) throws Exception {
        for (int[] m : solution(board(p), 2)) swipe(p, m);
        // The extra 1.1 s lets a solved stage move on to its completion scene.
        p.idle(1.1);
    }

    static void play(Play p) { p.tap(Play.find(p.scene(), a_2.class).get(0)); }

    static void load(Play p, Clock t) throws Exception {
        // The clock's remaining seconds go in as the stage index, which checkStage reads as the
        // stage time, so the shown board now runs on time set by hand.
        GameManager.getInstance().navigator.loadLevel(t, new IndexedStage(t.left, board(p)));
        p.idle(0.5);
    }

    static void back(Play p) {
        p.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        p.idle(1.2);
    }

    static int shown(Play p, String ad) throws Exception {
        Object a = get(p.activity, ad);
        // The field's runtime type decides which stub's shown count is read.
        return a instanceof TappxInterstitial ? ((TappxInterstitial) a).getShownCount() : ((InterstitialAd) a).getShownCount();
    }

    @Test
    public void playShowsStageAndSwipeSlidesLine() throws Exception {
        Play p = Play.toMenu();
        play(p);
        assertTrue(p.scene() instanceof GameScene);
        assertEquals(Arrays.asList("0", "Current Moves", "Min. Moves", "2", "10", "Left Time"), Play.texts(p.scene()));
        Tile[][] before = new Board(board(p)).getTiles();
        Object sprite = Play.find(p.scene(), org.andengine.c.f.b.class).get(0);
        swipe(p, solution(board(p), 2).get(0));
        assertEquals("1", Play.texts(p.scene()).get(0));
        assertFalse(Arrays.deepEquals(before, board(p).getTiles()));
        // After a swipe, the first sprite is a new object rather than the old one moved.
        assertNotSame(sprite, Play.find(p.scene(), org.andengine.c.f.b.class).get(0));
    }

    @Test
    public void solvingShowsLevelCompleteThenNextStage() throws Exception {
        Play p = Play.toMenu();
        play(p);
        Clock t = new Clock(7);
        load(p, t);
        // a line there and back: 4 moves for the fewest 2 earn 2/4 of goal 5
        int[] m = solution(board(p), 2).get(0);
        swipe(p, m);
        swipe(p, new int[]{m[0], m[1], -m[2]});
        solve(p);
        assertTrue(t.stopped);
        // The score label starts at the old total of 0, and the 7 seconds left earn 5 extra.
        assertEquals(Arrays.asList("1.  Level\nComplete", "Score:      ", "0", "Left Time:      \t7\nExtra Time:\t+5"),
                Play.texts(p.scene()));
        p.idle(1);
        // A second later the label has reached 2.
        assertEquals("2", Play.texts(p.scene()).get(2));
        // One interstitial shows per finished stage: the tappxAd field's after stage 1 and the
        // interstitialAd field's after stage 2.
        assertEquals(Arrays.asList(1, 0), Arrays.asList(shown(p, "tappxAd"), shown(p, "interstitialAd")));
        play(p);
        // The next stage starts with the 7 seconds left plus 5 extra, which is 12.
        assertEquals("12", Play.texts(p.scene()).get(4));
        solve(p);
        List<String> texts = Play.texts(p.scene());
        // Stage 2 solved in its fewest moves starts from 2 and then shows 7, the full goal of 5
        // added.
        assertEquals(Arrays.asList("2.  Level\nComplete", "2"), Arrays.asList(texts.get(0), texts.get(2)));
        p.idle(1);
        assertEquals("7", Play.texts(p.scene()).get(2));
        assertEquals(Arrays.asList(1, 1), Arrays.asList(shown(p, "tappxAd"), shown(p, "interstitialAd")));
    }

    @Test
    public void timeOutShowsLevelFailedAndReportsScore() throws Exception {
        Play p = Play.toMenu();
        play(p);
        solve(p);
        p.idle(1);
        play(p);
        // Solving a stage reports no score; only the failure below does.
        assertNull(GameManager.getInstance().progressReporter.getTopScore());
        load(p, new Clock(0)); // a stage loaded at zero time fails at once
        // The failure screen shows the total so far, 5, earned in stage 1.
        assertEquals(Arrays.asList("2.  Level\nFailed", "Score: 5"), Play.texts(p.scene()));
        Score s = GameManager.getInstance().progressReporter.getTopScore();
        assertEquals(Arrays.asList(5, 1), Arrays.asList(s.getPoints(), s.getSolvedLevels()));
        play(p);
        // Playing again starts over at stage 1 with 10 seconds and no moves.
        assertEquals(Arrays.asList("0", "Current Moves", "Min. Moves", "2", "10", "Left Time"), Play.texts(p.scene()));
    }

    @Test
    public void gameButtonReloadsStageWithRunningTimer() throws Exception {
        Play p = Play.toMenu();
        play(p);
        GameScene s = (GameScene) p.scene();
        CountdownTimer t = (CountdownTimer) get(s, "timer");
        Tile[][] start = new Board(board(p)).getTiles();
        swipe(p, solution(board(p), 2).get(0));
        // Real time passes here, so the real timer lowers the remaining seconds; stop freezes it
        // so the label can be compared.
        Thread.sleep(1200);
        t.stop();
        p.idle(0.2);
        assertTrue(t.getRemaining() < 10);
        assertEquals(String.valueOf(t.getRemaining()), Play.texts(s).get(4));
        p.tap(Play.find(s, a_2.class).get(0));
        assertNotSame(s, p.scene());
        // The game button builds a new scene for the same stage but keeps the same timer object,
        // so time is not reset.
        assertSame(t, get(p.scene(), "timer"));
        assertTrue(Arrays.deepEquals(start, board(p).getTiles()));
        assertEquals(0, board(p).getMoves());
        assertEquals(String.valueOf(t.getRemaining()), Play.texts(p.scene()).get(4));
    }

    @Test
    public void lastFiveSecondsFlashThenTimeOutFails() throws Exception {
        Play p = Play.toMenu();
        play(p);
        Clock t = new Clock(7);
        load(p, t);
        org.andengine.c.c.a_2 overlay = Play.find(p.scene(), org.andengine.c.c.a_2.class).get(0);
        List<?> handlers = (List<?>) get(p.activity.getEngine(), "handlers");
        int registered = handlers.size();
        // At 6 seconds the overlay stays clear and no engine update handler is added.
        t.tick(6);
        p.idle(0.3);
        assertEquals(0, overlay.getAlpha(), 0);
        assertEquals(registered, handlers.size());
        t.tick(5);
        p.idle(0.2);
        // At 5 seconds the overlay is above half opacity within 0.2 s and the label reads 5; by
        // 0.35 s it is clear again.
        assertTrue(overlay.getAlpha() > 0.5f);
        assertEquals("5", Play.texts(p.scene()).get(4));
        p.idle(0.15);
        assertEquals(0, overlay.getAlpha(), 0);
        // A tick to 0 leads to the failed scene.
        t.tick(0);
        p.idle(0.5);
        assertTrue(p.scene() instanceof LevelFailedScene);
    }

    @Test
    public void backFromStageCompleteOrFailedClearsToMenu() throws Exception {
        Play p = Play.toMenu();
        GameManager g = GameManager.getInstance();
        Class<?>[] at = {GameScene.class, LevelCompleteScene.class, LevelFailedScene.class};
        for (int i = 0; i < 3; i++) {
            play(p);
            Object stage = p.scene();
            // Pass 0 stays in the stage, pass 1 solves it and pass 2 times it out, which gives the
            // three classes in at.
            if (i == 1) solve(p);
            if (i == 2) load(p, new Clock(0));
            BaseScene s = p.scene();
            assertEquals(at[i], s.getClass());
            back(p);
            assertTrue(p.scene() instanceof MenuScene);
            // Back must leave the old stage scene and the scene it ended on with no children, and
            // unload both button textures.
            assertEquals(0, ((BaseScene) stage).getChildCount() + s.getChildCount());
            assertFalse(g.gameButtonRegion.getTexture().isLoaded() || g.continueButtonRegion.getTexture().isLoaded());
        }
    }

    @Test
    public void generatorStagesTimeCapScoreAndFewestMoves() {
        LevelGenerator g = new LevelGenerator();
        // The first stage has 10 seconds, a side of 5 with borders, and fewest 2.
        checkStage(g.createStage(), 10, 5, 2);
        // 2 of 4 moves earn half of goal 5; 32 s left plus 5 is capped at 35
        Frame f = g.advance(new Range(32, 4, 2));
        assertEquals(Arrays.asList(1, 32, 3, 0, 2),
                Arrays.asList(f.getLevel(), f.getMove(), f.getUsed(), f.getPrevScore(), f.getDelta()));
        checkStage(g.createStage(), 35, 5, 2);
        // A Range starting with -1 leaves the total at 2: the previous score and the delta are
        // both 2 at level 2.
        f = g.advance(new Range(-1, 3, 2));
        assertEquals(Arrays.asList(2, 2, 2), Arrays.asList(f.getLevel(), f.getPrevScore(), f.getDelta()));
        // Parallel tables: levels up to last[r] use goal[r] and time[r]. Levels 3 to 5 have goal
        // 10 and time 5, levels 6 to 10 goal 20 and time 7, and so on up to level 41, with goal
        // 4000 and time 6.
        int[] last = {5, 10, 20, 25, 35, 40, 41}, goal = {10, 20, 50, 200, 1000, 2000, 4000}, time = {5, 7, 8, 8, 10, 8, 6};
        // Starts at level 3 after the two advances above; the gain, delta less previous score,
        // must equal the band's goal.
        for (int l = 3, r = 0; l <= 41; l++) {
            if (l > last[r]) r++;
            f = g.advance(new Range(0, 1, 1));
            assertEquals(Arrays.asList(l, goal[r], time[r]), Arrays.asList(f.getLevel(), f.getDelta() - f.getPrevScore(), f.getUsed()));
        }
        // After level 41 the stage has 6 seconds, a side of 6 and fewest 3.
        checkStage(g.createStage(), 6, 6, 3);
    }

    static void checkStage(IndexedStage s, int time, int size, int fewest) {
        Board b = s.getStage();
        assertEquals(Arrays.asList(time, size, fewest), Arrays.asList(s.getIndex(), b.getTiles().length, b.getShuffleCount()));
        // No solution in one move fewer, plus one at fewest, shows that the shuffle count is the
        // exact fewest.
        assertNull(solution(b, fewest - 1));
        assertNotNull(solution(b, fewest));
    }
}
