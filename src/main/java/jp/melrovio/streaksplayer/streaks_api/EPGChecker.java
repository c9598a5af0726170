/*
 * Contract for an EPG source that adds three things to the shared fetch and callback methods:
 * tracking which program is on air from a player's position, reading that program, and stopping
 * the watching.
 */
package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.model.STREPGEvent;
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.EPGSettings;

public interface EPGChecker extends StreaksApiChecker<EPGSettings, StreaksApiCallback.EPGCallback> {
    /**
     * EPG更新状況を確認するタイマーの再生中コンテンツのポジションを返す、プレイヤーの参照を保持します。
     * <pre>
     * 実装する際には、必ず、UTC時刻を返す実装にしてください。
     * </pre>
     *
     * @param player VideoPlayerインターフェース実装
     */
    void setVideoPlayer(VideoPlayer player);

    /**
     * 現在のプログラムを取得します。
     */
    STREPGEvent getCurrentProgram();

    /**
     * プログラムの変更を待ち受けるループ処理を停止します。
     */
    void stopWatchEventChange();

    /**
     * EPGRequester skips its program lookup whenever this returns 0 or less, so an implementation
     * that cannot tell the position should return such a value.
     */
    interface VideoPlayer {
        /**
         * 再生中動画のポジションを返す
         *
         * @return 再生中動画のUTC付きポジション(millisecond)。取得できない場合は0以下を返す想定のため確認すること。
         */
        long getCurrentPositionAsUtc();
    }
}
