/*
 * Uses the same lookup scheme as ChannelId over fixed prefix strings: parse compares each
 * constant's id case-insensitively and falls back to UNKNOWN for null or unmatched input.
 */
package jp.co.zenneno.videoplayerlib.model;

/**
 * 番組IDの prefix 接頭辞
 */
public enum ChannelPrefix {
    NTV("z75i3v2w"),
    EX("n6dsf79v"),
    TBS("f87wu4in"),
    CX("b8a35iwj"),
    TX("t87wrus6"),
    MBS("x32ck84s"),
    ABC("c2fq84em"),
    TVO("i3wtqjey"),
    KTV("g9byn7re"),
    YTV("g8kusm76"),
    NHK("v4icepqm"),
    GORIN("m3whgajq"),
    UNKNOWN("unknown");

    private final String id;
    ChannelPrefix(String id) { this.id = id; }

    public static ChannelPrefix parse(String id) {
        if (id != null) {
            for (ChannelPrefix channelPrefix : values()) {
                if (channelPrefix.equals(id)) return channelPrefix;
            }
        }

        return UNKNOWN;
    }

    /**
     * Being a String overload of equals, it is skipped for an Object-typed argument, which calls
     * Object.equals instead.
     */
    public boolean equals(String id) {
        return this.id.equalsIgnoreCase(id);
    }

    public String getId() {
        return id;
    }
}
