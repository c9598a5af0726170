// Stand-in for the Brightcove Player SDK's com.brightcove.player.edge.Catalog (not served by any registry): finds a
// video by id or reference id in the stand-in catalogue served over HTTP (stubs.server.BrightcoveApi). The
// catalogue's base URL is the system property "brightcove.catalog.url". The request runs on a worker thread and
// the answer is delivered on the main thread: onVideo, or an "error" event (with error_code) on the emitter when
// the catalogue refuses, or onError when it can't be reached.
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.Video;
import com.brightcove.player.network.HttpRequestConfig;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class Catalog {
    /**
     * find builds its request from this system property, falling back to the default address
     * below; the library's Catalog has no such property and sends its requests to Brightcove's
     * Playback API.
     */
    public static final String CATALOG_URL_PROPERTY = "brightcove.catalog.url";
    private static final String DEFAULT_CATALOG_URL = "https://edge.api.brightcove.com/playback/v1";

    private final EventEmitter eventEmitter;
    private final String accountId;
    private final String policyKey;

    public Catalog(EventEmitter eventEmitter, String accountId, String policyKey) {
        this.eventEmitter = eventEmitter;
        this.accountId = accountId;
        this.policyKey = policyKey;
    }

    public void findVideoByID(String videoId, VideoListener listener) {
        findVideoByID(videoId, null, listener);
    }

    public void findVideoByID(String videoId, HttpRequestConfig config, VideoListener listener) {
        find(videoId, config, listener);
    }

    public void findVideoByReferenceID(String referenceId, VideoListener listener) {
        findVideoByReferenceID(referenceId, null, listener);
    }

    public void findVideoByReferenceID(String referenceId, HttpRequestConfig config, VideoListener listener) {
        find("ref:" + referenceId, config, listener);
    }

    private void find(String key, HttpRequestConfig config, VideoListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                StringBuilder url = new StringBuilder(System.getProperty(CATALOG_URL_PROPERTY, DEFAULT_CATALOG_URL))
                        .append("/accounts/").append(URLEncoder.encode(accountId, "UTF-8"))
                        .append("/videos/").append(URLEncoder.encode(key, "UTF-8"));
                if (config != null) {
                    String sep = "?";
                    for (Map.Entry<String, String> e : config.getQueryParameters().entrySet()) {
                        url.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(e.getValue(), "UTF-8"));
                        sep = "&";
                    }
                }
                HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
                c.setRequestProperty("BCOV-Policy", policyKey);
                int code = c.getResponseCode();
                InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                String body = out.toString("UTF-8");
                if (code == 200) {
                    Video video = new Video(body);
                    main.post(() -> listener.onVideo(video));
                } else {
                    Map<String, Object> props = new HashMap<>();
                    props.put("error_code", new JSONArray(body).getJSONObject(0).optString("error_code"));
                    main.post(() -> eventEmitter.emit("error", props));
                }
            } catch (Exception e) {
                main.post(() -> listener.onError(String.valueOf(e)));
            }
        }).start();
    }
}
