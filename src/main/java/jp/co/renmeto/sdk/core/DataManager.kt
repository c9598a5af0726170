/*
 * Persists browser and profile state through the DAOs of one SDKDatabase, shared through a lazily
 * created singleton. A single browser row holds the browser ID and the current profile ID, while
 * profile rows are keyed by profile ID. Profiles cross into and out of storage through toEntity
 * and toProfile, which copy the fields one by one. Tests swap the database with setTestDatabase so
 * that callers of getInstance get the test database.
 */
package jp.co.renmeto.sdk.core

import jp.co.renmeto.sdk.core.database.BrowserDao
import jp.co.renmeto.sdk.core.database.BrowserEntity
import jp.co.renmeto.sdk.core.database.ProfileDao
import jp.co.renmeto.sdk.core.database.ProfilesEntity
import jp.co.renmeto.sdk.core.database.SDKDatabase

class DataManager(val database: SDKDatabase) {

    companion object {
        private var instance_: DataManager? = null
        /**
         * Builds the instance from PlatformConfig.applicationContext on the first call only, then
         * returns that same instance on every later call.
         */
        fun getInstance(): DataManager {
            if(instance_ == null) {
                instance_ = DataManager(SDKDatabase.getInstance(PlatformConfig.applicationContext))
            }
            return instance_!!
        }

        /**
         * Replaces any existing instance, so references fetched earlier keep the old database
         * while later getInstance calls use db.
         */
        fun setTestDatabase(db: SDKDatabase) {
            instance_ = DataManager(db)
        }
    }

    fun setBrowserID(browserID: String) {
        val dao = database.browserDao()
        // Write-once: a browser ID is stored only when none is stored yet, so later calls
        // with a different ID are ignored.
        val entity = dao.getBrowser()
        if (entity == null) {
            dao.insert(BrowserEntity(browseId = browserID))
        } else if (entity.browseId == null) {
            entity.browseId = browserID
            dao.update(entity)
        }
    }

    private fun setCurrentProfileID(currentProfileID: String?) {
        val dao = database.browserDao()

        val entity = dao.getBrowser()
        // A single browser row holds both IDs; inserting here leaves browseId unset, and
        // setBrowserID will then fill it in on that row.
        if (entity == null) {
            dao.insert(BrowserEntity(currentProfileId = currentProfileID))
        } else {
            entity.currentProfileId = currentProfileID
            dao.update(entity)
        }
    }

    fun getBrowserID(): String? {
        val dao = database.browserDao()
        return dao.getBrowser()?.browseId
    }

    /**
     * Saves the profile row first, then points the browser row at it, so the stored current ID
     * refers to a saved profile.
     */
    fun setCurrentProfile(profile: Profile) {
        setProfile(profile)
        setCurrentProfileID(profile.id)
    }

    fun getCurrentProfileID(): String? {
        val dao = database.browserDao()
        return dao.getBrowser()?.currentProfileId
    }

    /**
     * Returns null for a null ID, for an ID with no row (the !! throws and is caught) and for any
     * exception the lookup raises.
     */
    fun getProfile(profileID: String?): Profile? {
        if (profileID == null)
            return null
        try {
            val dao = database.profilesDao()
            val profilesEntity = dao.getProfile(profileID)
            return toProfile(profilesEntity!!)
        } catch (e: Exception) {
            return null
        }
    }

    fun setProfile(profile: Profile) {
        val dao = database.profilesDao()

        // Reusing the stored row keeps its createdTime; a new row starts from the ID alone.
        var entity = dao.getProfile(profile.id)
        if (entity == null)
            entity = ProfilesEntity(profile.id)
        dao.upsert(toEntity(entity, profile))
    }

    /**
     * Empties every table, including the browser row, so both IDs read as null afterwards and
     * setBrowserID can store a new browser ID.
     */
    fun clear() {
        database.clearAllTables()
    }

    fun deleteProfile(profile: Profile) {
        val dao = database.profilesDao()
        val daoBrower = database.browserDao()
        // An unknown ID deletes nothing, but the browser row is still checked below.
        dao.getProfile(profile.id)?.also { dao.delete(it) }
        
        // If the profile to be deleted is the currently active profile, set it to null.
        daoBrower.getBrowser()?.let {
            if(it.currentProfileId == profile.id) {
                it.currentProfileId = null
                daoBrower.update(it)
            }
        }
    }

    fun listProfiles() : List<Profile> {
        val dao = database.profilesDao()
        // A null result from the DAO gives an empty list.
        return dao.all()?.map{toProfile(it)} ?: listOf()
    }

    /**
     * Mutates and returns the given entity; every profile field is overwritten, nulls included,
     * except createdTime.
     */
    private fun toEntity(profilesEntity: ProfilesEntity, profile: Profile): ProfilesEntity {
        profilesEntity.platformUid = profile.platformUid
        profilesEntity.platformToken = profile.platformToken
        profilesEntity.platformAdUUID = profile.platformAdUUID
        profilesEntity.emailHash = profile.emailHash
        profilesEntity.tverIdHash = profile.tverIDHash
        profilesEntity.memberAdUUID = profile.memberAdUUID
        profilesEntity.memberSid = profile.memberSid
        profilesEntity.profileType = profile.profileType
        profilesEntity.profileName = profile.profileName
        profilesEntity.profileImageNo = profile.profileImageNo
        profilesEntity.profileBirthday = profile.profileBirthday
        profilesEntity.profileZipCode = profile.profileZipCode
        profilesEntity.profileGender = profile.profileGender
        profilesEntity.profilePrefCode = profile.profilePrefCode
        // Set only once, so an existing timestamp survives updates: a row created at 1000 keeps
        // 1000 when it is saved again.
        profilesEntity.createdTime = profilesEntity.createdTime ?: System.currentTimeMillis()

        return profilesEntity
    }

    /**
     * createdTime is not copied back, so it exists only in the database row.
     */
    private fun toProfile(profilesEntity: ProfilesEntity): Profile {
        val profile = Profile(profilesEntity.id)
        profile.platformUid = profilesEntity.platformUid
        profile.platformToken = profilesEntity.platformToken
        profile.platformAdUUID = profilesEntity.platformAdUUID
        profile.emailHash = profilesEntity.emailHash
        profile.tverIDHash = profilesEntity.tverIdHash
        profile.memberAdUUID = profilesEntity.memberAdUUID
        profile.memberSid = profilesEntity.memberSid
        profile.profileType = profilesEntity.profileType
        profile.profileName = profilesEntity.profileName
        profile.profileImageNo = profilesEntity.profileImageNo
        profile.profileBirthday = profilesEntity.profileBirthday
        profile.profileZipCode = profilesEntity.profileZipCode
        profile.profileGender = profilesEntity.profileGender
        profile.profilePrefCode = profilesEntity.profilePrefCode
        return profile
    }
}
