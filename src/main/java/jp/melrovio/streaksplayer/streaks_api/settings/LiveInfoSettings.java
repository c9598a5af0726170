/*
 * Holds the settings for a live-info request: the shared connection settings plus a project id, a
 * media id and an API key. All fields are final. The Builder collects values through chained
 * setters, and build copies them into a new instance. buildUpon seeds a new Builder with every
 * current value, so one field can be changed and a modified copy built without touching this
 * object.
 */
package jp.melrovio.streaksplayer.streaks_api.settings;

import android.content.Context;

public class LiveInfoSettings extends StreaksApiSettings {
    final String projectId;
    final String mediaId;
    final String apiKey;

    public LiveInfoSettings(String baseUrl, String userAgent, String streaksClient, int connectTimeoutMs, int readTimeoutMs, boolean followRedirects,
                            String projectId, String mediaId, String apiKey) {
        super(baseUrl, userAgent, streaksClient, connectTimeoutMs, readTimeoutMs, followRedirects);
        this.projectId = projectId;
        this.mediaId = mediaId;
        this.apiKey = apiKey;
    }

    /**
     * Extends BaseBuilder with itself as the type argument, so the inherited setters such as
     * baseUrl return this Builder and can be chained with projectId, mediaId and apiKey.
     */
    public static class Builder extends StreaksApiSettings.BaseBuilder<Builder> {
        String projectId;
        String mediaId;
        String apiKey;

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

        @Override
        public LiveInfoSettings build() {
            return new LiveInfoSettings(baseUrl, userAgent, streaksClient, connectTimeoutMs, readTimeoutMs, followRedirects,
                    projectId, mediaId, apiKey);
        }
    }

    public Builder buildUpon() {
        // Starts from the no-argument Builder, so no Context lookup runs; the user agent and
        // client value are copied from this object's fields.
        return new Builder()
                .baseUrl(baseUrl)
                .userAgent(userAgent)
                .streaksClient(streaksClient)
                .connectTimeoutMs(connectTimeoutMs)
                .readTimeoutMs(readTimeoutMs)
                .followRedirects(followRedirects)
                .projectId(projectId)
                .mediaId(mediaId)
                .apiKey(apiKey);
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
}
