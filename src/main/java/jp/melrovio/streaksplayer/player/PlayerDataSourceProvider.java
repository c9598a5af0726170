/*
 * Builds the data-source factories and a media-source factory for playback.
 * buildDefaultHttpDataSourceFactory asks the adapter for PlaybackParams every time it runs. It
 * passes the user agent, the connect and read timeouts and the cross-protocol redirect flag into a
 * new builder. buildHttpDataSourceFactory and buildDefaultDataSourceFactory both go through it, so
 * each factory carries the params in effect when it was built. createAdMediaSourceFactory returns
 * a factory that keeps a DRM provider and a load-error policy. For each media item it picks a
 * format-specific builder around a fresh HTTP factory.
 */
package jp.melrovio.streaksplayer.player;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.exoplayer2.drm.f;
import com.google.android.exoplayer2.source.hls.l;
import com.google.android.exoplayer2.source.r;
import com.google.android.exoplayer2.source.smoothstreaming.d;
import com.google.android.exoplayer2.source.w;
import com.google.android.exoplayer2.upstream.StreaksHttpDataSource;
import com.google.android.exoplayer2.upstream.m;
import com.google.android.exoplayer2.upstream.n;
import com.google.android.exoplayer2.upstream.q;
import com.google.android.exoplayer2.util.a;
import com.google.android.exoplayer2.util.j0;
import com.google.android.exoplayer2.v;

public class PlayerDataSourceProvider {

    private final Context context;
    private final String userAgent;
    private final PlaybackParamAdapter playbackParamAdapter;

    /**
     * コンストラクタ
     */
    public PlayerDataSourceProvider(String userAgent, Context context, PlaybackParamAdapter adapter) {
        this.userAgent = userAgent;
        this.context = context;
        this.playbackParamAdapter = adapter;
    }

    /**
     * Supplies PlaybackParams on demand; it is asked at every HTTP factory build, not once in the
     * constructor.
     */
    public interface PlaybackParamAdapter {
        PlaybackParams getPlaybackParams();
    }

    /**
     * DataSource Factory を構築します
     */
    public m.a buildDefaultDataSourceFactory(boolean offlineMode, String cacheKey) {
        m.a factory = new m.a(context, buildHttpDataSourceFactory());
        // The cache key is handed to the factory only in offline mode and only when it is
        // non-empty; otherwise the factory is returned as built.
        if(offlineMode && !TextUtils.isEmpty(cacheKey)) {
            factory.a(cacheKey);
        }
        return factory;
    }

    /**
     * HttpDataSource Factory を構築します
     */
    public n.b buildDefaultHttpDataSourceFactory(){
        // getPlaybackParams must not return null here, because its fields are read straight away.
        PlaybackParams params = playbackParamAdapter.getPlaybackParams();
        return new n.b()
                .a(userAgent)
                .a(params.connectTimeoutMillis)
                .b(params.readTimeoutMillis)
                .a(params.allowCrossProtocolRedirects);
    }

    /**
     * HttpDataSource Factory を構築します
     */
    public StreaksHttpDataSource.a buildHttpDataSourceFactory() {
        // Returns the builder from buildDefaultHttpDataSourceFactory, typed as
        // StreaksHttpDataSource.a; each call makes a new one from the current params.
        return buildDefaultHttpDataSourceFactory();
    }

    /**
     * 広告Factory 生成
     */
    public r.a createAdMediaSourceFactory() {
        return new r.a() {
            // Both fields stay null until the matching setter runs.
            private q loadErrorHandlingPolicy;
            private f drmSessionManagerProvider;

            @Override
            public r.a setDrmSessionManagerProvider(f drmSessionManagerProvider) {
                this.drmSessionManagerProvider = drmSessionManagerProvider;
                return this;
            }

            @Override
            public r.a setLoadErrorHandlingPolicy(q loadErrorHandlingPolicy) {
                this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
                return this;
            }

            @Override
            public int[] getSupportedTypes() {
                // Lists codes 0, 2 and 4, the same codes PlayerWrapper.getSupportedContentTypes
                // turns into MIME types; code 1 is not listed here, though createMediaSource
                // accepts it.
                return new int[]{
                        0, //DASH,
                        2, //HLS,
                        4, //Other
                };
            }

            @Override
            public r createMediaSource(v mediaItem) {
                a.a(mediaItem.b);

                r.a builder;
                v.h localConfiguration = mediaItem.b;
                // The type code picks the builder; any code other than 0, 1, 2 or 4 ends in the
                // IllegalStateException below.
                int type = j0.a(localConfiguration.a, localConfiguration.b);
                switch (type) {
                    case 0:
                        builder = new com.google.android.exoplayer2.source.dash.d.Factory(buildHttpDataSourceFactory());
                        break;
                    case 1:
                        builder = new d.b(buildHttpDataSourceFactory());
                        break;
                    case 2:
                        builder = new l.b(buildHttpDataSourceFactory());
                        break;
                    case 4:
                        builder = new w.b(buildHttpDataSourceFactory());
                        break;
                    default:
                        throw new IllegalStateException("サポート対象外 type: " + type);
                }
                // Unset values are skipped so the builder keeps its own defaults instead of
                // receiving null.
                if (drmSessionManagerProvider != null) {
                    builder.setDrmSessionManagerProvider(drmSessionManagerProvider);
                }
                if (loadErrorHandlingPolicy != null) {
                    builder.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
                }
                return builder.createMediaSource(mediaItem);
            }
        };
    }
}
