/*
 * Loads levels stored as assets under levels/, reading lines through AssetReader and parsing them
 * with LevelParser.
 */
package zubair.sopa.level;

import android.content.Context;

import java.io.IOException;

import zubair.sopa.puzzle.model.Board;

public class LevelLoader {
    private final AssetReader reader;
    private LevelParser parser = new LevelParser();

    public LevelLoader(Context context) {
        this.reader = new AssetReader(context);
    }

    /**
     * Id 7 reads levels/7.lv; an IOException becomes a LevelLoadException naming that path.
     */
    public Board loadLevel(final Integer id) {
        String levelFilePath = null;
        try {
            levelFilePath = "levels/"+id+".lv";
            return parser.parseLevel(reader.readLines(levelFilePath));
        } catch (IOException e) {
            throw new LevelLoadException(
                    "Not possible to read GameFiled from "
                            + levelFilePath, e);
        }
    }

    /**
     * The id is the file name before its first dot, so 12.lv gives 12; a name without a leading
     * number throws NumberFormatException.
     */
    Integer[] listLevelIds() {
        String[] fileList = reader.listAssets("levels/");
        Integer[] levels = new Integer[fileList.length];
        for(int i=0;i<fileList.length;i++) {
            levels[i] = Integer.parseInt(fileList[i].split("\\.")[0]);
        }
        return levels;
    }
}
