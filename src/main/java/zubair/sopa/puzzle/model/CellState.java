/*
 * Per-cell marks used by PathSearch: unvisited, on the current path, or a dead end.
 */
package zubair.sopa.puzzle.model;

public enum CellState {
    UNDEFINED, POSSIBLE, IMPOSSIBLE;
}
