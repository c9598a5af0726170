/*
 * Builds the TV playback controller for a Brightcove video view: it inflates the controller
 * layout, wires the play/pause, skip, caption, playback-rate, like and favorite buttons and the
 * seek bar, and forwards each click to an optional listener before acting on it. Player events
 * reach processEvent, which updates the time texts and the seek bar and uses switchViewVisibility
 * to pick which button of each pair is shown. The caption state is held in closedCaptioningStatus
 * and kept in step with the video view and the caption buttons. initClosedCaption reads videoView,
 * so a video view must be set first. release nulls the view references, so the controller must not
 * be used afterwards.
 */
package jp.co.zenneno.videoplayerlib.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.CaptioningManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.brightcove.player.event.Event;
import com.brightcove.player.view.BrightcoveVideoView;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import jp.co.zenneno.videoplayerlib.R;
import jp.co.zenneno.videoplayerlib.func.BCVideoPlayerFuncClosedCaption;
import jp.co.zenneno.videoplayerlib.model.BCPlaybackRateType;
import jp.co.zenneno.videoplayerlib.model.VideoType;
import jp.co.zenneno.videoplayerlib.util.Util;
import jp.co.zenneno.videoplayerlib.view.adapter.BCRecommendAdapter;
import jp.co.zenneno.videoplayerlib.view.data.BCRecommendComponents;
import jp.co.zenneno.videoplayerlib.view.data.BCRecommendEpisode;

/**
 * VideoControllerクラス<br/>
 * <br/>
 * 再生/停止などの動画操作UIの部分を担当します。<br/>
 */
public class BCVideoController extends BaseVideoController {
    // =========================================================================
    // constant.
    // =========================================================================
    private final int CLOSED_CAPTION_PADDING = 50;
    private final int CLOSED_CAPTION_PADDING_HIGHER = 270;
    private final int NO_RECOMMEND_CONTROLLER_BOTTOM_MARGIN = 35;
    /**
     * Fraction of the screen height used for the seek bar's top margin; for example, a 1080 px
     * tall screen gives 691 px before the dp offset in setBottomBackgroundLayoutSize is taken off.
     */
    private final double SEEKBAR_MARGIN_TOP_PERCENT = 0.64;

    // =========================================================================
    // enum & inner static class.
    // =========================================================================
    /**
     * Controllerの状態一覧を表すenum
     */
    private enum ViewState {
        /**
         * The first four values drive the play, pause, fast-forward and rewind buttons; each of
         * the last four toggles only its own like or favorite pair, so one call never changes both
         * groups.
         */
        NONE,
        STOPPED,
        PLAYING,
        PAUSING,
        LIKE_ON,
        LIKE_OFF,
        FAVORITE_ON,
        FAVORITE_OFF
    }

    // =========================================================================
    // var.
    // =========================================================================
    // controller parts.
    private LinearLayout controllerLayout;
    private RelativeLayout topLayout;
    private RelativeLayout seekBarLayout;
    private ImageButton playbackBtn;
    private ImageButton pauseBtn;
    private ImageButton fastForwardBtn;
    private ImageButton rewindBtn;
    private TextView progressText;
    private TextView durationText;
    private SeekBar seekBar;
    private ImageView seekBarThumbImageView;
    private TextView timeThumbTextView;
    private ImageButton subOffBtn;
    private ImageButton subOnBtn;
    private RelativeLayout titleBackgroundLayout;
    private TextView liveText;
    private TextView titleText;
    private ImageButton playbackRateBtn;
    private ImageButton likeOffBtn;
    private ImageButton likeOnBtn;
    private ImageButton favoriteOffBtn;
    private ImageButton favoriteOnBtn;
    /**
     * Last value passed to setClosedCaptioningEnabled; reconfigureClosedCaptioning applies it
     * again and getClosedCaptionStates reports it.
     */
    private boolean closedCaptioningStatus;

    // recommend parts.
    private VerticalGridView recommendGridView;

    /**
     * May be null; every click handler checks it before forwarding, and the local action still
     * runs without a listener.
     */
    private BCVideoControllerListenerInf controllerListener;

    // =========================================================================
    // manager
    // =========================================================================
    private BCVideoPlayerFuncClosedCaption mCaptionController;
    /**
     * Set by the constructor before initView, because setBottomBackgroundLayoutSize reads its
     * context for the screen density.
     */
    private View rootView;

    // =========================================================================
    // flag
    // =========================================================================
    // 字幕パディングを設定してよいかどうか
    private boolean isCanSetPaddingForCaption;

    /**
     * Becomes true once the user taps either caption button; from then on
     * reflectClosedCaptionSettingByOS no longer overrides the user's choice with the system
     * setting.
     */
    private boolean isChangedClosedCaptioning = false;

    // =========================================================================
    // public method.
    // =========================================================================
    public BCVideoController(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as the root attaches the layout to this controller and returns this
        // view, so the findViewById calls in initView find the child views.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.bc_android_tv_video_controller, this);
        initView(rootView);
    }

    @Override
    public void setVideoView(final BrightcoveVideoView videoView) {
        super.setVideoView(videoView);
        // A non-null view that is not playing leaves the buttons in their current state (STOPPED
        // after initView); a null view hides all four transport buttons.
        if (videoView != null) {
            if (videoView.isPlaying()) {
                switchViewVisibility(ViewState.PLAYING);
            }
        } else {
            switchViewVisibility(ViewState.NONE);
        }
    }

    public void initClosedCaption() {
        mCaptionController = new BCVideoPlayerFuncClosedCaption(videoView);
        // once() handles only the first captionsLanguages event, so the caption language is chosen
        // once per call.
        videoView.getEventEmitter().once("captionsLanguages", (Event event) -> {
            List<String> languages = event.getProperty("languages", List.class);
            String japanese = mCaptionController.getJapaneseLanguage(languages);
            // When getJapaneseLanguage returns an empty string, captions are turned off and
            // isCanSetPaddingForCaption stays false, so show and hide leave the caption view's
            // padding alone.
            if (japanese.isEmpty()) {
                videoView.setClosedCaptioningEnabled(false);
                return;
            }
            mCaptionController.selectCaption(videoView.getCurrentVideo(), japanese);
            // The system caption preference sets the starting on/off state and the visible caption
            // button.
            turnOnOrOffClosedCaptionByOS();
            videoView.setupClosedCaptioningRendering();
            // The padding flag is set only when a caption view exists, because show and hide call
            // getClosedCaptioningView() without a null check.
            if (videoView.getClosedCaptioningView() != null) {
                videoView.getClosedCaptioningView().setPadding(0, 0, 0, CLOSED_CAPTION_PADDING);
                isCanSetPaddingForCaption = true;
            }
        });
    }

    public void initLikeAndFavoriteButtonState() {
        // Without a fragment contract there is no player parameter to read, so both pairs keep
        // whatever state they already have.
        if (fragmentContract == null) {
            return;
        }

        if (fragmentContract.getPlayerParam().getIsLike()) {
            switchViewVisibility(ViewState.LIKE_ON);
        } else {
            switchViewVisibility(ViewState.LIKE_OFF);
        }
        if (fragmentContract.getPlayerParam().getIsFavorite()) {
            switchViewVisibility(ViewState.FAVORITE_ON);
        } else {
            switchViewVisibility(ViewState.FAVORITE_OFF);
        }
    }

    public void reconfigureClosedCaptioning() {
        // Calls setClosedCaptioningEnabled with the stored status to reapply it to the video view
        // and buttons; initClosedCaption must have run first, since mCaptionController is
        // dereferenced here.
        if (mCaptionController.hasClosedCaptionData()) {
            setClosedCaptioningEnabled(closedCaptioningStatus);
        }
    }

    public void reflectClosedCaptionSettingByOS() {
        // System settings are followed only until the user has toggled captions in this
        // controller.
        if (mCaptionController.hasClosedCaptionData() && !isChangedClosedCaptioning) {
            turnOnOrOffClosedCaptionByOS();
        }
    }

    private void turnOnOrOffClosedCaptionByOS() {
        CaptioningManager manager =
                (CaptioningManager) mContext.getSystemService(Context.CAPTIONING_SERVICE);
        // CaptioningManager.isEnabled reports whether captions are switched on in the system
        // accessibility settings.
        setClosedCaptioningEnabled(manager.isEnabled());
    }

    public boolean getClosedCaptionStates() {
        return closedCaptioningStatus;
    }

    private void setClosedCaptioningEnabled(boolean enabled) {
        // The field, the player and the buttons are updated together, so exactly one of the two
        // caption buttons is visible after every call.
        closedCaptioningStatus = enabled;
        videoView.setClosedCaptioningEnabled(enabled);
        if (enabled) {
            subOnBtn.setVisibility(VISIBLE);
            subOffBtn.setVisibility(GONE);
        } else {
            subOnBtn.setVisibility(GONE);
            subOffBtn.setVisibility(VISIBLE);
        }
    }

    @Override
    public void release() {
        // After this the view, listener and player references are null; show, hide, setProgress
        // and the event handlers would all fail, so callers must not use the controller again.
        super.release();
        rootView = null;
        controllerListener = null;
        topLayout = null;
        controllerLayout = null;
        titleBackgroundLayout = null;
        seekBarLayout = null;
        playbackBtn = null;
        pauseBtn = null;
        fastForwardBtn = null;
        rewindBtn = null;
        titleText = null;
        liveText = null;
        progressText = null;
        durationText = null;
        seekBar = null;
        seekBarThumbImageView = null;
        timeThumbTextView = null;
        subOffBtn = null;
        subOnBtn = null;
        playbackRateBtn = null;
        likeOnBtn = null;
        likeOffBtn = null;
        favoriteOnBtn = null;
        favoriteOffBtn = null;
        // The caption controller exists only if initClosedCaption ran, so it is cleared only when
        // it is present.
        if (mCaptionController != null) {
            mCaptionController.clear();
            mCaptionController = null;
        }
        videoView = null;
        recommendGridView = null;
    }

    // =========================================================================
    // override.
    // =========================================================================
    @Override
    public void show(final boolean showPlayback) {
        // The top, controller and title layouts are made visible before the base class shows the
        // controller.
        topLayout.setVisibility(View.VISIBLE);
        controllerLayout.setVisibility(View.VISIBLE);
        titleBackgroundLayout.setVisibility(View.VISIBLE);
        super.show(showPlayback);
        // Captions move up to the higher padding while the controls are on screen so they are not
        // covered; hide puts them back down.
        if (isCanSetPaddingForCaption) {
            videoView.getClosedCaptioningView().setPadding(0, 0, 0, CLOSED_CAPTION_PADDING_HIGHER);
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (isCanSetPaddingForCaption) {
            videoView.getClosedCaptioningView().setPadding(0, 0, 0, CLOSED_CAPTION_PADDING);
        }
    }

    public void setVideoControllerListener(final BCVideoControllerListenerInf listener) {
        controllerListener = listener;
    }

    public void setTitle(final String title) {
        titleText.setText(title);
        // The spoken description wraps the title in the before and after resource strings, while
        // the visible text is the bare title.
        String temp1 = getResources().getString(R.string.bc_content_description_title_before);
        String temp2 = getResources().getString(R.string.bc_content_description_title_after);
        titleText.setContentDescription(temp1 + title + temp2);
    }

    public void setProgress(final int position) {
        // The visible text uses the m:ss or h:mm:ss format from setTimeText, and the content
        // description holds Util's spoken form of the same time.
        setTimeText(progressText, position);
        String japaneseTimeText = Util.getJapaneseTimeText(position);
        progressText.setContentDescription(japaneseTimeText);
        // The playhead is shown through the secondary progress. The primary progress follows the
        // playhead too, so D-pad steps start from the current position.
        seekBar.setProgress(position);
        seekBar.setSecondaryProgress(position);
        // Moves the thumb image and the time label to the new position as well.
        setTimeThumb(position);
    }

    public void setTimeThumb(final int position) {
        // Track width without padding; for example, a 1000 px bar with 20 px padding on each side
        // gives 960.
        int maxWidth = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        // Casting to float before multiplying avoids int overflow on long videos; for example,
        // 150000 of 600000 ms gives 20 + 960 * 0.25 = 260 px.
        float seekPositionX = seekBar.getPaddingLeft() + (float) maxWidth * position / seekBar.getMax();
        // Offsetting by half the view's width centres each view on the point; a 40 px thumb is
        // translated to 240 px.
        seekBarThumbImageView.setTranslationX(seekPositionX - seekBarThumbImageView.getWidth() / 2.0f);
        timeThumbTextView.setTranslationX(seekPositionX - timeThumbTextView.getWidth() / 2);
        setTimeText(timeThumbTextView, position);
    }

    public void setDuration(final int duration) {
        setTimeText(durationText, duration);
        String temp1 = getResources().getString(R.string.bc_content_description_duration_before);
        String temp2 = getResources().getString(R.string.bc_content_description_duration_after);
        String japaneseTimeText = Util.getJapaneseTimeText(duration);
        durationText.setContentDescription(temp1 + japaneseTimeText + temp2);
        // The seek bar works in milliseconds, so its maximum is the duration itself.
        seekBar.setMax(duration);
        // Each D-pad key press moves 1 percent of the video; a 600000 ms video steps by 6000 ms.
        seekBar.setKeyProgressIncrement(duration / 100);
    }

    @Override
    public void fastForward() {
        super.fastForward();
    }

    @Override
    public void rewind() {
        super.rewind();
    }

    @Override
    public void postHide() {
        super.postHide();
    }

    @Override
    public void seekTo(final int msec) {
        super.seekTo(msec);
        // The thumb and time label move to the target at once instead of waiting for the next
        // progress event.
        setTimeThumb(msec);
    }

    public void setRecommendComponents(final BCRecommendComponents components) {
        // Without recommendations the grid is hidden and the controller's bottom margin is set to
        // the dp value converted to pixels by Util.dpToPx.
        if (components == null) {
            recommendGridView.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) controllerLayout.getLayoutParams();
            params.bottomMargin = Util.dpToPx(getResources(), NO_RECOMMEND_CONTROLLER_BOTTOM_MARGIN);
            return;
        }
        recommendGridView.setVisibility(View.VISIBLE);
        BCRecommendAdapter adapter = new BCRecommendAdapter(
                components,
                (String title, BCRecommendEpisode episode) -> {
                    if (controllerListener != null) {
                        // A tapped recommendation is reported as its row title and content id;
                        // with no listener the tap does nothing.
                        controllerListener.onClickRecommendItem(title, episode.getContent().getId());
                    }
                });
        recommendGridView.setAdapter(adapter);
    }

    // =========================================================================
    // protected method.
    // =========================================================================
    @Override
    protected void updateUiState() {
        // For live video every transport, seek, time, rate, like and favorite control is passed
        // false and only the live label is passed true; for other types the values are reversed.
        boolean isLive = videoType == VideoType.LIVE;
        setViewShowing(playbackBtn, !isLive);
        setViewShowing(pauseBtn, !isLive);
        setViewShowing(fastForwardBtn, !isLive);
        setViewShowing(rewindBtn, !isLive);
        setViewShowing(seekBar, !isLive);
        setViewShowing(progressText, !isLive);
        setViewShowing(durationText, !isLive);

        setViewShowing(playbackRateBtn, !isLive);
        setViewShowing(favoriteOnBtn, !isLive);
        setViewShowing(favoriteOffBtn, !isLive);
        setViewShowing(likeOnBtn, !isLive);
        setViewShowing(likeOffBtn, !isLive);

        setViewShowing(liveText, isLive);
    }

    @Override
    protected BCBaseControllerListenerInf getControllerListener() {
        return controllerListener;
    }

    // =========================================================================
    // private method.
    // =========================================================================
    private void initView(final View view) {
        // Both layouts must be found before setBottomBackgroundLayoutSize, which sizes them from
        // the screen metrics.
        seekBarLayout = (RelativeLayout) view.findViewById(R.id.bc_seek_bar_layout);
        controllerLayout = (LinearLayout) view.findViewById(R.id.bc_controller_layout);
        setBottomBackgroundLayoutSize();

        topLayout = (RelativeLayout) view.findViewById(R.id.bc_top_layout);
        titleBackgroundLayout = (RelativeLayout) view.findViewById(R.id.bc_title_background_layout);

        titleText = (TextView) view.findViewById(R.id.bc_title_text);
        // Starts with empty text, and the content description holds only the before and after
        // strings.
        setTitle("");

        if (videoType == VideoType.LIVE) {
            videoView.seekToLive();
        }

        playbackBtn = (ImageButton) view.findViewById(R.id.bc_playback_button);
        playbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (controllerListener != null) {
                    // The listener hears each click before the controller acts on it.
                    controllerListener.onClickPlaybackButton(v);
                }
                start();
            }
        });

        pauseBtn = (ImageButton) view.findViewById(R.id.bc_pause_button);
        pauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (controllerListener != null) {
                    controllerListener.onClickPauseButton(v);
                }
                pause();
            }
        });

        fastForwardBtn = (ImageButton) view.findViewById(R.id.bc_fastforward_button);
        fastForwardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (controllerListener != null) {
                    controllerListener.onClickFastForwardButton(v);
                }
                fastForward();
                postHide();
            }
        });

        rewindBtn = (ImageButton) view.findViewById(R.id.bc_rewind_button);
        rewindBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (controllerListener != null) {
                    controllerListener.onClickRewindButton(v);
                }
                rewind();
                postHide();
            }
        });
        subOnBtn = (ImageButton) view.findViewById(R.id.bc_caption_on_btn);
        subOnBtn.setOnClickListener((View v) -> {
            // The tapped button becomes GONE and loses focus, so focus moves to its replacement to
            // keep D-pad navigation on the caption control.
            setClosedCaptioningEnabled(false);
            subOffBtn.requestFocus();
            // Recording the user's choice stops later system caption settings from overriding it.
            isChangedClosedCaptioning = true;
            if (controllerListener != null) {
                controllerListener.onClickCaptionOffButton();
            }
            postHide();
        });
        subOffBtn = (ImageButton) view.findViewById(R.id.bc_caption_off_btn);
        subOffBtn.setOnClickListener((View v) -> {
            setClosedCaptioningEnabled(true);
            subOnBtn.requestFocus();
            isChangedClosedCaptioning = true;
            if (controllerListener != null) {
                controllerListener.onClickCaptionOnButton();
            }
            postHide();
        });


        playbackRateBtn = (ImageButton) view.findViewById(R.id.bc_playback_rate_button);
        playbackRateBtn.setOnClickListener((View v) -> {
            // The rate changes only when a listener is set, and fragmentContract must be non-null
            // here because it is read without a check.
            if (controllerListener != null) {
                // Cycles 1.0 → 1.25 → 1.5 → 1.75 → 1.0; if the current rate matches none of these,
                // 1.0 is reported and the image is left unchanged.
                BCPlaybackRateType type = BCPlaybackRateType.BC_PLAYBACK_RATE_1_0;
                if (fragmentContract.getCurrentPlaybackRate() == BCPlaybackRateType.BC_PLAYBACK_RATE_1_0) {
                    type = BCPlaybackRateType.BC_PLAYBACK_RATE_1_25;
                    setPlaybackImage(BCPlaybackRateType.BC_PLAYBACK_RATE_1_25);
                } else if (fragmentContract.getCurrentPlaybackRate() == BCPlaybackRateType.BC_PLAYBACK_RATE_1_25) {
                    type = BCPlaybackRateType.BC_PLAYBACK_RATE_1_5;
                    setPlaybackImage(BCPlaybackRateType.BC_PLAYBACK_RATE_1_5);
                } else if (fragmentContract.getCurrentPlaybackRate() == BCPlaybackRateType.BC_PLAYBACK_RATE_1_5) {
                    type = BCPlaybackRateType.BC_PLAYBACK_RATE_1_75;
                    setPlaybackImage(BCPlaybackRateType.BC_PLAYBACK_RATE_1_75);
                } else if (fragmentContract.getCurrentPlaybackRate() == BCPlaybackRateType.BC_PLAYBACK_RATE_1_75) {
                    type = BCPlaybackRateType.BC_PLAYBACK_RATE_1_0;
                    setPlaybackImage(BCPlaybackRateType.BC_PLAYBACK_RATE_1_0);
                }
                controllerListener.onClickPlaybackRateButton(type);
            }
            postHide();
        });
        favoriteOnBtn = (ImageButton) view.findViewById(R.id.bc_favorite_button_on);
        favoriteOnBtn.setOnClickListener((View v) -> {
            // As with captions, focus moves to the button that replaces the tapped one before the
            // listener is told the new value.
            switchViewVisibility(ViewState.FAVORITE_OFF);
            favoriteOffBtn.requestFocus();
            if (controllerListener != null) {
                controllerListener.onClickFavoriteButton(false);
            }
            postHide();
        });
        favoriteOffBtn = (ImageButton) view.findViewById(R.id.bc_favorite_button_off);
        favoriteOffBtn.setOnClickListener((View v) -> {
            switchViewVisibility(ViewState.FAVORITE_ON);
            favoriteOnBtn.requestFocus();
            if (controllerListener != null) {
                controllerListener.onClickFavoriteButton(true);
            }
            postHide();
        });
        likeOnBtn = (ImageButton) view.findViewById(R.id.bc_like_button_on);
        likeOnBtn.setOnClickListener((View v) -> {
            switchViewVisibility(ViewState.LIKE_OFF);
            likeOffBtn.requestFocus();
            if (controllerListener != null) {
                controllerListener.onClickLikeButton(false);
            }
            postHide();
        });
        likeOffBtn = (ImageButton) view.findViewById(R.id.bc_like_button_off);
        likeOffBtn.setOnClickListener((View v) -> {
            switchViewVisibility(ViewState.LIKE_ON);
            likeOnBtn.requestFocus();
            if (controllerListener != null) {
                controllerListener.onClickLikeButton(true);
            }
            postHide();
        });

        seekBar = (SeekBar) view.findViewById(R.id.bc_seek_bar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
                // Hiding is cancelled while the user drags, so the controller stays on screen
                // during a seek.
                abortHide();
                if (controllerListener != null) {
                    controllerListener.onBeginSeek(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                // The player seeks only once, when tracking stops, and not on every intermediate
                // change.
                seekTo(seekBar.getProgress());
                if (controllerListener != null) {
                    controllerListener.onEndSeek(seekBar);
                }
            }

            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                // Only changes made by the user move the thumb here; progress events are skipped
                // while the bar is pressed, so playback does not pull the thumb away during a
                // drag.
                if (fromUser) {
                    seekBar.setProgress(progress);
                    setTimeThumb(progress);
                }
            }
        });

        String temp1 = getResources().getString(R.string.bc_content_description_duration_before);
        String temp2 = getResources().getString(R.string.bc_content_description_duration_after);
        // Builds the spoken text for zero, so both time labels read as zero until the first
        // duration or progress event arrives.
        String japaneseTimeText = Util.getJapaneseTimeText(0);

        // Looked up on this controller, which works because the layout was attached to it when
        // inflated.
        liveText = (TextView) findViewById(R.id.bc_live_text);
        progressText = (TextView) findViewById(R.id.bc_progress_text);
        setTimeText(progressText, 0);
        progressText.setContentDescription(japaneseTimeText);
        durationText = (TextView) findViewById(R.id.bc_duration_text);
        setTimeText(durationText, 0);
        durationText.setContentDescription(temp1 + japaneseTimeText + temp2);

        seekBarThumbImageView = (ImageView) findViewById(R.id.bc_thumb_image);
        timeThumbTextView = (TextView) findViewById(R.id.bc_time_thumb);

        recommendGridView = (VerticalGridView) findViewById(R.id.bc_recommend_grid_view);

        // The controller starts in the stopped state, with the play button visible for non-live
        // video.
        switchViewVisibility(ViewState.STOPPED);
    }

    private void switchViewVisibility(final ViewState viewState) {
        boolean isLive = videoType == VideoType.LIVE;
        switch (viewState) {
            case STOPPED:
            case PAUSING:
                // Live video shows neither play nor pause in any playing state.
                if (isLive) {
                    setViewShowing(playbackBtn, false);
                    setViewShowing(pauseBtn, false);
                } else {
                    playbackBtn.setVisibility(View.VISIBLE);
                    // The button keeps its layout space, so its neighbours do not shift when play
                    // and pause swap.
                    pauseBtn.setVisibility(View.INVISIBLE);
                }
                setViewShowing(fastForwardBtn, !isLive);
                setViewShowing(rewindBtn, !isLive);
                break;
            case PLAYING:
                if (isLive) {
                    setViewShowing(playbackBtn, false);
                    setViewShowing(pauseBtn, false);
                } else {
                    playbackBtn.setVisibility(View.INVISIBLE);
                    pauseBtn.setVisibility(View.VISIBLE);
                }
                setViewShowing(fastForwardBtn, !isLive);
                setViewShowing(rewindBtn, !isLive);
                break;
            // NONE hides all four transport buttons whatever the video type.
            case NONE:
                setViewShowing(playbackBtn, false);
                setViewShowing(pauseBtn, false);
                setViewShowing(fastForwardBtn, false);
                setViewShowing(rewindBtn, false);
                break;
            // Each like or favorite case changes only its own pair and leaves the transport
            // buttons as they are.
            case LIKE_ON:
                likeOnBtn.setVisibility(View.VISIBLE);
                likeOffBtn.setVisibility(View.GONE);
                break;
            case LIKE_OFF:
                likeOnBtn.setVisibility(View.GONE);
                likeOffBtn.setVisibility(View.VISIBLE);
                break;
            case FAVORITE_ON:
                favoriteOnBtn.setVisibility(View.VISIBLE);
                favoriteOffBtn.setVisibility(View.GONE);
                break;
            case FAVORITE_OFF:
                favoriteOnBtn.setVisibility(View.GONE);
                favoriteOffBtn.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setTimeText(final TextView textView, final int msec) {
        int tempMsec = msec;
        // Negative times are shown as zero.
        if (tempMsec < 0) {
            tempMsec = 0;
        }
        // Seconds and minutes wrap at 60 and hours are left whole; for example, 3725000 ms gives
        // 1, 2 and 5, shown as "1:02:05".
        long sec = TimeUnit.MILLISECONDS.toSeconds(tempMsec) % 60;
        long min = TimeUnit.MILLISECONDS.toMinutes(tempMsec) % 60;
        long hours = TimeUnit.MILLISECONDS.toHours(tempMsec);
        if (hours > 0) {
            textView.setText(String.format(Locale.getDefault(), "%d:%02d:%02d", hours, min, sec));
        } else {
            // Under one hour the hours field is dropped, so 65000 ms shows as "1:05".
            textView.setText(String.format(Locale.getDefault(), "%d:%02d", min, sec));
        }
    }

    /**
     * 再生速度の表示を変更する。<p>
     */
    private void setPlaybackImage(BCPlaybackRateType changedPlaybackRate) {
        // A rate outside these four leaves the current image unchanged.
        if (changedPlaybackRate == BCPlaybackRateType.BC_PLAYBACK_RATE_1_0) {
            playbackRateBtn.setImageResource(R.drawable.bc_tv_speed1_btn);
        } else if (changedPlaybackRate == BCPlaybackRateType.BC_PLAYBACK_RATE_1_25) {
            playbackRateBtn.setImageResource(R.drawable.bc_tv_speed1_25_btn);
        } else if (changedPlaybackRate == BCPlaybackRateType.BC_PLAYBACK_RATE_1_5) {
            playbackRateBtn.setImageResource(R.drawable.bc_tv_speed1_5_btn);
        } else if (changedPlaybackRate == BCPlaybackRateType.BC_PLAYBACK_RATE_1_75) {
            playbackRateBtn.setImageResource(R.drawable.bc_tv_speed1_75_btn);
        }
    }

    // =========================================================================
    // for Event process.
    // =========================================================================
    @Override
    public void processEvent(final Event e) {
        String eventType = e.getType();
        // Progress events are ignored while the seek bar is pressed, so the user's drag position
        // is not overwritten.
        if (eventType.equals("progress")) {
            int msec = e.getIntegerProperty("playheadPosition");
            if (!seekBar.isPressed()) {
                setProgress(msec);
            }
        } else if (eventType.equals("videoDurationChanged")) {
            int duration = e.getIntegerProperty("duration");
            setDuration(duration);
        } else if (eventType.equals("didSeekTo")) {
            if (!seekBar.isPressed()) {
                postHide();
            }
        } else if (eventType.equals("didPlay")) {
            switchViewVisibility(ViewState.PLAYING);
            postHide();
            // didPlayイベントが発生したときに、再生速度の表示を変更する。
            setPlaybackImage(fragmentContract.getCurrentPlaybackRate());
        } else if (eventType.equals("didPause")) {
            switchViewVisibility(ViewState.PAUSING);
            postHide();
        } else if (eventType.equals("didStop")) {
            switchViewVisibility(ViewState.STOPPED);
            postHide();
        } else if (eventType.equals("completed")) {
            // Unlike the other playback events, completion does not call postHide.
            switchViewVisibility(ViewState.STOPPED);
        }
    }

    @Override
    public void onHide() {
        // Nothing to reset until recommendations have been given an adapter.
        BCRecommendAdapter adapter = (BCRecommendAdapter) recommendGridView.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows that are not laid out return null and are skipped.
            BCRecommendAdapter.ViewHolder holder = (BCRecommendAdapter.ViewHolder) recommendGridView.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                HorizontalGridView contentsGridView = holder.itemView.findViewById(R.id.bc_recommend_content_grid_view);
                // Each laid-out row scrolls back to its first item, so the next time the
                // controller opens the rows start from the left.
                contentsGridView.setSelectedPosition(0);
            }
        }
    }


    public void setBottomBackgroundLayoutSize() {
        // Screen size comes from the system display metrics, while the density comes from this
        // view's resources.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        final float scale = rootView.getContext().getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams seekBarLayoutParams = seekBarLayout.getLayoutParams();
        // The seek bar area takes 86 percent of the screen width; a 1920 px screen gives 1651 px.
        seekBarLayoutParams.width = (int) (width * 0.86);
        seekBarLayout.setLayoutParams(seekBarLayoutParams);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) seekBarLayout.getLayoutParams();
        // The top margin is 64 percent of the height minus 20 dp rounded to pixels; at 1080 px
        // height and density 2, that is 691 − 40 = 651 px.
        params.setMargins(params.leftMargin, (int) (height * SEEKBAR_MARGIN_TOP_PERCENT) - (int) (20 * scale + 0.5f), params.rightMargin, params.bottomMargin);
        seekBarLayout.setLayoutParams(params);

        ViewGroup.LayoutParams controllerLayoutParams = controllerLayout.getLayoutParams();
        // The controller row is given the same width as the seek bar area so the two line up.
        controllerLayoutParams.width = seekBarLayoutParams.width;
        controllerLayout.setLayoutParams(controllerLayoutParams);
    }
}
