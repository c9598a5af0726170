/*
 * Stores, removes and reads `profiles` rows through a Room `RoomDatabase`, exposing each operation
 * as an RxJava `Maybe`. The constructor builds two reusable statement adapters: an `INSERT OR
 * REPLACE` that binds all sixteen columns, and a `DELETE` that binds only `id`. The q-prefixed
 * methods wrap these adapters, or a cursor query, in `Maybe.fromCallable`, so no database work
 * happens until subscription. Writes run inside a transaction on the shared `db`. Reads map each
 * cursor row into a `ProfilesEntity` using the same sixteen columns. The methods without the q
 * prefix pass this instance to `ProfileDao.DefaultImpls`.
 */
package jp.co.renmeto.sdk.core.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProfileDao_Impl implements ProfileDao {
  /**
   * Shared by both adapters and every query. Each write begins, marks and ends its transaction on
   * this same object.
   */
  private final RoomDatabase db;

  /**
   * Holds one compiled statement that is reused for every insert. Because of `OR REPLACE`, SQLite
   * resolves a uniqueness conflict by deleting the conflicting row and inserting the new one, so
   * repeated saves act as an upsert instead of failing.
   */
  private final EntityInsertionAdapter<ProfilesEntity> __insertionAdapterOfProfilesEntity;

  /**
   * Used only for deletion here, and matches rows by `id` alone.
   */
  private final EntityDeletionOrUpdateAdapter<ProfilesEntity> __deletionAdapterOfProfilesEntity;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfProfilesEntity = new EntityInsertionAdapter<ProfilesEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n is filled with the nth listed column, so this column list, the bind
        // indexes below and the read-side constructor order must change together. For example,
        // `profile_gender` is tenth in the list and is bound with index 10.
        return "INSERT OR REPLACE INTO `profiles` (`id`,`platform_uid`,`platform_token`,`platform_ad_uuid`,`email_hash`,`tver_id_hash`,`member_ad_uuid`,`member_sid`,`profile_name`,`profile_gender`,`profile_birthday`,`profile_zip_code`,`profile_pref_code`,`profile_type`,`profile_image_no`,`created_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfilesEntity value) {
        // Every nullable field is checked first and bound as SQL NULL. Otherwise a null would go
        // to `bindString`/`bindLong`, which need a real value. Indexes are 1-based, matching
        // SQLite's parameter numbering.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPlatformUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlatformUid());
        }
        if (value.getPlatformToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlatformToken());
        }
        if (value.getPlatformAdUUID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlatformAdUUID());
        }
        if (value.getEmailHash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmailHash());
        }
        if (value.getTverIdHash() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTverIdHash());
        }
        if (value.getMemberAdUUID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMemberAdUUID());
        }
        if (value.getMemberSid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMemberSid());
        }
        if (value.getProfileName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProfileName());
        }
        // The `Integer` fields (gender, pref code, type, image number) are widened to long for
        // `bindLong`. The read side narrows them back with `getInt`.
        if (value.getProfileGender() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getProfileGender());
        }
        if (value.getProfileBirthday() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProfileBirthday());
        }
        if (value.getProfileZipCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProfileZipCode());
        }
        if (value.getProfilePrefCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getProfilePrefCode());
        }
        if (value.getProfileType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getProfileType());
        }
        if (value.getProfileImageNo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getProfileImageNo());
        }
        // `created_time` is a `Long` and is bound at full width. `qAll` sorts on this column.
        if (value.getCreatedTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getCreatedTime());
        }
      }
    };
    this.__deletionAdapterOfProfilesEntity = new EntityDeletionOrUpdateAdapter<ProfilesEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key column takes part. Every other field of the entity passed in is ignored
        // when deleting.
        return "DELETE FROM `profiles` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfilesEntity value) {
        // A null id binds NULL, and in SQL `id = NULL` is never true, so such a delete removes
        // nothing and reports 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  /**
   * Nothing runs until the `Maybe` is subscribed, and each new subscription performs the insert
   * again. The value emitted is the row id returned by the insert.
   */
  @Override
  public Maybe<Long> qUpsert(final ProfilesEntity entity) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the insert throws, `setTransactionSuccessful` is skipped. The `endTransaction` in
        // `finally` then rolls back and the exception reaches the subscriber as an error. The
        // success flag must be set before `endTransaction`, or the insert is discarded.
        db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfProfilesEntity.insertAndReturnId(entity);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * The whole list is written inside one transaction, so a failure on any element rolls back every
   * row of this call. The returned ids follow the input list's order, one per entity.
   */
  @Override
  public Maybe<List<Long>> qUpsertAll(final List<ProfilesEntity> profilesEntity) {
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfProfilesEntity.insertAndReturnIdsList(profilesEntity);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Deferred like the inserts. The emitted count is the number of rows the delete statement
   * affected, so an entity whose id is absent yields 0, not an error.
   */
  @Override
  public Maybe<Integer> qDelete(final ProfilesEntity entity) {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Starts at zero so the value returned reflects only this call's `handle` result.
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=__deletionAdapterOfProfilesEntity.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * The statement is acquired when `qAll` is called, not on subscription, and is shared by every
   * subscription to the returned `Maybe`. Rows come back in ascending `created_time`. SQLite sorts
   * NULL below any value, so rows with no time come first.
   */
  @Override
  public Maybe<List<ProfilesEntity>> qAll() {
    final String _sql = "SELECT * FROM profiles ORDER BY created_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<ProfilesEntity>>() {
      @Override
      public List<ProfilesEntity> call() throws Exception {
        // The cursor is closed in the `finally` below even when mapping a row throws, so an error
        // never leaves it open.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indexes are resolved by column name once, before the loop. This keeps `SELECT *`
          // independent of the table's physical column order, and a missing column fails here with
          // an exception instead of on some later row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlatformUid = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_uid");
          final int _cursorIndexOfPlatformToken = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_token");
          final int _cursorIndexOfPlatformAdUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_ad_uuid");
          final int _cursorIndexOfEmailHash = CursorUtil.getColumnIndexOrThrow(_cursor, "email_hash");
          final int _cursorIndexOfTverIdHash = CursorUtil.getColumnIndexOrThrow(_cursor, "tver_id_hash");
          final int _cursorIndexOfMemberAdUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ad_uuid");
          final int _cursorIndexOfMemberSid = CursorUtil.getColumnIndexOrThrow(_cursor, "member_sid");
          final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name");
          final int _cursorIndexOfProfileGender = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_gender");
          final int _cursorIndexOfProfileBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_birthday");
          final int _cursorIndexOfProfileZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_zip_code");
          final int _cursorIndexOfProfilePrefCode = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pref_code");
          final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfProfileImageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_image_no");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
          // Sized to the row count up front. An empty table gives an empty list, so the `Maybe`
          // emits `[]` instead of completing without a value.
          final List<ProfilesEntity> _result = new ArrayList<ProfilesEntity>(_cursor.getCount());
          // Each pass turns the current row into one entity. The loop ends when `moveToNext` runs
          // past the last row.
          while(_cursor.moveToNext()) {
            final ProfilesEntity _item;
            final String _tmpId;
            // Each column is tested with `isNull` before being read. Android's `getInt`/`getLong`
            // return 0 for NULL, so without the check a missing gender or time would become 0, not
            // null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPlatformUid;
            if (_cursor.isNull(_cursorIndexOfPlatformUid)) {
              _tmpPlatformUid = null;
            } else {
              _tmpPlatformUid = _cursor.getString(_cursorIndexOfPlatformUid);
            }
            final String _tmpPlatformToken;
            if (_cursor.isNull(_cursorIndexOfPlatformToken)) {
              _tmpPlatformToken = null;
            } else {
              _tmpPlatformToken = _cursor.getString(_cursorIndexOfPlatformToken);
            }
            final String _tmpPlatformAdUUID;
            if (_cursor.isNull(_cursorIndexOfPlatformAdUUID)) {
              _tmpPlatformAdUUID = null;
            } else {
              _tmpPlatformAdUUID = _cursor.getString(_cursorIndexOfPlatformAdUUID);
            }
            final String _tmpEmailHash;
            if (_cursor.isNull(_cursorIndexOfEmailHash)) {
              _tmpEmailHash = null;
            } else {
              _tmpEmailHash = _cursor.getString(_cursorIndexOfEmailHash);
            }
            final String _tmpTverIdHash;
            if (_cursor.isNull(_cursorIndexOfTverIdHash)) {
              _tmpTverIdHash = null;
            } else {
              _tmpTverIdHash = _cursor.getString(_cursorIndexOfTverIdHash);
            }
            final String _tmpMemberAdUUID;
            if (_cursor.isNull(_cursorIndexOfMemberAdUUID)) {
              _tmpMemberAdUUID = null;
            } else {
              _tmpMemberAdUUID = _cursor.getString(_cursorIndexOfMemberAdUUID);
            }
            final String _tmpMemberSid;
            if (_cursor.isNull(_cursorIndexOfMemberSid)) {
              _tmpMemberSid = null;
            } else {
              _tmpMemberSid = _cursor.getString(_cursorIndexOfMemberSid);
            }
            final String _tmpProfileName;
            if (_cursor.isNull(_cursorIndexOfProfileName)) {
              _tmpProfileName = null;
            } else {
              _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
            }
            // Gender, pref code, type and image number are stored as integers and read with
            // `getInt`, matching the `bindLong` of the same fields on insert.
            final Integer _tmpProfileGender;
            if (_cursor.isNull(_cursorIndexOfProfileGender)) {
              _tmpProfileGender = null;
            } else {
              _tmpProfileGender = _cursor.getInt(_cursorIndexOfProfileGender);
            }
            final String _tmpProfileBirthday;
            if (_cursor.isNull(_cursorIndexOfProfileBirthday)) {
              _tmpProfileBirthday = null;
            } else {
              _tmpProfileBirthday = _cursor.getString(_cursorIndexOfProfileBirthday);
            }
            final String _tmpProfileZipCode;
            if (_cursor.isNull(_cursorIndexOfProfileZipCode)) {
              _tmpProfileZipCode = null;
            } else {
              _tmpProfileZipCode = _cursor.getString(_cursorIndexOfProfileZipCode);
            }
            final Integer _tmpProfilePrefCode;
            if (_cursor.isNull(_cursorIndexOfProfilePrefCode)) {
              _tmpProfilePrefCode = null;
            } else {
              _tmpProfilePrefCode = _cursor.getInt(_cursorIndexOfProfilePrefCode);
            }
            final Integer _tmpProfileType;
            if (_cursor.isNull(_cursorIndexOfProfileType)) {
              _tmpProfileType = null;
            } else {
              _tmpProfileType = _cursor.getInt(_cursorIndexOfProfileType);
            }
            final Integer _tmpProfileImageNo;
            if (_cursor.isNull(_cursorIndexOfProfileImageNo)) {
              _tmpProfileImageNo = null;
            } else {
              _tmpProfileImageNo = _cursor.getInt(_cursorIndexOfProfileImageNo);
            }
            // Read as a long so the full value stored by `bindLong(16, …)` comes back unchanged.
            final Long _tmpCreatedTime;
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmpCreatedTime = null;
            } else {
              _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            }
            // Arguments are passed in the same order as the insert's column list. Reordering the
            // entity's constructor means reordering this call and the one in `qGetProfile`.
            _item = new ProfilesEntity(_tmpId,_tmpPlatformUid,_tmpPlatformToken,_tmpPlatformAdUUID,_tmpEmailHash,_tmpTverIdHash,_tmpMemberAdUUID,_tmpMemberSid,_tmpProfileName,_tmpProfileGender,_tmpProfileBirthday,_tmpProfileZipCode,_tmpProfilePrefCode,_tmpProfileType,_tmpProfileImageNo,_tmpCreatedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query to Room only when the callable itself is garbage-collected. The
      // statement must outlive every subscription, since each one queries through it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<ProfilesEntity> qGetProfile(final String id) {
    // `LIMIT 1` caps the cursor at one row, so at most one entity is built.
    final String _sql = "SELECT * FROM profiles WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is bound now, at call time, so every later subscription queries the same id. A null
    // id binds NULL, which `id = ?` never matches, so the result is empty.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<ProfilesEntity>() {
      @Override
      public ProfilesEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlatformUid = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_uid");
          final int _cursorIndexOfPlatformToken = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_token");
          final int _cursorIndexOfPlatformAdUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_ad_uuid");
          final int _cursorIndexOfEmailHash = CursorUtil.getColumnIndexOrThrow(_cursor, "email_hash");
          final int _cursorIndexOfTverIdHash = CursorUtil.getColumnIndexOrThrow(_cursor, "tver_id_hash");
          final int _cursorIndexOfMemberAdUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "member_ad_uuid");
          final int _cursorIndexOfMemberSid = CursorUtil.getColumnIndexOrThrow(_cursor, "member_sid");
          final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name");
          final int _cursorIndexOfProfileGender = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_gender");
          final int _cursorIndexOfProfileBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_birthday");
          final int _cursorIndexOfProfileZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_zip_code");
          final int _cursorIndexOfProfilePrefCode = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pref_code");
          final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfProfileImageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_image_no");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
          final ProfilesEntity _result;
          // `moveToFirst` is false when no row matched. In that case `_result` is null, and
          // `Maybe.fromCallable` turns a null return into completion with no value, not an error.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPlatformUid;
            if (_cursor.isNull(_cursorIndexOfPlatformUid)) {
              _tmpPlatformUid = null;
            } else {
              _tmpPlatformUid = _cursor.getString(_cursorIndexOfPlatformUid);
            }
            final String _tmpPlatformToken;
            if (_cursor.isNull(_cursorIndexOfPlatformToken)) {
              _tmpPlatformToken = null;
            } else {
              _tmpPlatformToken = _cursor.getString(_cursorIndexOfPlatformToken);
            }
            final String _tmpPlatformAdUUID;
            if (_cursor.isNull(_cursorIndexOfPlatformAdUUID)) {
              _tmpPlatformAdUUID = null;
            } else {
              _tmpPlatformAdUUID = _cursor.getString(_cursorIndexOfPlatformAdUUID);
            }
            final String _tmpEmailHash;
            if (_cursor.isNull(_cursorIndexOfEmailHash)) {
              _tmpEmailHash = null;
            } else {
              _tmpEmailHash = _cursor.getString(_cursorIndexOfEmailHash);
            }
            final String _tmpTverIdHash;
            if (_cursor.isNull(_cursorIndexOfTverIdHash)) {
              _tmpTverIdHash = null;
            } else {
              _tmpTverIdHash = _cursor.getString(_cursorIndexOfTverIdHash);
            }
            final String _tmpMemberAdUUID;
            if (_cursor.isNull(_cursorIndexOfMemberAdUUID)) {
              _tmpMemberAdUUID = null;
            } else {
              _tmpMemberAdUUID = _cursor.getString(_cursorIndexOfMemberAdUUID);
            }
            final String _tmpMemberSid;
            if (_cursor.isNull(_cursorIndexOfMemberSid)) {
              _tmpMemberSid = null;
            } else {
              _tmpMemberSid = _cursor.getString(_cursorIndexOfMemberSid);
            }
            final String _tmpProfileName;
            if (_cursor.isNull(_cursorIndexOfProfileName)) {
              _tmpProfileName = null;
            } else {
              _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
            }
            final Integer _tmpProfileGender;
            if (_cursor.isNull(_cursorIndexOfProfileGender)) {
              _tmpProfileGender = null;
            } else {
              _tmpProfileGender = _cursor.getInt(_cursorIndexOfProfileGender);
            }
            final String _tmpProfileBirthday;
            if (_cursor.isNull(_cursorIndexOfProfileBirthday)) {
              _tmpProfileBirthday = null;
            } else {
              _tmpProfileBirthday = _cursor.getString(_cursorIndexOfProfileBirthday);
            }
            final String _tmpProfileZipCode;
            if (_cursor.isNull(_cursorIndexOfProfileZipCode)) {
              _tmpProfileZipCode = null;
            } else {
              _tmpProfileZipCode = _cursor.getString(_cursorIndexOfProfileZipCode);
            }
            final Integer _tmpProfilePrefCode;
            if (_cursor.isNull(_cursorIndexOfProfilePrefCode)) {
              _tmpProfilePrefCode = null;
            } else {
              _tmpProfilePrefCode = _cursor.getInt(_cursorIndexOfProfilePrefCode);
            }
            final Integer _tmpProfileType;
            if (_cursor.isNull(_cursorIndexOfProfileType)) {
              _tmpProfileType = null;
            } else {
              _tmpProfileType = _cursor.getInt(_cursorIndexOfProfileType);
            }
            final Integer _tmpProfileImageNo;
            if (_cursor.isNull(_cursorIndexOfProfileImageNo)) {
              _tmpProfileImageNo = null;
            } else {
              _tmpProfileImageNo = _cursor.getInt(_cursorIndexOfProfileImageNo);
            }
            final Long _tmpCreatedTime;
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmpCreatedTime = null;
            } else {
              _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            }
            _result = new ProfilesEntity(_tmpId,_tmpPlatformUid,_tmpPlatformToken,_tmpPlatformAdUUID,_tmpEmailHash,_tmpTverIdHash,_tmpMemberAdUUID,_tmpMemberSid,_tmpProfileName,_tmpProfileGender,_tmpProfileBirthday,_tmpProfileZipCode,_tmpProfilePrefCode,_tmpProfileType,_tmpProfileImageNo,_tmpCreatedTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release rule as in `qAll`: the bound statement stays usable until this callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Delegates to `ProfileDao.DefaultImpls`, passing this instance as the receiver along with the
   * entity. The same pattern is used for every non-prefixed method below.
   */
  @Override
  public Long upsert(final ProfilesEntity entity) throws RuntimeException {
    return ProfileDao.DefaultImpls.upsert(this, entity);
  }

  @Override
  public List<Long> upsertAll(final List<ProfilesEntity> entity) {
    return ProfileDao.DefaultImpls.upsertAll(this, entity);
  }

  @Override
  public Integer delete(final ProfilesEntity entity) throws RuntimeException {
    return ProfileDao.DefaultImpls.delete(this, entity);
  }

  @Override
  public List<ProfilesEntity> all() {
    return ProfileDao.DefaultImpls.all(this);
  }

  @Override
  public ProfilesEntity getProfile(final String id) throws RuntimeException {
    return ProfileDao.DefaultImpls.getProfile(this, id);
  }

  /**
   * Returns an empty list because every column maps straight to `String`, `Integer` or `Long`
   * without a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
