/*
 * Classifies a MIME type string into a MimeTypes value and keeps the original string, so callers
 * can switch on the enum and still read the raw text. Matching is exact and case-sensitive.
 */
package jp.melrovio.streaksplayer.imaad.model;

import android.text.TextUtils;

public class MimeType {
    private MimeTypes type;
    private String typeStr;

    public MimeType(String url, String typeStr) {
        this.typeStr = typeStr;
        if (TextUtils.isEmpty(typeStr)) {
            this.type = MimeTypes.UNKNOWN;
        } else if (typeStr.equals("application/x-shockwave-flash")) {
            this.type = MimeTypes.FLASH;
        } else if (typeStr.equals("video/avi")) {
            this.type = MimeTypes.AVI;
        } else if (typeStr.equals("video/mp4")) {
            // Only video/mp4 looks at the URL: a URL starting with "rtmp" gives MP4_RTMP, and
            // anything else gives MP4. url must be non-null here, since calling startsWith on null
            // throws.
            this.type = url.startsWith("rtmp") ? MimeTypes.MP4_RTMP : MimeTypes.MP4;
        } else if (typeStr.equals("video/ogg")) {
            this.type = MimeTypes.OGG;
        } else if (typeStr.equals("video/webm")) {
            this.type = MimeTypes.WEB_M;
        } else if (typeStr.equals("video/quicktime")) {
            this.type = MimeTypes.QUICK_TIME;
        } else if (typeStr.equals("video/flv") || typeStr.equals("video/x-flv")) {
            this.type = MimeTypes.FLASH_VIDEO;
        } else if (typeStr.equals("video/3gpp")) {
            this.type = MimeTypes._3GPP;
        } else if (typeStr.equals("video/x-ms-wmv")) {
            this.type = MimeTypes.WMV;
        } else {
            this.type = MimeTypes.UNKNOWN;
        }

    }

    public MimeTypes getType() {
        return this.type;
    }

    public String getTypeStr() {
        return this.typeStr;
    }

    public static enum MimeTypes {
        TEXT,
        FLASH,
        AVI,
        MP4,
        MP4_RTMP,
        OGG,
        WEB_M,
        QUICK_TIME,
        _3GPP,
        FLASH_VIDEO,
        WMV,
        UNKNOWN;

        private String type;

        public String getTypeStr() {
            return this.type;
        }
    }
}
