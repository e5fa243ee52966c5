/*
 * Immutable bundle of one difficulty tier, built by LevelGenerator.stageParams from entry i of its
 * parallel arrays. Rows, columns, minMoves and bonus go to the board generator; tiles feeds the
 * capped move count and goal scales the score.
 */
package zubair.sopa.level2;

class Stage {
    private final int rows;
    private final int columns;
    private final int tiles;
    private final int goal;
    private final int minMoves;
    private final int bonus;

    Stage(int rows, int columns,int tiles, int goal,int minMoves, int bonus) {
        this.rows = rows;
        this.columns = columns;
        this.tiles = tiles;
        this.goal = goal;
        this.minMoves = minMoves;
        this.bonus = bonus;
    }

    int getTiles() {
        return tiles;
    }

    int getGoal() {
        return goal;
    }

    int getColumns() {
        return columns;
    }

    public int getRows() {
        return rows;
    }

    int getMinMoves() {
        return minMoves;
    }

    int getBonus() {
        return bonus;
    }
}
