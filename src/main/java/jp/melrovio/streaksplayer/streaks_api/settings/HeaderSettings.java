/*
 * Carries the shared connection settings together with a project id, a media id, a header map, an
 * auth token and a referer. The Builder gathers these through set-prefixed chained setters, and
 * build hands them to the constructor in one step. Unlike EPGSettings, LiveInfoSettings,
 * PlaybackApiSettings and TracksSettings, this class has no buildUpon, so a changed copy must be
 * assembled through a new Builder.
 */
package jp.melrovio.streaksplayer.streaks_api.settings;

import android.content.Context;

import java.util.Map;

public class HeaderSettings extends StreaksApiSettings {
    final String projectId;
    final String mediaId;
    /**
     * The map reference is stored as given, so changes the caller later makes to that same map
     * show through getHeaders.
     */
    final Map<String, String> headers;
    final String referer;

    final String authToken;

    public HeaderSettings(String baseUrl, String userAgent, String streaksClient, int connectTimeoutMs, int readTimeoutMs, boolean followRedirects,
                          String projectId, String mediaId, Map<String, String> headers, String authToken, String referer) {
        super(baseUrl, userAgent, streaksClient, connectTimeoutMs, readTimeoutMs, followRedirects);
        this.projectId = projectId;
        this.mediaId = mediaId;
        this.headers = headers;
        this.authToken = authToken;
        this.referer = referer;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getReferer() {
        return referer;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getProjectId() {
        return projectId;
    }

    public static class Builder extends BaseBuilder<Builder> {
        String projectId;
        String mediaId;
        Map<String, String> headers;
        String authToken;
        String referer;

        public Builder() {
            super();
        }

        /**
         * The Context constructor prefills the user agent and client value through BaseBuilder;
         * the no-argument one leaves them null.
         */
        public Builder(Context context) {
            super(context);
        }

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setAuthToken(String authToken) {
            this.authToken = authToken;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder setReferer(String referer) {
            this.referer = referer;
            return this;
        }

        @Override
        public HeaderSettings build() {
            return new HeaderSettings(baseUrl, userAgent, streaksClient, connectTimeoutMs, readTimeoutMs, followRedirects,
                    projectId, mediaId, headers, authToken, referer);
        }
    }
}
