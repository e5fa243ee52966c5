/*
 * PathSearch stops at FINISH and never enters NONE; it treats the other types alike.
 */
package zubair.sopa.puzzle.model;

public enum TileType {
    START,
    FINISH,
    PUZZLE,
    NONE,
    UNDEFINED,
}
