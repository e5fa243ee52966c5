/*
 * One grid cell: its type, a shortcut character and four flags saying which sides are open.
 * PathSearch links two neighbouring cells only when both facing sides are open. BoardShifter
 * counts a shift only if some moved tile's shortcut is not 'o'.
 */
package zubair.sopa.puzzle.model;

public class Tile {
    private boolean left, right, up, down;
    private TileType tileType;
    private char shortcut;

    /**
     * A default tile has type NONE, which PathSearch never steps onto, and all sides closed.
     */
    public Tile() {
        this(TileType.NONE, 'n');
    }

    /**
     * Copies all six fields, so later setter calls on either tile do not affect the other.
     */
    public Tile(Tile other) {
        this.left = other.isLeft();
        this.right = other.isRight();
        this.up = other.isUp();
        this.down = other.isDown();
        this.tileType = other.getTileType();
        this.shortcut = other.getShortcut();
    }

    public Tile(TileType tileType, char shortcut) {
        left = false;
        right = false;
        up = false;
        down = false;
        this.tileType = tileType;
        this.shortcut = shortcut;
    }

    public Tile(boolean left, boolean right, boolean up, boolean down, TileType tileType, char shortcut) {
        this.left = left;
        this.right = right;
        this.up = up;
        this.down = down;
        this.tileType = tileType;
        this.shortcut = shortcut;
    }

    public void setShortcut(char shortcut) {
        this.shortcut = shortcut;
    }

    public void setTileType(TileType tileType) {

        this.tileType = tileType;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public boolean isLeft() {
        return left;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public boolean isRight() {
        return right;
    }

    public void setUp(boolean up) {
        this.up = up;
    }

    public boolean isUp() {
        return up;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    public boolean isDown() {
        return down;
    }

    public TileType getTileType() {
        return tileType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so a subclass instance never equals a plain
        // Tile.
        if (o == null || getClass() != o.getClass()) return false;

        Tile tile = (Tile) o;

        return right == tile.right && up == tile.up && down == tile.down && shortcut == tile.shortcut && left == tile.left && tileType == tile.tileType;
    }

    public char getShortcut() {
        return shortcut;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal tiles get equal hashes.
        int result = (left ? 1 : 0);
        result = 31 * result + (right ? 1 : 0);
        result = 31 * result + (up ? 1 : 0);
        result = 31 * result + (down ? 1 : 0);
        result = 31 * result + (tileType != null ? tileType.hashCode() : 0);
        result = 31 * result + (int) shortcut;
        return result;
    }

    @Override
    public String toString() {
        // The open sides are left out of the text.
        return "Tile{" +
                "tileType=" + tileType +
                ", shortcut=" + shortcut +
                '}';
    }
}
