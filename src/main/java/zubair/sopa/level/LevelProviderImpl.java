/*
 * Combines LevelLoader for board layouts, ProgressStore for per-level progress and StarRater for
 * scoring. Loaded boards get their stored info attached, results are merged into stored progress
 * keeping the best values, and syncProgress adds store rows for level files the store lacks.
 */
package zubair.sopa.level;

import java.util.List;

import zubair.sopa.database.ProgressStore;
import zubair.sopa.puzzle.model.Board;
import zubair.sopa.puzzle.model.LevelInfo;
import zubair.sopa.puzzle.model.LevelResult;
import zubair.sopa.puzzle.model.StarRater;

public class LevelProviderImpl implements LevelProvider {
    private final LevelLoader levelLoader;
    private final ProgressStore storage;
    private final StarRater starRater;


    public LevelProviderImpl(LevelLoader loader, ProgressStore progressStore) {
        this.levelLoader = loader;
        this.storage = progressStore;
        this.starRater = new StarRater();
    }

    private Board applyStoredData(final Board board) {
        board.setInfo(storage.getLevel(board.getLevelId()));
        return board;
    }

    @Override
    public int getLevelCount() {
        return storage.countLevels();
    }

    @Override
    public Board loadLevel(final Integer levelId) {
        final Board board = levelLoader.loadLevel(levelId);
        // The requested id replaces whatever id the file's header held.
        board.setLevelId(levelId);

        return applyStoredData(board);
    }

    @Override
    public LevelInfo updateProgress(final LevelResult r) {
        final LevelInfo info = storage.getLevel(r.getLevelId());
        // A stored -1 means no move count yet. Stored 12 moves and 2 stars merged with 15 moves
        // and 3 stars give 12 moves and 3 stars.
        if(info.getFewestMoves() == -1 || info.getFewestMoves() > r.getMoves())
            info.setFewestMoves(r.getMoves());
        if(info.getStars() < r.getStars())
            info.setStars(r.getStars());

        return storage.updateLevel(info);
    }

    @Override
    public LevelResult toResult(Board board) {
        // Stars come from the moves made against the board's shuffle count.
        final int stars = starRater.rate(board.getMoves(), board.getShuffleCount());
        return new LevelResult(board.getLevelId(), board.getMoves(), stars);
    }

    @Override
    public void completeLevel(int levelId) {
        // Unlocks the level without changing its stars.
        if(levelId <= getLevelCount()) {
            // Ids above countLevels are ignored; the whole level is loaded to reach its stored
            // info.
            Board b = loadLevel(levelId);
            b.getInfo().setLocked(false);
            storage.updateLevel(b.getInfo());
        }
    }

    @Override
    public List<LevelInfo> getProgressList() {
        return storage.getAllLevels();
    }

    @Override
    public LevelInfo getBestProgress() {
        return storage.getLastUnlockedLevel();
    }

    @Override
    public void syncProgress() {
        // Existing rows are left untouched; each file id missing from the store gets a new row,
        // found by a linear scan per id.
        Integer[] availableLevel = levelLoader.listLevelIds();
        List<LevelInfo> progressList = storage.getAllLevels();
        for (Integer levelId: availableLevel) {
            boolean isExist = false;
            for (LevelInfo info: progressList) {
                if(info.getLevelId().equals(levelId)) {
                    isExist = true;
                    break;
                }
            }
            if(!isExist) {
                storage.insertLevel(new LevelInfo(levelId, true, -1, 0));
            }
        }
    }
}
