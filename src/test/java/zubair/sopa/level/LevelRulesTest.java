/*
 * Checks the level rules without Android. The parser's header, its column-major grid and its
 * border rules are tested, and the solver must find the fewest moves of a shipped level file. The
 * shifter must bound each line by its own side, and the star rater's bands are checked. Board
 * equality must include the grid and the level id, and SimplePager's page bounds and listener
 * calls are tested too.
 */
package zubair.sopa.level;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.junit.Test;

import zubair.sopa.pager.SimplePager;
import zubair.sopa.puzzle.model.*;

public class LevelRulesTest {
    private final LevelParser parser = new LevelParser();

    private Board parse(String... lines) {
        return parser.parseLevel(lines);
    }

    @Test
    public void parserReadsHeaderGridAndBorders() {
        // Header lines give level id 4 and shuffle count 2, "#" ends the header, and each later
        // string is a row. getTiles is indexed [column][row], so three rows of four give a 4 by 3
        // array, and 'm' at row 1, column 1 is t[1][1].
        Board b = parse("4", "2", "5", "9", "#", "snnn", "nmon", "nnnf");
        assertEquals(4, (int) b.getLevelId());
        assertEquals(2, b.getShuffleCount());
        Tile[][] t = b.getTiles();
        assertEquals(4, t.length);
        assertEquals(3, t[0].length);
        assertEquals('m', t[1][1].getShortcut());
        Tile start = t[0][0], finish = t[3][2], none = t[1][0];
        // Start in the top-left corner opens only down and right; finish in the bottom-right opens
        // only up and left.
        assertTrue(start.isDown() && start.isRight() && !start.isUp() && !start.isLeft());
        assertTrue(finish.isUp() && finish.isLeft() && !finish.isDown() && !finish.isRight());
        assertFalse(none.isRight() || none.isDown());
        assertFalse(t[2][1].isDown());
        try {
            // The 'o' at the end of "nmo" sits in the right border column, so parsing throws.
            parse("#", "nnn", "nmo", "snf");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Just Finish, Start and None allowed in the borders", e.getMessage());
        }
    }

    @Test
    public void solverFindsTheLevelFilesFewestMoves() throws Exception {
        // Reads level 8 from the project's assets; the file's shuffle count is taken as its fewest
        // moves.
        Board b = parse(Files.readAllLines(Paths.get("src/main/assets/levels/8.lv")).toArray(new String[0]));
        int fewest = b.getShuffleCount();
        PathSolver solver = new PathSolver(new BoardShifter());
        assertEquals(fewest, solver.findShortest(b, fewest).getShuffleCount());
        // No solution in one move fewer shows that the count is exact.
        assertNull(solver.findShortest(b, fewest - 1));
    }

    @Test
    public void shifterBoundsEachLineByItsOwnSideOnNonSquareBoards() {
        // The board is 4 wide and 5 tall, with 2 inner columns and 3 inner rows.
        Board b = parse("1", "1", "3", "#", "nsnn", "nion", "noan", "neon", "nnfn");
        BoardShifter s = new BoardShifter();
        assertTrue(s.shiftLine(b, true, 2, 1));
        assertEquals('o', b.getTiles()[1][3].getShortcut());
        // Column index 2 fits the 3 inner rows but not the 2 inner columns, so the shift is
        // refused and 'f' stays at [2][4].
        assertFalse(s.shiftLine(b, false, 2, 1));
        assertEquals('f', b.getTiles()[2][4].getShortcut());
    }

    @Test
    public void starRaterBands() {
        StarRater r = new StarRater();
        // With 6 as the second argument, 3 and 6 give 3 stars, 9 gives 2 and 10 gives 1, so the
        // 2-star band ends at 9.
        assertEquals(3, r.rate(3, 6));
        assertEquals(3, r.rate(6, 6));
        assertEquals(2, r.rate(9, 6));
        assertEquals(1, r.rate(10, 6));
    }

    @Test
    public void boardEqualsComparesTheGridDeeply() {
        String[] lines = {"1", "1", "3", "#", "nsn", "non", "nfn"};
        Board a = parse(lines), b = parse(lines);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertEquals(a, new Board(a));
        // Swapping a single tile object is enough to break equality, so the compare is deep.
        b.getTiles()[1][1] = new Tile();
        assertNotEquals(a, b);
        b = parse(lines);
        // The level id takes part in equality as well.
        b.setLevelId(2);
        assertNotEquals(a, b);
        assertNotEquals(a, "board");
    }

    @Test
    public void pagerCountsPagesAndStaysInBounds() {
        // 10 items at 5 per page give pages 0 and 1.
        SimplePager p = new SimplePager(10, 5);
        int[] ticks = {0};
        p.addListener(() -> ticks[0]++);
        p.previous();
        assertTrue(p.isFirst());
        p.next();
        p.next();
        assertEquals(1, p.getPage());
        assertTrue(p.isLast());
        p.goTo(2);
        p.goTo(-1);
        assertEquals(1, p.getPage());
        // Five calls fired the listener five times, even though previous at page 0, next at the
        // last page and both out-of-range goTo calls left the page where it was.
        assertEquals(5, ticks[0]);
        // 11 items need a third page, so page 2 is the last.
        p = new SimplePager(11, 5);
        p.goTo(2);
        assertTrue(p.isLast());
        p = new SimplePager(0, 5);
        // With no items there is a single page, which is both first and last.
        assertTrue(p.isFirst() && p.isLast());
    }
}
