/*
 * Receives the outcome of one async request: the received value or the failure.
 */
package jp.co.zenneno.videoplayerlib.api

interface BCApiServiceCallback <T>{
    fun onSuccess(receivedData:T)
    fun onError(throwable: Throwable)
}
