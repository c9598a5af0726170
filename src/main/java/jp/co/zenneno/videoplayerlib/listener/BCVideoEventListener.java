package jp.co.zenneno.videoplayerlib.listener;

import jp.co.zenneno.videoplayerlib.model.AdInfo;
import jp.co.zenneno.videoplayerlib.model.BCAdEvent;
import jp.co.zenneno.videoplayerlib.model.BCVideoEvent;
import jp.co.zenneno.videoplayerlib.model.ErrorCode;
import jp.co.zenneno.videoplayerlib.model.QualityType;
import jp.co.zenneno.videoplayerlib.model.VideoInfo;

/**
 * 動画状態変更・エラーのリスナーインターフェース
 */
public abstract class BCVideoEventListener {

    /**
     * 動画状態の変更を受け取るリスナー
     * @param event 動画イベント
     * @param videoInfo イベント発生時の動画情報
     */
    public void onVideoEvent(BCVideoEvent event, VideoInfo videoInfo) {

    }

    /**
     * エラー状態を受け取るリスナー
     * @param errorCode エラー
     */
    public void onError(ErrorCode errorCode) {

    }

    /**
     * 広告状態の変更を受け取るリスナー
     * @param event 動画イベント
     * @param videoInfo イベント発生時の動画情報
     * @param adInfo 再生中の広告情報
     */
    public void onAdEvent(BCAdEvent event, VideoInfo videoInfo, AdInfo adInfo) {

    }

    /**
     * 動画画質変更を受け取るリスナー
     * @param qualityType 画質タイプ
     */
    public void onVideoQualityChanged(QualityType qualityType) {

    }
}
