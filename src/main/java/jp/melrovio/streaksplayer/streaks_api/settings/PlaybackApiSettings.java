/*
 * Holds the settings for a playback request: the shared connection settings plus a project id, a
 * media id, an API key and an STRPlatform. The only Builder constructor takes a Context, from
 * which it derives the user agent and client value through BaseBuilder and the platform through
 * STRPlatformFactory. build copies the collected values into a new instance, and buildUpon seeds a
 * Builder from an existing one so a single field can be changed in a copy.
 */
package jp.melrovio.streaksplayer.streaks_api.settings;

import android.content.Context;

import jp.melrovio.streaksplayer.platform.STRPlatform;
import jp.melrovio.streaksplayer.platform.STRPlatformFactory;

public class PlaybackApiSettings extends StreaksApiSettings {
    final String projectId;
    final String mediaId;
    final String apiKey;
    final STRPlatform platform;

    public PlaybackApiSettings(String baseUrl, String userAgent, String streaksClient, int connectTimeoutMs, int readTimeoutMs, boolean followRedirects,
                               String projectId, String mediaId, String apiKey, STRPlatform platform) {
        super(baseUrl, userAgent, streaksClient, connectTimeoutMs, readTimeoutMs, followRedirects);
        this.projectId = projectId;
        this.mediaId = mediaId;
        this.apiKey = apiKey;
        this.platform = platform;
    }

    public static class Builder extends StreaksApiSettings.BaseBuilder<Builder> {
        String projectId;
        String mediaId;
        String apiKey;
        STRPlatform platform;

        /**
         * The platform is looked up only when context is non-null. With a null context, platform
         * stays null until platform() is called, and build then passes null on.
         */
        public Builder(Context context) {
            super(context);
            if (context != null) {
                platform = STRPlatformFactory.getPlatform(context);
            }
        }

        public Builder projectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder mediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        /**
         * Overrides any platform found from the Context in the constructor, so call it after
         * construction when a specific platform is wanted.
         */
        public Builder platform(STRPlatform platform) {
            this.platform = platform;
            return this;
        }

        @Override
        public PlaybackApiSettings build() {
            return new PlaybackApiSettings(baseUrl, userAgent, streaksClient, connectTimeoutMs, readTimeoutMs, followRedirects,
                    projectId, mediaId, apiKey, platform);
        }
    }

    public Builder buildUpon() {
        // Passing null skips the platform lookup in this constructor. Whatever BaseBuilder derives
        // from the null context is replaced by the userAgent and streaksClient calls that follow,
        // and platform is restored from this object at the end of the chain.
        return new PlaybackApiSettings.Builder(null)
                .baseUrl(baseUrl)
                .userAgent(userAgent)
                .streaksClient(streaksClient)
                .connectTimeoutMs(connectTimeoutMs)
                .readTimeoutMs(readTimeoutMs)
                .followRedirects(followRedirects)
                .projectId(projectId)
                .mediaId(mediaId)
                .apiKey(apiKey)
                .platform(platform);
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getMediaId() {
        return mediaId;
    }

    public STRPlatform getPlatform() {
        return platform;
    }

    public String getProjectId() {
        return projectId;
    }
}
