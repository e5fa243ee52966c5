/*
 * Two lookup tables between level-file letters and tile templates: LevelParser reads CHAR_TO_CELL
 * and LevelGenerator reads CELL_TO_CHAR, whose lookups depend on Tile's equals and hashCode.
 */
package zubair.sopa.level;

import java.util.HashMap;
import java.util.Map;

import zubair.sopa.puzzle.model.Tile;
import zubair.sopa.puzzle.model.TileType;

public final class TileMaps {

    /**
     * s, f and n are START, FINISH and NONE with no flags; the other letters are PUZZLE tiles, one
     * per combination of the four flags: o has none, t, b, r and l one each, a, u, c, e, g and i
     * two, d, h, j and k three, and m all four, 16 in total.
     */
    static final Map<Character, Tile> CHAR_TO_CELL = new HashMap<>();

    static {
        CHAR_TO_CELL.put('s', new Tile(false, false, false, false,
                TileType.START, 's'));
        CHAR_TO_CELL.put('f', new Tile(false, false, false, false,
                TileType.FINISH, 'f'));
        CHAR_TO_CELL.put('n', new Tile(false, false, false, false,
                TileType.NONE, 'n'));
        CHAR_TO_CELL.put('o', new Tile(false, false, false, false,
                TileType.PUZZLE, 'o'));
        CHAR_TO_CELL.put('t', new Tile(true, false, false, false,
                TileType.PUZZLE, 't'));
        CHAR_TO_CELL.put('b', new Tile(false, true, false, false,
                TileType.PUZZLE, 'b'));
        CHAR_TO_CELL.put('r', new Tile(false, false, false, true,
                TileType.PUZZLE, 'r'));
        CHAR_TO_CELL.put('l', new Tile(false, false, true, false,
                TileType.PUZZLE, 'l'));
        CHAR_TO_CELL.put('a', new Tile(false, false, true, true,
                TileType.PUZZLE, 'a'));
        CHAR_TO_CELL.put('u', new Tile(false, true, false, true,
                TileType.PUZZLE, 'u'));
        CHAR_TO_CELL.put('c', new Tile(false, true, true, false,
                TileType.PUZZLE, 'c'));
        CHAR_TO_CELL.put('d', new Tile(false, true, true, true,
                TileType.PUZZLE, 'd'));
        CHAR_TO_CELL.put('e', new Tile(true, false, false, true,
                TileType.PUZZLE, 'e'));
        CHAR_TO_CELL.put('g', new Tile(true, false, true, false,
                TileType.PUZZLE, 'g'));
        CHAR_TO_CELL.put('h', new Tile(true, false, true, true,
                TileType.PUZZLE, 'h'));
        CHAR_TO_CELL.put('i', new Tile(true, true, false, false,
                TileType.PUZZLE, 'i'));
        CHAR_TO_CELL.put('j', new Tile(true, true, false, true,
                TileType.PUZZLE, 'j'));
        CHAR_TO_CELL.put('k', new Tile(true, true, true, false,
                TileType.PUZZLE, 'k'));
        CHAR_TO_CELL.put('m', new Tile(true, true, true, true,
                TileType.PUZZLE, 'm'));
    }

    /**
     * Every key has shortcut 'o', the value interior cells still hold when LevelGenerator looks
     * them up, so the type and four flags pick the letter; the same flags give the same letter as
     * in CHAR_TO_CELL, for example true, false, true, false to g.
     */
    static final Map<Tile, Character> CELL_TO_CHAR = new HashMap<>();

    static {
        // There are no START or FINISH keys; LevelGenerator sets 's' and 'f' itself.
        CELL_TO_CHAR.put(new Tile(false, false, false, false,
                TileType.NONE, 'o'), 'n');
        CELL_TO_CHAR.put(new Tile(false, false, false, false,
                TileType.PUZZLE, 'o'), 'o');
        CELL_TO_CHAR.put(new Tile(true, false, false, false,
                TileType.PUZZLE, 'o'), 't');
        CELL_TO_CHAR.put(new Tile(false, true, false, false,
                TileType.PUZZLE, 'o'), 'b');
        CELL_TO_CHAR.put(new Tile(false, false, false, true,
                TileType.PUZZLE, 'o'), 'r');
        CELL_TO_CHAR.put(new Tile(false, false, true, false,
                TileType.PUZZLE, 'o'), 'l');
        CELL_TO_CHAR.put(new Tile(false, false, true, true,
                TileType.PUZZLE, 'o'), 'a');
        CELL_TO_CHAR.put(new Tile(false, true, false, true,
                TileType.PUZZLE, 'o'), 'u');
        CELL_TO_CHAR.put(new Tile(false, true, true, false,
                TileType.PUZZLE, 'o'), 'c');
        CELL_TO_CHAR.put(new Tile(false, true, true, true,
                TileType.PUZZLE, 'o'), 'd');
        CELL_TO_CHAR.put(new Tile(true, false, false, true,
                TileType.PUZZLE, 'o'), 'e');
        CELL_TO_CHAR.put(new Tile(true, false, true, false,
                TileType.PUZZLE, 'o'), 'g');
        CELL_TO_CHAR.put(new Tile(true, false, true, true,
                TileType.PUZZLE, 'o'), 'h');
        CELL_TO_CHAR.put(new Tile(true, true, false, false,
                TileType.PUZZLE, 'o'), 'i');
        CELL_TO_CHAR.put(new Tile(true, true, false, true,
                TileType.PUZZLE, 'o'), 'j');
        CELL_TO_CHAR.put(new Tile(true, true, true, false,
                TileType.PUZZLE, 'o'), 'k');
        CELL_TO_CHAR.put(new Tile(true, true, true, true,
                TileType.PUZZLE, 'o'), 'm');
    }
}
