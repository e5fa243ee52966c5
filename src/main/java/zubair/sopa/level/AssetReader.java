/*
 * Reads lines and folder listings from the app's packaged assets.
 */
package zubair.sopa.level;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import zubair.sopa.manager.GameManager;

class AssetReader {

    private final Context context;

    AssetReader(Context context) {
        this.context = context;
    }

    /**
     * Each byte read becomes one char, and lines split only on '\n', so a '\r' stays at the line
     * end; a trailing newline adds no empty line, so "a\nb\n" gives [a, b]. The stream is opened
     * from GameManager's context, not the context field.
     */
    String[] readLines(final String filePath) throws IOException {
        List<String> lines = new ArrayList<>();

        InputStream is = GameManager.getInstance().context.getAssets().open(filePath);
        int i;
        char ch;
        StringBuilder buffer = new StringBuilder();
        while ((i = is.read()) != -1) {
            ch = (char) i;
            if (ch == '\n') {
                lines.add(buffer.toString());
                buffer = new StringBuilder();
            } else {
                buffer.append(ch);
            }
        }
        if (buffer.length() != 0) {
            lines.add(buffer.toString());
        }

        is.close();

        String[] stockArr = new String[lines.size()];
        stockArr = lines.toArray(stockArr);
        return stockArr;
    }

    /**
     * Cuts the last character, so "levels/" lists "levels"; an IOException is printed and null is
     * returned.
     */
    String[] listAssets(String assetPath) {
        String[] fileList = null;
        try {
            fileList = context.getAssets().list(assetPath.substring(0, assetPath.length() - 1));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileList;
    }
}
