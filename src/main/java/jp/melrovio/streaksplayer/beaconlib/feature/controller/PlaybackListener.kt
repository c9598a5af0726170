package jp.melrovio.streaksplayer.beaconlib.feature.controller

import jp.melrovio.streaksplayer.beaconlib.model.BeaconVideo

/**
 * Callbacks a tracker receives over one playback: onPrepare, then onStart, repeated onLoop, and
 * onEnd. Times are in milliseconds and eTime is passed through unchanged.
 */
interface PlaybackListener {

    /**
     * Clears per-playback counters so the same listener can track another playback.
     */
    fun reset()

    /**
     * Called before playback of the given video begins.
     */
    fun onPrepare(video: BeaconVideo)

    /**
     * 再生終了通知
     *
     * @param duration durationをミリ秒にしたもの
     * @param position positionをミリ秒にしたもの
     * @param speed 再生速度
     * @param eTime EBP-TIME
     */
    fun onEnd(
        video: BeaconVideo,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String
    )

    /**
     * 再生開始通知
     *
     * @param isAd 広告再生かどうか
     * @param duration durationをミリ秒にしたもの
     * @param position positionをミリ秒にしたもの
     * @param speed 再生速度
     * @param eTime EBP-TIME
     * @param totalTime 経過時間(ミリ秒)
     */
    fun onStart(
        video: BeaconVideo,
        isAd: Boolean,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String,
        totalTime: Long
    )


    /**
     * 再生中の長さの経過通知
     *
     * @param isAd 広告再生かどうか
     * @param duration durationをミリ秒にしたもの
     * @param position positionをミリ秒にしたもの
     * @param speed 再生速度
     * @param eTime EBP-TIME
     * @param totalTime 経過時間(ミリ秒)
     */
    fun onLoop(
        video: BeaconVideo,
        isAd: Boolean,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String,
        totalTime: Long
    )
}
