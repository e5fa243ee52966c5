/*
 * Scrambles a board in place with a random number of counted line shifts and records that number
 * on the board.
 */
package zubair.sopa.puzzle.model;

public class BoardShuffler {
    /**
     * @param board the board to shuffle
     * @return the shuffled board, with shuffleCount set
     */
    public Board shuffle(Board board, int min, int max) {
        BoardShifter shifter = new BoardShifter();
        // n is uniform over min..max inclusive: with min 3 and max 5 the value lies in [3,6) and
        // truncates to 3, 4 or 5.
        int n = (int) (Math.random() * (max - min + 1) + min);
        for (int i = 0; i < n; i++) {
            boolean vDir;
            // Attempts that return false still rotate their line, but they are retried, so each of
            // the n iterations ends with one counted move.
            do {
                vDir = Math.random() > 0.5;
            } while (!shifter.shiftLine(board, vDir, vDir ? (int) (Math.random() *
                    (board.getTiles()[0].length - 2)) : (int) (Math.random()
                    * (board.getTiles().length - 2)), Math.random() > 0.5 ? 1 : -1));
        }
        board.setShuffleCount(n);
        return board;
    }
}
