/*
 * Holds the settings for a tracks request: the shared connection settings plus a project id, a
 * media id, an API key and an array of target type codes. All fields are final. The Builder starts
 * with thumbnails as the only target type and copies its values into a new instance on build.
 * buildUpon reloads every field into a new Builder so a changed copy can be made.
 */
package jp.melrovio.streaksplayer.streaks_api.settings;

import android.content.Context;

public class TracksSettings extends StreaksApiSettings {
    /**
     * The only type code defined here, used as the Builder's default target type.
     */
    public static final int TYPE_THUMBNAIL = 1;

    final String projectId;
    final String mediaId;
    final String apiKey;
    /**
     * The array reference is kept as passed. getTargetTypes returns that same array, so writing
     * into it changes what these settings report.
     */
    final int[] targetTypes;

    public TracksSettings(String baseUrl, String userAgent, String streaksClient, int connectTimeoutMs, int readTimeoutMs, boolean followRedirects,
                          String projectId, String mediaId, String apiKey,
                          int[] targetTypes) {
        super(baseUrl, userAgent, streaksClient, connectTimeoutMs, readTimeoutMs, followRedirects);
        this.projectId = projectId;
        this.mediaId = mediaId;
        this.apiKey = apiKey;
        this.targetTypes = targetTypes;
    }

    public static class Builder extends StreaksApiSettings.BaseBuilder<Builder> {
        String projectId;
        String mediaId;
        String apiKey;
        /**
         * The initializer runs per Builder, so each new Builder starts with its own one-element
         * array {1}. Calling targetTypes replaces it, and passing null stores null.
         */
        int[] targetTypes = {TYPE_THUMBNAIL};

        public Builder() {
            super();
        }

        public Builder(Context context) {
            super(context);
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

        public Builder targetTypes(int[] targetTypes) {
            this.targetTypes = targetTypes;
            return this;
        }

        @Override
        public TracksSettings build() {
            return new TracksSettings(baseUrl, userAgent, streaksClient, connectTimeoutMs, readTimeoutMs, followRedirects,
                    projectId, mediaId, apiKey, targetTypes);
        }
    }

    public Builder buildUpon() {
        // targetTypes hands over this object's array itself, so the new Builder and this instance
        // share one array; writes to it through either are seen by both.
        return new TracksSettings.Builder()
                .baseUrl(baseUrl)
                .userAgent(userAgent)
                .streaksClient(streaksClient)
                .connectTimeoutMs(connectTimeoutMs)
                .readTimeoutMs(readTimeoutMs)
                .followRedirects(followRedirects)
                .projectId(projectId)
                .mediaId(mediaId)
                .apiKey(apiKey)
                .targetTypes(targetTypes);
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getProjectId() {
        return projectId;
    }

    public int[] getTargetTypes() {
        return targetTypes;
    }
}
