/*
 * Package-wide constants: the preferences file name and its keys, the length of a day in
 * milliseconds, and the relative HTML paths, tag and callback URLs used for the web views.
 */
package jp.co.renmeto.sdk.core

internal const val SHARED_PREFERENCES_NAME = "tversdk_prefs"
internal const val SHARED_PREFERENCES_KEYS__SALT_DOWNLOAD_TIME = "salt_download_time"
internal const val SHARED_PREFERENCES_KEYS__SALT = "salt"
internal const val SHARED_PREFERENCES_KEYS__NEW_USER = "new_user"
internal const val SHARED_PREFERENCES_KEYS__SYNC_LOG = "sync_log"
internal const val SHARED_PREFERENCES_KEYS__USER_ATTRIBUTE_LOG = "user_attribute_log"

/**
 * 24 * 60 * 60 * 1000 = 86,400,000 ms.
 */
internal const val MILLISECONDS_OF_DAY: Long = 24 * 60 * 60 * 1000

internal const val WEB_VIEW__LOGIN_HTML: String = "/fpapp_login.html"
internal const val WEB_VIEW__SETTINGS_HTML: String = "/fpapp_settings.html"
internal const val WEB_VIEW__TAG: String = "tversdk_webview"

internal const val WEB_VIEW__CALLBACK_SCHEME = "tverappwvcallback"
internal const val WEB_VIEW__CALLBACK_CANCEL_LOGIN_URL = "$WEB_VIEW__CALLBACK_SCHEME://cancel-login"
internal const val WEB_VIEW__CALLBACK_CANCEL_SETTINGS_URL = "$WEB_VIEW__CALLBACK_SCHEME://cancel-settings"

/**
 * Convert joins these paths with a query string to build the TV login and settings URLs.
 */
internal const val TVAPP_LOGIN_HTML = "/tvapp_login.html"
internal const val TVAPP_SETTINGS_HTML = "/tvapp_settings.html"
