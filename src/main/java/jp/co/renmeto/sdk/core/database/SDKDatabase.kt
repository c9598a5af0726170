/*
 * Room database holding the profiles and browser tables, shared as one lazily built instance per
 * process that hands out both DAOs.
 */
package jp.co.renmeto.sdk.core.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [ProfilesEntity::class,BrowserEntity::class], version = 3)
abstract class SDKDatabase: RoomDatabase(){
    abstract fun profilesDao():ProfileDao
    abstract fun browserDao():BrowserDao
    companion object{
        @Volatile
        private  var instance_: SDKDatabase? = null

       fun getInstance(context: Context): SDKDatabase {
           // Double-checked locking: the volatile read skips the lock once built, and the second
           // check stops two threads from building separate databases.
           return instance_ ?: synchronized(this) {
               instance_ ?: buildDatabase(context).also { instance_ = it }
           }
       }

        private fun buildDatabase(context: Context):SDKDatabase{
            // Without a migration for a version change, Room drops and recreates every table,
            // losing stored profiles and browser rows.
            return Room.databaseBuilder(
                context,
                SDKDatabase::class.java,
                "tversdk_database_v2"
            ).fallbackToDestructiveMigration().build()

        }
    }
}
