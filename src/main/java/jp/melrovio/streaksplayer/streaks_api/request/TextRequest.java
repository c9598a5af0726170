/*
 * Reads a plain-text API response into one string, sending the request to the settings' base URL.
 * parse trims each line and joins the lines with single newlines. Any failure while reading is
 * rethrown as an IOException, and the reader is closed either way.
 */
package jp.melrovio.streaksplayer.streaks_api.request;

import android.net.Uri;
import android.os.Looper;

import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;

public class TextRequest extends ApiRequest<StreaksApiSettings, String> {

    public TextRequest(Looper looper) {
        super(looper);
    }

    @Override
    public String parse(Uri uri, InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder result = new StringBuilder();
        try {
            String line = null;
            while((line = reader.readLine()) != null) {
                line = line.trim();
                // The newline depends on the text built so far, not on a line count, so leading
                // blank lines are dropped. For example, the lines "  ", "", "a", "", "b" give
                // "a\n\nb": the blank line after "a" is kept.
                if (result.length() != 0) {
                    result.append("\n");
                }
                result.append(line);
            }
        }
        catch (Exception e) {
            throw new IOException("結果のパースに失敗しました。", e);
        }
        finally {
            Util.closeQuietly(reader);
        }
        return result.toString();
    }

    @Override
    public ParsingLoadable<String> getLoadable(StreaksApiSettings settings) {
        // The base URL is used exactly as set, with no path added.
        return makeGetLoadable(settings.getBaseUrl(), settings);
    }
}
