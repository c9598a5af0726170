/*
 * Room row for the profiles table, keyed by a string id that the caller supplies rather than one
 * Room generates. Upserts through ProfileDao therefore replace any stored profile with the same
 * id. Every other column is nullable and defaults to null, so a profile can be created from the id
 * alone.
 */
package jp.co.renmeto.sdk.core.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Explicit ColumnInfo names keep the stored schema fixed even if a Kotlin property is renamed.
 */
@Entity(tableName = "profiles")
data class ProfilesEntity (
    @PrimaryKey
    var id:String,
    @ColumnInfo (name="platform_uid")
    var platformUid:String? = null,
    @ColumnInfo (name="platform_token")
    var platformToken:String? = null,
    @ColumnInfo (name="platform_ad_uuid")
    var platformAdUUID:String? = null,
    @ColumnInfo (name="email_hash")
    var emailHash:String? = null,
    @ColumnInfo (name="tver_id_hash")
    var tverIdHash:String? = null,
    @ColumnInfo (name="member_ad_uuid")
    var memberAdUUID:String? = null,
    @ColumnInfo (name="member_sid")
    var memberSid:String? = null,
    @ColumnInfo (name="profile_name")
    var profileName:String? = null,
    @ColumnInfo (name="profile_gender")
    var profileGender:Int? = null,
    @ColumnInfo (name="profile_birthday")
    var profileBirthday:String? = null,
    @ColumnInfo (name="profile_zip_code")
    var profileZipCode:String? = null,
    @ColumnInfo (name="profile_pref_code")
    var profilePrefCode:Int? = null,
    @ColumnInfo (name="profile_type")
    var profileType:Int? = null,
    @ColumnInfo (name="profile_image_no")
    var profileImageNo:Int? = null,
    @ColumnInfo (name="created_time")
    var createdTime:Long? = null
)
