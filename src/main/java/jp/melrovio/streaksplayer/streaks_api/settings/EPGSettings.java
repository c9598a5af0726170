/*
 * Holds the settings for an EPG request: the shared connection settings plus a project id, an EPG
 * id and a watch-event-change flag. All fields are final. The Builder collects values through
 * chained setters, and build passes them to the constructor in one step. buildUpon goes the other
 * way: it seeds a fresh Builder with every current value, so a caller can change one field and
 * build a modified copy.
 */
package jp.melrovio.streaksplayer.streaks_api.settings;

import android.content.Context;

public class EPGSettings extends StreaksApiSettings {
    final String projectId;
    final String epgId;
    final boolean needWatchEventChange;

    public EPGSettings(String baseUrl, String userAgent, String streaksClient, int connectTimeoutMs, int readTimeoutMs, boolean followRedirects,
                       String projectId, String epgId, boolean needWatchEventChange) {
        super(baseUrl, userAgent, streaksClient, connectTimeoutMs, readTimeoutMs, followRedirects);
        this.projectId = projectId;
        this.epgId = epgId;
        this.needWatchEventChange = needWatchEventChange;
    }

    public static class Builder extends StreaksApiSettings.BaseBuilder<Builder> {
        String projectId;
        String epgId;
        /**
         * Defaults to true, so a builder that never calls needWatchEventChange yields settings
         * with the flag on.
         */
        boolean needWatchEventChange = true;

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

        public Builder epgId(String epgId) {
            this.epgId = epgId;
            return this;
        }

        public Builder needWatchEventChange(boolean needWatchEventChange) {
            this.needWatchEventChange = needWatchEventChange;
            return this;
        }

        @Override
        public EPGSettings build() {
            return new EPGSettings(baseUrl, userAgent, streaksClient, connectTimeoutMs, readTimeoutMs, followRedirects,
                    projectId, epgId, needWatchEventChange);
        }
    }

    public Builder buildUpon() {
        // Uses the no-argument Builder, so nothing is read from a Context; the user agent and
        // client value come from this object's own fields.
        return new EPGSettings.Builder()
                .baseUrl(baseUrl)
                .userAgent(userAgent)
                .streaksClient(streaksClient)
                .connectTimeoutMs(connectTimeoutMs)
                .readTimeoutMs(readTimeoutMs)
                .followRedirects(followRedirects)
                .projectId(projectId)
                .epgId(epgId)
                .needWatchEventChange(needWatchEventChange);
    }

    public String getEpgId() {
        return epgId;
    }

    public String getProjectId() {
        return projectId;
    }

    public boolean isNeedWatchEventChange() {
        return needWatchEventChange;
    }
}
