/*
 * The constructor adds the best-score label, then one button per LevelInfo, then previous and
 * next, registers the scene with the SimplePager and jumps to a page. After that, every page
 * change runs tick, which walks all level buttons and compares each one's page with the pager's.
 * Every button exists for the whole life of the scene, so paging only calls a on existing buttons
 * and creates none.
 */
package zubair.sopa.score;

import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

import java.util.ArrayList;
import java.util.List;

import zubair.sopa.listener.Tickable;
import zubair.sopa.pager.Pager;
import zubair.sopa.pager.SimplePager;
import zubair.sopa.puzzle.model.LevelInfo;
import zubair.sopa.scene.BaseScene;

/**
 * The best timed score and the levels, five to a page. An unlocked level is a button that plays
 * it; a locked one is disabled and greyed. The pager ticks the scene, which then shows the
 * buttons of the current page. It opens on the page of the last unlocked level, or on the first
 * when none is unlocked.
 */
public class ScoresScene extends BaseScene implements Tickable {
    private static final int PAGE_SIZE = 5;
    private static final org.andengine.f.d.a LOCKED_COLOR = new org.andengine.f.d.a(0.6f, 0.6f, 0.6f);

    private final Pager pager;
    private final List<a_2> levelButtons = new ArrayList<>();
    private a_2 previousButton;
    private a_2 nextButton;

    public ScoresScene() {
        setBackground(new org.andengine.c.d.a.a(org.andengine.f.d.a.b_4));
        addBestScore();
        final List<LevelInfo> levels = progress.getProgressList();
        // The pager is given only the level count and the page size; tick then maps list index i
        // to page i / PAGE_SIZE.
        pager = new SimplePager(levels.size(), PAGE_SIZE);
        for (int i = 0; i < levels.size(); i++) {
            // i % PAGE_SIZE is the row on its page, so the sixth level (i = 5) sits in row 0 of
            // page 1, in the same spot as the first level.
            addLevel(levels.get(i), i % PAGE_SIZE);
        }
        addPageButtons();
        // Registered before goTo, so the opening jump is made while this scene is already
        // listening.
        pager.addListener(this);
        final LevelInfo best = progress.getBestProgress();
        // Level ids start at 1, so id 7 gives page (7 - 1) / 5 = 1, the second page; with no best
        // progress the scene opens on page 0.
        pager.goTo(best == null ? 0 : (best.getLevelId() - 1) / PAGE_SIZE);
    }

    private void addBestScore() {
        final Score best = context.progressReporter.getTopScore();
        final String text = best == null ? "No best score yet"
                : "Best: " + best.getPoints() + " points, " + best.getSolvedLevels() + " levels";
        b(new b_2(camera.e() * 0.05f, camera.f() * 0.03f, context.labelFont, text, textures));
    }

    private void addLevel(LevelInfo info, int row) {
        // Copied to a local so that the click handler captures only the id.
        final int levelId = info.getLevelId();
        // Rows start at 0.12 of camera.f() and are 0.13 apart, so row 4 sits at 0.64, clear of the
        // page buttons at 0.8.
        a_2 levelButton = new a_2(camera.e() * 0.05f, camera.f() * (0.12f + row * 0.13f),
                context.levelButtonRegion, textures, new a_2.a() {
            @Override
            public void a(a_2 pButton, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                navigator.openLevel(levelId);
            }
        });
        levelButton.b(new b_2(40, 40, context.labelFont, String.valueOf(levelId), textures));
        levelButton.b(new b_2(250, 40, context.labelFont, "Stars: " + info.getStars(), textures));
        // A fewest-moves value of -1 is shown as a dash instead of the number.
        levelButton.b(new b_2(550, 40, context.labelFont, "Moves: "
                + (info.getFewestMoves() == -1 ? "-" : info.getFewestMoves()), textures));
        // Locked buttons still go through b, a and levelButtons like the others, so a list index
        // always equals the level's position.
        if (info.isLocked()) {
            levelButton.c(false);
            levelButton.a(LOCKED_COLOR);
        }
        b(levelButton);
        a(levelButton);
        levelButtons.add(levelButton);
    }

    private void addPageButtons() {
        previousButton = new a_2(camera.e() * 0.05f, camera.f() * 0.8f, context.previousRegion,
                textures, new a_2.a() {
            @Override
            public void a(a_2 pButton, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                pager.previous();
            }
        });
        b(previousButton);
        a(previousButton);

        nextButton = new a_2(camera.e() * 0.7f, camera.f() * 0.8f, context.nextRegion,
                textures, new a_2.a() {
            @Override
            public void a(a_2 pButton, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                pager.next();
            }
        });
        b(nextButton);
        a(nextButton);
    }

    @Override
    public void tick() {
        for (int i = 0; i < levelButtons.size(); i++) {
            // Index i belongs to page i / PAGE_SIZE, so i = 7 is on page 1, by the same rule that
            // gives rows in addLevel.
            levelButtons.get(i).a(i / PAGE_SIZE == pager.getPage());
        }
        // Driven by the pager's first and last checks, so previous and next depend only on the
        // current page.
        previousButton.a(!pager.isFirst());
        nextButton.a(!pager.isLast());
    }

    @Override
    public void onBackPressed() {
        // closeScores disposes this scene, unloads the scores regions and resumes the menu.
        navigator.closeScores();
    }

    @Override
    public void dispose() {
        close();
    }
}
