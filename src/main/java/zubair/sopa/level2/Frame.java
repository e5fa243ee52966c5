/*
 * Immutable record of one LevelGenerator.advance call: the level number, the range start, the tile
 * count trimmed to fit under 35, the score before the call, and in delta the running score after
 * it.
 */
package zubair.sopa.level2;

public  class Frame {
    private final int level;
    private final int move;
    private final int used;
    private final int prevScore;
    private final int delta;

    Frame(int level, int move, int used, int prevScore,int delta) {
        this.level = level;
        this.move = move;
        this.used = used;
        this.prevScore = prevScore;
        this.delta=delta;
    }

    public int getLevel() {
        return level;
    }

    public int getUsed() {
        return used;
    }

    public int getMove() {
        return move;
    }

    public int getDelta() {
        return delta;
    }

    public int getPrevScore() {
        return prevScore;
    }
}
