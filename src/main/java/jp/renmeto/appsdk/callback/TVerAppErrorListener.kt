/*
 * Single-method listener that receives an SDK error object when one occurs.
 */
package jp.renmeto.appsdk.callback

import jp.renmeto.appsdk.data.TVerAppError

interface TVerAppErrorListener {
    fun onError(error: TVerAppError)
}
