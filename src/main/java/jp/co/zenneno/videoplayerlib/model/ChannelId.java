/*
 * Maps channel constants to lowercase id strings and back. parse walks values() in declaration
 * order and returns the first case-insensitive match, or UNKNOWN for null or unmatched input;
 * "TBS" gives TBS and "xyz" gives UNKNOWN.
 */
package jp.co.zenneno.videoplayerlib.model;

/**
 * 番組ID
 */
public enum ChannelId {

    NTV("ntv"),
    NTV_DFP("ntvdfp"),
    TBS("tbs"),
    EX("ex"),
    TX("tx"),
    CX("cx"),
    MBS("mbs"),
    ABC("abc"),
    YTV("ytv"),
    KTV("ktv"),
    TVO("tvo"),
    NHK("nhk"),
    GORIN("gorin"),
    GORIN_2020_VOD("vod_gorin2020"),
    TS_TVER("ts_tver"),
    TVER_LOCAL("local"),
    TVER_LOCAL_TEST("local_test"),
    UNKNOWN("unknown");

    private final String id;
    ChannelId(String id) { this.id = id; }

    public static ChannelId parse(String id) {
        if (id != null) {
            for (ChannelId channelId : values()) {
                if (channelId.equals(id)) return channelId;
            }
        }

        return UNKNOWN;
    }

    /**
     * This overloads Object.equals rather than overriding it, so it is chosen only for a
     * String-typed argument.
     */
    public boolean equals(String id) {
        return this.id.equalsIgnoreCase(id);
    }

    public String getId () {
        return id;
    }
}
