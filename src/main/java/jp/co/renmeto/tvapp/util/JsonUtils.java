package jp.co.renmeto.tvapp.util;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import jp.co.renmeto.tvapp.tver.TVerApplication;

public class JsonUtils {

    /**
     * Read json file from assets
     *
     * @param fileName Json file name
     * @return String Read data from Json file
     */
    public static String getJsonFromAssets(String fileName) throws IOException {
        // Uses the application context, so this works without an activity.
        AssetManager mgr = TVerApplication.getContext().getAssets();
        // The reader is never closed, and the stream stays open until it is collected.
        BufferedReader bf = new BufferedReader(new InputStreamReader(mgr.open(fileName)));
        StringBuilder builder = new StringBuilder();
        String line;
        while ((line = bf.readLine()) != null) {
            // Line breaks are dropped, which is fine for JSON because newlines are only whitespace
            // between tokens.
            builder.append(line);
        }
        return builder.toString();
    }
}
