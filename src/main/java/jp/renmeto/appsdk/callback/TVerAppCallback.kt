/*
 * Generic two-outcome callback that carries either a success response or a typed error.
 */
package jp.renmeto.appsdk.callback

interface TVerAppCallback<Response, Error> {

    fun onSuccess(response: Response)

    fun onFailure(error: Error)
}
