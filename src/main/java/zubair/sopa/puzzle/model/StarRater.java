/*
 * Three stars within maxMoves, else two if maxMoves/moves > 0.6 (10 over 15 gives 0.67), else one.
 */
package zubair.sopa.puzzle.model;

public class StarRater {
  public int rate(int moves, int maxMoves) {
    if(maxMoves - moves >= 0) return 3;
    else if((double) maxMoves / moves > 0.6) return 2;
    return 1;
  }
}
