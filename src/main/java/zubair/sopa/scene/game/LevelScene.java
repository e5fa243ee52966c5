/*
 * Abstract scene that lays out one puzzle level: the constructor builds background, board,
 * buttons, labels and swipe input in a fixed order, and update refreshes the move count, rebuilds
 * the board and, once solved, stops listening and defers onSolved. Subclasses create the puzzle
 * and add their own buttons and labels.
 */
package zubair.sopa.scene.game;

import org.andengine.c.g.b_2;

import zubair.sopa.listener.Updatable;
import zubair.sopa.puzzle.model.Board;
import zubair.sopa.puzzle.model.Game;
import zubair.sopa.scene.BaseScene;

public abstract class LevelScene extends BaseScene implements Updatable {
    protected Game puzzle;
    private BoardView board;
    protected float cellSize;
    protected org.andengine.c.d.a.a background;
    private b_2 movesText;
    protected final Board level;
    protected Board levelCopy;


    /**
     * level is stored before initPuzzle, which builds puzzle from it, and every later step reads
     * puzzle. The hooks run inside this constructor, before subclass field initializers, so a
     * hook's value in a subclass field that has an initializer is overwritten once this returns.
     */
    public LevelScene(Board level) {
        this.level = level;

        initPuzzle();

        // Cells are sized so the interior fits across camera.e(): a value of 720 with a 6-column
        // grid gives 180 per cell.
        computeCellSize((puzzle.getBoard().getTiles().length - 2));
        levelCopy=new Board(puzzle.getBoard());
        addBackground();
        buildBoard();
        buildButtons();
        buildLabels();
        buildExtras();
        addSwipeListener();
        registry.onLevelSceneCreated();
    }

    private void buildBoard() {
        float pY = getBoardTop();
        // The view starts one cell left of x 0, matching the detector origin at getBoardTop() +
        // cellSize, so touch index 0 falls on the first interior line.
        board = new BoardView(0 - cellSize, pY, cellSize, puzzle, context.letterRegions, textures, context.boardFrameRegion);
        board.build(false);
        b(board);
    }

    private void buildLabels() {
        movesText = new b_2(camera.e() * 0.67f, camera.f() * 0.03f, context.movesFont, String.valueOf(puzzle.getBoard().getMoves()), 4, textures);
        b(movesText);
        b_2 text = new b_2(camera.e() * 0.67f, camera.f() * 0.01f, context.labelFont, "Current Moves", textures);
        text.d(0, 0);
        text.e(0.3f);
        b(text);
        text = new b_2(0, camera.f() * 0.01f, context.minMovesFont, "Min. Moves", textures);
        text.d(0, 0);
        text.e(0.3f);
        b(text);

        text = new b_2(0, camera.f() * 0.03f, context.minMovesFont, String.valueOf(puzzle.getBoard().getShuffleCount()), textures);
        b(text);
    }

    private void addSwipeListener() {
        SwipeDetector detector = new SwipeDetector(0, getBoardTop() + cellSize, cellSize, board, puzzle);
        a(new org.andengine.d.b.b.b(0, 100, 0.01f, detector));
    }

    private void addBackground() {
        background = new org.andengine.c.d.a.a(org.andengine.f.d.a.b_4);
        a(background);
    }

    private void computeCellSize(int optimalCells) {
        cellSize = camera.e() / optimalCells;
    }

    @Override
    public void update() {
        // On a solved puzzle the scene unregisters itself so later notifications stop, and
        // onSolved runs from a callback built with 0.1f rather than directly.
        if (puzzle.isSolved()) {
            a((org.andengine.c.d.c) null);
            puzzle.removeListener(this);

            self.a(new org.andengine.b.b.c.b(0.1f, new org.andengine.b.b.c.a() {
                @Override
                public void a(org.andengine.b.b.c.b pOnCompleteTransition) {
                    self.b(pOnCompleteTransition);
                    onSolved();
                }
            }));
        }
        movesText.a(String.valueOf(puzzle.getBoard().getMoves()));
        // A solved puzzle rebuilds with colour index 1, an unsolved one with 0.
        animateBoard(puzzle.isSolved());
    }

    private void animateBoard(final boolean pAnimate) {
        self.a(new org.andengine.b.b.c.b(0.1f, new org.andengine.b.b.c.a() {
            @Override
            public void a(org.andengine.b.b.c.b pOnCompleteTransition) {
                self.b(pOnCompleteTransition);
                c(board);
                board.build(pAnimate);
                b(board);
            }
        }));
    }
    @Override
    public void dispose(){
        final LevelScene scene=this;
        engine.a(new org.andengine.b.b.c.b(0.1f, new org.andengine.b.b.c.a() {

            @Override
            public void a(org.andengine.b.b.c.b pOnCompleteTransition) {
                engine.b(pOnCompleteTransition);

               scene.k();


            }
        }));
    }

    public abstract void onSolved();
    protected abstract void initPuzzle();
    protected abstract void buildExtras();
    protected abstract void buildButtons();


    /**
     * Centres the grid using tiles.length for its height: with camera.f() 1280, cellSize 180 and 6
     * columns the top is (1280 - 1080) / 2 = 100.
     */
    protected float getBoardTop() {
        return (camera.f() - (cellSize * (puzzle.getBoard().getTiles().length))) / 2;
    }
}
