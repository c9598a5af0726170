/*
 * Routes the return URL from a WebView flow into PlatformImplement.applyWebViewResponse. The two
 * cancel callbacks become activity result codes, and any other URL is forwarded unchanged.
 */
package jp.co.renmeto.sdk.core

import android.app.Activity
import android.net.Uri
import jp.co.renmeto.sdk.core.logger.TVerSDKLogger

internal object LaunchWebViewCallback: (Uri) -> Unit {
    override fun invoke(returnURL: Uri) {
        TVerSDKLogger.d("WebView結果URL=${returnURL}")

        val host = returnURL.host

        // Only the host is compared, so the scheme is not checked. Any URL whose host is
        // cancel-login yields RESULT_OK, not RESULT_CANCELED.
        val cancelLogin = Uri.parse("tverappwvcallback://cancel-login").host
        if (host == cancelLogin) {
            // ログイン離脱時
            TVerSDKLogger.d("WebView ログイン破棄時")
            PlatformImplement.applyWebViewResponse(Activity.RESULT_OK)
            return
        }
        val cancelSetting = Uri.parse("tverappwvcallback://cancel-settings").host
        if (host == cancelSetting) {
            // 設定画面離脱時
            TVerSDKLogger.d("WebView 設定画面破棄時")
            PlatformImplement.applyWebViewResponse(Activity.RESULT_CANCELED)
            return
        }

        PlatformImplement.applyWebViewResponse(returnURL)
    }
}
