package jp.co.zenneno.videoplayerlib.view;

import android.view.View;
import android.widget.SeekBar;

import jp.co.zenneno.videoplayerlib.model.BCPlaybackRateType;

/**
 * コントローラーの Listener インターフェース
 */
public interface BCVideoControllerListenerInf extends BCBaseControllerListenerInf {
    /**
     * 早戻しボタンのタップイベント
     *
     * @param view 早戻しボタンタップされたView
     */
    void onClickRewindButton(View view);

    /**
     * 再生開始/停止ボタンタップイベント
     *
     * @param view 再生開始/停止ボタンタップされたView
     */
    void onClickPlaybackButton(View view);

    /**
     * 早送りボタンタップイベント
     *
     * @param view 早送りボタンタップされたView
     */
    void onClickFastForwardButton(View view);

    /**
     * ポーズボタンタップイベント
     *
     * @param view ポーズボタンタップされたView
     */
    void onClickPauseButton(View view);

    /**
     * シークバー スライド操作開始イベント
     *
     * @param seekBar スライドしたシークバー
     */
    void onBeginSeek(final SeekBar seekBar);

    /**
     * シークバー スライド操作終了イベント
     *
     * @param seekBar スライドしたシークバー
     */
    void onEndSeek(final SeekBar seekBar);

    /**
     * お気に入りボタンをタップしたイベント
     *
     * @param favorite お気に入り状態
     */
    void onClickFavoriteButton(boolean favorite);

    /**
     * いいねボタンをタップしたイベント
     *
     * @param like いいね状態
     */
    void onClickLikeButton(boolean like);

    /**
     * 再生速度を変更した際のイベント
     */
    void onClickPlaybackRateButton(BCPlaybackRateType playbackRateType);

    /**
     * 字幕選択ボタンをタップしたイベント
     */
    void onClickCaptionOnButton();

    /**
     * 字幕解除ボタンをタップしたイベント
     */
    void onClickCaptionOffButton();

    /**
     * おすすめアイテムをタップしたイベント
     *
     * @param title 選択されたタイトル
     * @param videoId 選択された video id
     */
    void onClickRecommendItem(String title, String videoId);
}
