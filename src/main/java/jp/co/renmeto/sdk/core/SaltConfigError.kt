/*
 * Errors thrown by SaltConfig.download, one subclass per failing step. Because they extend Error,
 * catch (e: Exception) does not catch them.
 */
package jp.co.renmeto.sdk.core

import okhttp3.Request
import okhttp3.Response

/// 設定情報エラー。
sealed class SaltConfigError(val request: Request, val response: Response) : Error()
class SaltConfigDownloadError(request: Request, response: Response) : SaltConfigError(request, response)
class SaltConfigDownloadDataError(request: Request, response: Response) : SaltConfigError(request, response)
class SaltConfigDownloadDataInvalidFormatError(request: Request, response: Response) : SaltConfigError(request, response)
