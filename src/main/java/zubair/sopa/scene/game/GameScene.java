/*
 * Level scene for a normal puzzle: it builds a PuzzleGame from the given board, shows the level
 * number, and offers a button that restarts from levelCopy. When solved it stores the result
 * through the level provider, passes on the next level id, blocks back navigation, and later hands
 * the result to the navigator.
 */
package zubair.sopa.scene.game;

import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

import zubair.sopa.puzzle.model.Board;
import zubair.sopa.puzzle.model.LevelResult;
import zubair.sopa.puzzle.model.PuzzleGame;

public class GameScene extends LevelScene {

    private boolean solved = false;
    private a_2 backButton;


    public GameScene(Board level) {
        super(level);
    }

    @Override
    protected void initPuzzle() {
        puzzle = new PuzzleGame(level);
        puzzle.addListener(this);
    }

    @Override
    public void onSolved() {
        backButton.a(false);
        final Board current = puzzle.getBoard();
        // The solved board becomes a result that is stored before level id + 1 is passed on, e.g.
        // solving level 7 passes 8.
        final LevelResult result = progress.toResult(current);
        progress.updateProgress(result);
        progress.completeLevel(current.getLevelId().intValue() +1);
        solved = true;
         // The result screen opens from the callback built with 1.5f, not at once; that callback
         // first passes its handler to engine.b.
         engine.a(new org.andengine.b.b.c.b(1.5f, new org.andengine.b.b.c.a() {
            @Override
            public void a(org.andengine.b.b.c.b pOnCompleteTransition) {
                engine.b(pOnCompleteTransition);
                navigator.showResult(result);
            }
        }));
    }

    @Override
    public void onBackPressed() {
        if (!solved) {
            navigator.goBack();
        }
    }

    @Override
    protected void buildExtras() {
        b_2 text = new b_2(0, camera.f() * 0.96f, context.labelFont, "Level", textures);
        text.d(0, 0);
        text.e(0.3f);
        b(text);

        text = new b_2(0, camera.f() * 0.85f, context.labelFont, String.valueOf(puzzle.getBoard().getLevelId()), textures);
        b(text);
    }

    @Override
    protected void buildButtons() {
        backButton = new a_2(camera.e() - 300, camera.f() - 300, context.restartButtonRegion, textures, new a_2.a() {
            @Override
            public void a(a_2 pButton, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // levelCopy is the Board that LevelScene built from the puzzle's board at
                // construction, before any move.
                navigator.restartLevel(levelCopy);
            }
        });
        backButton.h(300);
        backButton.i(300);
        a(backButton);
        b(backButton);
    }
}
