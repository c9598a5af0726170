/*
 * Callback contract for ad playback: onAdEvent and onAdChanged must be implemented, while the
 * loading-state and load-error callbacks have empty defaults, so implementers override them only
 * when needed. AdChangeInfo is a small value type holding a playing flag, a group index and an ad
 * index, and its equality and hash cover all three fields.
 */
package jp.melrovio.streaksplayer.imaad;

import com.google.android.exoplayer2.source.ads.StreaksAdsMediaSource;

import jp.melrovio.streaksplayer.model.STRAd;

/**
 * 広告のイベントを購読する
 */
public interface AdEventListener {

    /**
     * 再生イベントが変更されたときにコールされる
     *
     * @param event 再生イベント
     */
    void onAdEvent(STRAd event);

    /**
     * 再生中のコンテンツや広告の位置が変更されたときにコールされる
     *
     * @param adGroupIndex     再生中の広告が何番目の広告グループかを表す値
     * @param adIndexInGroup   再生中の広告が広告グループ中の何番目の広告かを表す値
     */
    void onAdChanged(boolean isAdGroupLoading, int adGroupIndex, int adIndexInGroup);

    /**
     * Empty default, so an implementer that ignores loading transitions compiles without
     * overriding it.
     */
    default void onAdLoadingChanged(boolean isAdGroupLoading, int adGroupIndex) {

    }

    default void onAdError(StreaksAdsMediaSource.AdLoadException adLoadException) {

    }

    class AdChangeInfo {
        boolean playing;

        int adGroupIndex;

        int adIndex;

        public AdChangeInfo(boolean playing, int adGroupIndex, int adIndex) {
            super();
            this.playing = playing;
            this.adGroupIndex = adGroupIndex;
            this.adIndex = adIndex;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            // Exact class comparison rather than instanceof, so an instance of a subclass never
            // equals a plain AdChangeInfo.
            if (getClass() != obj.getClass()) {
                return false;
            }
            AdEventListener.AdChangeInfo other = (AdEventListener.AdChangeInfo) obj;
            if (playing != other.playing) {
                return false;
            }
            if (adGroupIndex != other.adGroupIndex) {
                return false;
            }
            if (adIndex != other.adIndex) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            // Hash seeds with the flag as 1 or 0, then folds in each index with factor 31; for
            // example playing, group 2, ad 1 gives (31 + 2) * 31 + 1 = 1024.
            int result = playing ? 1 : 0;
            result = prime * result + adGroupIndex;
            result = prime * result + adIndex;
            return result;
        }
    }
}
