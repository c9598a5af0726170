/*
 * Serializable advertising settings read from a JSON object. parse reads nine flags and timing
 * values by key into a Builder, and build passes each value through the matching setter onto a new
 * instance. Code can also fill the public Builder fields directly or change values later through
 * the setters. No field is checked for range or combination, and values are stored exactly as
 * read.
 */
package jp.melrovio.streaksplayer.model;

import java.io.Serializable;

import org.json.JSONObject;

public class STRAdvertising implements Serializable {

    /**
     * Fixed so that instances serialized earlier still deserialize after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 343219081907523433L;
    private boolean repeat;
    private boolean skipPreroll;
    private boolean resetAfterPostroll;
    private int timeout;
    private int prerollTimeout;
    private int postrollTimeout;
    private int preloadTime;
    private boolean enablePreload;
    private boolean ignoreLiveEdgeCue;

    /**
     * Returns null for a null object. Missing keys fall back to the org.json opt defaults, false
     * and 0, which replace the Builder's -1 defaults, so JSON without a timeout key yields
     * getTimeout() of 0. optInt also converts numbers and numeric strings, so a timeout of 2.9
     * becomes 2 and "15" becomes 15.
     */
    public static STRAdvertising parse(JSONObject json) {
        if (json == null) {
            return null;
        } else {
            Builder builder = new Builder();
            builder.repeat = json.optBoolean("repeat");
            builder.skipPreroll = json.optBoolean("skipPreroll");
            builder.resetAfterPostroll = json.optBoolean("resetAfterPostroll");
            builder.timeout = json.optInt("timeout");
            builder.prerollTimeout = json.optInt("prerollTimeout");
            builder.postrollTimeout = json.optInt("postrollTimeout");
            builder.preloadTime = json.optInt("preloadTime");
            builder.enablePreload = json.optBoolean("enablePreload");
            builder.ignoreLiveEdgeCue = json.optBoolean("ignoreLiveEdgeCue");
            return builder.build();
        }
    }

    public int getPostrollTimeout() {
        return postrollTimeout;
    }

    public int getPreloadTime() {
        return preloadTime;
    }

    public int getPrerollTimeout() {
        return prerollTimeout;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isEnablePreload() {
        return enablePreload;
    }

    public boolean isIgnoreLiveEdgeCue() {
        return ignoreLiveEdgeCue;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public boolean isResetAfterPostroll() {
        return resetAfterPostroll;
    }

    public boolean isSkipPreroll() {
        return skipPreroll;
    }

    public void setEnablePreload(boolean enablePreload) {
        this.enablePreload = enablePreload;
    }

    public void setIgnoreLiveEdgeCue(boolean ignoreLiveEdgeCue) {
        this.ignoreLiveEdgeCue = ignoreLiveEdgeCue;
    }

    public void setPostrollTimeout(int postrollTimeout) {
        this.postrollTimeout = postrollTimeout;
    }

    public void setPreloadTime(int preloadTime) {
        this.preloadTime = preloadTime;
    }

    public void setPrerollTimeout(int prerollTimeout) {
        this.prerollTimeout = prerollTimeout;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void setResetAfterPostroll(boolean resetAfterPostroll) {
        this.resetAfterPostroll = resetAfterPostroll;
    }

    public void setSkipPreroll(boolean skipPreroll) {
        this.skipPreroll = skipPreroll;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Mutable collector for the values. Its int fields default to -1, and those defaults reach the
     * built object only when the Builder is used directly rather than through parse.
     */
    public static class Builder {
        public boolean enablePreload;
        public boolean ignoreLiveEdgeCue;
        public boolean repeat;
        public boolean resetAfterPostroll;
        public boolean skipPreroll;
        public int timeout = -1;
        public int prerollTimeout = -1;
        public int postrollTimeout = -1;;
        public int preloadTime = -1;

        /**
         * Creates a new instance on each call and copies the current field values into it, so one
         * Builder can produce several independent objects, and later Builder edits do not reach
         * objects already built.
         */
        public STRAdvertising build() {
            STRAdvertising advertising = new STRAdvertising();
            advertising.setRepeat(repeat);
            advertising.setSkipPreroll(skipPreroll);
            advertising.setResetAfterPostroll(resetAfterPostroll);
            advertising.setTimeout(timeout);
            advertising.setPrerollTimeout(prerollTimeout);
            advertising.setPostrollTimeout(postrollTimeout);
            advertising.setPreloadTime(preloadTime);
            advertising.setEnablePreload(enablePreload);
            advertising.setIgnoreLiveEdgeCue(ignoreLiveEdgeCue);
            return advertising;
        }

    }
}
