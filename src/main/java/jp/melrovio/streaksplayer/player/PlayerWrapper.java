/*
 * Defines the player abstraction for this package over the ExoPlayer classes, plus default helpers
 * built on getVideoPlayer() and the other abstract methods. The helpers turn content-type codes
 * into MIME types and adjust a seek that lands exactly on the duration. They attach a SurfaceView,
 * TextureView or Surface and convert UTC times and content positions into window- or
 * period-relative values. isContentComplete and canResetCompleteFlag use the two thresholds:
 * completion holds within 1000 ms of the player's w() value, and a reset needs a 5000 ms gap.
 * getStartTimeUsFromHLSPlaylist picks an HLS start time by comparing the previous and the new
 * playlist.
 */
package jp.melrovio.streaksplayer.player;

import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.n;
import com.google.android.exoplayer2.r0;
import com.google.android.exoplayer2.source.hls.playlist.b;
import com.google.android.exoplayer2.source.hls.playlist.e;
import com.google.android.exoplayer2.source.r;
import com.google.android.exoplayer2.trackselection.c;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jp.melrovio.streaksplayer.model.STRTrackGroupArray;
import jp.melrovio.streaksplayer.streaks_api.EPGChecker;

public interface PlayerWrapper extends EPGChecker.VideoPlayer {

	public static final String TAG = "PlayerWrapper";
	/**
	 * コンテンツ完了判定の閾値
	 */
	static final long THRESHOLD_END_OF_CONTENT_MS = 1_000L;
	/**
	 * 完了判定フラグをリセットする再生位置差の閾値
	 */
	public static final long THRESHOLD_RESET_END_OF_CONTENT_MS = 5_000L;

	/**
	 * Maps 2 to the HLS type, 0 to DASH and 4 to five progressive types. Other codes add nothing,
	 * repeated codes add duplicates, and the returned list is unmodifiable. For (0, 2, 4) it holds
	 * seven entries, DASH first.
	 */
	default List<String> getSupportedContentTypes(int... types) {
		List<String> result = new ArrayList<>();
		for (int type : types) {
			String mimeType = "";
			switch (type) {
				case 2: // HLS
					mimeType = "application/x-mpegURL";
					break;
				case 0: // DASH
					mimeType = "application/dash+xml";
					break;
				case 4: // Other
					String[] arr = {"video/mp4", "video/webm", "video/3gpp", "audio/mp4", "audio/mpeg"};
					result.addAll(Arrays.asList(arr));
					break;
			}
			if (!TextUtils.isEmpty(mimeType)) {
				result.add(mimeType);
			}
		}
		return Collections.unmodifiableList(result);
	}

	// play controls
	void prepare();
	void seekToDefaultPosition();

	default void seekTo(long position) {
		f0 player = getVideoPlayer();
		if (player == null) return;
		
		long duration = getDuration();
		long seekPosition = position;
		if (duration != com.google.android.exoplayer2.C.TIME_UNSET) {
			// The target moves one past the end only when the duration is known and the target
			// equals it exactly: with duration 60000, seekTo(60000) seeks to 60001, while 59999
			// passes unchanged.
			if (duration == position) {
				seekPosition = position + 1;
			}
		}
		player.seekTo(seekPosition);
	}
	void setPlayWhenReady(boolean flag);

	boolean seekToUtc(long timestamp);
	void setSurfaceView();
	void setSurfaceViewClear();

	void setMediaSource(r mediaSource, long startMs);

	// spec methods
	n getVideoPlayer();
	long getCurrentPosition();
	long getContentPosition();
	long getDuration();
	boolean getPlayWhenReady();
	boolean isLive();
	boolean isPlaying();
	boolean isPlayingAd();
	float getRate();
	void setRate(float rate);
	float getPitch();
	void setPitch(float pitch);
	void setVolume(float volume);
	void release();

	c getTrackSelector();
	STRTrackGroupArray getCurrentTrackGroupArray();
	int getRendererType(int index);

	void updatePlayerView(View oldView, Surface oldSurface);

	/**
	 * プレイヤーに表示先の View / Surface を設定
	 * SurfaceView, TextureView の順に判定し、どちらでもない場合は Surface を設定する
	 */
	default void setVideoView(n player, View view, Surface surface) {
		// Returns early when there is no player or nothing to attach. A view that is neither a
		// SurfaceView nor a TextureView falls through to the surface, which may then be null.
		if (player == null || (view == null && surface == null)) return;

		if (view instanceof SurfaceView) {
			player.a((SurfaceView) view);
		} else if (view instanceof TextureView) {
			player.a((TextureView) view);
		} else {
			player.a(surface);
		}
	}

	// called on EPG
	long getCurrentPositionAsUTC();
	@Override
	default long getCurrentPositionAsUtc() {
		return getCurrentPositionAsUTC();
	}

	/**
	 * timestamp 差分(utc-startTimestamp)
	 * @param utc UTC 時刻(msec)
	 * @param timeline 再生中の Timeline
	 * @param mediaWindow Window データの格納先
	 * @return 再生位置(msec)。Timeline が無いか空の場合は -1、開始時刻が不明な場合はその値
	 */
	default long convertUtcToPosition(long utc, r0 timeline, r0.d mediaWindow) {
		if (timeline == null || timeline.c()) return -1L;

		// 再生中の Window データ取得
		timeline.a(getVideoPlayer().z(), mediaWindow);

		// startTimestamp
		long startTimestamp = mediaWindow.f;
		if (startTimestamp == com.google.android.exoplayer2.C.TIME_UNSET) return startTimestamp;

		// For example, utc 50000 with a window start of 20000 gives 30000; the window filled above
		// stays in mediaWindow for the caller.
		return utc -startTimestamp;
	}

	/**
	 * Period 内のコンテンツ再生位置
	 *   Player.getContentPosition から、Timeline がある場合は先頭 Period のオフセットを差し引いた値を返す
	 * @param player コンテンツプレイヤー
	 */
	static long getContentPeriodPositionMs(f0 player, r0 timeline, r0.b period) {
		long contentPositionMs = 0;
		if (timeline != null && !timeline.c()) {
			// Only the offset of period 0 is subtracted: content position 12000 with an offset of
			// 2000 gives 10000. With a null or empty timeline the raw content position is
			// returned.
			long offsetMs = timeline.a(0, period).e();
			contentPositionMs += offsetMs;
		}
		return ( player.getContentPosition() - contentPositionMs );
	}

	/**
	 * コンテンツの再生完了をチェック
	 * <pre>
	 * 	コンテンツ再生位置と player.w() の差分が閾値以内であれば完了と判定する
	 * 	ライブは対象外
	 * </pre>
	 * @param timeline
	 * @param period
	 */
	default boolean isContentComplete(r0 timeline, r0.b period) {
		boolean isComplete = false;

		f0 player = getVideoPlayer();
		if (timeline != null && period != null && player != null) {
			// ライブの場合は例外とする
			if (!isLive()) {
				// 現在のコンテンツ再生位置
				long currentPos = getContentPeriodPositionMs(player, timeline, period);
				long readyPos   = player.w();

				// 差分値が 1000 ms 以内で完了判定とする
				if (readyPos != com.google.android.exoplayer2.C.TIME_UNSET && Math.abs(currentPos - readyPos) <= THRESHOLD_END_OF_CONTENT_MS) {
					isComplete = true;
				}
			}
		}
		return isComplete;
	}

	/**
	 * コンテンツ再生位置の変化によって完了判定フラグをリセットするかどうかを判定
	 * @param timeline
	 * @param period
	 */
	default boolean canResetCompleteFlag(r0 timeline, r0.b period) {
		boolean resetFlag = false;

		f0 player = getVideoPlayer();
		// Unlike isContentComplete, live content is not excluded here. A difference between the
		// two thresholds, such as 3000, neither completes nor resets, so the flag does not flip
		// back and forth.
		if (timeline != null && period != null && player != null) {
			// 現在のコンテンツ再生位置を計算
			long currentPos = getContentPeriodPositionMs(player, timeline, period);
			long readyPos   = player.w();

			// 差分値のチェック
			if (readyPos != com.google.android.exoplayer2.C.TIME_UNSET && THRESHOLD_RESET_END_OF_CONTENT_MS <= Math.abs(currentPos - readyPos)) {
				resetFlag = true;
			}
		}

		return resetFlag;
	}

	/**
	 * HLS PDT ( Program Date Time ) timeline 取得位置
	 * @param oldPlaylist HLS/m3u8 前回保持データ
	 * @param newPlaylist HLS/m3u8 今回取得データ
	 */
	static long getStartTimeUsFromHLSPlaylist(e oldPlaylist, e newPlaylist) {
		if (newPlaylist == null) {
			return 0L;
		} else {
			// 開始位置時間
			final long baseOffset = 0L;
			// playlist の開始時間 (負値の場合は baseOffset)
			final long startTimeUs = (newPlaylist.h == com.google.android.exoplayer2.C.TIME_UNSET) ? baseOffset : Math.max(baseOffset, newPlaylist.h);
			// 前回保持していない場合は playlist 内の情報で時間を返却
			if (oldPlaylist == null) {
				return startTimeUs;
			} else {
				// sequence start が前回より小さい場合は playlist 内の情報で時間を返却
				if (newPlaylist.k < oldPlaylist.k) {
					return startTimeUs;
				}
				// 今回の playlist のフラグが立っている場合は playlist 内の情報で時間を返却
				if (newPlaylist.p) {
					return startTimeUs;
				}
			}

			// 前回と今回の playlist から対応するセグメントを取得
			e.SegmentBase segmentData = b.a(oldPlaylist, newPlaylist);
			if (segmentData == null) {
				// 対応するセグメントが無い場合
				long segmentDiff = newPlaylist.k - oldPlaylist.k;
				// Example: if the old playlist has 6 segments and the sequence start advanced by
				// 6, the old playlist's b() value is returned; an advance of 4 returns
				// startTimeUs.
				if ( oldPlaylist.r.size() == segmentDiff) {
					long playOffsetUs = oldPlaylist.b();
					return playOffsetUs;
				} else {
					//前回のセグメント数と sequence の差分が一致しない場合
					return startTimeUs;
				}
			} else {
				// 対応したセグメントの位置
				long playOffsetUs = segmentData.f;

				// 前回 playlist の開始時間にセグメントの位置を加算する
				return oldPlaylist.h + playOffsetUs;
			}
		}
	}
}
