/*
 * Shared contract for fetching one model type with settings T and notifying listeners of type V,
 * either once or on a repeating timer.
 */
package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;

public interface StreaksApiChecker<T extends StreaksApiSettings, V extends StreaksApiCallback> {
    /** タイマー実行間隔(30秒) */
    long DEFAULT_REPEAT_INTERVAL = 30 * 1000;

    /**
     * 動画情報の再取得タイマーを開始します。<br>
     */
    void getRepeatedly(T checkerSettings, long repeatInterval);

    /**
     * 動画情報の取得を1度だけ実行します。<br>
     */
    void getOnce(T checkerSettings);

    /**
     * タイマー処理を中止します。<br>
     */
    void stopGetModel();

    /**
     * 使用中ストリームの残存リクエスト、タイマーを全て破棄します。
     */
    void destroy();

    /**
     * コールバックリスナーを追加する。
     */
    void addCallback(V callback);

    /**
     * コールバックリスナーを削除する。
     */
    void removeCallback(V callback);
}
