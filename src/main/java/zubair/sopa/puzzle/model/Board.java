/*
 * Holds one puzzle level's grid of tiles together with its start cell, search depth, shuffle
 * count, move counter and level info. BoardShuffler and BoardShifter rotate lines of the grid in
 * place and raise the move counter through the package-private incrementMoves. PuzzleGame clears
 * that counter with resetMoves, and PathSearch reads the start cell and depth through
 * package-private getters. The copy constructor builds a new grid holding the same tile objects,
 * so a copy can be shifted without changing the original's layout.
 */
package zubair.sopa.puzzle.model;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class Board {
    private Integer levelId;
    private Tile[][] tiles;
    /**
     * startX is passed to PathSearch as the start row and startY as the start column, and
     * searchDepth is that search's depth argument.
     */
    private int startX, startY, moves, shuffleCount, searchDepth;
    private LevelInfo info;

    public Board() {
        moves = 0;
    }

    /**
     * moves is not copied, so the copy starts at zero. The row arrays are new, but each Tile is
     * shared with other, so changing a Tile's fields shows in both boards.
     */
    public Board(Board other) {
        Tile[][] tiles = new Tile[other.tiles.length][other.tiles[0].length];
        for (int i = 0; i < other.tiles.length; i++)
            System.arraycopy(other.tiles[i], 0, tiles[i], 0, other.tiles[i].length);
        this.tiles = tiles;
        this.levelId = other.getLevelId();
        if (other.info == null) info = null;
        else this.info = new LevelInfo(other.info);
        this.shuffleCount = other.shuffleCount;
        this.startX = other.startX;
        this.startY = other.startY;
        this.searchDepth = other.searchDepth;
    }

    public int getShuffleCount() {
        return shuffleCount;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    public void setLevelId(Integer levelId) {
        this.levelId = levelId;
    }

    public void setInfo(LevelInfo info) {
        this.info = info;
    }

    public void setTiles(Tile[][] tiles) {
        this.tiles = tiles;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }

    public Tile[][] getTiles() {
        return tiles;
    }

    int getStartX() {
        return startX;
    }

    public void setShuffleCount(int shuffleCount) {
        this.shuffleCount = shuffleCount;
    }

    int getStartY() {
        return startY;
    }

    public void setSearchDepth(int searchDepth) {
        this.searchDepth = searchDepth;
    }

    void incrementMoves() {
        moves++;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Board)) return false;

        Board board = (Board) o;

        // EqualsBuilder compares the tile grids element by element using Tile.equals, so two
        // boards with separate but matching grids are equal.
        return new EqualsBuilder()
                .append(levelId, board.levelId)
                .append(tiles, board.tiles)
                .append(startX, board.startX)
                .append(startY, board.startY)
                .append(moves, board.moves)
                .append(info, board.info)
                .append(shuffleCount, board.shuffleCount)
                .append(searchDepth, board.searchDepth)
                .isEquals();
    }

    public int getMoves() {
        return moves;
    }

    @Override
    public int hashCode() {
        // tiles is left out of the hash. The hash still agrees with equals, because boards that
        // are equal also match on every field hashed here.
        int result = levelId != null ? levelId.hashCode() : 0;
        result = 31 * result + startX;
        result = 31 * result + startY;
        result = 31 * result + moves;
        result = 31 * result + (info != null ? info.hashCode() : 0);
        result = 31 * result + shuffleCount;
        result = 31 * result + searchDepth;
        return result;
    }

    void resetMoves() {
        moves = 0;
    }

    public LevelInfo getInfo() {
        return info;
    }

    public Integer getLevelId() {
        return levelId;
    }

    int getSearchDepth() {
        return searchDepth;
    }
}
