// Stand-in for the Brightcove Player SDK's com.brightcove.player.view.BaseVideoView (not served by any registry).
// It "plays" the added video by advancing its position with time (times the display's playback speed) over the
// video's duration and emits the player events: play/didPlay, pause/didPause, seekTo/didSeekTo, progress every
// 500 ms, cuePoint when the playhead reaches a cue point (before at the first start, after at the end), completed
// at the end, captionsLanguages once the video starts (of its caption sources, else of the stream's in-manifest
// tracks). Play and pause take effect on the next main-loop turn, as
// with a real player thread.
package com.brightcove.player.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brightcove.player.captioning.BrightcoveCaptionFormat;
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;
import com.brightcove.player.display.VideoDisplayComponent;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.event.EventType;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseVideoView extends FrameLayout {
    private static final long PROGRESS_INTERVAL_MS = 500;

    private final EventEmitter eventEmitter = new EventEmitterImpl();
    private final ExoPlayerVideoDisplayComponent videoDisplay = new ExoPlayerVideoDisplayComponent(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView closedCaptioningView;
    private Video video;
    private int position;
    private boolean playing;
    private boolean started;
    private long lastTick;
    private final Runnable tick = this::tick;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        closedCaptioningView = new TextView(context);
        closedCaptioningView.setVisibility(View.GONE);
        addView(closedCaptioningView);
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public VideoDisplayComponent getVideoDisplay() {
        return videoDisplay;
    }

    public void add(Video video) {
        this.video = video;
        position = 0;
        started = false;
        Map<String, Object> p = new HashMap<>();
        p.put("video", video);
        eventEmitter.emit(EventType.DID_SET_VIDEO, p);
        Map<String, Object> d = new HashMap<>();
        d.put(Event.VIDEO_DURATION, video.getDuration());
        eventEmitter.emit(EventType.VIDEO_DURATION_CHANGED, d);
    }

    public Video getCurrentVideo() {
        return video;
    }

    public int getCurrentPosition() {
        return position;
    }

    public int getDuration() {
        return video == null ? -1 : video.getDuration();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void start() {
        if (video == null) return;
        eventEmitter.emit(EventType.PLAY, positionProps());
        handler.post(() -> {
            if (playing || video == null) return;
            if (position >= video.getDuration()) position = 0;
            playing = true;
            lastTick = SystemClock.uptimeMillis();
            eventEmitter.emit(EventType.DID_PLAY, positionProps());
            if (!started) {
                started = true;
                emitCaptionsLanguages();
                emitCuePoints(CuePoint.PositionType.BEFORE, -1, 0);
            }
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, PROGRESS_INTERVAL_MS);
        });
    }

    public void pause() {
        eventEmitter.emit(EventType.PAUSE, positionProps());
        handler.post(() -> {
            if (!playing) return;
            advance();
            playing = false;
            handler.removeCallbacks(tick);
            eventEmitter.emit(EventType.DID_PAUSE, positionProps());
        });
    }

    public void stopPlayback() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void seekTo(int msec) {
        Map<String, Object> p = positionProps();
        p.put("seekPosition", msec);
        eventEmitter.emit(EventType.SEEK_TO, p);
        position = Math.max(0, video == null ? msec : Math.min(msec, video.getDuration()));
        lastTick = SystemClock.uptimeMillis();
        eventEmitter.emit(EventType.DID_SEEK_TO, positionProps());
    }

    public void seekToLive() {
        if (video != null) seekTo(video.getDuration());
    }

    public void setClosedCaptioningEnabled(boolean enabled) {
        closedCaptioningView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setupClosedCaptioningRendering() {
        // Only a blank text is set, so no caption cue is ever shown. The SDK renders the selected
        // caption track into this view.
        closedCaptioningView.setText(" ");
    }

    public View getClosedCaptioningView() {
        return closedCaptioningView;
    }

    private void tick() {
        if (!playing) return;
        int before = position;
        advance();
        emitCuePoints(CuePoint.PositionType.POINT_IN_TIME, before, position);
        if (!playing) return;
        eventEmitter.emit(EventType.PROGRESS, positionProps());
        if (position >= video.getDuration()) {
            playing = false;
            emitCuePoints(CuePoint.PositionType.AFTER, -1, 0);
            eventEmitter.emit(EventType.COMPLETED, positionProps());
            return;
        }
        handler.postDelayed(tick, PROGRESS_INTERVAL_MS);
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        position = (int) Math.min(video.getDuration(), position + (now - lastTick) * videoDisplay.getPlaybackSpeed());
        lastTick = now;
    }

    private void emitCuePoints(CuePoint.PositionType type, int from, int to) {
        List<CuePoint> hit = new ArrayList<>();
        for (CuePoint cp : video.getCuePoints()) {
            if (cp.getPositionType() == type
                    && (type != CuePoint.PositionType.POINT_IN_TIME || (cp.getPosition() > from && cp.getPosition() <= to))) {
                hit.add(cp);
            }
        }
        if (hit.isEmpty()) return;
        Map<String, Object> p = positionProps();
        p.put("cue_points", hit);
        eventEmitter.emit(EventType.CUE_POINT, p);
    }

    @SuppressWarnings("unchecked")
    private void emitCaptionsLanguages() {
        Object sources = video.getProperties().get("captionSources");
        if (!(sources instanceof List) || ((List<?>) sources).isEmpty()) {
            // The HLS stream carries the video's text tracks itself: those in-manifest tracks become
            // the caption sources of a video that has none (e.g. after the app emptied them).
            android.os.Parcel parcel = android.os.Parcel.obtain();
            video.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Object inManifest = Video.CREATOR.createFromParcel(parcel).getProperties().get("captionSources");
            parcel.recycle();
            if (inManifest != null) {
                video.getProperties().put("captionSources", sources = inManifest);
            }
        }
        if (!(sources instanceof List)) return;
        List<String> languages = new ArrayList<>();
        for (Pair<?, BrightcoveCaptionFormat> s : (List<Pair<?, BrightcoveCaptionFormat>>) sources) {
            languages.add(s.second.language());
        }
        Map<String, Object> p = new HashMap<>();
        p.put("languages", Collections.unmodifiableList(languages));
        eventEmitter.emit(EventType.CAPTIONS_LANGUAGES, p);
    }

    private Map<String, Object> positionProps() {
        Map<String, Object> p = new HashMap<>();
        p.put(Event.PLAYHEAD_POSITION, position);
        p.put(Event.VIDEO_DURATION, video == null ? -1 : video.getDuration());
        p.put("video", video);
        return p;
    }
}
