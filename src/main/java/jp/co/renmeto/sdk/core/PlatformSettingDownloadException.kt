/*
 * Raised by PlatformSetting.download on a non-success status or a missing body; carries the
 * request and response.
 */
package jp.co.renmeto.sdk.core

import okhttp3.Request
import okhttp3.Response

class PlatformSettingDownloadException(val request: Request, val response: Response) : Exception()
