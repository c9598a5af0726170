/*
 * Maps tracking event names read from ad XML onto enum constants. It returns Unknown for null,
 * empty or unrecognized names, and matching is exact and case-sensitive.
 */
package jp.melrovio.streaksplayer.imaad.model;

import android.text.TextUtils;

public enum TrackingEvent {
    Unknown,
    CreativeView,
    Start,
    FirstQuartile,
    Midpoint,
    ThirdQuartile,
    Complete,
    Mute,
    Unmute,
    Pause,
    Rewind,
    Resume,
    Fullscreen,
    ExitFullscreen,
    Expand,
    Collapse,
    AcceptInvitation,
    AcceptInvitationLinear,
    Close,
    CloseLinear,
    Skip,
    Progress,
    Impression,
    Error,
    LinearVideoClickTracking,
    LinearVideoCustomClick,
    AdBreakStart,
    AdBreakEnd;

    private TrackingEvent() {
    }

    /**
     * Most names are the constant in lower camel case, so "firstQuartile" gives FirstQuartile. The
     * branches from "Impression" on are the exceptions to that pattern.
     */
    public static TrackingEvent fromString(String event) {
        if (TextUtils.isEmpty(event)) {
            return Unknown;
        } else if (event.equals("creativeView")) {
            return CreativeView;
        } else if (event.equals("start")) {
            return Start;
        } else if (event.equals("firstQuartile")) {
            return FirstQuartile;
        } else if (event.equals("midpoint")) {
            return Midpoint;
        } else if (event.equals("thirdQuartile")) {
            return ThirdQuartile;
        } else if (event.equals("complete")) {
            return Complete;
        } else if (event.equals("mute")) {
            return Mute;
        } else if (event.equals("unmute")) {
            return Unmute;
        } else if (event.equals("pause")) {
            return Pause;
        } else if (event.equals("rewind")) {
            return Rewind;
        } else if (event.equals("resume")) {
            return Resume;
        } else if (event.equals("fullscreen")) {
            return Fullscreen;
        } else if (event.equals("exitFullscreen")) {
            return ExitFullscreen;
        } else if (event.equals("expand")) {
            return Expand;
        } else if (event.equals("collapse")) {
            return Collapse;
        } else if (event.equals("acceptInvitation")) {
            return AcceptInvitation;
        } else if (event.equals("acceptInvitationLinear")) {
            return AcceptInvitationLinear;
        } else if (event.equals("close")) {
            return Close;
        } else if (event.equals("closeLinear")) {
            return CloseLinear;
        } else if (event.equals("skip")) {
            return Skip;
        } else if (event.equals("progress")) {
            return Progress;
        } else if (event.equals("Impression")) {
            return Impression;
        } else if (!event.equals("Error") && !event.equals("error")) {
            // These names are renamed on the way in. "VideoClick" gives LinearVideoClickTracking
            // and "VideoCustomClick" gives LinearVideoCustomClick, while "breakStart" and
            // "breakEnd" give AdBreakStart and AdBreakEnd.
            return event.equals("VideoClick") ? LinearVideoClickTracking : (event.equals("VideoCustomClick") ? LinearVideoCustomClick : (event.equals("breakStart") ? AdBreakStart : (event.equals("breakEnd") ? AdBreakEnd : Unknown)));
        } else {
            return Error;
        }
    }
}
