package jp.melrovio.streaksplayer.subtitle;

/**
 * @hide
 */
public interface ImageSubtitleListener {
    //擬似同期処理が終わった際の事後処理
    void bufferingComplete();

    //バッファリング開始時
    void startBuffering(boolean mBufferingFlg);

    //各画像ロード時にエラーが発生した場合
    void imageLoadFail(String url, long currentMSec);
}
