/*
 * Playable media item: an ordered list of STRSource candidates plus ids, type, ad fields, an ad
 * macro prefix, track info and an offline flag. Every construction path ends in the private
 * constructor. Builder.build, but not the deprecated constructors, first passes the sources
 * through STRMediaUtil.replaceAdSrc with the ad fields and prefix, and keeps the raw sources if
 * that returns nothing. Failover works through state on the sources: setError flags a source, and
 * getCurrentSource then returns the first unflagged source with a supported delivery method.
 * Collections are copied on the way in, but the STRSource objects are shared.
 */
package jp.melrovio.streaksplayer.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.melrovio.streaksplayer.enums.DeliveryMethod;
import jp.melrovio.streaksplayer.enums.DrmType;
import jp.melrovio.streaksplayer.util.STRMediaUtil;
import jp.melrovio.streaksplayer.util.STRUtil;

public class STRMedia implements Serializable {
    public static final String TAG = "STRMedia";

    private static final long serialVersionUID = 4671919814353760652L;

    /**
     * Owned copy of the candidate sources; list order is the failover priority that
     * getCurrentSource follows.
     */
    private final ArrayList<STRSource> mSources = new ArrayList<>();
    /**
     * A LinkedHashMap, so iteration, and therefore getQueryString output, follows insertion order.
     */
    private final Map<String, String> ad_fields = new LinkedHashMap<>();
    private final String adMacroPrefix;
    private final String id;
    private final String ref_id;
    private final String project_id;
    private final String type;

    private final STRTracks tracks;

    private boolean mIsOfflinePlay;

    /**
     * Copies adFields and sources into this object's own collections, so later changes to the
     * caller's map or list do not show up here. Both arguments must be non-null for putAll and
     * addAll.
     */
    private STRMedia(final String id, final String ref_id, final String project_id, final String type, final Map<String, String> adFields, final String adMacroPrefix, final ArrayList<STRSource> sources, final boolean isOfflinePlay, final STRTracks tracks) {
        this.id = id;
        this.ref_id = ref_id;
        this.project_id = project_id;
        this.type = type;
        this.ad_fields.putAll(adFields);
        this.adMacroPrefix = adMacroPrefix;
        this.mSources.addAll(sources);
        this.mIsOfflinePlay = isOfflinePlay;
        this.tracks = tracks;
    }

    @Deprecated
    public STRMedia(final String id, final String projectId, final ArrayList<STRSource> sources, final Map<String, String> ad_fields, final String adMacroPrefix) {
        // A null ad_fields map becomes an empty one. Unlike Builder.build, no ad macro replacement
        // runs on these sources.
        this(id, null, projectId, null, null != ad_fields ? ad_fields : Collections.emptyMap(), adMacroPrefix, sources, false, null);
    }

    @Deprecated
    public STRMedia(final STRSource source) {
        this(null, null, null, null, Collections.emptyMap(), null, new ArrayList<STRSource>() {{
            add(source);
        }}, false, null);
    }

    @Deprecated
    public STRMedia(final String videoUrl, final DeliveryMethod deliveryMethod) {
        this(null, null, null, null, Collections.emptyMap(), null, new ArrayList<STRSource>() {{
            add(new STRSource(videoUrl, deliveryMethod));
        }}, false, null);
    }

    @Deprecated
    public STRMedia(final String videoUrl, final DeliveryMethod deliveryMethod, final String drmLicenseUrl, final DrmType drmType) {
        this(null, null, null, null, Collections.emptyMap(), null, new ArrayList<STRSource>() {{
            add(new STRSource(videoUrl, deliveryMethod, drmLicenseUrl, drmType));
        }}, false, null);
    }

    @Deprecated
    public STRMedia(final ArrayList<STRSource> source) {
        this(null, null, null, null, Collections.emptyMap(), null, source, false, null);
    }

    /**
     * The builder copies the map and the list, but it holds the same STRSource and STRTracks
     * instances as this object.
     */
    public Builder buildUpon() {
        final Builder builder = new Builder()
                .id(id)
                .refId(ref_id)
                .projectId(project_id)
                .type(type)
                .adFields(ad_fields)
                .adMacroPrefix(adMacroPrefix)
                .sources(mSources)
                .isOfflinePlay(mIsOfflinePlay)
                .tracks(tracks);

        return builder;
    }

    public Map<String, String> getAdFields() {
        return ad_fields;
    }

    /**
     * Hashes the current source's video URL with STRUtil.makeMD5Hash, so the id changes when
     * failover moves to another source. It throws NullPointerException if no source qualifies.
     */
    public String getAssetId() {
        return STRUtil.makeMD5Hash(getCurrentSource().getVideoUrl());
    }

    /**
     * Scans in list order and returns the first non-null, unflagged source whose delivery method
     * is HLS, MPEG_DASH, MP4 or SMOOTH_STREAMING, or null if none qualifies. For [HLS flagged,
     * MPEG_DASH ok] it returns the MPEG_DASH source.
     */
    public STRSource getCurrentSource() {
        for (STRSource source : mSources) {
            if (null != source && !source.isPlaybackErrorOccurs()) {
                if (source.getDeliveryMethod() == DeliveryMethod.HLS
                        || source.getDeliveryMethod() == DeliveryMethod.MPEG_DASH
                        || source.getDeliveryMethod() == DeliveryMethod.MP4
                        || source.getDeliveryMethod() == DeliveryMethod.SMOOTH_STREAMING) {
                    return source;
                }
            }
        }
        return null;
    }

    /**
     * Returns flagged sources in list order, in a new list the caller may change freely.
     */
    public List<STRSource> getFailedSources() {
        List<STRSource> failedSources = new ArrayList<>();
        for (STRSource source : mSources) {
            if (source.isPlaybackErrorOccurs()) {
                failedSources.add(source);
            }
        }
        return failedSources;
    }

    public String getId() {
        return id;
    }

    public String getProjectId() {
        return project_id;
    }

    @Deprecated
    public String getQueryString() {
        if (ad_fields.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String key : ad_fields.keySet()) {
            if (0 < sb.length()) {
                sb.append("&");
            }
            // Pairs are joined in insertion order as key=value with no escaping, so {a=1, b=2}
            // becomes "a=1&b=2".
            sb.append(String.format("%s=%s", key, ad_fields.get(key)));
        }
        return sb.toString();
    }

    public String getRefId() {
        return ref_id;
    }

    /**
     * Matches the delivery method exactly and ignores the error flag; returns the first match or
     * null.
     */
    public STRSource getSource(DeliveryMethod method) {
        for (STRSource s : mSources) {
            if (method == s.getDeliveryMethod()) {
                return s;
            }
        }
        return null;
    }

    /**
     * Returns the live internal list, so changes to it affect getCurrentSource and
     * getFailedSources.
     */
    public ArrayList<STRSource> getSources() {
        return mSources;
    }

    public STRTracks getTracks() {
        return tracks;
    }

    public String getType() {
        return type;
    }

    /**
     * The result rests only on the source lists, compared element by element in order with
     * STRSource.equals. Ids, ad fields and tracks are ignored.
     */
    public boolean isEquolToMedia(final STRMedia media) {
        if (mSources == null && media.getSources() != null) {
            return false;
        }
        if (mSources != null && media.getSources() == null) {
            return false;
        }

        if (mSources == null || media.getSources() == null) {
            return true;
        }

        return mSources.equals(media.getSources());
    }

    public boolean isOfflinePlay() {
        return mIsOfflinePlay;
    }

    /**
     * Adds or overwrites the field, then re-runs macro replacement over the current sources with
     * the whole map. A null or empty result leaves the sources as they were.
     */
    @Deprecated
    public void putAdFields(final String key, final String value) {
        ad_fields.put(key, value);
        final ArrayList<STRSource> replacedSources = STRMediaUtil.replaceAdSrc(mSources, ad_fields, adMacroPrefix);
        if (null != replacedSources && !replacedSources.isEmpty()) {
            mSources.clear();
            mSources.addAll(replacedSources);
        }
    }

    /**
     * Builds a new media from the STRSource.refreshBuild result of each source, with null entries
     * dropped. build then applies the ad macro replacement to them again.
     */
    public STRMedia refreshBuild() {
        final ArrayList<STRSource> sources = new ArrayList<>();
        for (final STRSource source : mSources) {
            if (null == source) {
                continue;
            }
            sources.add(source.refreshBuild());
        }

        final Builder builder = buildUpon().sources(sources);
        return builder.build();
    }

    /**
     * Flags only a source that the list contains by equals. A flagged source is then skipped by
     * getCurrentSource and reported by getFailedSources.
     */
    public void setError(STRSource source) {
        if (mSources.contains(source)) {
            source.setPlaybackErrorOccurs(true);
        }
    }

    public void setIsOfflinePlay(boolean isOfflinePlay) {
        mIsOfflinePlay = isOfflinePlay;
    }

    @Deprecated
    public void setSources(final ArrayList<STRSource> sources) {
        this.mSources.clear();
        this.mSources.addAll(sources);
    }

    public static class Builder {
        final ArrayList<STRSource> sources = new ArrayList<>();
        final Map<String, String> ad_fields = new LinkedHashMap<>();
        String adMacroPrefix;
        String id;
        boolean isOfflinePlay;
        String project_id;
        String ref_id;
        STRTracks tracks;
        String type;

        /**
         * Clears before copying, so each call replaces the earlier fields; null leaves the map
         * empty.
         */
        public Builder adFields(final Map<String, String> val) {
            ad_fields.clear();
            if (null != val) {
                ad_fields.putAll(val);
            }
            return this;
        }

        public Builder adMacroPrefix(final String val) {
            adMacroPrefix = val;
            return this;
        }

        /**
         * Replacement uses the builder's current map and prefix. If STRMediaUtil returns null or
         * an empty list, the unreplaced sources are used.
         */
        public STRMedia build() {
            final ArrayList<STRSource> replacedSources = STRMediaUtil.replaceAdSrc(sources, ad_fields, adMacroPrefix);
            final STRMedia built = new STRMedia(id, ref_id, project_id, type, ad_fields, adMacroPrefix,
                    null == replacedSources || replacedSources.isEmpty() ? sources : replacedSources,
                    isOfflinePlay, tracks);
            return built;
        }

        public Builder id(final String val) {
            id = val;
            return this;
        }

        public Builder isOfflinePlay(final boolean val) {
            isOfflinePlay = val;
            return this;
        }

        public Builder projectId(final String val) {
            project_id = val;
            return this;
        }

        public Builder refId(final String val) {
            ref_id = val;
            return this;
        }

        /**
         * Replaces rather than appends; null gives an empty source list.
         */
        public Builder sources(final ArrayList<STRSource> val) {
            sources.clear();
            if (null != val) {
                sources.addAll(val);
            }
            return this;
        }

        public Builder tracks(final STRTracks val) {
            tracks = val;
            return this;
        }

        public Builder type(final String val) {
            type = val;
            return this;
        }
    }
}
