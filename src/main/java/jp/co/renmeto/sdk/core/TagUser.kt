/*
 * Exposes the current profile's IDs and blocks until a platform UID exists.
 */
package jp.co.renmeto.sdk.core

/**
 * 同期IDとlogin状態を保持するクラス
 */
internal object TagUser {
    val platformUid: String? get() = ProfileManager.currentProfile.platformUid
    val memberID: String? get() = ProfileManager.currentProfile.memberID
    fun waitForUser() {
        var cnt = 30
        // platformUidが取得できるまで500ms間隔で待つ
        while (platformUid == null) {
            // Gives up after 31 sleeps, about 15.5 seconds, and returns even if the UID is still
            // null.
            if (cnt-- < 0) break
            Thread.sleep(500L)
        }
    }
}
