/*
 * Turns level file lines into a Board: parseLevel reads header numbers up to a line starting with
 * '#', then buildGrid maps each later character through TileMaps.CHAR_TO_CELL, opens edge cells
 * toward the inside and records the start position.
 */
package zubair.sopa.level;

import java.util.ArrayList;
import java.util.List;

import zubair.sopa.puzzle.model.Board;
import zubair.sopa.puzzle.model.Tile;
import zubair.sopa.puzzle.model.TileType;

public class LevelParser {
    private void validateBorderCell(Tile cell) {
        if(cell.getTileType() == TileType.PUZZLE)
            throw new IllegalArgumentException("Just Finish, Start and None allowed in the borders");
    }

    /**
     * Lines are rows and characters columns, stored as grid[column][row]; the width comes from the
     * first grid line.
     */
    private Tile[][] buildGrid(final String[] readLines, final Board board) {
        Tile[][] grid = new Tile[readLines[0].length()][readLines.length];
        for (int j = 0; j < readLines[0].length(); j++) {
            for (int i = 0; i < readLines.length; i++) {
                Tile cell = new Tile(TileMaps.CHAR_TO_CELL.get(readLines[i].charAt(j)));

                // An edge cell that isn't NONE must be a start or finish, else
                // IllegalArgumentException; it gets the flag the generator's walk sets when
                // leaving that edge inward, so column 0 opens down and row 0 opens right.
                if(cell.getTileType() != TileType.NONE) {
                    if(j == 0) {
                        validateBorderCell(cell);
                        cell.setDown(true);
                    }
                    if(j == readLines[0].length() -1) {
                        validateBorderCell(cell);
                        cell.setUp(true);
                    }

                    if(i == 0) {
                        validateBorderCell(cell);
                        cell.setRight(true);
                    }

                    if(i == readLines.length - 1) {
                        validateBorderCell(cell);
                        cell.setLeft(true);
                    }

                }

                grid[j][i] = cell;

                if(cell.getTileType() == TileType.START) {
                    board.setStartX(j);
                    board.setStartY(i);
                }
            }
        }
        return grid;
    }

    public Board parseLevel(final String[] readLines) {
        final Board board = new Board();
        int i = 0;
        // Header lines: 0 is the level id, 1 the shuffle count, 2 the search depth, any further
        // ones are ignored. For ["3","5","4","#","nsn",...] itemOffset is 4, skipping the '#'
        // line.
        while (readLines[i].charAt(0) != '#') {
            switch (i) {
                case 0: board.setLevelId(Integer.parseInt(readLines[0]));break;
                case 1: board.setShuffleCount(Integer.parseInt(readLines[1]));break;
                case 2: board.setSearchDepth(Integer.parseInt(readLines[2]));break;
                default: break;
            }
            i++;
        }

        final int itemOffset = i+1;
        final List<String> list = new ArrayList<>();
        for(i = itemOffset; i < readLines.length; i++){
            list.add(i-itemOffset, readLines[i]);
        }
        String[] stockArr = new String[list.size()];
        stockArr = list.toArray(stockArr);

        board.setTiles(buildGrid(stockArr, board));
        return board;
    }
}
