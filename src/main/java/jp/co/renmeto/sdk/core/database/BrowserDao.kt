/*
 * Room access to the single-row browser table. Callers use getBrowser, which runs the reactive
 * query on the RxJava io scheduler and blocks until it finishes; insert, update and delete act
 * directly.
 */
package jp.co.renmeto.sdk.core.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

@Dao
interface  BrowserDao{
    @Query("SELECT * FROM browser LIMIT 1")
    fun mGgetBrowser() : Maybe<BrowserEntity>?

    @Throws(RuntimeException::class)
    fun getBrowser() : BrowserEntity? {
        // Blocks the calling thread, and returns null when the table is empty because the Maybe
        // then completes without a value.
        return mGgetBrowser()!!.subscribeOn(Schedulers.io()).blockingGet()
    }

    /**
     * REPLACE lets a repeated insert with the same id overwrite the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: BrowserEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: BrowserEntity)

    @Query("DELETE FROM browser")
    fun delete()
}
