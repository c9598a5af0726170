/*
 * Implements a Room database over two tables, `browser` and `profiles`. `createOpenHelper` builds
 * a RoomOpenHelper delegate that creates, drops, validates and opens the schema, then hands it to
 * the configured SQLite open-helper factory. Every SQL statement goes through
 * SQLiteInstrumentation when the handle is a framework SQLiteDatabase, and through the support
 * interface otherwise. The invalidation tracker watches the same two tables, `clearAllTables`
 * empties both in one transaction, and the two accessors lazily build one DAO each over this
 * shared database instance.
 */
package jp.co.renmeto.sdk.core.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class SDKDatabase_Impl extends SDKDatabase {
  /**
   * Volatile so that the unsynchronized null check in `browserDao` sees a fully constructed
   * instance published by another thread; it stays null until the first call.
   */
  private volatile BrowserDao _browserDao;

  private volatile ProfileDao _profileDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares version 26 with the stored version to decide between creating and
    // migrating. The first hash passed after the delegate must equal the identity hash that
    // `createAllTables` writes into room_master_table, or opening fails the identity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(26) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The cast through Object lets this check compile against SQLiteDatabase, a class that
        // SupportSQLiteDatabase does not extend. Both branches run the same statement and differ
        // only in the call path.
        if ((Object) _db instanceof SQLiteDatabase) {
            // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows; `browser_id` and
            // `current_profile_id` may be null.
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `browser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `browser_id` TEXT, `current_profile_id` TEXT)");
        } else {
            _db.execSQL("CREATE TABLE IF NOT EXISTS `browser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `browser_id` TEXT, `current_profile_id` TEXT)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
            // The text `id` is the whole primary key and has no autoincrement, so inserts must
            // supply it. Every other column is nullable, which matches notNull false in
            // `onValidateSchema`.
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `profiles` (`id` TEXT NOT NULL, `platform_uid` TEXT, `platform_token` TEXT, `platform_ad_uuid` TEXT, `email_hash` TEXT, `tver_id_hash` TEXT, `member_ad_uuid` TEXT, `member_sid` TEXT, `profile_name` TEXT, `profile_gender` INTEGER, `profile_birthday` TEXT, `profile_zip_code` TEXT, `profile_pref_code` INTEGER, `profile_type` INTEGER, `profile_image_no` INTEGER, `created_time` INTEGER, PRIMARY KEY(`id`))");
        } else {
            _db.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`id` TEXT NOT NULL, `platform_uid` TEXT, `platform_token` TEXT, `platform_ad_uuid` TEXT, `email_hash` TEXT, `tver_id_hash` TEXT, `member_ad_uuid` TEXT, `member_sid` TEXT, `profile_name` TEXT, `profile_gender` INTEGER, `profile_birthday` TEXT, `profile_zip_code` TEXT, `profile_pref_code` INTEGER, `profile_type` INTEGER, `profile_image_no` INTEGER, `created_time` INTEGER, PRIMARY KEY(`id`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
            // This index name, uniqueness and column order must match the Index entry built in
            // `onValidateSchema`, or validation reports a mismatch on the next open.
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_profiles_id_platform_uid` ON `profiles` (`id`, `platform_uid`)");
        } else {
            _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_profiles_id_platform_uid` ON `profiles` (`id`, `platform_uid`)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
            // The fixed row id 42 plus INSERT OR REPLACE keeps exactly one identity row even when
            // this method runs again after a destructive migration.
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a261a22093711c537b3b564bb3b0de0b')");
        } else {
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a261a22093711c537b3b564bb3b0de0b')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Neither table declares foreign keys, so the order of the drops does not matter.
        if ((Object) _db instanceof SQLiteDatabase) {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `browser`");
        } else {
            _db.execSQL("DROP TABLE IF EXISTS `browser`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `profiles`");
        } else {
            _db.execSQL("DROP TABLE IF EXISTS `profiles`");
        }
        // mCallbacks is null when no callbacks were registered; each callback is told of the
        // destructive migration only after both drops have run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Tables already exist at this point because `createAllTables` runs first, so this only
        // forwards the event to callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker is initialised and before callbacks run, so both
        // can reach the open database through this instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // No FTS shadow tables are registered in `createInvalidationTracker`, which is why
        // `onPostMigrate` has nothing to recreate.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table's expected TableInfo is built and compared with the one `TableInfo.read`
        // takes from the file. The first mismatch returns false with an Expected/Found message.
        // Because `browser` is checked first, a broken `browser` table hides any problem in
        // `profiles`.
        final HashMap<String, TableInfo.Column> _columnsBrowser = new HashMap<String, TableInfo.Column>(3);
        // The Column arguments are name, type, notNull, primary-key position (1 means the first
        // key column, 0 means not in the key), default value and origin.
        _columnsBrowser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowser.put("browser_id", new TableInfo.Column("browser_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowser.put("current_profile_id", new TableInfo.Column("current_profile_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key and index sets mean any index or foreign key found on the
        // `browser` table makes `equals` fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrowser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrowser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrowser = new TableInfo("browser", _columnsBrowser, _foreignKeysBrowser, _indicesBrowser);
        final TableInfo _existingBrowser = TableInfo.read(_db, "browser");
        // For example, a file whose `browser_id` column is INTEGER instead of TEXT fails here and
        // never reaches the `profiles` check.
        if (!_infoBrowser.equals(_existingBrowser)) {
          return new RoomOpenHelper.ValidationResult(false, "browser(jp.co.renmeto.sdk.core.database.BrowserEntity).\n"
                  + " Expected:\n" + _infoBrowser + "\n"
                  + " Found:\n" + _existingBrowser);
        }
        // The initial capacity of 16 equals the sixteen columns declared in the CREATE TABLE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsProfiles = new HashMap<String, TableInfo.Column>(16);
        _columnsProfiles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("platform_uid", new TableInfo.Column("platform_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("platform_token", new TableInfo.Column("platform_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("platform_ad_uuid", new TableInfo.Column("platform_ad_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("email_hash", new TableInfo.Column("email_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("tver_id_hash", new TableInfo.Column("tver_id_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("member_ad_uuid", new TableInfo.Column("member_ad_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("member_sid", new TableInfo.Column("member_sid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("profile_name", new TableInfo.Column("profile_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("profile_gender", new TableInfo.Column("profile_gender", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("profile_birthday", new TableInfo.Column("profile_birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("profile_zip_code", new TableInfo.Column("profile_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("profile_pref_code", new TableInfo.Column("profile_pref_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("profile_type", new TableInfo.Column("profile_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("profile_image_no", new TableInfo.Column("profile_image_no", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("created_time", new TableInfo.Column("created_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfiles = new HashSet<TableInfo.Index>(1);
        // The index is unique, over `id` then `platform_uid`, both ASC, mirroring the CREATE
        // UNIQUE INDEX statement in `createAllTables`.
        _indicesProfiles.add(new TableInfo.Index("index_profiles_id_platform_uid", true, Arrays.asList("id", "platform_uid"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoProfiles = new TableInfo("profiles", _columnsProfiles, _foreignKeysProfiles, _indicesProfiles);
        final TableInfo _existingProfiles = TableInfo.read(_db, "profiles");
        if (!_infoProfiles.equals(_existingProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "profiles(jp.co.renmeto.sdk.core.database.ProfilesEntity).\n"
                  + " Expected:\n" + _infoProfiles + "\n"
                  + " Found:\n" + _existingProfiles);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a261a22093711c537b3b564bb3b0de0b", "79c5af7e631c306916267eba57e8c89b");
    // The configuration's name is passed straight through; SupportSQLiteOpenHelper treats a null
    // name as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory taken from the configuration decides which SupportSQLiteOpenHelper
    // implementation backs this database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps mean there are no shadow tables and no views, so the tracker observes only the
    // two table names listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "browser","profiles");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `browser`");
      } else {
          _db.execSQL("DELETE FROM `browser`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `profiles`");
      } else {
          _db.execSQL("DELETE FROM `profiles`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally rolls back on an exception. The FULL checkpoint then
      // copies the WAL into the main file, and the cursor is closed at once.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller still holds an
      // outer transaction.
      if (!_db.inTransaction()) {
          if ((Object) _db instanceof SQLiteDatabase) {
              SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
          } else {
              _db.execSQL("VACUUM");
          }
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // check them against the converters it was given.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BrowserDao.class, BrowserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: this database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so schema upgrades rely only on migrations or the fallback
    // behaviour supplied through the builder.
    return Arrays.asList();
  }

  @Override
  public BrowserDao browserDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each creating one.
    if (_browserDao != null) {
      return _browserDao;
    } else {
      synchronized(this) {
        if(_browserDao == null) {
          _browserDao = new BrowserDao_Impl(this);
        }
        return _browserDao;
      }
    }
  }

  @Override
  public ProfileDao profilesDao() {
    // Uses the same lazy, double-checked pattern as `browserDao`, guarded by the same monitor on
    // this instance.
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }
}
