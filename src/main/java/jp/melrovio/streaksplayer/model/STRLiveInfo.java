/*
 * Immutable description of a live stream, parsed from JSON into an id, ref_id, epg_id and an
 * optional preview image. parse reads each key through STRJSONUtil.optString and passes the
 * preview_image value as text to PreviewImage.parse, which decodes it as its own JSON object. Both
 * classes build instances through a nested Builder, and buildUpon starts a new builder from an
 * existing instance. Parsing problems surface as a null result, not as a thrown exception.
 */
package jp.melrovio.streaksplayer.model;

import android.text.TextUtils;

import java.io.Serializable;

import jp.melrovio.streaksplayer.util.STRJSONUtil;

import org.json.JSONObject;

public class STRLiveInfo extends STRApiObject implements Serializable {

    public static final String TAG = "STRLiveInfo";

    private final String id;
    private final String refId;
    private final String epgId;
    private final PreviewImage previewImage;

    public static class Builder {
        String id;
        String refId;
        String epgId;
        PreviewImage previewImage;

        public STRLiveInfo build() {
            return new STRLiveInfo(id, refId, epgId, previewImage);
        }

        public Builder epgId(final String val) {
            epgId = val;
            return this;
        }

        public Builder id(final String val) {
            id = val;
            return this;
        }

        public Builder previewImage(final PreviewImage val) {
            previewImage = val;
            return this;
        }

        public Builder refId(final String val) {
            refId = val;
            return this;
        }
    }

    /**
     * Holds only an image source string and is Serializable, like the enclosing class.
     */
    public static class PreviewImage implements Serializable {
        /**
         * Package-private, so code in this package can read it directly as well as through getSrc.
         */
        final String src;

        public static class Builder {
            String src;

            public PreviewImage build() {
                return new PreviewImage(src);
            }

            public Builder src(final String val) {
                src = val;
                return this;
            }
        }

        public PreviewImage(final String src) {
            this.src = src;
        }

        /**
         * Returns null for null or empty text and for JSON that fails to parse. Otherwise it
         * always returns an object, whose src is null when the key is missing or blank. For
         * example {"src":" a.png "} gives src "a.png".
         */
        public static PreviewImage parse(final String jsonString) {
            if (TextUtils.isEmpty(jsonString)) {
                return null;
            }

            final Builder builder = new Builder();
            try {
                final JSONObject root = new JSONObject(jsonString);
                final String src = root.optString("src").trim();
                if (!TextUtils.isEmpty(src)) {
                    builder.src(src);
                }
                return builder.build();
            } catch (Exception e) {
                // 解析失敗
            }
            return null;
        }

        /**
         * Starts a builder preset with this src; building it yields a separate PreviewImage
         * holding the same string.
         */
        public Builder buildUpon() {
            final Builder builder = new Builder()
                    .src(src);
            return builder;
        }

        public String getSrc() {
            return src;
        }

        @Override
        public String toString() {
            return "PreviewImage{" +
                    "src='" + src + '\'' +
                    '}';
        }
    }

    public STRLiveInfo(final String id, final String refId, final String epgId, final PreviewImage previewImage) {
        this.id = id;
        this.refId = refId;
        this.epgId = epgId;
        this.previewImage = previewImage;
    }

    /**
     * There is no empty-input check here: any exception, including one from the JSONObject
     * constructor, is swallowed and null is returned. A preview_image value that
     * PreviewImage.parse rejects only leaves previewImage null, and the other fields still load.
     */
    public static STRLiveInfo parse(final String jsonString) {
        try {
            final JSONObject root = new JSONObject(jsonString);
            final Builder builder = new Builder();

            builder.id(STRJSONUtil.optString(root, "id"));
            builder.refId(STRJSONUtil.optString(root, "ref_id"));
            builder.epgId(STRJSONUtil.optString(root, "epg_id"));
            builder.previewImage(PreviewImage.parse(STRJSONUtil.optString(root, "preview_image")));
            return builder.build();
        } catch (Exception e) {
            // 解析失敗
        }
        return null;
    }

    /**
     * The new builder shares this instance's PreviewImage object rather than copying it.
     * PreviewImage's only field is final, so the sharing cannot let one instance change the other.
     */
    public Builder buildUpon() {
        final Builder builder = new Builder()
                .id(id)
                .refId(refId)
                .epgId(epgId)
                .previewImage(previewImage);
        return builder;
    }

    public String getEpgId() {
        return epgId;
    }

    public String getId() {
        return id;
    }

    public PreviewImage getPreviewImage() {
        return previewImage;
    }

    public String getRefId() {
        return refId;
    }

    @Override
    public String toString() {
        return "STRLiveInfo{" +
                "id='" + id + '\'' +
                ", refId='" + refId + '\'' +
                ", epgId='" + epgId + '\'' +
                ", previewImage=" + previewImage +
                '}';
    }
}
