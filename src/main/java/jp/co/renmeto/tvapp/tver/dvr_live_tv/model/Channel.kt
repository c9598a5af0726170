package jp.co.renmeto.tvapp.tver.dvr_live_tv.model

import java.io.Serializable

/**
 * 再生するチャンネル(メディア)。Intentのextraで渡す
 *
 * @param id ビーコン・広告に渡す動画ID
 * @param refId STREAKSのメディアID
 */
data class Channel(
    val id: String,
    val name: String?,
    val apiKey: String,
    val projectId: String,
    val refId: String,
) : Serializable
