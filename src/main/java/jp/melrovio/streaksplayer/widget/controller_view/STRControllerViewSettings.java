/*
 * Holds the state a controller view reads to draw itself: which parts are shown, playback flags,
 * positions in milliseconds with their clock-style texts, and seek and timeout settings. The
 * setters for error, completion and playing re-derive the play button state. The duration and
 * progress setters also refresh the matching text through one shared formatter. Positions start at
 * -1, and progress updates are dropped until a non-negative duration has been set, so the duration
 * has to be set first.
 */
package jp.melrovio.streaksplayer.widget.controller_view;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class STRControllerViewSettings {
    /**
     * Marker annotation tagging ints that hold one of PLAY, PAUSE or RELOAD below; it declares no
     * members of its own.
     */
    @interface PLAY_BUTTON_STATE {}
    static final int PLAY = 1;
    static final int PAUSE = 2;
    static final int RELOAD = 3;

    public static final String TAG = "STRControllerViewSettings";
    /**
     * Formats milliseconds as a 24-hour clock in UTC, so an elapsed span reads as hours, minutes
     * and seconds: 3725000 ms gives 01:02:05. Values of a day or more wrap around, so 90000000 ms
     * (25 h) gives 01:00:00.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
    static { sdf.setTimeZone(TimeZone.getTimeZone("UTC")); }

    /**
     * Bitmask of STRPlayerViewConst part flags; every part is on until setUseParts replaces the
     * mask.
     */
    private int usePartsFlag = STRPlayerViewConst.ALL_PARTS_USE;

    private boolean hasNext = false;
    private boolean hasPrev = false;
    private boolean enableSeek = false;
    /**
     * Records whether the last setEnableSeek call came from the user, kept separately from the
     * enabled value itself.
     */
    private boolean setEnableSeekByUser = false;
    private boolean loading = false;

    private boolean isPlayingAd = false;
    private boolean isErrorOccurred = false;
    private boolean isPlaying = false;
    private boolean allComplete = false;
    private boolean showBufferedBar = true;

    @PLAY_BUTTON_STATE
    private int playButtonState = PLAY;

    private boolean playWhenReady = false;
    /**
     * Stays -1 until setPlaybackState is called, and isPlayerIsValid treats -1 as invalid.
     */
    private int playbackState = -1;

    /**
     * All three positions use -1 to mean not yet set; progressText and durationText stay null
     * until their setters run.
     */
    private long durationMillis = -1;
    private long progressMillis = -1;
    private long bufferedMillis = -1;
    private int showFullScreenIcon = STRPlayerViewConst.DEFAULT_TO_FULL_SCREEN;
    private boolean enableSettings = false;
    private int showTimeoutMillis = STRPlayerViewConst.DEFAULT_SHOW_CONTROLLER_TIMEOUT_MILLIS;
    private int fastForwardMillis = STRPlayerViewConst.DEFAULT_FAST_FORWARD_MILLIS;
    private int rewindMillis = STRPlayerViewConst.DEFAULT_REWIND_MILLIS;
    private String progressText;
    private String durationText;

    public STRControllerViewSettings() {
    }

    private void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    /**
     * Error or completion wins over playing: a player that is playing but has an error gives
     * RELOAD. No error, not complete and not playing gives PLAY.
     */
    private void setPlayButtonStateByStatus() {
        setPlayButtonState((isErrorOccurred || allComplete) ? RELOAD : (isPlaying ? PAUSE : PLAY));
    }

    private void setProgressText(String progressText) {
        this.progressText = progressText;
    }

    public long getBufferedMillis() {
        return bufferedMillis;
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    public String getDurationText() {
        return durationText;
    }

    public int getFastForwardMillis() {
        return fastForwardMillis;
    }

    public int getPlayButtonState() {
        return playButtonState;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public long getProgressMillis() {
        return progressMillis;
    }

    public String getProgressText() {
        return progressText;
    }

    public int getRewindMillis() {
        return rewindMillis;
    }

    public int getShowFullScreenIcon() {
        return showFullScreenIcon;
    }

    public int getShowTimeoutMillis() {
        return showTimeoutMillis;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public boolean hasPrev() {
        return hasPrev;
    }

    public boolean isAllComplete() {
        return allComplete;
    }

    public boolean isEnableSeek() {
        return enableSeek;
    }

    public boolean isEnableSettings() {
        return enableSettings;
    }

    public boolean isErrorOccurred() {
        return isErrorOccurred;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * True only for states 1 through 4; the initial -1, 0, and anything 5 or above are all
     * rejected.
     */
    public boolean isPlayerIsValid() {
        return playbackState > 0 && playbackState < 5;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isPlayingAd() {
        return isPlayingAd;
    }

    public boolean isSetEnableSeekByUser() {
        return setEnableSeekByUser;
    }

    public boolean isShowBufferedBar() {
        return showBufferedBar;
    }

    /**
     * Each isUse method tests its own bit, and for ALL_PARTS_USE the equality shortcut gives the
     * same answer as the mask. With setUseParts(BUTTON_PLAY | SEEK_BAR), only isUsePlayButton and
     * isUseSeekBar return true. NO_PARTS_USE makes every one of them return false.
     */
    public boolean isUseCloseButton() {
        return usePartsFlag == STRPlayerViewConst.ALL_PARTS_USE || (usePartsFlag & STRPlayerViewConst.BUTTON_CLOSE) != 0;
    }

    public boolean isUseDurationText() {
        return usePartsFlag == STRPlayerViewConst.ALL_PARTS_USE || (usePartsFlag & STRPlayerViewConst.TEXT_DURATION) != 0;
    }

    public boolean isUseFastForwardButton() {
        return usePartsFlag == STRPlayerViewConst.ALL_PARTS_USE || (usePartsFlag & STRPlayerViewConst.BUTTON_FAST_FORWARD) != 0;
    }

    public boolean isUseNextButton() {
        return usePartsFlag == STRPlayerViewConst.ALL_PARTS_USE || (usePartsFlag & STRPlayerViewConst.BUTTON_NEXT) != 0;
    }

    public boolean isUsePlayButton() {
        return usePartsFlag == STRPlayerViewConst.ALL_PARTS_USE || (usePartsFlag & STRPlayerViewConst.BUTTON_PLAY) != 0;
    }

    public boolean isUsePreviousButton() {
        return usePartsFlag == STRPlayerViewConst.ALL_PARTS_USE || (usePartsFlag & STRPlayerViewConst.BUTTON_PREVIOUS) != 0;
    }

    public boolean isUseProgressText() {
        return usePartsFlag == STRPlayerViewConst.ALL_PARTS_USE || (usePartsFlag & STRPlayerViewConst.TEXT_PROGRESS) != 0;
    }

    public boolean isUseRewindButton() {
        return usePartsFlag == STRPlayerViewConst.ALL_PARTS_USE || (usePartsFlag & STRPlayerViewConst.BUTTON_REWIND) != 0;
    }

    public boolean isUseSeekBar() {
        return usePartsFlag == STRPlayerViewConst.ALL_PARTS_USE || (usePartsFlag & STRPlayerViewConst.SEEK_BAR) != 0;
    }

    public boolean isUseSettingsButton() {
        return usePartsFlag == STRPlayerViewConst.ALL_PARTS_USE || (usePartsFlag & STRPlayerViewConst.BUTTON_SETTINGS) != 0;
    }

    public boolean isUseSizeChangeButton() {
        return usePartsFlag == STRPlayerViewConst.ALL_PARTS_USE || (usePartsFlag & STRPlayerViewConst.BUTTON_SIZE_CHANGE) != 0;
    }

    /**
     * A timeout of zero or below keeps the controller shown; the default of 3000 does not.
     */
    public boolean needKeepShowController() {
        return showTimeoutMillis <= 0;
    }

    /**
     * setAllComplete, setErrorOccurred and setPlaying each recompute playButtonState, overwriting
     * any value set directly through setPlayButtonState.
     */
    public void setAllComplete(boolean allComplete) {
        this.allComplete = allComplete;
        setPlayButtonStateByStatus();
    }

    public void setBufferedMillis(long bufferedMillis) {
        this.bufferedMillis = bufferedMillis;
    }

    public void setDurationMillis(long durationMillis) {
        this.durationMillis = durationMillis;
        // Every duration change refreshes the text, so durationText always matches durationMillis
        // formatted as above.
        setDurationText(sdf.format(durationMillis));
    }

    /**
     * Stores the flag and its source together, so a later call with withUser false clears the user
     * marker.
     */
    public void setEnableSeek(boolean enableSeek, boolean withUser) {
        this.enableSeek = enableSeek;
        this.setEnableSeekByUser = withUser;
    }

    public void setEnableSettings(boolean enableSettings) {
        this.enableSettings = enableSettings;
    }

    public void setErrorOccurred(boolean errorOccurred) {
        isErrorOccurred = errorOccurred;
        setPlayButtonStateByStatus();
    }

    public void setFastForwardMillis(int fastForwardMillis) {
        // Zero or negative steps are ignored and the previous value is kept; the step starts at
        // 10000 ms.
        if (fastForwardMillis <= 0) return;
        this.fastForwardMillis = fastForwardMillis;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setHasPrev(boolean hasPrev) {
        this.hasPrev = hasPrev;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Direct override that holds only until the next call to a setter that re-derives the state.
     */
    public void setPlayButtonState(int playButtonState) {
        this.playButtonState = playButtonState;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void setPlaybackState(int playbackState) {
        this.playbackState = playbackState;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
        setPlayButtonStateByStatus();
    }

    public void setPlayingAd(boolean playingAd) {
        isPlayingAd = playingAd;
    }

    public void setProgressMillis(long progressMillis) {
        // Dropped while durationMillis is still negative, such as the initial -1, so
        // progressMillis and progressText keep their old values.
        if (durationMillis < 0) return;
        this.progressMillis = progressMillis;
        setProgressText(sdf.format(progressMillis));
    }

    public void setRewindMillis(int rewindMillis) {
        // Same rule as fast forward: non-positive values leave the step unchanged.
        if (rewindMillis <= 0) return;
        this.rewindMillis = rewindMillis;
    }

    public void setShowBufferedBar(boolean showBufferedBar) {
        this.showBufferedBar = showBufferedBar;
    }

    /**
     * Expects a ShowFullScreenIcon value from STRPlayerViewConst and defaults to
     * DEFAULT_TO_FULL_SCREEN.
     */
    public void setShowFullScreenIcon(int key) {
        this.showFullScreenIcon = key;
    }

    /**
     * Stored as given; a value of zero or below makes needKeepShowController return true.
     */
    public void setShowTimeoutMillis(int millis) {
        this.showTimeoutMillis = millis;
    }

    /**
     * Replaces the whole mask rather than adding bits, so every wanted part must be passed in one
     * call.
     */
    public void setUseParts(int partsFlag) {
        this.usePartsFlag = partsFlag;
    }
}
