/*
 * Field-free ad event object; matching it by type or identity is equivalent.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.model

object OnFinishAd : AdEvent()
