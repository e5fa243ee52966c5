/*
 * Builds random puzzle boards with one carved path from an edge start to an edge finish.
 * carveRandomField makes a random walk through the interior, linking neighbouring cells by their
 * flags and starting over on a dead end or a path length outside the limits. generate then
 * shuffles each carved board and repeats until PathSolver's shortest solution needs exactly the
 * requested number of shifts.
 */
package zubair.sopa.level;

import zubair.sopa.puzzle.model.Board;
import zubair.sopa.puzzle.model.BoardShuffler;
import zubair.sopa.puzzle.model.BoardShifter;
import zubair.sopa.puzzle.model.Tile;
import zubair.sopa.puzzle.model.TileType;

public class LevelGenerator {

    /**
     * Indexed by direction: 0 moves +y, 1 moves +x, 2 moves -y, 3 moves -x; the switch below links
     * the two cells with the matching flag pair.
     */
    private int[] DX = { 0, 1, 0, -1 };
    private int[] DY = { 1, 0, -1, 0 };

    private final BoardShuffler filler;
    private final PathSolver solver;

    public LevelGenerator() {
        this.filler = new BoardShuffler();
        this.solver = new PathSolver(new BoardShifter());
    }

    private Board carveRandomField(int xSize, int ySize, int lowerLimit, int upperLimit) {
        // underlying matrix which holds the playing board information
        int length = 0;
        Board board = new Board();
        Tile matrix[][] = new Tile[xSize][ySize];
        // Interior cells start UNDEFINED with shortcut 'o', which is what lets the walk enter
        // them; the border rows and columns get default tiles.
        for (int x = 1; x < xSize - 1; x++) {
            for (int y = 1; y < ySize - 1; y++) {
                matrix[x][y] = new Tile(false, false, false, false,
                        TileType.UNDEFINED, 'o');
            }
        }

        for (int x = 0; x < xSize; x++) {
            matrix[x][0] = new Tile();
        }
        for (int x = 0; x < xSize; x++) {
            matrix[x][ySize - 1] = new Tile();
        }
        for (int y = 0; y < ySize; y++) {
            matrix[0][y] = new Tile();
        }
        for (int y = 0; y < ySize; y++) {
            matrix[xSize - 1][y] = new Tile();
        }
        int y, x, direction;

        // The start sits on a random edge, never a corner (with xSize 6 the index is 1 to 4), and
        // its first direction points inward.
        switch ((int) (Math.random() * 4)) {
            case 0:
                matrix[x = (int) (Math.random() * (xSize - 2) + 1)][y = 0] = new Tile(false, true,
                        false, false, TileType.START, 's');
                direction = 0;
                break;
            case 1:
                matrix[x = (int) (Math.random() * (xSize - 2) + 1)][y = ySize - 1] = new Tile(true,
                        false, false, false, TileType.START, 's');
                direction = 2;
                break;
            case 2:
                matrix[x = 0][y = (int) (Math.random() * (ySize - 2) + 1)] = new Tile(false, false,
                        false, true, TileType.START, 's');
                direction = 1;
                break;
            case 3:
                matrix[x = xSize - 1][y = (int) (Math.random() * (ySize - 2) + 1)] = new Tile(
                        false, false, true, false, TileType.START, 's');
                direction = 3;
                break;
            default:
                throw new IllegalStateException("Wrong Random");
        }
        int startX = x, startY = y;
        // Walks until it reaches a border cell other than the start, counting each step in length.
        while ((x != 0 && x != xSize - 1 && y != 0 && y != ySize - 1) || x == startX
                && y == startY) {
            length++;
            // Change Direction
            if (Math.random() < 0.7f && (startX != x || startY != y)) {
                direction = (int) (Math.random() * 4);

            }
            int nextX = x + DX[direction];
            int nextY = y + DY[direction];
            boolean[] checkedDirections = { false, false, false, false };

            // A target is allowed only if it is still UNDEFINED or has shortcut 'n', so visited
            // cells, now PUZZLE, and the start cannot be re-entered.
            while (matrix[nextX][nextY].getTileType() != TileType.UNDEFINED
                    && matrix[nextX][nextY].getShortcut() != 'n') {

                // Only after all four directions have failed from this cell is the whole field
                // dropped and carved again.
                if (checkedDirections[0] && checkedDirections[1]
                        && checkedDirections[2] && checkedDirections[3])
                    return carveRandomField(xSize, ySize, lowerLimit, upperLimit);
                checkedDirections[direction] = true;
                direction = (int) (0 + Math.random() * 4);
                nextX = x + DX[direction];
                nextY = y + DY[direction];
            }

            switch (direction) {
                case 0:
                    matrix[x][y].setRight(true);
                    matrix[nextX][nextY].setLeft(true);
                    break;
                case 1:
                    matrix[x][y].setDown(true);
                    matrix[nextX][nextY].setUp(true);
                    break;
                case 2:
                    matrix[x][y].setLeft(true);
                    matrix[nextX][nextY].setRight(true);
                    break;
                case 3:
                    matrix[x][y].setUp(true);
                    matrix[nextX][nextY].setDown(true);
                    break;
                default:
                    throw new IllegalStateException("Wrong Direction");
            }
            matrix[nextX][nextY].setTileType(TileType.PUZZLE);

            y = nextY;
            x = nextX;
        }

        // Off-path cells have no flags and become 'o'; setting PUZZLE before the lookup matches
        // the CELL_TO_CHAR keys, which are PUZZLE with shortcut 'o' apart from the NONE one.
        for (int tileX = 1; tileX < xSize - 1; tileX++) {
            for (int tileY = 1; tileY < ySize - 1; tileY++) {
                matrix[tileX][tileY].setTileType(TileType.PUZZLE);
                matrix[tileX][tileY].setShortcut(TileMaps.CELL_TO_CHAR
                        .get(matrix[tileX][tileY]));
            }
        }

        matrix[x][y].setTileType(TileType.FINISH);
        matrix[x][y].setShortcut('f');
        board.setStartX(startX);
        board.setStartY(startY);
        board.setTiles(matrix);
        // A path through 5 interior cells takes 6 steps, so length is 6 and searchDepth 5; a count
        // outside [lowerLimit, upperLimit] makes a new field.
        board.setSearchDepth(length - 1);
        // Difficulty control
        if (length-1 < lowerLimit || upperLimit < length - 1)
            return carveRandomField(xSize, ySize, lowerLimit, upperLimit);
        else
            return board;
    }

    /**
     * Boards are square; minDif and maxDif bound the path count, while difficulty goes to the
     * shuffler and must equal the shortest shift count.
     */
    public Board generate(final int size, final int difficulty, int minDif, int maxDif) {
        Board b;
        do {
            b = carveRandomField(size, size, minDif, maxDif);
            b = filler.shuffle(b, difficulty, difficulty);
        } while (solver.findShortest(b, difficulty).getShuffleCount() != difficulty);
        return b;
    }
}
