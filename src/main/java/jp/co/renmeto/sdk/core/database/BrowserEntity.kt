/*
 * Room row for the browser table, holding a browser id and the current profile id; an id left at 0
 * is generated on insert.
 */
package jp.co.renmeto.sdk.core.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "browser")
data class BrowserEntity (
    @PrimaryKey(autoGenerate = true)
    var id:Long = 0,
    @ColumnInfo(name = "browser_id")
    var browseId:String? = null,
    @ColumnInfo(name = "current_profile_id")
    var currentProfileId:String? = null
)
