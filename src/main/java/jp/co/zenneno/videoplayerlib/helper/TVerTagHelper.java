/*
 * Sends viewing logs through the TVerTag SDK. initTVertag configures the SDK, and initMovieLogger
 * builds the per-video logger that both sendAudienceLog overloads use, so it has to run before
 * them. Each send runs the SDK call on a new thread, and the caller then waits up to
 * TVERTAG_SEND_TIMEOUT for it. A slow send therefore blocks the calling thread for at most that
 * long, while the send itself may still finish later. The string constants name actions and labels
 * for callers to pass in.
 */
package jp.co.zenneno.videoplayerlib.helper;

import android.content.Context;
import android.view.WindowManager;

import jp.co.zenneno.videoplayerlib.model.VideoType;
import jp.co.zenneno.videoplayerlib.util.Util;
import jp.co.renmeto.sdk.TVerMovieLogger;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.sdk.data.TVerMovieLoggerConfig;

public class TVerTagHelper {
    //action種別
    public static final String TVERTAG_BEGIN_ACTION = "begin";
    public static final String TVERTAG_END_ACTION = "end";
    public static final String TVERTAG_LOOP_ACTION = "loop";
    public static final String TVERTAG_BEGIN_MAIN_ACTION = "begin/main";
    public static final String TVERTAG_END_MAIN_ACTION = "end/main";
    public static final String TVERTAG_AD_ENTER_ACTION = "ad/enter";
    public static final String TVERTAG_AD_EXIT_ACTION = "ad/exit";
    public static final String TVERTAG_SEEK_MOVE_ACTION = "seek/move";
    public static final String TVERTAG_SEEK_MOVE_FROM_ACTION = "seek/move/from";
    public static final String TVERTAG_SEEK_MOVE_TO_ACTION = "seek/move/to";
    public static final String TVERTAG_SEEK_NEXT_ACTION = "seek/next";
    public static final String TVERTAG_SEEK_NEXT_FROM_ACTION = "seek/next/from";
    public static final String TVERTAG_SEEK_NEXT_TO_ACTION = "seek/next/to";
    public static final String TVERTAG_SEEK_PREV_ACTION = "seek/prev";
    public static final String TVERTAG_SEEK_PREV_FROM_ACTION = "seek/prev/from";
    public static final String TVERTAG_SEEK_PREV_TO_ACTION = "seek/prev/to";
    public static final String TVERTAG_PLAY_ACTION = "play";
    public static final String TVERTAG_STOP_ACTION = "stop";
    public static final String TVERTAG_RESUME_ACTION = "resume";
    public static final String TVERTAG_PAUSE_ACTION = "pause";
    public static final String TVERTAG_CAPTION_ON_ACTION = "caption/on";
    public static final String TVERTAG_CAPTION_OFF_ACTION = "caption/off";
    public static final String TVERTAG_SHOW_CONTROLLER_ACTION = "view";
    public static final String TVERTAG_HIDE_CONTROLLER_ACTION = "hidden";
    /**
     * Contains a literal {SPEED} placeholder; nothing in this class replaces it.
     */
    public static final String TVERTAG_SPEED_ACTION = "speed/{SPEED}";

    public static final String TVERTAG_CONTROLLER_LABEL = "/player/controll";

    public static final String PLAYER_TRIGGER = "player";

    /**
     * Null until initMovieLogger runs and replaced on each call, so later audience logs use the
     * latest video's header.
     */
    private TVerMovieLogger movieLogger;

    /**
     * Given in milliseconds, as Thread.join takes them, so each send waits at most 3 seconds.
     */
    private static final int TVERTAG_SEND_TIMEOUT = 3000;

    public void initTVertag(Context context, WindowManager windowManager) {
         TVerTag.config(context, windowManager);
    }

    // TVerTagの動画ヘッダー情報を更新する
    public void initMovieLogger(VideoType videoType, String videoId, String provider, boolean party, String referenceID, int seconds, String displayName) {
        TVerMovieLoggerConfig mLoggerConfig = new TVerMovieLoggerConfig();
        // Any other type, including null, is reported as live.
        if(videoType == VideoType.VOD){
            mLoggerConfig.setVideoType("vod");
        }else{
            mLoggerConfig.setVideoType("live");
        }
        mLoggerConfig.setEpisodeID(videoId);
        mLoggerConfig.setProvider(provider);
        mLoggerConfig.setShare(party);
        mLoggerConfig.setReferenceID(referenceID);
        mLoggerConfig.setVideoSeconds(seconds);
        mLoggerConfig.setScreenName(displayName);

        movieLogger = TVerTag.getMovieLogger(mLoggerConfig);
    }

    /**
     * The screen path is built from videoId, e.g. "abc" gives "/episodes/abc/player". point is
     * narrowed to int before being sent as text, so 12345 becomes "12345" while 2147483648 wraps
     * to "-2147483648".
     */
    public void sendEventLog(String videoId, String videoType, String action, long point) {
        Util.dlog("TVerTagHelper sendEventLog action type = " + action + ", point = " + point);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                TVerTag.sendEventLog("/episodes/" + videoId + "/player",
                        action, videoType, String.valueOf((int)point));
            }
        });
        thread.start();

        try{
            // If the send outlasts the timeout, join returns and the worker keeps running. An
            // interrupt only prints a stack trace, and throwing InterruptedException clears the
            // thread's interrupt flag.
            thread.join(TVERTAG_SEND_TIMEOUT);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The screen name is written into the caller's EventLogParams on the worker thread, so that
     * object changes after this call starts.
     */
    public void sendEventLog(String videoId, EventLogParams eventLogParams) {
        Util.dlog("TVerTagHelper sendEventLog action type = " + eventLogParams.getAction());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                eventLogParams.setScreenName("/episodes/" + videoId + "/player");
                TVerTag.sendEventLog(eventLogParams);
            }
        });
        thread.start();

        try{
            thread.join(TVERTAG_SEND_TIMEOUT);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * point and playbackRate go out as text, e.g. 1.5f becomes "1.5". movieLogger must already be
     * set by initMovieLogger.
     */
    public void sendAudienceLog(String action, long point, float playbackRate) {
        Util.dlog("TVerTagHelper sendAudienceLog action type = " + action
                + ", point = " + point + " , playbackRate = " + playbackRate);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                movieLogger.sendAudienceLog(action, String.valueOf(point), String.valueOf(playbackRate));
            }
        });
        thread.start();

        try{
            thread.join(TVERTAG_SEND_TIMEOUT);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the three-argument form, with extra passed through as the fourth value.
     */
    public void sendAudienceLog(String action, long point, float playbackRate, String extra) {
        Util.dlog("TVerTagHelper sendAudienceLog action type = " + action + " = " + playbackRate + " = " + extra);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                movieLogger.sendAudienceLog(action, String.valueOf(point), String.valueOf(playbackRate), extra);
            }
        });
        thread.start();

        try{
            thread.join(TVERTAG_SEND_TIMEOUT);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
