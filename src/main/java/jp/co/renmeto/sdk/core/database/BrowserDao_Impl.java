/*
 * Reads and writes rows of the `browser` table (id, browser_id, current_profile_id) through the
 * Room database given to the constructor. The insert and update adapters and the delete statement
 * are built once in the constructor and reused on every call, and each write runs in its own
 * transaction. Delete empties the whole table. mGgetBrowser reads the lowest-id row lazily as an
 * RxJava Maybe, and getBrowser hands off to BrowserDao.DefaultImpls.
 */
package jp.co.renmeto.sdk.core.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BrowserDao_Impl implements BrowserDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<BrowserEntity> insertionAdapterOfBrowserEntity;

  private final EntityDeletionOrUpdateAdapter<BrowserEntity> updateAdapterOfBrowserEntity;

  private final SharedSQLiteStatement deleteStatement;

  public BrowserDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfBrowserEntity = new EntityInsertionAdapter<BrowserEntity>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an entity whose id is 0 with a NULL id, which leaves the key to the
        // database, while any other id is written as given. OR ABORT makes a constraint violation
        // fail the statement with an exception.
        return "INSERT OR ABORT INTO `browser` (`id`,`browser_id`,`current_profile_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrowserEntity value) {
        stmt.bindLong(1, value.getId());
        // Parameter indices follow the column order of the query, and null strings are bound
        // explicitly as SQL NULL.
        if (value.getBrowseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBrowseId());
        }
        if (value.getCurrentProfileId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCurrentProfileId());
        }
      }
    };
    this.updateAdapterOfBrowserEntity = new EntityDeletionOrUpdateAdapter<BrowserEntity>(db) {
      @Override
      public String createQuery() {
        // The row is matched by the entity's own id, so this rewrites the row that has the same
        // id; if no row has that id, nothing changes.
        return "UPDATE OR ABORT `browser` SET `id` = ?,`browser_id` = ?,`current_profile_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrowserEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getBrowseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBrowseId());
        }
        if (value.getCurrentProfileId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCurrentProfileId());
        }
        // The same id as parameter 1; the WHERE clause needs its own binding.
        stmt.bindLong(4, value.getId());
      }
    };
    // One compiled DELETE shared across calls; delete borrows it with acquire and returns it with
    // release.
    this.deleteStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM browser";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BrowserEntity entity) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfBrowserEntity.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran, so an exception from the
      // adapter rolls the insert back.
      db.endTransaction();
    }
  }

  @Override
  public void update(final BrowserEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle runs the UPDATE and returns a changed-row count, which is discarded here.
      updateAdapterOfBrowserEntity.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete() {
    db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    db.beginTransaction();
    try {
      // With no WHERE clause, every row in browser is removed.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public Maybe<BrowserEntity> mGgetBrowser() {
    // Ordering by id and keeping one row returns the smallest id; for example, ids 3 and 7 yield
    // row 3.
    final String _sql = "SELECT * FROM browser ORDER BY id ASC LIMIT 1";
    // The query is prepared now with zero parameters, but it runs only when the Maybe is
    // subscribed, on the subscribing thread.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<BrowserEntity>() {
      @Override
      public BrowserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Each column lookup throws if that name is missing from the result, before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBrowseId = CursorUtil.getColumnIndexOrThrow(_cursor, "browser_id");
          final int _cursorIndexOfCurrentProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_profile_id");
          final BrowserEntity _result;
          // An empty table yields null, which Maybe.fromCallable turns into completion without a
          // value rather than an error.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpBrowseId;
            // Nullable columns are tested first so that SQL NULL becomes Java null.
            if (_cursor.isNull(_cursorIndexOfBrowseId)) {
              _tmpBrowseId = null;
            } else {
              _tmpBrowseId = _cursor.getString(_cursorIndexOfBrowseId);
            }
            final String _tmpCurrentProfileId;
            if (_cursor.isNull(_cursorIndexOfCurrentProfileId)) {
              _tmpCurrentProfileId = null;
            } else {
              _tmpCurrentProfileId = _cursor.getString(_cursorIndexOfCurrentProfileId);
            }
            _result = new BrowserEntity(_tmpId,_tmpBrowseId,_tmpCurrentProfileId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor on the found path, on the empty path, and when
          // reading throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is garbage-collected, not after
        // each run, so the same Maybe can be subscribed again.
        _statement.release();
      }
    });
  }

  @Override
  public BrowserEntity getBrowser() throws RuntimeException {
    // Delegates to the default body in BrowserDao.DefaultImpls, passing this DAO.
    return BrowserDao.DefaultImpls.getBrowser(this);
  }

  // No type converters are needed for this DAO's columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
