/*
 * Enumerates the SDK's error conditions, pairing each with a negative numeric code and a Japanese
 * message meant for display. Many entries share one message, so the code is what tells causes
 * apart, while the message only says broadly whether login, communication, settings or the system
 * failed. Codes are grouped into bands by their thousands digit, as the header below lists.
 */
package jp.co.renmeto.sdk.core

/**
 * Each entry's code is distinct, so a number identifies exactly one entry. This enum offers no
 * lookup from number to entry, so a caller holding only an Int has to search values().
 */
enum class TVerSDKErrorCode(val code:Int, val text:String) {
    // ****************************************************************************
    // -7XXX - 郵便コード
    // -8XXX - 認証
    // -9XXX - それ以外
    // ****************************************************************************
    NOT_FOUND_ZIP_CODE(-7001, "該当する郵便番号が見つかりませんでした。"),

    WAIT_LOGIN_ERROR(-8202, "ログインできませんでした。"),

    WAIT_LOGIN_TIMEOUT_ERROR(-8203, "ログインの有効期限が切れました。もう一度ログインを開始してください。"),

    INVALID_PIN_CODE(-8204, "PINコードが間違っています。"),

    UNREGISTERED_PIN_CODE(-8205, "PINコードは登録されていません。"),

    /**
     * From here on, the -9xxx band mixes config, browser ID, profile, salt download, login result,
     * membership, privacy and logging failures. Many of these show the same generic system-error
     * text, so only the code separates them.
     */
    GET_CONFIG_ERROR(-9010, "システムエラーが発生しました。"),

    GET_BROWSER_ID_ERROR(-9080, "システムエラーが発生しました。"),

    UPDATE_CURRENT_PROFILE_ERROR(-9091, "システムエラーが発生しました。"),

    UPDATE_QUESTION_ERROR(-9092, "システムエラーが発生しました。"),

    UPDATE_QUESTION_API_ERROR(-9093, "システムエラーが発生しました。"),

    UPDATE_QUESTION_UNKNOWN_ERROR(-9094, "システムエラーが発生しました。"),

    UPDATE_QUESTION_NOT_FOUND_PROFILE_ERROR(-9095, "システムエラーが発生しました。"),

    SALT_CONFIG_DOWNLOAD_ERROR(-9096, "システムエラーが発生しました。"),

    SALT_CONFIG_DOWNLOAD_DATA_ERROR(-9097, "システムエラーが発生しました。"),

    PROFILE_UNCATEGORIZED_ERROR(-9100, "システムエラーが発生しました。"),

    GET_PROFILE_ERROR(-9110, "システムエラーが発生しました。"),

    REMOVE_PROFILE_ERROR(-9140, "システムエラーが発生しました。"),

    PROFILE_SELECT_ERROR(-9141, "システムエラーが発生しました。"),

    /**
     * These -922x login-result failures sit in the -9xxx band rather than -8xxx. The band alone
     * therefore does not mark every authentication-related error.
     */
    LOGIN_RESULT_QUERY_PARSE_ERROR(-9220, "ログインに失敗しました。"),

    FAILED_TO_LOGIN(-9221, "ログインに失敗しました。"),

    NOT_FOUND_LOGIN_RESULT_CODE(-9222, "ログインに失敗しました。"),

    LOGIN_RESULT_JSON_PARSE_ERROR(-9223, "ログインに失敗しました。"),

    INVALID_LOGIN_RESULT_JSON_FORMAT(-9224, "ログインに失敗しました。"),

    NOT_FOUND_WEBVIEW_RESULT(-9225, "ログインに失敗しました。"),

    REQUEST_MEMBER_DELETION_AUTH_ERROR(-9227, "認証できませんでした。パスワードを確認してください。"),

    REQUEST_MEMBER_DELETION(-9228, "通信エラーが発生しました。"),

    REMOVE_MEMBER(-9230, "通信エラーが発生しました。"),

    REMOVE_MEMBER_EXPIRED_AUTH_CODE(-9231, "認証コードの有効期限が切れています。もう一度はじめから操作してください。"),

    LOGOUT_API_ERROR(-9310, "ログアウトできませんでした。"),

    SESSION_ERROR(-9510, "設定情報を取得できませんでした。"),

    REVOKE_API_ERROR(-9511, "通信エラーが発生しました。"),

    GET_PRIVACY_API_ERROR(-9512, "設定情報を取得できませんでした。"),

    GET_PRIVACY_API_ERROR_PLATFORM(-9513, "設定情報を取得できませんでした。"),

    UPDATE_PRIVACY_API_ERROR(-9514, "設定を更新できませんでした。"),

    PLATFORM_UPDATE_PRIVACY_API_ERROR(-9515, "設定を更新できませんでした。"),

    UPDATE_MEMBER_API_ERROR(-9516, "設定を更新できませんでした。"),

    UPDATE_TVER_ID_API_ERROR(-9517, "設定を更新できませんでした。"),

    UPDATE_PROFILE_IMAGE_API_ERROR(-9518, "設定を更新できませんでした。"),

    GET_AGREEMENT_VERSION_API_ERROR(-9519, "設定情報を取得できませんでした。"),

    UPDATE_AGREEMENT_API_ERROR(-9520, "設定を更新できませんでした。"),

    VERIFY_PIN_CODE_API_ERROR(-9521, "PINコードが間違っています。"),

    TV_APP_AUTHCODE_API_ERROR(-9522, "ログインできませんでした。"),

    /**
     * Declaration order is not numeric here: -9528 comes before -9523, so the order of values()
     * and ordinal does not follow code order.
     */
    TV_APP_AUTHCODE_EXPIRED(-9528, "ログインの有効期限が切れました。もう一度ログインを開始してください。"),

    CREATE_PLATFORM_API_ERROR(-9523, "通信エラーが発生しました。"),

    MEMBER_INFO_API_ERROR(-9524, "設定情報を取得できませんでした。"),

    UPDATE_PASSWORD_API_ERROR(-9525, "設定を更新できませんでした。"),

    VERIFY_TVER_ID_API_ERROR(-9526, "通信エラーが発生しました。"),

    VERIFY_ZIP_CODE_ERROR(-9527, "通信エラーが発生しました。"),

    PUBLIC_ADDRESS_INFO_API_ERROR(-9529, "通信エラーが発生しました。"),

    API_RESPONSE_FORMAT_ERROR(-9530, "通信エラーが発生しました"),

    PROFILE_NOT_FOUND(-9531, "プロフィールが見つかりませんでした"),

    UPDATE_PRIVACY_ERROR(-9532, "システムエラーが発生しました"),

    GET_PRIVACY_ERROR(-9533, "システムエラーが発生しました"),

    SEND_LOG(-9800, "通信エラーが発生しました。"),

    GET_CURRENT_TIME_ERROR(-9801, "通信エラーが発生しました。"),

    PLATFORM_USER_NOT_FOUND(-9901, "システムエラーが発生しました。"),

    UNCATEGORIZED_INTERNAL_ERROR(-9999, "システムエラーが発生しました。"),
}
