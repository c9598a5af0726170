/*
 * Keeps an in-memory list of profiles with unique ids, plus the id of the selected one. Reading
 * currentProfile repairs the selection: an unknown or empty id falls back to the first stored
 * profile or to a newly created one, which then becomes current. Removing the current profile
 * blanks the id, so the next read picks again.
 */
package jp.co.renmeto.sdk.core

import java.util.UUID

/**
 * アプリ内のプロファイルを一括管理します。プロファイルはprofileIDで識別されます。
 *
 */
object ProfileManager {
    private val profiles_ = mutableListOf<Profile>()

    /**
     * 現在選択されているprofileIDを取得する。
     */
    var currentProfileID = ""
        private set

    /**
     * 現在選択されているプロファイルを返す。
     * プロファイルが存在しないなら新規作成する。
     */
    val currentProfile: Profile get() {
        // Lookup order is the current id, then the first profile, then a new stored profile.
        // Reading this property can therefore change currentProfileID and grow the list.
        val profile = getProfile(currentProfileID)
            ?: if (profiles_.size > 0) profiles_.first() else null
            ?: create()
        currentProfileID = profile.id
        return profile
    }
    // 保存されたprofile一覧を取得する
    val listProfiles: List<Profile> get() {
        // Only profiles with both a platform uid and a token are listed; the others stay stored
        // and can still be current.
        return profiles_.filter {
            !it.platformUid.isNullOrEmpty() && !it.platformToken.isNullOrEmpty()
        }
    }

    /**
     * 新しいprofileIDを生成して、プロファイルを作成して返す。
     */
    fun create(): Profile {
        val profile = Profile(generateID())
        setProfile(profile)
        return profile
    }

    /**
     * 一時作成して返す(保存目的ではない)
     */
    fun createTemp(): Profile {
        val profile = Profile(generateID())
        return profile
    }

    /**
     * profileIDに対応したProfileが存在するか調べる。
     */
    fun hasProfile(profileID: String): Boolean {
        return getProfile(profileID) != null
    }

    /**
     * プロファイルを取得する。そのprofileIDが存在しない場合、nullを返す。
     */
    fun getProfile(profileID: String): Profile? {
        return profiles_.find { it.id == profileID }
    }

    /**
     * プロファイルを削除する。
     */
    fun remove(profile: Profile) {
        remove(profile.id)
    }

    /**
     * プロファイルを削除する。
     */
    fun remove(profileID: String) {
        profiles_.removeAll { it.id == profileID }
        if (currentProfileID == profileID) currentProfileID = ""
    }

    /**
     * 与えられたProfileを現在のプロファイルに設定する。
     */
    fun setCurrentProfile(profile: Profile) {
        setProfile(profile)
        currentProfileID = profile.id
    }

    /**
     * 全プロファイルと現在のプロファイルをリセットする。
     */
    fun clear() {
        currentProfileID = ""
        profiles_.clear()
    }

    /***
     * 保存されたProfileの設定を復元する
     */
    fun restore(currentProfileID: String?, profiles: List<Profile>) {
        // The id is not checked against the list; a stale id is corrected on the next
        // currentProfile read.
        this.currentProfileID = currentProfileID ?: ""
        this.profiles_.clear()
        this.profiles_.addAll(profiles)

    }

    fun setIconNo(profile: Profile) {
        if (profile.profileImageNo != null) {
            return
        }

        // Profiles without a number contribute null and block nothing. With 1 and 3 taken, the
        // profile gets 2; if 1 to 100 are all used, it stays null.
        val allNos = profiles_.map { it.profileImageNo }
        // 未使用の番号を1から100の範囲で探す(通常は１００人以上はありえない)
        for (profileNo in 1..100) {
            if (!allNos.contains(profileNo)) {
                profile.profileImageNo = profileNo
                return
            }
        }
    }

    /**
     * プロファイルを追加する。
     *
     * 同じprofileIDが既に存在する場合は何もしない。
     */
    fun setProfile(profile: Profile) {
        // An existing profile with the same id is kept and the passed object is ignored, so this
        // never replaces an entry.
        if (getProfile(profile.id) == null) {
            profiles_.add(profile)
        }
    }

    fun findDuplicateMemberProfile(findProfile: Profile): Profile? {
        for (profile in profiles_) {
            if (profile.id == findProfile.id) {
                continue
            }
            if (profile.memberID.isNullOrEmpty() || findProfile.memberID.isNullOrEmpty()) {
                continue
            }
            if (profile.memberID == findProfile.memberID) {
                // MemberIDが同じ場合は重複とみなす
                return profile
            }
        }
        return null
    }

    /**
     * IDの生成を行う。
     *
     * 既に使用されているIDの場合再帰を使って新しく生成する。
     */
    private fun generateID(): String {
        val id = UUID.randomUUID().toString()
        if (!hasProfile(id)) {
            return id
        }
        return generateID()
    }

}
