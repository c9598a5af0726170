/*
 * Singleton load result with no data, keeping the base isFinish of false.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.model

object MediaLoadIdol : MediaLoadResult()
