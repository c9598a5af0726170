package jp.melrovio.streaksplayer.player;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.UiElement;
import com.google.android.exoplayer2.ui.b;
import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import jp.melrovio.streaksplayer.model.STRCSAIAd;

/**
 * The optional parameters for CSAI/SSAI advertisement.
 */
public class AdParams {

    /**
     * The setters do no range or null checks. Values are stored exactly as given.
     */
    public static final String TAG = "AdParams";

    public static final boolean DEBUG = false;

    /**
     * All timeouts are in milliseconds: media 8 s, VAST 5 s, preload 10 s.
     */
    public static final int DEFAULT_MEDIA_LOAD_TIMEOUT_MILLIS = 8000;
    public static final int DEFAULT_VAST_LOAD_TIMEOUT_MILLIS = 5000;
    public static final int DEFAULT_PRELOAD_TIMEOUT_MILLIS = 10000;
    /**
     * Converted into prefetchMillis below: 4f * 1000 = 4000 ms.
     */
    public static final float THRESHOLD_PREFETCH_SECONDS = 4f;

    /**
     * Companion size used by the single-argument companionAdSlot; here 300 x 250.
     */
    public static final int DEFAULT_COMPANION_AD_WIDTH = 300;
    public static final int DEFAULT_COMPANION_AD_HEIGHT = 250;

    /**
     * Default value for {@link #ssaiStartPositionOffsetMs(long)}.
     */
    public static final long DEFAULT_SSAI_START_POSITION_OFFSET = 15 * 1000L;

    // Values for reuseMode
    public static final int REUSE_NEVER = 0;

    /**
     * Allowed values for reuseMode. The setter does not check them against this list.
     */
    public static final int REUSE_ONCE_IF_REWIND_START_POS = 1;

    public static final int REUSE_EVERY_TIME = 2;

    /**
     * Marks a reuse mode value: REUSE_NEVER, REUSE_ONCE_IF_REWIND_START_POS or REUSE_EVERY_TIME.
     */
    public @interface REUSE_MODE {
    }

    String adUri;
    /**
     * The timeout for loading a VAST. In milliseconds.
     */
    int vastLoadTimeoutMillis = DEFAULT_VAST_LOAD_TIMEOUT_MILLIS;
    /** Debug mode of the IMA ads loader. */
    boolean debugModeEnabled;
    /**
     * The timeout for loading Ad before playback or resuming playback. In milliseconds.
     */
    int preloadTimeoutMillis = DEFAULT_PRELOAD_TIMEOUT_MILLIS;
    /**
     * Ad load time outs.
     */
    int mediaLoadTimeoutMillis = DEFAULT_MEDIA_LOAD_TIMEOUT_MILLIS;
    /**
     * Timeout time for retrying preroll.
     */
    int prerollTimeoutMillis = 5000;
    /**
     * Timeout time for retrying postroll.
     */
    int postrollTimeoutMillis = 5000;
    /**
     * Minimum remaining time to prefetch the next ad.
     */
    long prefetchMillis = (long) (THRESHOLD_PREFETCH_SECONDS * 1000);
    /**
     * Optional layout that contains an ad view.
     */
    b adLayout;
    /**
     * Fields are package-private so the player package can read them directly. They have no
     * getters.
     */
    boolean playAdBeforeStartPosition = true;
    boolean focusSkipButtonWhenAvailable = true;
    /**
     * Optional maxBitrateKbps for DASH.
     */
    int maxBitrateKbps = -1;
    /**
     * Starts as REUSE_NEVER, so by default the VAST response is not reused.
     */
    int reuseMode = REUSE_NEVER;
    boolean skipPreRoll = false;
    boolean resetAfterPostroll = false;
    boolean ignoreLiveEdgeCue = false;
    /**
     * The CSAI ad information.
     */
    List<STRCSAIAd> csaiAds;
    boolean needAdEventCallback = true;

    /**
     * Null unless isExecLoadCsai is called. The filter takes a Long argument.
     */
    Predicate<Long> execLoadCsaiFilter;
    Set<UiElement> adUiElements = null;

    ViewGroup companionAdContainer;
    /**
     * These stay 0 until companionAdSlot is called. They are only read when a container is set.
     */
    int companionAdWidth;
    int companionAdHeight;

    String language = null;

    String ssaiAdBaseUrl;

    /**
     * Default 15 * 1000 = 15000 ms, so SSAI starts 15 s before the requested position.
     */
    long ssaiStartPositionOffsetMs = DEFAULT_SSAI_START_POSITION_OFFSET;

    /**
     * Constructs an instance of this class.
     */
    public AdParams() {
    }

    /**
     * Sets the ad layout.
     *
     * @param adLayout the ad layout.
     * @return this instance, for convenience.
     */
    public AdParams adLayout(b adLayout) {
        this.adLayout = adLayout;
        return this;
    }

    /**
     * Sets the custom ad UI elements that should be displayed by the SDK.
     *
     * @param adUiElements the set of ad UI elements for the SDK to render.
     * @return this instance, for convenience.
     */
    public AdParams adUiElements(Set<UiElement> adUiElements) {
        this.adUiElements = adUiElements;
        return this;
    }

    /**
     * Sets the ad uri.
     *
     * @param adUri the ad uri.
     * @return this instance, for convenience.
     */
    public AdParams adUri(String adUri) {
        this.adUri = adUri;
        return this;
    }

    /**
     * Sets the {@link ViewGroup} for Companion Ad.
     *
     * @param companionAdContainer {@link ViewGroup} for Companion Ad.
     * @return this instance, for convenience.
     */
    public AdParams companionAdSlot(ViewGroup companionAdContainer) {
        // Uses the default 300 x 250 size.
        return companionAdSlot(companionAdContainer, DEFAULT_COMPANION_AD_WIDTH, DEFAULT_COMPANION_AD_HEIGHT);
    }

    /**
     * Sets the {@link ViewGroup} and width, height for Companion Ad.
     *
     * @param companionAdContainer {@link ViewGroup} for Companion Ad.
     * @param companionWidth       The width for Companion Ad.
     * @param companionHeight      The height for Companion Ad.
     * @return this instance, for convenience.
     */
    public AdParams companionAdSlot(ViewGroup companionAdContainer, int companionWidth, int companionHeight) {
        this.companionAdContainer = companionAdContainer;
        this.companionAdWidth = companionWidth;
        this.companionAdHeight = companionHeight;
        return this;
    }

    /**
     * Sets the CSAI ad information.
     *
     * @param csaiAds the CSAI ads information.
     * @return this instance, for convenience.
     */
    public AdParams csaiAds(List<STRCSAIAd> csaiAds) {
        this.csaiAds = csaiAds;
        return this;
    }

    /**
     * Sets the CSAI ad information.
     *
     * @param csaiAds the CSAI ads information
     * @return this instance, for convenience.
     * @deprecated use {@link #csaiAds(List)} instead
     */
    @Deprecated
    public AdParams dvrAds(List<STRCSAIAd> csaiAds) {
        // Only forwards to csaiAds, so both setters write the same field.
        return this.csaiAds(csaiAds);
    }

    /**
     * Configures whether to focus the skip button automatically when it becomes available.
     *
     * @param focusSkipButtonWhenAvailable true if want to focus automatically.
     * @return this instance, for convenience.
     */
    public AdParams focusSkipButtonWhenAvailable(boolean focusSkipButtonWhenAvailable) {
        this.focusSkipButtonWhenAvailable = focusSkipButtonWhenAvailable;
        return this;
    }

    /**
     * Configures whether should listen AdEvent or not.
     *
     * @param needAdEventCallback true if want to listen all types of AdEvent, false for partial listening.
     * @return this instance, for convenience.
     */
    public AdParams needAdEventCallback(boolean needAdEventCallback) {
        this.needAdEventCallback = needAdEventCallback;
        return this;
    }

    /**
     * Returns the list of {@link CompanionAdSlot} to display Companion Ad layout. If not set, the empty list is returned.
     *
     * @return the empty list or non empty {@link CompanionAdSlot} list.
     */
    public List<CompanionAdSlot> getCompanionAdSlots() {
        // With no container, returns an empty immutable list, so callers must not add to it.
        if (companionAdContainer == null) {
            return Collections.emptyList();
        }
        // Creates a new slot on every call, so each call returns a different slot object in a new,
        // mutable list.
        ImaSdkFactory sdkFactory = ImaSdkFactory.getInstance();
        CompanionAdSlot companionAdSlot = sdkFactory.createCompanionAdSlot();
        companionAdSlot.setContainer(companionAdContainer);
        companionAdSlot.setSize(companionAdWidth, companionAdHeight);
        List<CompanionAdSlot> list = new ArrayList<>();
        list.add(companionAdSlot);
        return list;
    }

    /**
     * Configure whether should ignore CUE event of SSAI content when playback reach liveEdgePosition.
     *
     * @param ignoreLiveEdgeCue true to ignore CUE.
     * @return this instance, for convenience.
     */
    public AdParams ignoreLiveEdgeCue(boolean ignoreLiveEdgeCue) {
        this.ignoreLiveEdgeCue = ignoreLiveEdgeCue;
        return this;
    }

    /**
     * Sets the filter deciding whether CSAI should be loaded.
     *
     * @param filter the filter.
     * @return this instance, for convenience.
     */
    public AdParams isExecLoadCsai(Predicate<Long> filter) {
        this.execLoadCsaiFilter = filter;
        return this;
    }

    /**
     * Sets the ad language.
     *
     * @param language Language code
     */
    public AdParams language(String language) {
        this.language = language;
        return this;
    }


    /**
     * Specifies the maximum allowed bitrate for DASH playback in kilo bits per second.
     *
     * @param maxBitrateKbps maximum allowed bitrate for DASH playback in kilo bits per second.
     * @return this instance, for convenience.
     */
    public AdParams maxBitrateKbps(int maxBitrateKbps) {
        this.maxBitrateKbps = maxBitrateKbps;
        return this;
    }

    /**
     * Sets the media load timeout in milliseconds.
     *
     * @param mediaLoadTimeoutMillis the media load timeout in milliseconds.
     * @return this instance, for convenience.
     */
    public AdParams mediaLoadTimeoutMillis(int mediaLoadTimeoutMillis) {
        this.mediaLoadTimeoutMillis = mediaLoadTimeoutMillis;
        return this;
    }

    /**
     * Configures whether to play an ad placed before the start position.
     *
     * @param playAdBeforeStartPosition true to play the ad.
     * @return this instance, for convenience.
     */
    public AdParams playAdBeforeStartPosition(boolean playAdBeforeStartPosition) {
        this.playAdBeforeStartPosition = playAdBeforeStartPosition;
        return this;
    }

    /**
     * Sets the postroll retry time
     *
     * @param postrollTimeoutMillis Postroll retry time
     */
    public AdParams postrollTimeoutMillis(int postrollTimeoutMillis) {
        this.postrollTimeoutMillis = postrollTimeoutMillis;
        return this;
    }

    /**
     * Sets pre-fetching duration in milliseconds.
     *
     * @param prefetchMillis The minimum remaining time in milliseconds to prefetch the next ad.
     * @return this instance, for convenience.
     */
    public AdParams prefetchMillis(long prefetchMillis) {
        this.prefetchMillis = prefetchMillis;
        return this;
    }

    /**
     * Sets the event load timeout in milliseconds.
     *
     * @param preloadTimeoutMillis the event load timeout in milliseconds.
     * @return this instance, for convenience.
     */
    public AdParams preloadTimeoutMillis(int preloadTimeoutMillis) {
        this.preloadTimeoutMillis = preloadTimeoutMillis;
        return this;
    }

    /**
     * Sets the preroll retry time
     *
     * @param prerollTimeoutMillis Preroll retry time
     */
    public AdParams prerollTimeoutMillis(int prerollTimeoutMillis) {
        this.prerollTimeoutMillis = prerollTimeoutMillis;
        return this;
    }

    /**
     * Configures whether should reset internal state after playing postroll.
     *
     * @param resetAfterPostroll True if want to reset, otherwise false.
     * @return this instance, for convenience.
     */
    public AdParams resetAfterPostroll(boolean resetAfterPostroll) {
        this.resetAfterPostroll = resetAfterPostroll;
        return this;
    }

    /**
     * Configures how the VAST response should be reused.
     *
     * @param mode The mode. Must be one of the modes from REUSE_MODE.
     * @return this instance, for convenience.
     */
    public AdParams reuseMode(int mode) {
        // Any int is stored, even one that is not a REUSE_ constant.
        this.reuseMode = mode;
        return this;
    }

    /**
     * Configures whether to skip preroll ads.
     *
     * @param skipPreRoll true for skipping preroll.
     * @return this instance, for convenience.
     */
    public AdParams skipPreRoll(boolean skipPreRoll) {
        this.skipPreRoll = skipPreRoll;
        return this;
    }

    /**
     * Stores the base URL. The parameter name ends in "Long" but the value is a String URL.
     */
    public AdParams ssaiAdBaseUrl(String ssaiAdBaseLong) {
        this.ssaiAdBaseUrl = ssaiAdBaseLong;
        return this;
    }

    /**
     * Configures how many milliseconds before the specified playback position SSAI playback starts.
     *
     * @param ssaiStartPositionOffsetMs offset milliseconds from specified position to start playback.
     * @return this instance, for convenience.
     */
    public AdParams ssaiStartPositionOffsetMs(long ssaiStartPositionOffsetMs) {
        this.ssaiStartPositionOffsetMs = ssaiStartPositionOffsetMs;
        return this;
    }

    /**
     * Configures the VAST load timeout in milliseconds.
     *
     * @param timeoutMillis The timeout in milliseconds.
     * @return this instance, for convenience.
     */
    public AdParams vastLoadTimeoutMillis(int timeoutMillis) {
        this.vastLoadTimeoutMillis = timeoutMillis;
        return this;
    }

    @Override
    public String toString() {
        // preloadTimeoutMillis is printed under the label "adChangeTimeoutMillis". csaiAds, the
        // companion settings, the SSAI fields, execLoadCsaiFilter and needAdEventCallback are left
        // out.
        return "AdParams{" +
                "adUri='" + adUri + '\'' +
                ", vastLoadTimeoutMillis=" + vastLoadTimeoutMillis +
                ", adChangeTimeoutMillis=" + preloadTimeoutMillis +
                ", mediaLoadTimeoutMillis=" + mediaLoadTimeoutMillis +
                ", prerollTimeoutMillis=" + prerollTimeoutMillis +
                ", postrollTimeoutMillis=" + postrollTimeoutMillis +
                ", prefetchMillis=" + prefetchMillis +
                ", adLayout=" + adLayout +
                ", playAdBeforeStartPosition=" + playAdBeforeStartPosition +
                ", focusSkipButtonWhenAvailable=" + focusSkipButtonWhenAvailable +
                ", maxBitrateKbps=" + maxBitrateKbps +
                ", reuseMode=" + reuseMode +
                ", skipPreRoll=" + skipPreRoll +
                ", resetAfterPostroll=" + resetAfterPostroll +
                ", ignoreLiveEdgeCue=" + ignoreLiveEdgeCue +
                ", adUiElements=" + adUiElements +
                ", language='" + language + '\'' +
                '}';
    }
}
