/*
 * Holds the connection settings shared by every request type: base URL, user agent, client value,
 * connect and read timeouts, and the redirect flag, all final. BaseBuilder is self-typed so that
 * subclass builders inherit its setters and still chain their own. Each subclass pairs its own
 * fields with a Builder whose build calls the six-argument constructor through super.
 */
package jp.melrovio.streaksplayer.streaks_api.settings;

import android.content.Context;

import jp.melrovio.streaksplayer.util.STRUtil;

public class StreaksApiSettings {
    final String baseUrl;
    final int connectTimeoutMs;
    final int readTimeoutMs;
    final String userAgent;
    final String streaksClient;
    final boolean followRedirects;

    /**
     * This shorter constructor fixes both timeouts at 10 * 1000 = 10000 ms and turns redirects
     * off. baseUrl is stored as given, even when null; TracksRequest, for one, substitutes its own
     * address when it reads null.
     */
    public StreaksApiSettings(String baseUrl, String userAgent, String streaksClient) {
        // nullの場合はデフォルト値を使う
        this.baseUrl = baseUrl;

        this.userAgent = userAgent;
        this.streaksClient = streaksClient;

        this.connectTimeoutMs = 10 * 1000;
        this.readTimeoutMs = 10 * 1000;
        this.followRedirects = false;
    }

    public StreaksApiSettings(String baseUrl, String userAgent, String streaksClient, int connectTimeoutMs, int readTimeoutMs, boolean followRedirects) {
        this.baseUrl = baseUrl;
        this.userAgent = userAgent;
        this.streaksClient = streaksClient;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.followRedirects = followRedirects;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getConnectTimeoutMs() {
        return connectTimeoutMs;
    }

    public int getReadTimeoutMs() {
        return readTimeoutMs;
    }

    public String getStreaksClient() {
        return streaksClient;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public boolean isFollowRedirects() {
        return followRedirects;
    }

    /**
     * T is the concrete builder type, and each setter returns this cast to T. The unchecked cast
     * holds only while every subclass names itself as T, as each Builder in these settings classes
     * does.
     */
    public static class BaseBuilder<T extends BaseBuilder<T>> {
        String baseUrl;

        String userAgent;
        String streaksClient;

        /**
         * These 10000 ms defaults match the fixed values of the three-argument constructor, so
         * both routes time out alike unless changed.
         */
        int connectTimeoutMs = 10 * 1000;
        int readTimeoutMs = 10 * 1000;
        /**
         * Left at the Java default of false, matching the three-argument constructor.
         */
        boolean followRedirects;

        public BaseBuilder() {
        }

        /**
         * Only this constructor fills the user agent and client value, through STRUtil; the
         * no-argument one leaves both null until set.
         */
        public BaseBuilder(Context context) {
            this.userAgent = STRUtil.getDefaultUserAgent(context);
            this.streaksClient = STRUtil.getStreaksApiStreaksClient(context);
        }

        public T baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return (T) this;
        }

        public T userAgent(String userAgent) {
            this.userAgent = userAgent;
            return (T) this;
        }

        public T streaksClient(String streaksClient) {
            this.streaksClient = streaksClient;
            return (T) this;
        }

        public T connectTimeoutMs(int connectTimeoutMs) {
            this.connectTimeoutMs = connectTimeoutMs;
            return (T) this;
        }

        public T readTimeoutMs(int readTimeoutMs) {
            this.readTimeoutMs = readTimeoutMs;
            return (T) this;
        }

        public T followRedirects(boolean followRedirects) {
            this.followRedirects = followRedirects;
            return (T) this;
        }

        /**
         * Subclass builders override this to return their own settings type. Calling it on a plain
         * BaseBuilder gives a bare StreaksApiSettings.
         */
        public StreaksApiSettings build() {
            return new StreaksApiSettings(baseUrl, userAgent, streaksClient, connectTimeoutMs, readTimeoutMs, followRedirects);
        }
    }
}
