package jp.melrovio.streaksplayer.download;

import jp.melrovio.streaksplayer.download.enums.DownloadError;

/**
 * Carries a DownloadError and an asset id besides the message. With the message-and-cause
 * constructor both stay null until the setters are called.
 */
public class STRDownloadException extends Exception {
    /**
     * アセットID
     */
    private String mAssetId;

    /**
     * ダウンロード失敗したエラーコード
     */
    private DownloadError mDownloadError;

    /**
     * コンストラクタ
     *
     * @param message エラー詳細
     * @param cause 原因
     */
    public STRDownloadException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * コンストラクタ
     *
     * @param error エラーコード
     * @param message エラー詳細
     * @param assetId アセットID
     */
    public STRDownloadException(
            final DownloadError error, final String message, final String assetId) {
        // No cause is kept here; error details travel only in the message text.
        super(message);

        mDownloadError = error;
        mAssetId = assetId;
    }

    /**
     * アセットIDを取得します。<br>
     * <br>
     * アセットIDはコンストラクタ生成時に設定された内容を返します。
     *
     * @return アセットID
     */
    public String getAssetId() {
        return mAssetId;
    }

    /**
     * エラーコードを取得します。<br>
     * <br>
     * エラーコードはコンストラクタ生成時に設定された内容を返します。
     *
     * @return エラーコード
     */
    public DownloadError getDownloadError() {
        return mDownloadError;
    }

    /**
     * アセットIDを設定します。<br>
     * <br>
     * インスタンス生成メソッドに渡すべき情報がない場合に使用してください。
     *
     * @param assetId アセットID
     */
    public void setAssetId(final String assetId) {
        mAssetId = assetId;
    }

    /**
     * エラーコードを設定します。<br>
     * <br>
     * インスタンス生成メソッドに渡すべき情報がない場合に使用してください。
     *
     * @param error ダウンロードエラーコード
     */
    public void setDownloadError(final DownloadError error) {
        mDownloadError = error;
    }
}
