/*
 * Room access to the profiles table. Each query is declared as a Maybe, and a matching default
 * method subscribes it on the RxJava io scheduler and blocks the caller until it yields a result,
 * so callers get plain values.
 */
package jp.co.renmeto.sdk.core.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

@Dao
interface  ProfileDao{
    @Query("SELECT * FROM profiles")
    fun qAll(): Maybe<List<ProfilesEntity>>

    @Query("SELECT * FROM profiles where id=:id")
    fun qGetProfile(id: String): Maybe<ProfilesEntity>

    /**
     * REPLACE turns an insert whose id already exists into a delete of the old row followed by a
     * write of the new one; the Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun qUpsert(entity: ProfilesEntity): Maybe<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun qUpsertAll(profilesEntity: List<ProfilesEntity>): Maybe<List<Long>?>

    @Delete
    fun qDelete(entity: ProfilesEntity): Maybe<Int?>


    @Throws(RuntimeException::class)
    fun all(): List<ProfilesEntity>? {
        // blockingGet rethrows query errors as unchecked exceptions, hence @Throws, and gives null
        // when the Maybe completes empty.
        return qAll().subscribeOn(Schedulers.io()).blockingGet()
    }

    @Throws(RuntimeException::class)
    fun getProfile(id: String) :ProfilesEntity?{
        // Returns null when no profile has this id.
        return qGetProfile(id).subscribeOn(Schedulers.io()).blockingGet()
    }

    @Throws(RuntimeException::class)
    fun upsert(entity: ProfilesEntity) :Long?{
        return qUpsert(entity).subscribeOn(Schedulers.io()).blockingGet()
    }

    @Throws(RuntimeException::class)
    fun upsertAll(entity: List<ProfilesEntity>) :List<Long>?{
        return qUpsertAll(entity).subscribeOn(Schedulers.io()).blockingGet()
    }

    @Throws(RuntimeException::class)
    fun delete(entity: ProfilesEntity): Int? {
        return qDelete(entity).subscribeOn(Schedulers.io()).blockingGet()
    }

}
