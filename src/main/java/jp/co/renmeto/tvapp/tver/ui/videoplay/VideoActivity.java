/*
 * Runs a playback screen whose content can be swapped in place. initPlayVideo reads the episode
 * and player parameters from an intent and installs a fresh player fragment. That fragment's event
 * listener saves positions and, at the end, may fetch the next episode and lay an offer over the
 * player. Choosing the offer loads that episode's data and comes back into initPlayVideo, which
 * clears the offer first. The episode, parameters, offer fragment and offered content are fields
 * shared by both listeners, the key handler and Back, so they are changed only on the UI thread.
 */
package jp.co.renmeto.tvapp.tver.ui.videoplay;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.episode.ComponentPlay;
import jp.co.calsazo.tver.basis.model.episode.Content;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.calsazo.tver.basis.model.episode.EpisodeNextResult;
import jp.co.calsazo.tver.basis.model.episode.EpisodeRecommendedPlay;
import jp.co.calsazo.tver.basis.model.episode.RecommendedPlayObject;
import jp.co.calsazo.tver.basis.model.episode.epsode_content.EpisodeContent;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.channel.AndroidTVChannelProgramUtils;
import jp.co.renmeto.tvapp.databinding.VideoActivityBinding;
import jp.co.renmeto.tvapp.listener.JsonCallback;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.preference.TverPreference;
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerFragment;
import jp.co.zenneno.videoplayerlib.listener.BCPlayerControllerEventListener;
import jp.co.zenneno.videoplayerlib.listener.BCVideoEventListener;
import jp.co.zenneno.videoplayerlib.model.BCVideoEvent;
import jp.co.zenneno.videoplayerlib.model.BCVideoPlayerParams;
import jp.co.zenneno.videoplayerlib.model.ErrorCode;
import jp.co.zenneno.videoplayerlib.model.VideoInfo;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

/**
 * The VOD player screen. VideoInstance (from the main screen) and NextVideoInstance (for the next
 * episode, in this screen) hand it the episode ("episodeContent") and the player's parameters
 * ("videoPlayerParams"); it plays them in videoplayerlib's player fragment, saves the viewed
 * position to the content API, offers the next episode after the end when the profile plays
 * continuously (player settings), and returns a chosen recommended item to MainTabActivity
 * (result "recommendedPlayObject").
 */
public class VideoActivity extends AppCompatActivity {
    private static final String TAG = "VideoActivity";

    private VideoActivityBinding binding;
    /**
     * The episode now playing: replaced by each initPlayVideo and read by every listener below for
     * its id, series id and Watch Next entry.
     */
    private EpisodeContent episodeContent;
    /**
     * Player parameters of the current episode; besides building the fragment, they carry the
     * recommendation JSON searched when a recommended item is clicked.
     */
    private BCVideoPlayerParams playerParams;
    private BCVideoPlayerFragment playerFragment;
    /**
     * Set together with nextContent while the next-episode offer is shown and cleared together
     * with it by removeNextVideo, so a non-null value means "offer on screen".
     */
    private NextVideoFragment nextVideoFragment;
    /**
     * The episode being offered; playNextVideo loads it and onBackPressed publishes its id, so it
     * must be null whenever no offer is shown.
     */
    private Content nextContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initPlayVideo(getIntent());
    }

    /**
     * Plays the episode of the intent, replacing what this screen plays or offers now. May be
     * called from a worker thread (NextVideoInstance answers from the SDK's callbacks).
     */
    public void initPlayVideo(Intent intent) {
        // Posting to the UI thread lets SDK callbacks call this; when already on the UI thread,
        // Android runs the block at once. The isDestroyed check drops a late call that arrives
        // after the screen has closed.
        runOnUiThread(() -> {
            if (isDestroyed()) {
                return;
            }
            episodeContent = intent.getParcelableExtra("episodeContent");
            playerParams = intent.getParcelableExtra("videoPlayerParams");
            // Drops any offer left from the previous episode before the new player replaces the
            // old one, so Back can no longer jump to that stale next episode.
            removeNextVideo();
            playerFragment = BCVideoPlayerFragment.newInstance(playerParams);
            playerFragment.setVideoEventListener(videoEventListener);
            playerFragment.setPlayerControllerEventListener(controllerEventListener);
            // commitNow attaches the fragment synchronously, so its view exists for the focus
            // request just below; the player's view getting focus is what routes remote keys to
            // it.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.bc_video_player_fragment, playerFragment).commitNow();
            if (playerFragment.getView() != null) {
                playerFragment.getView().requestFocus();
            }
        });
    }

    private final BCVideoEventListener videoEventListener = new BCVideoEventListener() {
        @Override
        public void onVideoEvent(BCVideoEvent event, VideoInfo videoInfo) {
            switch (event) {
                // Pausing and leaving both save the current position in milliseconds, both to the
                // resume API and to the Android TV Watch Next row with the duration, so progress
                // can be shown there.
                case PAUSE:
                case LEAVE:
                    registerResume(videoInfo.getCurrentPosition());
                    AndroidTVChannelProgramUtils.addWatchNextChannel(VideoActivity.this, episodeContent, videoInfo.getCurrentPosition(), videoInfo.getDuration());
                    break;
                case COMPLETED:
                    // Saving the full duration marks the episode as watched to the end, and its
                    // Watch Next entry for the current profile is deleted instead of updated.
                    registerResume(videoInfo.getDuration());
                    AndroidTVChannelProgramUtils.deleteWatchNextProgram(VideoActivity.this, episodeContent.getId(), TVerTV.getCurrentProfile().getId());
                    // The continuous-play switch defaults to on, so the next episode is fetched
                    // unless this profile turned it off.
                    if (TverPreference.isPlayContinuous(TVerTV.getCurrentProfile().getId())) {
                        loadNextEpisode();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(ErrorCode errorCode) {
            DebugLog.d(TAG, "player error: " + errorCode);
            // Any player error closes the screen without saving a position.
            finish();
        }
    };

    private final BCPlayerControllerEventListener controllerEventListener = new BCPlayerControllerEventListener() {
        @Override
        public void onClickedLikeButton(boolean like) {
            // Only the episode object held here changes; no API call is made for a like.
            episodeContent.setGood(like);
        }

        @Override
        public void onClickedFavoriteButton(boolean favorite) {
            String seriesID = episodeContent.getSeriesID();
            episodeContent.setIsFavorite(favorite);
            if (favorite) {
                // The model is updated before the request, and the response is ignored either way
                // (the lambda just returns Unit), so a failed call leaves the local flag changed.
                TVerApp.callFavoriteSeriesRegister(seriesID, response -> kotlin.Unit.INSTANCE);
            } else {
                TVerApp.callFavoriteSeriesUnregister(seriesID, response -> kotlin.Unit.INSTANCE);
            }
        }

        @Override
        public void onClickedRecommendItem(String label, String episodeId) {
            // The chosen item goes back to MainTabActivity, which opens its page.
            EpisodeRecommendedPlay recommended = new Gson().fromJson(playerParams.getRecommendJson(), EpisodeRecommendedPlay.class);
            if (recommended == null || recommended.getComponents() == null) {
                return;
            }
            for (ComponentPlay component : recommended.getComponents()) {
                for (ContentListObject item : component.contents) {
                    if (item.getContent() != null && episodeId.equals(item.getContent().getId())) {
                        RecommendedPlayObject result = new RecommendedPlayObject();
                        result.setType(item.getType());
                        result.setContent(item.getContent());
                        // MainTabActivity receives the item's type and content under
                        // "recommendedPlayObject" and closes this screen with RESULT_OK.
                        setResult(RESULT_OK, new Intent().putExtra("recommendedPlayObject", result));
                        finish();
                        return;
                    }
                }
            }
        }
    };

    /** The content API keeps the viewed position (seconds) that the episode page offers next time. */
    private void registerResume(int positionMs) {
        if (episodeContent == null || episodeContent.getId() == null) {
            return;
        }
        // Integer division truncates to whole seconds, for example 95,999 ms is sent as 95; the
        // response is ignored.
        TVerApp.callResumeRegister(episodeContent.getId(), positionMs / 1000, response -> kotlin.Unit.INSTANCE);
    }

    private void loadNextEpisode() {
        // The SDK answer is not assumed to be on the UI thread, so the offer is built through
        // runOnUiThread. An empty result or a failure only means no offer is shown.
        TVerApp.callEpisodeNextContent(episodeContent.getId(), new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            @Override
            public void onSuccess(TVerAppResponse response) {
                EpisodeNextResult result = new Gson().fromJson(response.getResult(), EpisodeNextResult.class);
                if (result == null || result.getEpisodeContent() == null || result.getEpisodeContent().getContent() == null) {
                    return;
                }
                runOnUiThread(() -> showNextVideo(result.getEpisodeContent().getContent()));
            }

            @Override
            public void onFailure(TVerAppError error) {
                DebugLog.d(TAG, "no next episode: " + error.getMessage());
            }
        });
    }

    private void showNextVideo(Content next) {
        // The next-episode answer can arrive after the screen is finished, when a fragment
        // transaction is no longer allowed.
        if (isDestroyed()) {
            return;
        }
        nextContent = next;
        nextVideoFragment = NextVideoFragment.newInstance(next.getTitle(), next.getSeriesTitle());
        nextVideoFragment.setOnPlayNextListener(this::playNextVideo);
        // add rather than replace keeps the finished player under the offer in the same container.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.bc_video_player_fragment, nextVideoFragment).commitNow();
    }

    private void removeNextVideo() {
        if (nextVideoFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(nextVideoFragment).commitNow();
            nextVideoFragment = null;
            nextContent = null;
        }
    }

    /** Loads the next episode's content data and plays it here through NextVideoInstance. */
    private void playNextVideo() {
        Content next = nextContent;
        // Fetches the episode's full content data by id and version. On success, NextVideoInstance
        // starts it here, which ends in initPlayVideo and removes this offer. A load error is only
        // logged, and the offer stays.
        Utils.getJson(TVerApp.getEpisodeContentDataURL(next.getId(), next.getVersion()), new JsonCallback() {
            @Override
            public void success(String result) {
                EpisodeContent content = new Gson().fromJson(result, EpisodeContent.class);
                NextVideoInstance.startVideo(VideoActivity.this, content, null);
            }

            @Override
            public void error(String errorMsg) {
                DebugLog.d(TAG, errorMsg);
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // With nothing focused the player's view takes the keys; what it leaves (Back) goes to
        // this activity.
        if (getCurrentFocus() == null && nextVideoFragment == null && playerFragment != null && playerFragment.getView() != null) {
            return playerFragment.getView().dispatchKeyEvent(event)
                    || event.dispatch(this, getWindow().getDecorView().getKeyDispatcherState(), this);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Leaving while the next episode is offered: the details page moves on to it.
        if (nextContent != null) {
            TVerApplication.nextVideoPlayerID = nextContent.getId();
        }
        super.onBackPressed();
    }
}
