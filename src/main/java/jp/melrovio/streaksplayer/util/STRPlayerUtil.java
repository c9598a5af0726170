/*
 * Static helpers that read player state: a live check against the current timeline window, and ad
 * positions with played flags from the composite VOD player.
 */
package jp.melrovio.streaksplayer.util;

import android.util.Pair;

import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.r0;

import jp.melrovio.streaksplayer.player.CompositeVODVideoPlayer;
import jp.melrovio.streaksplayer.player.PlayerWrapper;

/** プレイヤーの状態を読む処理です. */
public final class STRPlayerUtil {

    private STRPlayerUtil() {
    }

    /** 広告の位置 (ms)、再生済みか、広告の数です. */
    public static final class AdStatus {
        public final long[] adGroupTimesMs;
        public final boolean[] playedAdGroups;
        public final int adGroupCount;

        public AdStatus(long[] adGroupTimesMs, boolean[] playedAdGroups) {
            this.adGroupTimesMs = adGroupTimesMs;
            this.playedAdGroups = playedAdGroups;
            // The count comes from the times array and is 0 when it is null; the played flags are
            // stored as given.
            this.adGroupCount = adGroupTimesMs == null ? 0 : adGroupTimesMs.length;
        }
    }

    /** 現在のウィンドウがライブ (終わりが動く) かどうか. */
    public static boolean isLive(f0 player) {
        // Returns false when there is no player, no timeline, or when timeline.c() is true;
        // otherwise it returns the h field of the window at player.z().
        if (player == null) {
            return false;
        }
        r0 timeline = player.n();
        if (timeline == null || timeline.c()) {
            return false;
        }
        return timeline.a(player.z(), new r0.d()).h;
    }

    /**
     * 広告の状態です. VOD の合成プレイヤーはその広告の再生状況から作ります.
     * 広告を持たないプレイヤーでは null です.
     */
    public static AdStatus updateAdStatus(PlayerWrapper playerWrapper, r0.d window, r0.b period) {
        // Only a CompositeVODVideoPlayer yields a status; any other wrapper, a null pair or null
        // times gives null, and window and period are not read.
        if (playerWrapper instanceof CompositeVODVideoPlayer) {
            Pair<long[], boolean[]> status = ((CompositeVODVideoPlayer) playerWrapper).getAdPlayingStatus();
            if (status == null || status.first == null) {
                return null;
            }
            return new AdStatus(status.first, status.second);
        }
        return null;
    }
}
