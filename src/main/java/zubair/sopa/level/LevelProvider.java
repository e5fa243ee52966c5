/*
 * Contract for level access: loading boards by id, rating finished boards, and reading, updating,
 * unlocking and syncing stored progress.
 */
package zubair.sopa.level;

import java.util.List;

import zubair.sopa.puzzle.model.Board;
import zubair.sopa.puzzle.model.LevelInfo;
import zubair.sopa.puzzle.model.LevelResult;

public interface LevelProvider {
    int getLevelCount();
    Board loadLevel(Integer id);
    LevelInfo updateProgress(LevelResult r);
    LevelResult toResult(Board board);
    void completeLevel(int levelId);
    List<LevelInfo> getProgressList();
    LevelInfo getBestProgress();
    void syncProgress();
}
