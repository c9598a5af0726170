/*
 * Resolves the SSAI ad-info URL for a media item and reports it to a single AdInfoListener. load()
 * stores the connection parameters and takes one of three paths. With no current source or with
 * tracking disabled, it reports null media and a built URL. A source whose video URL has no
 * session parameter starts an asynchronous session request. Otherwise it reports the media and the
 * built URL at once. The session callback appends the returned query to the source and reports the
 * tracking URL and expiry, or nulls and -1 on failure; release() detaches the request and the
 * listener.
 */
package jp.melrovio.streaksplayer.ssai;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.List;

import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.ssai.api.session.SsaiSessionResponse;
import jp.melrovio.streaksplayer.streaks_api.SsaiSessionRequester;
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.HeaderSettings;

/**
 * SSAI の広告情報URLを取得する.
 */
public class AdInfoLoader {
    public static final String TAG = "a";
    /**
     * Reads the media and currentSource fields set by load and requestSession; an empty response
     * or missing state is reported as nulls with -1.
     */
    private final StreaksApiCallback.SsaiSessionCallback apiCallback = new StreaksApiCallback.SsaiSessionCallback() {
        @Override
        public void onSessionReceived(List<SsaiSessionResponse> response) {
            if (response.isEmpty() || currentSource == null || media == null) {
                notifyListener(null, null, -1);
                return;
            }

            SsaiSessionResponse res = response.get(0);
            // The source is changed before the listener runs, so the listener already sees the
            // appended query.
            currentSource.appendQueryParameter(res.query);
            notifyListener(media, res.trackingUrl, res.expiresIn);
            streaksApi.removeCallback(this);
        }

        @Override
        public void onGetModelFailed(Exception e) {
            notifyListener(null, null, -1);
            streaksApi.removeCallback(this);
        }
    };
    private STRMedia media;
    private SsaiSessionRequester streaksApi;
    private STRSource currentSource;

    private String baseUrl;
    private String streaksClient;
    private String userAgent;
    private AdInfoListener listener;

    /**
     * True only for a non-empty video URL whose session query parameter is absent or empty; e.g. a
     * URL ending in ?token=x needs a session, one with ?session=abc does not; a null source or
     * empty URL gives false.
     */
    public static boolean needsSession(STRSource source) {
        if (source == null) {
            return false;
        }

        String videoUrl = source.getVideoUrl();
        if (TextUtils.isEmpty(videoUrl)) {
            return false;
        }

        Uri parsed = Uri.parse(videoUrl);
        String session = parsed.getQueryParameter("session");

        return TextUtils.isEmpty(session);
    }

    /**
     * Without a current source it falls back to the built URL with null media. The auth token is
     * the source id, and the referer is the video URL's token parameter: null when that parameter
     * is absent, an empty string when there is no video URL. A new requester is made on each call.
     */
    private void requestSession(STRMedia media) {
        STRSource source = media.getCurrentSource();
        if (source == null) {
            notifyListener(null, buildAdInfoUrl(media), -1);
            return;
        }

        currentSource = source;

        String authToken = source.getSourceId();
        String referer = "";
        if (!TextUtils.isEmpty(source.getVideoUrl())) {
            Uri parsed = Uri.parse(source.getVideoUrl());
            referer = parsed.getQueryParameter("token");
        }
        streaksApi = new SsaiSessionRequester();
        streaksApi.addCallback(apiCallback);
        HeaderSettings settings = new HeaderSettings.Builder(null)
                .baseUrl(baseUrl)
                .streaksClient(streaksClient)
                .setProjectId(media.getProjectId())
                .setMediaId(media.getId())
                .setHeaders(media.getAdFields())
                .setAuthToken(authToken)
                .setReferer(referer)
                .userAgent(userAgent)
                .build();
        streaksApi.start(settings, -1L);
    }

    /**
     * The listener is optional; with none set, results are dropped, which also covers callbacks
     * that arrive after release().
     */
    private void notifyListener(STRMedia media, String adInfo, int expiresIn) {
        if (listener == null) {
            return;
        }

        listener.onAdInfo(media, adInfo, expiresIn);
    }

    private String buildAdInfoUrl(STRMedia media) {
        // Uses the baseUrl given to load; when that is null, it uses the streaks.adinfo.url system
        // property, or the built-in default endpoint.
        Uri url = baseUrl == null ? Uri.parse(System.getProperty("streaks.adinfo.url", "https://ssai.api.streaks.jp/v1")) : Uri.parse(baseUrl);
        // For project p1 and media m1 the path becomes base/projects/p1/medias/m1/ssai/ad_info.
        Uri.Builder builder = url.buildUpon()
                .appendPath("projects")
                .appendPath(media.getProjectId())
                .appendPath("medias")
                .appendPath(media.getId())
                .appendPath("ssai")
                .appendPath("ad_info");
        // 動画URLのクエリをそのまま引き継ぐ
        STRSource source = media.getCurrentSource();
        if (source != null && source.getVideoUrl() != null) {
            String videoUrl = source.getVideoUrl();
            Uri parsed = Uri.parse(videoUrl);
            String query = parsed.getEncodedQuery();
            // Copies the video URL's encoded query as is, so ?token=t&session=s on the video gives
            // ad_info?token=t&session=s; a URL with no query adds none.
            builder.encodedQuery(query);
        }
        String result = builder.toString();
        return result;
    }

    /**
     * Can be called more than once; after the first call only the listener clearing has any
     * effect.
     */
    public void release() {
        if (streaksApi != null) {
            streaksApi.removeCallback(apiCallback);
            streaksApi.stop();
            streaksApi = null;
        }
        listener = null;
    }

    /**
     * Overwrites earlier parameters. The listener must be set first, because two of the three
     * paths notify before load returns.
     */
    public void load(STRMedia media, String userAgent, String baseUrl, String streaksClient) {
        com.google.android.exoplayer2.util.a.a(media);
        this.baseUrl = baseUrl;
        this.userAgent = userAgent;
        this.streaksClient = streaksClient;
        this.media = media;
        // This local variable shadows the field; the field is set only inside requestSession.
        STRSource currentSource = media.getCurrentSource();
        if (currentSource == null || !currentSource.isSsaiTrackingEnabled()) {
            notifyListener(null, buildAdInfoUrl(media), -1);
        } else if (needsSession(currentSource)) {
            requestSession(media);
        } else {
            notifyListener(media, buildAdInfoUrl(media), -1);
        }
    }

    public void setListener(AdInfoListener listener) {
        this.listener = listener;
    }

    /**
     * expiresIn is -1 whenever no session response supplied a value.
     */
    public interface AdInfoListener {
        void onAdInfo(@Nullable STRMedia config, @Nullable String url, int expiresIn);
    }
}
