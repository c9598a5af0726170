/*
 * Enumerates the playback session events, each paired with a fixed string name held in a private
 * field. The first group covers the session lifecycle: readiness, play and pause, resume attempts,
 * buffering and stalls, termination, error kinds split by cause, buffering timeout, and completion
 * of the content or of everything. The constants after the blank line report ongoing session
 * changes instead: timeline updates, playback parameter and volume changes, an invalid SSAI
 * session, and the buffer being empty or likely to keep up.
 */
package jp.melrovio.streaksplayer.enums;

public enum LifecycleEvent {
    READY("STRPlaybackSessionLifecycleEventReady"),
    FAIL("STRPlaybackSessionLifecycleEventFail"),
    PLAY("STRPlaybackSessionLifecycleEventPlay"),
    PAUSE("STRPlaybackSessionLifecycleEventPause"),
    FAILED_TO_PLAY_TO_END_TIME("STRPlaybackSessionLifecycleEventFailedToPlayToEndTime"),
    RESUME_BEGIN("STRPlaybackSessionLifecycleEventResumeBegin"),
    RESUME_COMPLETE("STRPlaybackSessionLifecycleEventResumeComplete"),
    RESUME_FAIL("kSTRPlaybackSessionLifecycleEventResumeFail"),
    END("STRPlaybackSessionLifecycleEventEnd"),
    IDLE("STRPlaybackSessionLifecycleEventIdle"),
    BUFFERING("STRPlaybackSessionLifecycleEventBuffering"),
    PLAYBACK_STALLED("STRPlaybackSessionLifecycleEventPlaybackStalled"),
    PLAYBACK_RECOVERED("STRPlaybackSessionLifecycleEventPlaybackRecovered"),
    PLAYBACK_BUFFER_EMPTY("STRPlaybackSessionLifecycleEventPlaybackBufferEmpty"),
    PLAYBACK_LIKELY_KEEP_UP("STRPlaybackSessionLifecycleEventPlaybackLikelyToKeepUp"),
    TERMINATE("STRPlaybackSessionLifecycleEventTerminate"),
    ERROR("STRPlaybackSessionLifecycleEventError"),
    SOURCE_ERROR("STRPlaybackSessionLifecycleSourceEventError"),
    LIVE_BEHIND_ERROR("STRPlaybackSessionLifecycleLiveBehindEventError"),
    DRM_ERROR("STRPlaybackSessionLifecycleDrmEventError"),
    LICENSE_ERROR("STRPlaybackSessionLifecycleLicenseEventError"),
    DRM_UNSUPPORTED_ERROR("STRPlaybackSessionLifecycleDrmUnsupportedEventError"),
    RENDERER_ERROR("STRPlaybackSessionLifecycleRendererEventError"),
    BUFFERING_TIMEOUT("STRPlaybackSessionLifecycleBufferingTimeout"),
    CONTENT_COMPLETE("STRPlaybackSessionLifecycleContentComplete"),
    ALL_COMPLETE("STRPlaybackSessionLifecycleALLComplete"),

    /**
     * These names use the STRPlaybackSession prefix without the Lifecycle part that every name
     * above contains.
     */
    TIMELINE_UPDATE("STRPlaybackSessionTimelineUpdate"),
    PLAYBACK_PARAMETER_CHANGE("STRPlaybackSessionPlaybackParameterChange"),
    VOLUME_CHANGE("STRPlaybackSessionVolumeChange"),
    SSAI_SESSION_INVALID("STRPlaybackSessionSsaiSessionInvalid"),
    BUFFER_EMPTY("STRPlaybackSessionBufferEmpty"),
    LIKELY_TO_KEEP_UP("STRPlaybackSessionLikelyToKeepUp");

    private final String lifecycleEvent;

    LifecycleEvent(String lifecycleEvent) {
        this.lifecycleEvent = lifecycleEvent;
    }
}
