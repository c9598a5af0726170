/*
 * Fetches the track list of one media item and turns the JSON reply into STRTracks. getLoadable
 * builds projects/{projectId}/medias/{mediaId}/tracks under a base URL and hands it, with the
 * settings, to makeGetLoadable. makeHeaders adds the API key to the inherited headers, and parse
 * decodes the body as UTF-8 JSON.
 */
package jp.melrovio.streaksplayer.streaks_api.request;

import android.net.Uri;
import android.os.Looper;

import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import jp.melrovio.streaksplayer.model.STRTracks;
import jp.melrovio.streaksplayer.streaks_api.settings.TracksSettings;

import org.json.JSONObject;

public class TracksRequest extends ApiRequest<TracksSettings, STRTracks> {
    public TracksRequest(Looper looper) {
        super(looper);
    }

    /**
     * The project id goes through appendPath and is percent-encoded. The media id goes through
     * appendEncodedPath and is not, so a media id of "a/b" adds two path segments.
     */
    private Uri buildTracksUrl(String baseUrl, String projectId, String mediaId) {
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        builder.appendPath("projects")
                .appendPath(projectId)
                .appendPath("medias")
                .appendEncodedPath(mediaId)
                .appendPath("tracks");
        return builder.build();
    }

    @Override
    public ParsingLoadable<STRTracks> getLoadable(TracksSettings settings) {
        String baseUrl = settings.getBaseUrl();
        if (baseUrl == null) {
            // When the settings carry no base URL, the streaks.data.url system property is used,
            // and the literal default applies only if that property is also unset.
            baseUrl = System.getProperty("streaks.data.url", "https://data.api.media-platform.example/v1");
        }
        return makeGetLoadable(buildTracksUrl(baseUrl, settings.getProjectId(), settings.getMediaId()).toString(), settings);
    }

    @Override
    protected Map<String, String> makeHeaders(TracksSettings settings) {
        Map<String, String> headers = super.makeHeaders(settings);
        // With no key set, the header is left out and the request goes out with only the inherited
        // headers.
        if (settings.getApiKey() != null) {
            headers.put("X-Streaks-Api-Key", settings.getApiKey());
        }
        return headers;
    }

    @Override
    public STRTracks parse(Uri uri, InputStream inputStream) throws IOException {
        try {
            // The whole body is read into memory before parsing. Any error, from a malformed JSON
            // object to a failure in STRTracks.parse, becomes an IOException.
            return STRTracks.parse(new JSONObject(Util.fromUtf8Bytes(Util.toByteArray(inputStream))));
        }
        catch (Exception e) {
            throw new IOException("STRTracksのパースに失敗しました。", e);
        }
    }
}
