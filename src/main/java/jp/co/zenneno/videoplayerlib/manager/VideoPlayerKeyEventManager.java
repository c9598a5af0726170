/*
 * Turns remote-control key presses into playback, seeking, focus and layout changes for a TV video
 * player screen. setUpKeyEvent looks up the controls under the given root view, stores the
 * recommendation grid's starting margin and height, and installs a key listener on the root and on
 * each control (an intercept listener on the grid); clear drops those references and stops any
 * continuous seek. Most control listeners handle their own arrow, center and back keys and pass
 * the rest to one shared handler for media keys. Seeking comes in two forms: a delayed one-shot
 * seek after seek-bar arrow presses, and a timed repeating seek while rewind or fast-forward is
 * held. Both report start and end positions through the listener and the contract.
 */
package jp.co.zenneno.videoplayerlib.manager;

import android.content.res.Resources;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import jp.co.zenneno.videoplayerlib.R;
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerContract;
import jp.co.zenneno.videoplayerlib.model.SkipGuideType;
import jp.co.zenneno.videoplayerlib.util.Util;
import jp.co.zenneno.videoplayerlib.view.adapter.BCRecommendAdapter;

/**
 * All state is per instance and each installed listener captures this instance, so one manager
 * serves one player view. setUpKeyEvent must run before any key arrives. setListener may be called
 * before or after it, since every use of the listener checks for null.
 */
public class VideoPlayerKeyEventManager {

    // 早戻し
    private static final int REWIND_SEC = -10000;
    // 早送り
    public static final int FAST_FORWARD_SEC = 10000;
    // 長押しで送る早戻し
    private static final int CONTINUOUS_REWIND_SEC = -10000;
    // 長押しで送る早送り
    private static final int CONTINUOUS_FAST_FORWARD_SEC = 10000;
    // おすすめレクチャー移動時のBottomMargin(dp)
    private static final int RECOMMENDPARTS_MOVE_BOTTOM_MARGIN = -140;
    // おすすめレクチャー移動時のHeight(dp)
    private static final int RECOMMENDPARTS_MOVE_HEIGHT = 375;
    // 自動シークでの待ち時間（ミリ秒）
    private static final int SEEK_DELAY_TIME = 500;
    // executeSeekingHandlerのdelay
    private static final int EXECUTE_SEEKING_HANDLER_DELAY = 100;
    // runnableSeekOperationのdelay
    private static final int SEEK_OPERATION_HANDLER_DELAY = 100;

    /**
     * Root of the player layout. Every control is found under it in setUpKeyEvent, and it receives
     * keys itself whenever it holds focus, for example after switchFocus runs while the controller
     * is hidden.
     */
    private View videoPlayerView;

    /**
     * Supplies the video view and the controller and holds the shared seeking and did-seek flags.
     * Each control listener, the seek tick and the delayed seek check it for null first, which is
     * how they stop acting after clear.
     */
    private BCVideoPlayerContract fragmentContract;
    /**
     * Receives back, pause, skip, seek-bar and repeated-seek notifications, mostly as before and
     * after positions; it is optional.
     */
    private VideoPlayerKeyEventManagerListener listener;
    // 上部の背景グラデーション
    private ImageView backgroundTopGrad;
    // 下部の背景グラデーション
    private ImageView backgroundBottomGrad;
    // プレイボタン
    private ImageButton playbackButton;
    // ポーズボタン
    private ImageButton pauseButton;
    // 早送りボタン
    private ImageButton fastForwardButton;
    // 巻き戻しボタン
    private ImageButton rewindButton;
    // シークバー
    private SeekBar seekBar;
    // シークバーサムネ時のImageView
    private ImageView seekBarThumbImageView;
    // 再生レート
    private ImageButton playbackRateButton;
    // シークバーサムネ時のTextView
    private TextView timeThumbTextView;
    // 字幕ＯＮボタン
    private ImageButton subOnBtn;
    // 字幕ＯＦＦボタン
    private ImageButton subOffBtn;
    // お気に入りＯＮボタン
    private ImageButton favoriteOnBtn;
    // お気に入りＯＦＦボタン
    private ImageButton favoriteOffBtn;
    // いいねＯＮボタン
    private ImageButton likeOnBtn;
    // いいねＯＦＦボタン
    private ImageButton likeOffBtn;
    // 題名のTextView
    private TextView titleText;
    // おすすめレクチャーのGridView
    private VerticalGridView recommendGridView;
    // "元の"おすすめレクチャーのBottomMarginを保持
    private int recommendOrgBottomMargin = 0;
    // "元の"おすすめレクチャーのHeightを保持
    private int recommendOrgHeight = 0;

    // 操作メソッド系
    private boolean isPlayedVideo;
    /**
     * One-shot flag, cleared just before this class starts or pauses the video itself. The next
     * switchFocus call resets it to true and, unless the controller is visible with the root
     * focused, returns without moving focus.
     */
    private boolean isFocusEnabled;
    // カウントに寄ってシークを行うかどうかのフラグ
    private boolean isAutoSeeking;
    // 再生中のシーク開始位置
    private int seekStartPosition;
    // 再生中のシーク終了位置
    private int seekEndPosition;
    // カウントダウン(ミリ秒)
    private int seekCountTime;

    // 連続シーク用のDisposable
    private Disposable seekDisposable;


    /*
     * Clear
     */
    public void clear() {
        // Drops view and contract references so the installed listeners find a null contract and
        // return early; the listeners themselves stay attached to their views.
        videoPlayerView = null;
        fragmentContract = null;
        backgroundTopGrad = null;
        backgroundBottomGrad = null;
        listener = null;
        playbackButton = null;
        pauseButton = null;
        fastForwardButton = null;
        rewindButton = null;
        seekBar = null;
        seekBarThumbImageView = null;
        subOnBtn = null;
        subOffBtn = null;
        favoriteOnBtn = null;
        favoriteOffBtn = null;
        likeOnBtn = null;
        likeOffBtn = null;
        titleText = null;

        // Disposing here stops the repeating seek ticks, which would otherwise keep arriving on
        // the main thread after the references are dropped.
        if (seekDisposable != null) {
            seekDisposable.dispose();
            seekDisposable = null;
        }
    }

    /*
     * setUp
     */
    public void setUpKeyEvent(BCVideoPlayerContract contract, View view) {

        // Both must be stored first: every lookup below goes through the root, and the listeners
        // installed at the end read the contract.
        fragmentContract = contract;
        videoPlayerView = view;

        backgroundTopGrad = videoPlayerView.findViewById(R.id.bc_background_top_grad);
        backgroundBottomGrad = videoPlayerView.findViewById(R.id.bc_background_bottom_grad);
        playbackButton = videoPlayerView.findViewById(R.id.bc_playback_button);
        pauseButton = videoPlayerView.findViewById(R.id.bc_pause_button);
        rewindButton = videoPlayerView.findViewById(R.id.bc_rewind_button);
        fastForwardButton = videoPlayerView.findViewById(R.id.bc_fastforward_button);
        subOnBtn = videoPlayerView.findViewById(R.id.bc_caption_on_btn);
        subOffBtn = videoPlayerView.findViewById(R.id.bc_caption_off_btn);
        favoriteOnBtn = videoPlayerView.findViewById(R.id.bc_favorite_button_on);
        favoriteOffBtn = videoPlayerView.findViewById(R.id.bc_favorite_button_off);
        likeOnBtn = videoPlayerView.findViewById(R.id.bc_like_button_on);
        likeOffBtn = videoPlayerView.findViewById(R.id.bc_like_button_off);
        titleText = videoPlayerView.findViewById(R.id.bc_title_text);
        seekBar = videoPlayerView.findViewById(R.id.bc_seek_bar);
        seekBarThumbImageView = videoPlayerView.findViewById(R.id.bc_thumb_image);
        timeThumbTextView = videoPlayerView.findViewById(R.id.bc_time_thumb);
        playbackRateButton = videoPlayerView.findViewById(R.id.bc_playback_rate_button);
        recommendGridView = videoPlayerView.findViewById(R.id.bc_recommend_grid_view);
        // おすすめレクチャーのMarginLayoutParamsを取得
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) recommendGridView.getLayoutParams();
        // The starting margin and height are kept so recommendGridViewFocusInit and
        // adjustRecommendGridView(-1) can put the grid back after it has been enlarged. The cast
        // throws ClassCastException if the grid's layout params are not margin params.
        recommendOrgBottomMargin = lp.bottomMargin;
        recommendOrgHeight = lp.height;

        // 初期値
        this.isPlayedVideo = true;
        // Playback is assumed to be running at setup, so a seek confirmed before any play or pause
        // key restarts playback. Focus moves are allowed, no auto seek is pending, and no seek
        // positions are stored yet.
        this.isFocusEnabled = true;
        this.isAutoSeeking = false;
        this.seekStartPosition = 0;
        this.seekEndPosition = 0;
        this.seekCountTime = 0;

        // Listeners are installed only after every view field is assigned, because each installer
        // reads those fields.
        setVideoPlayerKeyEvent();
        setVideoControllerKeyEvent();
    }

    /*
     * setListener
     */
    public void setListener(VideoPlayerKeyEventManagerListener listener) {
        // May be replaced at any time; clear sets it back to null.
        this.listener = listener;
    }

    /*
     * Video Player
     */
    private void setVideoPlayerKeyEvent() {

        videoPlayerView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only key-down is handled. Up events return false so they reach the default
                // handling untouched.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                Util.dlog("VideoPlayer onKey KeyCode : " + keyCode);

                // While an ad is playing, every key goes to the ad handler and none of the seek or
                // control logic below runs.
                if (fragmentContract.getIsPlayingAd()) {
                    return setPlayingAdKeyEvent(keyCode, event);
                } else {
                    // シークバーの総時間が取れていなければ何もしないようにする
                    if (seekBar.getSecondaryProgress() < 1000) {
                        // Until the secondary progress reaches 1000, no key is consumed here, back
                        // included, so the default back handling still runs.
                        return false;
                    }

                    if (fragmentContract == null) {
                        return false;
                    }
                    switch (keyCode) {
                        // Back only notifies the listener and then breaks out to the shared
                        // handler. That handler returns false for back, so the event still
                        // propagates to the default back handling.
                        case KeyEvent.KEYCODE_BACK:
                            if (listener != null) {
                                listener.KeyEventManagerBackButtonKeyEvent();
                            }
                            break;
                        case KeyEvent.KEYCODE_DPAD_UP:
                        // Up or down reveals the controller and focuses the pause or play button,
                        // whichever matches the playing state. The grid reset runs before that
                        // focus request, so the later request wins.
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            // ContorollerViewを自動で消えないようにする
                            fragmentContract.getVideoController().show(true);
                            // 時間のサムネイルビューの表示を消す
                            setTimeThumbVisibility(View.INVISIBLE);
                            // おすすめレクチャーView以外からのキーイベントの場合はGridViewを元の状態に戻す
                            recommendGridViewFocusInit();
                            // ContorollerViewのどこにFocusが行くか設定する
                            setVideoPlayerFocus();
                            return true;
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                            fragmentContract.getVideoView().pause();
                            // おすすめレクチャーView以外からのキーイベントの場合はGridViewを元の状態に戻す
                            recommendGridViewFocusInit();
                            // Recording paused here means a later seek confirmed on the seek bar
                            // leaves the video paused instead of restarting it.
                            isPlayedVideo = false;
                            // ContorollerViewを自動で消えないようにする
                            fragmentContract.getVideoController().show(true);
                            // 時間のサムネイルビューの表示を消す
                            setTimeThumbVisibility(View.INVISIBLE);
                            // ContorollerViewのどこにFocusが行くか設定する
                            setVideoPlayerFocus();
                            if (fragmentContract.getVideoView().isPlaying()) {
                                // 停止
                                if (listener != null) {
                                    listener.KeyEventManagerPauseEvent();
                                }
                            }
                            return true;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            // ContorollerViewを自動で消えないようにする
                            fragmentContract.getVideoController().show(true);
                            // おすすめレクチャーView以外からのキーイベントの場合はGridViewを元の状態に戻す
                            recommendGridViewFocusInit();
                            // A left press on the root does one rewind step. The controller's
                            // progress is set to the secondary progress plus the negative offset,
                            // so 45000 becomes 35000. Focus then moves to the seek bar with the
                            // time thumb shown.
                            fragmentContract.getVideoController().rewind();
                            // シーク済みフラグを解除
                            fragmentContract.setIsDidSeek(false);
                            fragmentContract.getVideoController().setProgress(seekBar.getSecondaryProgress() + REWIND_SEC);
                            // ContorollerViewのシークバーにFocusを持って行く
                            setSeekBarFocus();
                            // SkipGuide表示
                            fragmentContract.showSkipGuide(SkipGuideType.rewind);
                            if (listener != null) {
                                // 送る前の位置と送った後の位置
                                listener.KeyEventManagerRewindEvent(seekBar.getSecondaryProgress(), seekBar.getProgress() + REWIND_SEC);
                            }
                            return true;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            // ContorollerViewを自動で消えないようにする
                            fragmentContract.getVideoController().show(true);
                            // おすすめレクチャーView以外からのキーイベントの場合はGridViewを元の状態に戻す
                            recommendGridViewFocusInit();
                            // Mirror of the left branch with the positive offset, so 45000 becomes
                            // 55000, and the skip guide shows the forward direction.
                            fragmentContract.getVideoController().fastForward();
                            // シーク済みフラグを解除
                            fragmentContract.setIsDidSeek(false);
                            fragmentContract.getVideoController().setProgress(seekBar.getSecondaryProgress() + FAST_FORWARD_SEC);
                            // ContorollerViewのシークバーにFocusを持って行く
                            setSeekBarFocus();
                            // SkipGuide表示
                            fragmentContract.showSkipGuide(SkipGuideType.forward);
                            if (listener != null) {
                                // 送る前の位置と送った後の位置
                                listener.KeyEventManagerFastForwardEvent(seekBar.getSecondaryProgress(), seekBar.getProgress() + FAST_FORWARD_SEC);
                            }
                            return true;
                    }
                    // その他のキーは各ボタン共通の処理へ
                    return setVideoControlButtonKeyEvent(keyCode, event);
                }
            }

        });

        // The root takes focus at setup so the first remote key arrives at its listener rather
        // than at a control.
        videoPlayerView.requestFocus();
    }

    /*
     * 各ボタン共通の処理
     */
    // 各ボタン共通の処理
    private boolean setVideoControlButtonKeyEvent(int keyCode, KeyEvent event) {

        Util.dlog("setVideoControlButtonKeyEvent onKey KeyCode : " + keyCode);

        if (fragmentContract == null) {
            return false;
        }
        // Used as the fallback by the root and by each button listener, but not by the seek bar or
        // grid listeners. Its return value tells the caller whether the key is consumed.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // A left or right arrow reaching here disposes the repeating seek subscription but
                // leaves the shared seeking flag as it is. The key still returns false so focus
                // can move.
                if (seekDisposable != null) {
                    seekDisposable.dispose();
                    seekDisposable = null;
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                // While a continuous seek runs, play/pause finishes it instead of toggling
                // playback and consumes the key. Otherwise it toggles playback and does not
                // consume the key.
                if (fragmentContract.getIsSeeking()) {
                    afterSeekProcessing();
                    return true;
                } else {
                    // Cleared before starting or pausing so that the next switchFocus call leaves
                    // focus where it is.
                    isFocusEnabled = false;
                    if (fragmentContract.getVideoView().isPlaying()) {
                        fragmentContract.getVideoView().pause();
                        isPlayedVideo = false;
                    } else {
                        fragmentContract.getVideoView().start();
                        isPlayedVideo = true;
                    }
                }
                return false;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                // Media fast-forward and rewind reuse the button logic: the first key-down jumps
                // one step, and auto-repeat from a held key starts the repeating seek.
                setTimeThumbVisibility(View.INVISIBLE);
                pressForwardButtonProsessing(event);
                return true;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                setTimeThumbVisibility(View.INVISIBLE);
                pressRewindButtonProsessing(event);
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                if (fragmentContract.getIsSeeking()) {
                    afterSeekProcessing();
                    return true;
                } else {
                    // Media play only starts a paused video and media pause only pauses a playing
                    // one, so repeated presses change nothing; neither key is consumed. Unlike
                    // play, the pause branch leaves isFocusEnabled untouched.
                    if (!fragmentContract.getVideoView().isPlaying()) {
                        isFocusEnabled = false;
                        fragmentContract.getVideoView().start();
                        isPlayedVideo = true;
                    }
                }
                return false;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (fragmentContract.getIsSeeking()) {
                    afterSeekProcessing();
                    return true;
                } else {
                    if (fragmentContract.getVideoView().isPlaying()) {
                        fragmentContract.getVideoView().pause();
                        isPlayedVideo = false;
                    }
                }
                return false;
        }
        return false;
    }

    /*
     *  PlayingAd
     */
    private boolean setPlayingAdKeyEvent(int keyCode, KeyEvent event) {

        Util.dlog("setPlayingAdKeyEvent onKey KeyCode : " + keyCode);

        // With no contract, every key is consumed during an ad, so nothing reaches the player.
        if (fragmentContract == null) {
            return true;
        }

        // Any key other than back calls hideAdLayout unless the survey view accepts touch. Back
        // never calls it.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            if (!fragmentContract.getIsTouchEnableSurveyView()) {
                // 広告画面を閉じる
                fragmentContract.hideAdLayout();
            }
        }

        // For example, center returns true and is consumed, while back returns false and takes the
        // default path.
        return (keyCode != KeyEvent.KEYCODE_BACK);
    }

    /*
     * Controller
     */
    private void setVideoControllerKeyEvent() {

        // 再生ボタン
        setPlayAndPauseButtonKeyEvent(playbackButton);
        // 停止ボタン
        setPlayAndPauseButtonKeyEvent(pauseButton);
        // 早戻しボタン
        setRewindButtonKeyEvent(rewindButton);
        // 早送りボタン
        setFastForwardButtonKeyEvent(fastForwardButton);
        // シークバー
        setSeekBarEvent(seekBar);
        // 字幕ボタンOn時
        setOnAndOffCaptionButtonKeyEvent(subOnBtn);
        // 字幕ボタンOff時
        setOnAndOffCaptionButtonKeyEvent(subOffBtn);
        // 再生レートボタン
        setPlaybackRateButtonKeyEvent(playbackRateButton);
        // おすすめレクチャー
        setRecommendGridViewKeyEvent(recommendGridView);
        // お気に入りボタンOn時
        setFavoriteOnOffButtonKeyEvent(favoriteOnBtn);
        // お気に入りボタンOff時
        setFavoriteOnOffButtonKeyEvent(favoriteOffBtn);
        // いいねボタン
        setLikeOnOffButtonKeyEvent(likeOnBtn);
        setLikeOnOffButtonKeyEvent(likeOffBtn);
    }

    /**
     * Focuses the pause button while the video plays and the play button otherwise.
     * setFocusable(true) comes first because requestFocus does nothing on a view that is not
     * focusable.
     */
    private void setVideoPlayerFocus() {

        if (pauseButton == null || playbackButton == null) {
            return;
        }
        if (fragmentContract.getVideoView().isPlaying()) {
            pauseButton.setFocusable(true);
            pauseButton.requestFocus();
        } else {
            playbackButton.setFocusable(true);
            playbackButton.requestFocus();
        }
    }

    /**
     * Showing the thumb also snaps the progress back to the secondary progress before the seek bar
     * takes focus, so the thumb starts at the current position.
     */
    public void setSeekBarFocus() {

        // TimeThumbViewを表示
        showSeekTimeThumb();

        seekBar.setFocusable(true);
        seekBar.requestFocus();
    }

    /**
     * Callers pass "didPlay" to focus the pause button; any other string focuses the play button.
     * When the controller is hidden, focus goes to the root instead. Example: with isFocusEnabled
     * false and the controller hidden, one call only re-enables the flag, and a second call
     * focuses the root.
     */
    public void switchFocus(String action) {

        if (videoPlayerView == null || pauseButton == null || playbackButton == null) {
            return;
        }
        // Suppression is skipped when the controller is visible and the root itself holds focus,
        // so focus still moves off the root onto a button.
        if (!(fragmentContract.getVideoController().getVisibility() == View.VISIBLE && videoPlayerView.isFocused())
                && !isFocusEnabled) {
            isFocusEnabled = true;
            return;
        }
        isFocusEnabled = true;

        if (fragmentContract.getVideoController().getVisibility() == View.VISIBLE) {
            if ("didPlay".equals(action)) {
                pauseButton.setFocusable(true);
                pauseButton.requestFocus();
            } else {
                playbackButton.setFocusable(true);
                playbackButton.requestFocus();
            }
        } else {
            videoPlayerView.setFocusable(true);
            videoPlayerView.requestFocus();
        }
    }

    /*
     * 早戻しボタン
     */
    // 早戻しボタン押下時の挙動
    private void setRewindButtonKeyEvent(ImageButton button) {

        button.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {

                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                Util.dlog("setRewindButtonKeyEvent onKey KeyCode : " + keyCode);

                if (fragmentContract == null) {
                    return false;
                }
                // Every non-back key first calls the controller's postHide.
                postHide(keyCode);
                // Pressing this button while a continuous seek runs ends it before the key is
                // handled. Only the first key-down counts, so auto-repeat from the hold that
                // started the seek does not end it again.
                if (fragmentContract.getIsSeeking()) {
                    if (event.getRepeatCount() < 1) {
                        // シーク後の処理
                        afterSeekProcessing();
                        // シーキングしていいかしていけないかのTVerのタグ
                        sendTVerTagPressedButtonSeeking(true);
                    }
                }
                switch (keyCode) {
                    // Center does one step or, when held, starts the repeating rewind. It is
                    // consumed, so the button's own click handling does not also run.
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        pressRewindButtonProsessing(event);
                        return true;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        showSeekTimeThumb();
                        return false;
                    // Down enlarges the recommendation grid and hides the bottom controls, then
                    // returns false so default focus search moves focus down into the grid.
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // おすすめレクチャーにFocusをセットする
                        recommendGridViewFocus();
                        return false;
                    // Left makes the rate button focusable again, since seek-bar arrows set it
                    // unfocusable, and returns false so focus can move onto it.
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        playbackRateButton.setFocusable(true);
                        return false;
                    // Back hides the controller and is consumed, so the default back handling does
                    // not run.
                    case KeyEvent.KEYCODE_BACK:
                        // ContorollerViewを消す
                        fragmentContract.getVideoController().hide();
                        // 時間のサムネイルビューの表示を消す
                        setTimeThumbVisibility(View.INVISIBLE);
                        return true;
                }
                // その他のキーは各ボタン共通の処理へ
                return setVideoControlButtonKeyEvent(keyCode, event);
            }
        });
    }

    /*
     * 早送りボタン
     */
    // 早送りボタン押下時の挙動
    private void setFastForwardButtonKeyEvent(ImageButton button) {

        button.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {

                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                Util.dlog("setFastForwardButtonKeyEvent onKey KeyCode : " + keyCode);

                if (fragmentContract == null) {
                    return false;
                }
                postHide(keyCode);
                // Same rule as the rewind button: the first key-down during a continuous seek ends
                // it before the key is handled.
                if (fragmentContract.getIsSeeking()) {
                    if (event.getRepeatCount() < 1) {
                        // シーク後の処理
                        afterSeekProcessing();
                        // シーキングしていいかしていけないかのTVerのタグ
                        sendTVerTagPressedButtonSeeking(true);
                    }
                }
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        pressForwardButtonProsessing(event);
                        return true;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        showSeekTimeThumb();
                        return false;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // おすすめレクチャーにFocusをセットする
                        recommendGridViewFocus();
                        return false;
                    // Right makes both like buttons focusable again, since seek-bar arrows set
                    // them unfocusable, so default focus search can land on whichever is shown.
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // いいねボタンをFocus可能にする
                        likeOffBtn.setFocusable(true);
                        likeOnBtn.setFocusable(true);
                        return false;
                    case KeyEvent.KEYCODE_BACK:
                        // ContorollerViewを消す
                        fragmentContract.getVideoController().hide();
                        // 時間のサムネイルビューの表示を消す
                        setTimeThumbVisibility(View.INVISIBLE);
                        return true;
                }
                // その他のキーは各ボタン共通の処理へ
                return setVideoControlButtonKeyEvent(keyCode, event);
            }
        });
    }

    /*
     * 再生・停止ボタン
     */
    // 再生・停止ボタン押下時の挙動
    private void setPlayAndPauseButtonKeyEvent(ImageButton button) {

        button.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {

                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                Util.dlog("setPlayAndPauseButtonKeyEvent onKey KeyCode : " + keyCode);

                if (fragmentContract == null) {
                    return false;
                }
                postHide(keyCode);
                switch (keyCode) {
                    // isPlayedVideo is set to the state the video will be in once the button's own
                    // click toggles it, and returning false lets that click happen. Example: a
                    // paused video and a center press set the flag to true.
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        if (!fragmentContract.getVideoView().isPlaying()) {
                            // 停止中なら再生される
                            isPlayedVideo = true;
                        } else {
                            // 再生中なら停止される
                            isPlayedVideo = false;
                        }
                        return false;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        showSeekTimeThumb();
                        return false;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // おすすめレクチャーにFocusをセットする
                        recommendGridViewFocus();
                        return false;
                    // Back here also ends a running continuous seek, as on the caption buttons.
                    // Back on the rate, favorite and like buttons does not.
                    case KeyEvent.KEYCODE_BACK:
                        // ContorollerViewを消す
                        fragmentContract.getVideoController().hide();
                        // 時間のサムネイルビューの表示を消す
                        setTimeThumbVisibility(View.INVISIBLE);
                        // シーク状態なら、シークが終了する
                        if (fragmentContract.getIsSeeking()) {
                            // シーク後の処理
                            afterSeekProcessing();
                        }
                        return true;
                }
                // その他のキーは各ボタン共通の処理へ
                return setVideoControlButtonKeyEvent(keyCode, event);
            }
        });
    }

    /*
     * Controller Parts
     */
    // ControllerのParts表示を切り替える
    private void hiddenControllerParts(int hiddenParts) {
        // Looked up on each call rather than cached. The argument is a visibility constant, such
        // as View.VISIBLE or View.INVISIBLE, for the bottom background layout.
        videoPlayerView.findViewById(R.id.bc_bottom_background_layout).setVisibility(hiddenParts);
    }

    /*
     * On Offボタン
     */
    // On Offボタン押下時の挙動
    private void setOnAndOffCaptionButtonKeyEvent(ImageButton button) {

        button.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {

                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                Util.dlog("setOnAndOffCaptionButtonKeyEvent onKey KeyCode : " + keyCode);

                if (fragmentContract == null) {
                    return false;
                }
                postHide(keyCode);
                switch (keyCode) {
                    // Caption buttons handle only up, down and back themselves. Center falls
                    // through to the shared handler, which returns false, so the button's own
                    // click runs.
                    case KeyEvent.KEYCODE_DPAD_UP:
                        showSeekTimeThumb();
                        return false;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // おすすめレクチャーにFocusをセットする
                        recommendGridViewFocus();
                        return false;
                    case KeyEvent.KEYCODE_BACK:
                        // ContorollerViewを消す
                        fragmentContract.getVideoController().hide();
                        // 時間のサムネイルビューの表示を消す
                        setTimeThumbVisibility(View.INVISIBLE);
                        // シーク状態なら、シークが終了する
                        if (fragmentContract.getIsSeeking()) {
                            // シーク後の処理
                            afterSeekProcessing();
                        }
                        return true;
                }
                // その他のキーは各ボタン共通の処理へ
                return setVideoControlButtonKeyEvent(keyCode, event);
            }
        });
    }

    /*
     * 再生レートボタン
     */
    // 再生レートボタン押下時の挙動
    private void setPlaybackRateButtonKeyEvent(ImageButton button) {

        button.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {

                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                Util.dlog("setPlaybackRateButtonKeyEvent onKey KeyCode : " + keyCode);

                if (fragmentContract == null) {
                    return false;
                }
                postHide(keyCode);
                // Same up, down and back handling as the caption buttons, except that back leaves
                // a running continuous seek alone.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        showSeekTimeThumb();
                        return false;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // おすすめレクチャーにFocusをセットする
                        recommendGridViewFocus();
                        return false;
                    case KeyEvent.KEYCODE_BACK:
                        // ContorollerViewを消す
                        fragmentContract.getVideoController().hide();
                        // 時間のサムネイルビューの表示を消す
                        setTimeThumbVisibility(View.INVISIBLE);
                        return true;
                }
                // その他のキーは各ボタン共通の処理へ
                return setVideoControlButtonKeyEvent(keyCode, event);
            }
        });
    }

    /*
     * おすすめレクチャー
     */
    // おすすめレクチャー押下時の挙動
    private void setRecommendGridViewKeyEvent(VerticalGridView view) {
        // An intercept listener sees every action, not only key-down. So back is consumed on both
        // down and up, and postHide runs for both actions of other keys.
        view.setOnKeyInterceptListener(event -> {

            int keyCode = event.getKeyCode();
            Util.dlog("setRecommendGridViewKeyEvent onKey KeyCode : " + keyCode);

            if (fragmentContract == null) {
                return false;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // ContorollerViewを消す
                fragmentContract.getVideoController().hide();
                // 時間のサムネイルビューの表示を消す
                setTimeThumbVisibility(View.INVISIBLE);
                return true;
            }
            postHide(keyCode);
            // The adapter is cast to the recommendation adapter; with no adapter, the count stays
            // 0.
            BCRecommendAdapter mRecommendAdapter = (BCRecommendAdapter) view.getAdapter();
            int gridCount = 0;
            if (mRecommendAdapter != null) {
                gridCount = mRecommendAdapter.getItemCount();
            }
            // Up from the first item restores the grid, returns focus to the controller and
            // consumes the key. From item 1 or later, the grid is enlarged and the key is left to
            // move the selection.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (view.getSelectedPosition() == 0) {
                    // Titleの位置まで戻す
                    adjustRecommendGridView(-1);
                    return true;
                } else if (view.getSelectedPosition() == 1) {
                    // Titleを隠して一覧を広げる
                    adjustRecommendGridView(0);
                    return false;
                } else if (view.getSelectedPosition() >= 2) {
                    // Titleを隠して一覧を広げる
                    adjustRecommendGridView(1);
                    return false;
                }
            } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                // Example with 5 items: positions 0 to 2 enlarge the grid (case 1), position 3
                // uses the shorter layout (case 2), and position 4 changes nothing. Down is never
                // consumed, so the grid moves its own selection.
                if (view.getSelectedPosition() >= 0 && view.getSelectedPosition() != gridCount - 2
                        && view.getSelectedPosition() != gridCount - 1) {
                    // Titleを隠して一覧を広げる
                    adjustRecommendGridView(1);
                    return false;
                } else if (view.getSelectedPosition() == gridCount - 2) {
                    // 最後から2番目は表示位置を調整する
                    adjustRecommendGridView(2);
                    return false;
                } else if (view.getSelectedPosition() == gridCount - 1) {
                    // 最下部の場合は何もしない
                }
            }
            // 通常のキー処理に任せる
            return false;
        });
    }

    /*
     * お気に入りボタン
     */
    // お気に入りボタン押下時の挙動
    private void setFavoriteOnOffButtonKeyEvent(ImageButton button) {

        button.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {

                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                Util.dlog("setFavoriteOnOffButtonKeyEvent onKey KeyCode : " + keyCode);

                if (fragmentContract == null) {
                    return false;
                }
                postHide(keyCode);
                // Same handling as the rate button: up, down and back only, with everything else
                // passed to the shared handler.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        showSeekTimeThumb();
                        return false;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // おすすめレクチャーにFocusをセットする
                        recommendGridViewFocus();
                        return false;
                    case KeyEvent.KEYCODE_BACK:
                        // ContorollerViewを消す
                        fragmentContract.getVideoController().hide();
                        // 時間のサムネイルビューの表示を消す
                        setTimeThumbVisibility(View.INVISIBLE);
                        return true;
                }
                // その他のキーは各ボタン共通の処理へ
                return setVideoControlButtonKeyEvent(keyCode, event);
            }
        });
    }

    /*
     * いいねボタン
     */
    // いいねボタン押下時の挙動
    private void setLikeOnOffButtonKeyEvent(ImageButton button) {

        button.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {

                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }

                Util.dlog("setLikeOnOffButtonKeyEvent onKey KeyCode : " + keyCode);

                if (fragmentContract == null) {
                    return false;
                }
                postHide(keyCode);
                // Same handling as the favorite buttons. There is no right-arrow case, so focus
                // leaves by default focus search.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        showSeekTimeThumb();
                        return false;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // おすすめレクチャーにFocusをセットする
                        recommendGridViewFocus();
                        return false;
                    case KeyEvent.KEYCODE_BACK:
                        // ContorollerViewを消す
                        fragmentContract.getVideoController().hide();
                        // 時間のサムネイルビューの表示を消す
                        setTimeThumbVisibility(View.INVISIBLE);
                        return true;
                }
                // その他のキーは各ボタン共通の処理へ
                return setVideoControlButtonKeyEvent(keyCode, event);
            }
        });
    }

    /*
     * シークバー
     */
    // シークバー押下時の挙動
    private void setSeekBarEvent(SeekBar bar) {
        bar.setOnKeyListener(new View.OnKeyListener() {

            // Per-listener flag so that a held left or right arrow pauses the video once rather
            // than on every repeat. Any key-up clears it.
            private boolean isPausingOnRepeatLR = false;

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Key-up is checked before the key-down filter so the pause flag resets even
                // though up events are otherwise ignored.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    isPausingOnRepeatLR = false;
                }
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }

                Util.dlog("setSeekBarEvent onKey KeyCode : " + keyCode);

                // Unlike the buttons, this listener consumes the key when the contract is null.
                if (fragmentContract == null) {
                    return true;
                }
                postHide(keyCode);
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // 自動シークまでの待ち時間をリセット
                        seekCountTime = SEEK_DELAY_TIME;
                        // シークバー操作中はControllerを消さない
                        fragmentContract.getVideoController().setTemporarilyHideLock(true);
                        // Making the rate and like buttons unfocusable keeps left and right on the
                        // seek bar from moving focus off it at either end. The rewind and
                        // fast-forward buttons make them focusable again.
                        playbackRateButton.setFocusable(false);
                        likeOffBtn.setFocusable(false);
                        likeOnBtn.setFocusable(false);
                        // 自動シークの待機処理を開始
                        if (!isAutoSeeking) {
                            // Only one countdown loop runs at a time. While it runs, each further
                            // arrow press only resets the count to 500, so the seek happens about
                            // 500 ms after the last press.
                            executeSeeking();
                        }
                        // 動画を一時停止する
                        if (fragmentContract.getVideoView().isPlaying()) {
                            // Pauses only on the first key-down of a hold while playing.
                            // isFocusEnabled is cleared so the next switchFocus call does not take
                            // focus off the seek bar.
                            if (!isPausingOnRepeatLR) {
                                isPausingOnRepeatLR = true;
                                isFocusEnabled = false;
                                fragmentContract.getVideoView().pause();
                            }
                        }
                        // Returning false lets the SeekBar's own arrow handling move the progress
                        // by its key increment.
                        return false;
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        // 現在のシーク位置
                        int cachePosition = seekBar.getProgress();
                        // Focus移動前のシーク位置
                        seekStartPosition = seekBar.getSecondaryProgress();
                        // Focus移動後のシーク位置
                        seekEndPosition = seekBar.getProgress();
                        // Center confirms the seek. The start is the secondary progress and the
                        // end is the progress chosen with the arrows; the controller is unlocked
                        // and hidden before the seek.
                        fragmentContract.getVideoController().setProgress(seekBar.getProgress());
                        // Controllerの非表示ロックを解除
                        fragmentContract.getVideoController().setTemporarilyHideLock(false);
                        // ContorollerViewを消す
                        fragmentContract.getVideoController().hide();
                        // 終端の3秒手前までに制限する

                        if (cachePosition > seekBar.getMax() - 3000) {
                            // Example: with a maximum of 600000 and progress 599000, the seek goes
                            // to 597000. The clamp applies to the seekTo target, not to the start
                            // and end positions already stored.
                            cachePosition = seekBar.getMax() - 3000;
                        }
                        fragmentContract.getVideoController().seekTo(cachePosition);

                        // シーク後の処理
                        afterSeekProcessing();

                        // Playback restarts only when isPlayedVideo is still true. After a pause
                        // made with a play/pause button press, the video stays paused.
                        if (isPlayedVideo) {
                            isFocusEnabled = false;
                            fragmentContract.getVideoView().start();
                            isPlayedVideo = true;
                        }
                        if (listener != null) {
                            listener.KeyEventManagerSeekBarEvent(seekStartPosition, seekEndPosition);
                        }
                        return true;
                    // Up hides the controller and is consumed, leaving the progress and any
                    // pending auto seek as they are.
                    case KeyEvent.KEYCODE_DPAD_UP:
                        // ContorollerViewを消す
                        fragmentContract.getVideoController().hide();
                        return true;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // Down abandons an unconfirmed seek. If the video is paused and the thumb
                        // moved, the player seeks back to one below the secondary progress, then
                        // restarts if isPlayedVideo is true. It returns false so focus can move
                        // below the bar.
                        setTimeThumbVisibility(View.INVISIBLE);

                        // Controllerの非表示ロックを解除
                        fragmentContract.getVideoController().setTemporarilyHideLock(false);
                        // 動画が再生されていれば再生し、停止されていれば操作でシーク後も停止にする為の処理
                        if (!fragmentContract.getVideoView().isPlaying()) {
                            // シーク位置が変わっていれば元の再生位置へ戻す
                            if (seekBar.getSecondaryProgress() != seekBar.getProgress()) {
                                fragmentContract.getVideoController().seekTo(seekBar.getSecondaryProgress() - 1);
                            }
                            if (isPlayedVideo) {
                                fragmentContract.getVideoView().start();
                                isPlayedVideo = true;
                            }
                        }
                        return false;
                    // Back does the same revert as down after hiding the controller, but consumes
                    // the key.
                    case KeyEvent.KEYCODE_BACK:
                        // ContorollerViewを消す
                        fragmentContract.getVideoController().hide();
                        // 時間のサムネイルビューの表示を消す
                        setTimeThumbVisibility(View.INVISIBLE);

                        // Controllerの非表示ロックを解除
                        fragmentContract.getVideoController().setTemporarilyHideLock(false);

                        // 動画が再生されていれば再生し、停止されていれば操作でシーク後も停止にする為の処理
                        if (!fragmentContract.getVideoView().isPlaying()) {
                            // シーク位置が変わっていれば元の再生位置へ戻す
                            if (seekBar.getSecondaryProgress() != seekBar.getProgress()) {
                                fragmentContract.getVideoController().seekTo(seekBar.getSecondaryProgress() - 1);
                            }
                            if (isPlayedVideo) {
                                fragmentContract.getVideoView().start();
                                isPlayedVideo = true;
                            }
                        }
                        return true;
                }
                // Any other key, media keys included, is consumed here and never reaches the
                // shared handler.
                return true;
            }
        });
    }

    /*
     * 早送りボタンの挙動
     */
    private void pressForwardButtonProsessing(KeyEvent event) {
        // Ignored until the secondary progress reaches 1000, the same threshold the root listener
        // uses.
        if (seekBar.getSecondaryProgress() < 1000 || fragmentContract == null) {
            return;
        }
        // The first key-down jumps one step; auto-repeat from a held key starts the repeating seek
        // instead. Example: a secondary progress of 50000 targets 60000, and with a maximum of
        // 55000 the target is pulled back to 52000.
        if (event.getRepeatCount() == 0) {
            // 送り先の位置
            int sec = seekBar.getSecondaryProgress() + FAST_FORWARD_SEC;

            // スキップ処理
            if (sec > seekBar.getMax()) {
                // シークバーの最大値を超えるなら終端の3秒手前にする
                sec = seekBar.getMax() - 3000;
            }
            // Focus移動前のシーク位置
            seekStartPosition = seekBar.getSecondaryProgress();
            // Focus移動後のシーク位置
            seekEndPosition = sec;

            // 送ったのでseekの変数を初期化
            afterSeekProcessing();

            fragmentContract.showSkipGuide(SkipGuideType.forward);

            // afterSeekProcessing has already run with the start and end just stored. The seek
            // bar, player and controller are then all set to the same target, so the thumb shows
            // it at once.
            seekBar.setProgress(sec);

            fragmentContract.getVideoController().seekTo(sec);
            fragmentContract.getVideoController().setProgress(sec);

            if (listener != null) {
                listener.KeyEventManagerFastForwardEvent(seekStartPosition, seekEndPosition);
            }
        } else {
            // Repeats are ignored once a continuous seek is running, so a held key starts it only
            // once.
            if (!fragmentContract.getIsSeeking()) {
                // シーキングしていいかしていけないかのTVerのタグ
                sendTVerTagPressedButtonSeeking(false);
                // ContorollerViewを消さないようにする
                fragmentContract.getVideoController().show(false);
                // 長押し中はControllerを消さないようにする
                fragmentContract.getVideoController().setTemporarilyHideLock(true);
                // 押しっぱなしの場合の処理
                // 一旦ボタンにFocusを持ってくる
                fastForwardButton.setFocusable(true);
                // Focus is pulled to the button so later repeats and the next press reach its
                // listener, which can end the seek.
                fastForwardButton.requestFocus();
                // シークバーの現在のポジション
                seekStartPosition = fragmentContract.getVideoView().getCurrentPosition();
                // The start of a continuous seek is the player's own current position, not the
                // seek-bar value.
                runnableSeekOperation(CONTINUOUS_FAST_FORWARD_SEC);
            }
        }
    }

    /*
     * 早戻しボタンの挙動
     */
    private void pressRewindButtonProsessing(KeyEvent event) {
        // Unlike fast-forward, there is no readiness check or upper bound here. The target is the
        // secondary progress plus the negative offset, so 45000 becomes 35000.
        if (fragmentContract == null) {
            return;
        }
        if (event.getRepeatCount() == 0) {
            // 戻し先の位置
            int sec = seekBar.getSecondaryProgress() + REWIND_SEC;

            // Focus移動前のシーク位置
            seekStartPosition = seekBar.getSecondaryProgress();
            // Focus移動後のシーク位置
            seekEndPosition = sec;
            // 送ったのでseekの変数を初期化
            afterSeekProcessing();

            fragmentContract.showSkipGuide(SkipGuideType.rewind);

            seekBar.setProgress(sec);
            fragmentContract.getVideoController().seekTo(sec);
            fragmentContract.getVideoController().setProgress(sec);

            if (listener != null) {
                listener.KeyEventManagerRewindEvent(seekStartPosition, seekEndPosition);
            }
        } else {
            if (!fragmentContract.getIsSeeking()) {
                // シーキングしていいかしていけないかのTVerのタグ
                sendTVerTagPressedButtonSeeking(false);
                // ContorollerViewを消さないようにする
                fragmentContract.getVideoController().show(false);
                // 長押し中はControllerを消さないようにする
                fragmentContract.getVideoController().setTemporarilyHideLock(true);
                // 押しっぱなしの場合の処理
                // 一旦ボタンにFocusを持ってくる
                rewindButton.setFocusable(true);
                rewindButton.requestFocus();
                // シークバーの現在のポジション
                seekStartPosition = fragmentContract.getVideoView().getCurrentPosition();
                // Mirror of the fast-forward hold path, using the negative step.
                runnableSeekOperation(CONTINUOUS_REWIND_SEC);
            }
        }
    }

    /*
     * シーク後の処理
     */
    private void afterSeekProcessing() {
        // Clearing the shared flag makes the next repeating-seek tick unlock controller hiding and
        // return. The positions last stored in seekStartPosition and seekEndPosition are handed
        // on, so callers set them first.
        fragmentContract.setIsSeeking(false);
        // シーク済みフラグを立てる
        fragmentContract.setIsDidSeek(true);

        fragmentContract.makeCuePointForSeek(seekStartPosition, seekEndPosition);
    }

    /*
     *  seekCountTimeが0になったらseekを行う
     */
    private void executeSeeking() {
        // Set before the first run so that further arrow presses do not start a second loop.
        isAutoSeeking = true;
        // キー入力が待ち時間の間なければseekを行う
        final Handler seekTimeHandler = new Handler();
        // A no-argument Handler binds to the calling thread's looper, which is the main thread for
        // key events; the runnable reposts itself.
        seekTimeHandler.post(new Runnable() {
            @Override
            public void run() {

                if (fragmentContract == null) {
                    isAutoSeeking = false;
                    return;
                }
                // Example: starting at 500, the runs at 0, 100, 200, 300 and 400 ms bring the
                // count down to 0, and the run at 500 ms seeks to the seek bar's progress.
                if (seekCountTime <= 0) {
                    // シークを実行する
                    fragmentContract.getVideoController().seekTo(seekBar.getProgress());
                    isAutoSeeking = false;
                    return;
                }
                seekCountTime = seekCountTime - EXECUTE_SEEKING_HANDLER_DELAY;
                seekTimeHandler.postDelayed(this, EXECUTE_SEEKING_HANDLER_DELAY);
            }
        });
    }

    /*
     *  一定間隔でシークを送り続けるメソッド
     */
    private void runnableSeekOperation(final int msec) {
        if (fragmentContract == null) {
            return;
        }
        // A second hold while one is running is ignored; the shared seeking flag is what guards
        // this.
        if (fragmentContract.getIsSeeking()) {
            return;
        }
        // Seeking is marked before the pause, so handlers that check the flag see it at once.
        fragmentContract.setIsSeeking(true);
        fragmentContract.setIsDidSeek(false);

        // 再生中なら一時停止する
        if (fragmentContract.getVideoView().isPlaying()) {
            isFocusEnabled = false;
            fragmentContract.getVideoView().pause();
        }
        // The interval ticks on an io scheduler, but each tick is delivered on the main thread,
        // because it touches views and the controller. The subscription lives until the next
        // continuous seek, the DPAD_LEFT/RIGHT branch of the shared handler or clear() disposes it.
        // Clearing the seeking flag alone only makes the ticks return early.
        if (seekDisposable != null) {
            seekDisposable.dispose();
        }
        seekDisposable =
                Observable.interval(SEEK_OPERATION_HANDLER_DELAY, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long tick) throws Exception {
                                try {
                                    if (fragmentContract == null) {
                                        return;
                                    }
                                    if (!fragmentContract.getIsSeeking()) {
                                        // Controllerの非表示ロックを解除
                                        fragmentContract.getVideoController().setTemporarilyHideLock(false);
                                        return;
                                    }
                                } catch (NullPointerException e) {
                                    // 破棄後に呼ばれた場合は何もしない
                                    return;
                                }
                                // Each tick targets the secondary progress plus the step, so 60000
                                // plus 10000 gives 70000. If that passes a maximum of 65000, the
                                // target becomes 62000.
                                int cachePosition = seekBar.getSecondaryProgress() + msec;
                                // 範囲チェック（総時間）
                                if (cachePosition > seekBar.getMax()) {
                                    // シークバーの最大値を超えるなら、-3000で最後への移動を防ぐ
                                    cachePosition = seekBar.getMax() - 3000;
                                } else if (cachePosition < 0) {
                                    // 先頭に達したら先頭へ移動してシークを終える
                                    fragmentContract.setIsSeeking(false);
                                    // Example: a rewind from 4000 gives -6000, so the target
                                    // becomes 0 and the flag is cleared. The next tick then
                                    // unlocks hiding and returns.
                                    cachePosition = 0;
                                }
                                seekBar.setProgress(cachePosition);

                                // The seek bar, player and controller are set to the same target
                                // on every tick.
                                fragmentContract.getVideoController().seekTo(cachePosition);
                                fragmentContract.getVideoController().setProgress(cachePosition);
                                // Focus移動後のシーク位置
                                seekEndPosition = cachePosition;
                            }
                        });
    }

    /*
     * サムネイルビューのVisibility切り替え
     */
    private void showSeekTimeThumb() {
        // 時間のサムネイルビューの表示を行う
        setTimeThumbVisibility(View.VISIBLE);
        // Resetting the progress to the secondary progress drops any thumb movement that was not
        // confirmed with center.
        seekBar.setProgress(seekBar.getSecondaryProgress());
    }

    // 引数のvisibilityには基本はView.VISIBLEかView.INVISIBLE
    private void setTimeThumbVisibility(int visibility) {
        // Only VISIBLE and INVISIBLE change anything; GONE or any other value is ignored. The
        // thumb image is a blue circle while the time is shown and a white circle when it is
        // hidden.
        if (seekBarThumbImageView == null || timeThumbTextView == null) {
            return;
        }
        if (visibility == View.VISIBLE) {
            seekBarThumbImageView.setImageResource(R.drawable.bc_tv_thumb_item_blue_circle);
            timeThumbTextView.setVisibility(View.VISIBLE);
        } else if (visibility == View.INVISIBLE) {
            seekBarThumbImageView.setImageResource(R.drawable.bc_tv_thumb_item_white_circle);
            timeThumbTextView.setVisibility(View.INVISIBLE);
        }
    }

    /*
     * TVerカウント用のタグ送り
     */
    private void sendTVerTagPressedButtonSeeking(boolean isTapping) {
        // Passes the seek bar itself with a flag: true when a press ends a running continuous
        // seek, false when a hold starts one.
        if (listener != null) {
            listener.KeyEventManagerRepeatSeekingEvent(isTapping, seekBar);
        }
    }

    /*
     * おすすめレクチャーの位置変更
     */
    // 最初のおすすめレクチャーViewの位置
    private void recommendGridViewFocusInit() {
        // Restores the grid's starting margin and height, the top gradient, the bottom background
        // image and the title.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) recommendGridView.getLayoutParams();
        // おすすめレクチャーView表示時のビデオのTop背景を残す
        backgroundTopGrad.setVisibility(View.VISIBLE);
        backgroundBottomGrad.setImageResource(R.drawable.bc_tv_grad2);
        // lpのBottomMarginを設定
        lp.bottomMargin = recommendOrgBottomMargin;
        // lpのHeightを設定
        lp.height = recommendOrgHeight;
        // おすすめレクチャーにapplyする
        recommendGridView.setLayoutParams(lp);
        // ControllerのPartsを表示する
        hiddenControllerParts(View.VISIBLE);
        // おすすめレクチャーのFocusを外す
        recommendGridView.clearFocus();
        // おすすめレクチャーにFocusを入れる
        recommendGridView.requestFocus();
        // Clearing and then requesting focus resets the grid to its first item. Callers then
        // request focus on a controller view, which moves focus off the grid again.
        recommendGridView.setSelectedPosition(0);
        // タイトルを表示
        titleText.setVisibility(View.VISIBLE);
    }

    // おすすめレクチャーにFocusが移る時の位置
    private void recommendGridViewFocus() {
        // ControllerのPartsを隠す
        hiddenControllerParts(View.INVISIBLE);
        // dp values are converted with the root's resources: a negative bottom margin of -140 dp
        // and a height of 375 dp.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) recommendGridView.getLayoutParams();
        // lpのBottomMarginを設定
        lp.bottomMargin = Util.dpToPx(videoPlayerView.getResources(), RECOMMENDPARTS_MOVE_BOTTOM_MARGIN);
        // lpのHeightを設定
        lp.height = Util.dpToPx(videoPlayerView.getResources(), RECOMMENDPARTS_MOVE_HEIGHT);
        // おすすめレクチャーにapplyする
        recommendGridView.setLayoutParams(lp);

    }

    // おすすめレクチャーの移動調整
    private void adjustRecommendGridView(int position) {
        // Current values are saved so that setLayoutParams, which triggers a new layout pass, is
        // called only when something changed.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) recommendGridView.getLayoutParams();
        int orglBottomMargin = lp.bottomMargin;
        int orglHeight = lp.height;
        // gradのレイアウト変更を行う
        int grad_id = R.drawable.bc_tv_grad2;

        // Heights are fractions of the whole display height from the system resources, not of the
        // parent view.
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        switch (position) {
            // Case -1 restores the starting layout and hands focus back to the play or pause
            // button; it is used when moving up from the first item.
            case -1:
                // タイトルを出す（TopBGも出す)
                titleText.setVisibility(View.VISIBLE);
                backgroundTopGrad.setVisibility(View.VISIBLE);
                // ControllerのPartsを表示する
                hiddenControllerParts(View.VISIBLE);
                // コントローラのFocusに戻す
                setVideoPlayerFocus();
                // gradのレイアウト変更を行う
                grad_id = R.drawable.bc_tv_grad2;
                lp.bottomMargin = recommendOrgBottomMargin;
                lp.height = recommendOrgHeight;
                break;
            // Cases 0 and 1 do the same thing. With a 1080-pixel display the grid gets height 842
            // and no bottom margin, and the window alignment offset is set to 65 percent.
            case 0:
            case 1:
                // タイトルを見えなくする（TopBGも見えなくする)
                titleText.setVisibility(View.INVISIBLE);
                backgroundTopGrad.setVisibility(View.INVISIBLE);
                // gradのレイアウト変更を行う
                grad_id = R.drawable.bc_tv_grad3;
                // 画面の高さの78%にする
                lp.bottomMargin = 0;
                lp.height = (int) (screenHeight * 0.78);
                recommendGridView.setWindowAlignmentOffsetPercent(65f);
                break;
            // Case 2 is used at the second-to-last item. With a 1080-pixel display the bottom
            // margin is 108 and the height 734; the alignment offset set by cases 0 and 1 stays in
            // effect.
            case 2:
                // タイトルを見えなくする（TopBGも見えなくする)
                titleText.setVisibility(View.INVISIBLE);
                backgroundTopGrad.setVisibility(View.INVISIBLE);
                // gradのレイアウト変更を行う
                grad_id = R.drawable.bc_tv_grad3;
                // レクチャーFocus時のBottomMarginを10%の高さまでにする
                lp.bottomMargin = (int) (screenHeight * 0.1);
                lp.height = (int) (screenHeight * 0.68);
                break;
        }
        if (orglBottomMargin != lp.bottomMargin || orglHeight != lp.height) {
            recommendGridView.setLayoutParams(lp);
        }
        // The bottom image is set on every call. Any position other than -1, 0, 1 or 2 leaves the
        // layout unchanged and sets the second gradient image.
        backgroundBottomGrad.setImageResource(grad_id);

    }

    /**
     * Lets the owner suppress the next switchFocus move, as this class does before it starts or
     * pauses playback.
     */
    public void setIsFocusEnabled(boolean isFocusEnabled) {
        this.isFocusEnabled = isFocusEnabled;
    }

    /**
     * Whether confirming or abandoning a seek should restart playback.
     */
    public boolean getIsPlayedVideo() {
        return isPlayedVideo;
    }

    /**
     * Every non-back key on a control calls the controller's postHide. Back is skipped, and every
     * back branch here hides the controller directly.
     */
    private void postHide(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return;
        }
        fragmentContract.getVideoController().postHide();
    }
}
