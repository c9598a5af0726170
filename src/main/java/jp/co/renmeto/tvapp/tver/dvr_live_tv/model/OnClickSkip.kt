/*
 * Singleton ad event with no fields, so every use shares one instance.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.model

object OnClickSkip : AdEvent()
