package jp.melrovio.streaksplayer.beaconlib

/**
 * VR配信に対するタグの設定情報
 *
 * 再生種別ごとの設定は[TypeConfig]として保持する。
 *
 * @property appName アプリ識別名
 * @property accountId アカウントID（共通ID）
 * @property tagId1 タグ識別子
 * @property tagId2 タグの種別ID（既定値`0003`）
 * @property tagType タグの種別（既定値`appl`）
 * @property applicationId アプリケーションID
 * @property deviceType デバイスタイプ（既定値`phone`）
 * @property deviceOS デバイスOS（既定値`android`）
 * @property platform プラットフォーム
 * @property site サイトID
 * @property player プレイヤーID（既定値`play`）
 * @property typeConfigs 状態ごとのタグ設定情報
 */
data class STRBeaconVrConfig(
    val appName: String,
    val accountId: String,
    val tagId1: String,
    val tagId2: String = "0003",
    val tagType: String = "appl",
    val applicationId: String,
    val deviceType: String = "phone",
    val deviceOS: String = "android",
    val platform: String,
    val site: String,
    val player: String = "play",
    val typeConfigs: List<TypeConfig>,
) {
    /**
     * 状態ごとのタグ設定情報
     *
     * @property type ログを送信する再生種別（VOD、LIVE、DVR）
     * @property url ログを送信するエンドポイントのURL
     * @property identity 識別子
     * @property loopInterval ログを送信する間隔（ミリ秒単位）
     * @property accountId (任意)再生種別ごとのアカウントID
     * @property category カテゴリ
     * @property tagType (任意)再生種別ごとのタグタイプ
     * @property deviceType (任意)再生種別ごとのデバイスタイプ
     * @property deviceOS (任意)再生種別ごとのデバイスOS
     * @property platform (任意)再生種別ごとのプラットフォーム
     * @property site (任意)再生種別ごとのサイトID
     * @property player (任意)再生種別ごとのプレイヤーID
     * @property u6 (任意)追加パラメータ
     * @property u7 (任意)追加パラメータ
     */
    data class TypeConfig(
        val type: STRBeaconType,
        val url: String,
        val identity: String,
        val loopInterval: Long = 60000L,
        val accountId: String? = null,
        val category: String,
        val tagType: String? = null,
        val deviceType: String? = null,
        val deviceOS: String? = null,
        val platform: String? = null,
        val site: String? = null,
        val player: String? = null,
        val u6: String? = null,
        val u7: String? = null,
    )
}
