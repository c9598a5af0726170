/*
 * Holds an API outcome as an optional result string and an optional error.
 */
package jp.renmeto.appsdk.core.api.response

import jp.renmeto.appsdk.data.TVerAppError

data class TVerAppResponse(
    val result: String? = null,
    val error: TVerAppError? = null
)
