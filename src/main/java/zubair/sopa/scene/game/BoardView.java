/*
 * Draws the puzzle board as TileSprite children and animates one line sliding. build reads the
 * model's tile grid, keeps PUZZLE sprites in cells indexed [column][row], puts START and FINISH
 * sprites one cell inward from the edge, and adds a frame over the interior. slide moves the model
 * first and then animates that line; onStepDone notifies the puzzle's listeners when the last
 * animation ends or build interrupts a slide.
 */
package zubair.sopa.scene.game;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.andengine.c.a.f;
import org.andengine.c.a_2;
import org.andengine.c.b_2;

import zubair.sopa.puzzle.model.Game;

class BoardView extends a_2 {
    private final Map<Character, org.andengine.opengl.c.c.d> glyphs;
    private final Game puzzle;
    private final float cellSize;
    private final org.andengine.opengl.d.e textures2;
    private TileSprite[][] cells;
    private boolean animating = false;
    private int animTotal;
    private int animDone;
    private final org.andengine.opengl.c.c.b borderTexture;


    BoardView(float pX, float pY, float cellSize, Game puzzle, Map<Character, org.andengine.opengl.c.c.d> glyphs, org.andengine.opengl.d.e textures2, org.andengine.opengl.c.c.b borderTexture) {
        super(pX, pY);
        this.puzzle = puzzle;
        this.cellSize = cellSize;
        this.glyphs = glyphs;
        this.textures2 = textures2;
        this.borderTexture = borderTexture;
    }

    /**
     * START and FINISH sprites sit on border cells and are drawn one cell inward: column 0 adds
     * cellSize to x, the last column subtracts it, row 0 adds it to y and any other cell subtracts
     * it. Column tests come first, so a corner follows its column. These sprites are not stored in
     * cells, so slide never animates them.
     */
    private TileSprite createTile(int col, int row, float pX, float pY, List<org.andengine.opengl.c.c.b> textureRegions, zubair.sopa.puzzle.model.Tile[][] tiles) {
        TileSprite tile;
        if (col == 0) {
            tile = new TileSprite(pX + cellSize, pY, cellSize, cellSize, textureRegions, textures2);
            b(tile);
        } else if (col == tiles.length - 1) {
            tile = new TileSprite(pX - cellSize, pY, cellSize, cellSize, textureRegions, textures2);
            tile.b(tile.x() / 2, tile.y() / 2);
            tile.d(180);
            b(tile);
        } else if (row == 0) {
            tile = new TileSprite(pX, pY + cellSize, cellSize, cellSize, textureRegions, textures2);
            tile.b(tile.x() / 2, tile.y() / 2);
            tile.d(90);
            b(tile);
        } else {
            tile = new TileSprite(pX, pY - cellSize, cellSize, cellSize, textureRegions, textures2);
            tile.b(tile.x() / 2, tile.y() / 2);
            tile.d(270);
            b(tile);
        }
        return tile;
    }

    /**
     * Counts finished tile animations; the slide ends when the count reaches animTotal, or at once
     * when end is true, and only then are the puzzle's listeners notified.
     */
    private void onStepDone(boolean end) {
        animDone++;
        if (animDone == animTotal | end) {
            animating = false;
            puzzle.notifyListeners();
        }
    }

    void slide(boolean vertical, int index, int direction) {
        if (index < 0) {
            return;
        }
        index++;
        if (vertical) {
            // Rejects lines past the last interior one: with 6 rows, a shifted index of 5 or more
            // returns without moving anything.
            if (index > cells[0].length - 2) {
                return;
            }
            // The model moves before any animation starts, so whatever reacts to the notification
            // sent when the animations end sees the moved state.
            puzzle.move(true, index - 1, direction, true);
            animating = true;
            // Only interior tiles animate: with 6 columns, 4 modifiers must finish before
            // onStepDone clears animating.
            animTotal = cells.length - 2;
            animDone = 0;
            for (int i = 1; i < cells.length - 1; i++) {
                final TileSprite currentTile = cells[i][index];
                float oldY = currentTile.g();
                float newY = currentTile.g() + direction * currentTile.x();
                org.andengine.f.h.a.c easing = org.andengine.f.h.a.c.a();

                // The override routes c through a, so each tile's completion calls onStepDone once
                // and then the superclass c.
                currentTile.a(new org.andengine.c.a.e(0.3f, oldY, newY, easing) {
                    protected void a(b_2 pShape) {
                        onStepDone(false);
                        super.c(pShape);
                    }

                    @Override
                    protected void c(Object pEntity) {
                        a((b_2) pEntity);
                    }
                });
            }
        } else {
            if (index > cells.length - 2) {
                return;
            }

            puzzle.move(false, index - 1, direction, true);

            animating = true;
            animTotal = cells[index].length - 2;
            animDone = 0;

            for (int i = 1; i < cells[index].length - 1; i++) {
                final TileSprite currentTile = cells[index][i];
                float oldX = currentTile.h();
                float newX = currentTile.h() + direction * currentTile.x();
                org.andengine.f.h.a.c easing = org.andengine.f.h.a.c.a();

                currentTile.a(new f(0.3f, oldX, newX, easing) {

                    protected void a(b_2 pShape) {
                        onStepDone(false);
                        super.c(pShape);
                    }

                    @Override
                    protected void c(Object pEntity) {
                        a((b_2) pEntity);
                    }
                });
            }
        }
    }

    /**
     * Rebuilds every sprite from the model; animate picks colour index 1, which TileSprite maps to
     * the upper-case shortcut's glyph, and 0 the plain glyph.
     */
    void build(boolean animate) {
        int colorIndex;
        if (animate) {
            colorIndex = 1;
        } else {
            colorIndex = 0;
        }

        k();

        // A slide still running when build starts is ended here, so its listeners are still
        // notified once.
        if (animating) {
            onStepDone(true);
        }

        zubair.sopa.puzzle.model.Tile[][] tiles = puzzle.getBoard().getTiles();
        int columns = tiles.length;
        int rows = tiles[0].length;

        // Entries stay null for skipped, START and FINISH cells; only PUZZLE sprites are kept for
        // slide.
        cells = new TileSprite[columns][rows];
        // positions are kept as whole pixels
        int pY = 0;

        for (int j = 0; j < rows; j++) {
            int pX = 0;
            for (int i = 0; i < columns; i++) {
                // Shortcut 'n' marks an empty cell: no sprite is made, but x still advances so
                // later columns stay aligned.
                if (tiles[i][j].getShortcut() == 'n') {
                    pX += cellSize;
                    continue;
                }
                List<org.andengine.opengl.c.c.b> textureRegions = Arrays.asList(glyphs.get(tiles[i][j].getShortcut()),glyphs.get(Character.toUpperCase(tiles[i][j].getShortcut())));

                switch (tiles[i][j].getTileType()) {

                    case PUZZLE:
                        TileSprite tile = new TileSprite(pX, pY, cellSize, cellSize, textureRegions, textures2);
                        tile.setColorIndex(colorIndex);
                        b(tile);
                        cells[i][j] = tile;
                        break;
                    case FINISH:
                        createTile(i, j, pX, pY, textureRegions, tiles).setColorIndex(colorIndex);
                        break;
                    case START:
                        createTile(i, j, pX, pY, textureRegions, tiles).setColorIndex(colorIndex);
                        break;
                }
                pX += cellSize;
            }
            pY += cellSize;
        }
        // The frame starts one cell in and spans columns - 2 cells each way, e.g. 4 cells of 180
        // for a 6-column board.
        b(new org.andengine.c.f.b(cellSize, cellSize,
                cellSize * (columns - 2), cellSize * (columns - 2),
                borderTexture, textures2));
    }

    @Override
    public void t() {
        k();
        super.t();
    }
}
