/*
 * Keeps a STRControllerViewSettings current from player events and updateView, and shows it as a
 * single TextView pinned to the bottom start corner. Media keys are turned into play, pause and
 * seek requests sent to the event dispatcher together with the playback controller. Nothing is
 * read from the controller until setPlayBackController is called.
 */
package jp.melrovio.streaksplayer.widget.controller_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import jp.melrovio.streaksplayer.player.STRPlayBackController;
import jp.melrovio.streaksplayer.player.STRPlayerListener;

/**
 * プレイヤーの操作部 (再生/一時停止の状態と時刻の表示、メディアキーの処理) です.
 * 再生イベントを受けて {@link STRControllerViewSettings} を更新し、{@link #updateView()} で表示に反映します.
 */
public class STRControllerView extends FrameLayout implements STRPlayerListener {
    private final STRControllerViewSettings settings = new STRControllerViewSettings();
    private final TextView statusView;
    private STRPlayBackController playBackController;
    /**
     * The empty anonymous body compiles only because every dispatcher method has a default body,
     * so show, hide and key handling work before setEventDispatcher is called.
     */
    private STRControllerViewEventDispatcher eventDispatcher = new STRControllerViewEventDispatcher() {
    };
    private STRScrubListener scrubListener;

    public STRControllerView(Context context) {
        this(context, null);
    }

    public STRControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusView = new TextView(context);
        addView(statusView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
    }

    public STRControllerViewSettings getCurrentSettings() {
        return settings;
    }

    public void setPlayBackController(STRPlayBackController controller) {
        this.playBackController = controller;
        // Refreshes at once so the new controller's position and duration appear without waiting
        // for a player event.
        updateView();
    }

    public void setEventDispatcher(STRControllerViewEventDispatcher dispatcher) {
        this.eventDispatcher = dispatcher;
    }

    public void setScrubListener(STRScrubListener listener) {
        this.scrubListener = listener;
    }

    public void show() {
        // The visibility callback fires only on the change from hidden to visible, but the text is
        // refreshed on every call.
        if (!isVisible()) {
            setVisibility(VISIBLE);
            eventDispatcher.onControllerVisibilityChange(true);
        }
        updateView();
    }

    public void hide() {
        setVisibility(GONE);
        eventDispatcher.onControllerVisibilityChange(false);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    /** 設定の内容 (再生中か, 位置/長さ) を表示します. */
    public void updateView() {
        // Without a controller, progress and duration keep their last values and only the play
        // symbol can change.
        if (playBackController != null) {
            settings.setProgressMillis(playBackController.getCurrentMsPosition());
            settings.setDurationMillis(playBackController.getMsDuration());
        }
        statusView.setText((settings.isPlaying() ? "\u25B6 " : "\u23F8 ")
                + settings.getProgressText() + " / " + settings.getDurationText());
    }

    /**
     * メディアキー (再生, 一時停止, 再生/一時停止, 早送り, 巻き戻し) を処理します.
     * 処理したら true です.
     */
    public boolean dispatchMediaKeyEvent(KeyEvent event) {
        // Only key-down events are handled, so the matching key-up returns false; with no
        // controller every key is declined.
        if (playBackController == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                return eventDispatcher.dispatchPlay(playBackController);
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                return eventDispatcher.dispatchPause(playBackController);
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                // The toggle follows the controller's current state: while it plays the key
                // pauses, otherwise it plays.
                return playBackController.isPlaying()
                        ? eventDispatcher.dispatchPause(playBackController)
                        : eventDispatcher.dispatchPlay(playBackController);
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                // The target is the current position plus the settings' fast-forward step, e.g.
                // 10000 ms plus 15000 ms seeks to 25000 ms; rewind subtracts its step the same
                // way.
                return eventDispatcher.dispatchSeekTo(playBackController,
                        playBackController.getCurrentMsPosition() + settings.getFastForwardMillis());
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                return eventDispatcher.dispatchSeekTo(playBackController,
                        playBackController.getCurrentMsPosition() - settings.getRewindMillis());
            default:
                return false;
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        settings.setPlayWhenReady(playWhenReady);
        settings.setPlaybackState(playbackState);
        // Playing needs both playWhenReady and state 3, so a paused player in state 3 shows the
        // pause symbol; state 2 marks loading.
        settings.setPlaying(playWhenReady && playbackState == 3);
        settings.setLoading(playbackState == 2);
        updateView();
    }
}
