/*
 * Keeps the time of the last online load as a row in Room and reads it back. insert, remove and
 * getDate are suspend functions run through CoroutinesRoom. insert writes through an INSERT OR
 * REPLACE adapter inside a transaction, remove empties the whole table, and getDate returns the
 * first row or null. The date travels as a long in both directions, so a stored value reads back
 * unchanged.
 */
package com.talsatec.b2b.di.service.offline_db.dao.offlinestate;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsatec.b2b.di.service.offline_db.entity.offlinestate.LastOnlineLoadEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access for the last_online_load table, which records when the offline copy was loaded.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LastOnlineLoadDao_Impl implements LastOnlineLoadDao {
  // The database that the adapter, the shared DELETE and each getDate query run against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastOnlineLoadEntity> __insertionAdapterOfLastOnlineLoadEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public LastOnlineLoadDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Built once; each insert call binds the given entity into this compiled statement.
    this.__insertionAdapterOfLastOnlineLoadEntity = new EntityInsertionAdapter<LastOnlineLoadEntity>(__db) {
      @Override
      protected String createQuery() {
        // Entities built without an id share one key, so each insert replaces the stored date.
        return "INSERT OR REPLACE INTO `last_online_load` (`id`,`date`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final LastOnlineLoadEntity value) {
        // The id is bound as a long but read back with getInt in getDate. The date is bound and
        // read as a long, so its full range round-trips.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDate());
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM last_online_load";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final LastOnlineLoadEntity user,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A transaction around the single insert makes the write all or nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLastOnlineLoadEntity.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object remove(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // remove deletes every row, not only the one getDate returns, so getDate yields null
        // afterwards until the next insert.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemove.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getDate(final Continuation<? super LastOnlineLoadEntity> continuation) {
    // There is no ORDER BY, so if more than one row exists, which date comes back is not fixed.
    final String _sql = "SELECT * FROM last_online_load LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine cancels the query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LastOnlineLoadEntity>() {
      @Override
      public LastOnlineLoadEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final LastOnlineLoadEntity _result;
          // No row means the offline copy was never loaded; callers test for null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _result = new LastOnlineLoadEntity(_tmpId,_tmpDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Frees the cursor and returns the pooled query on every path, including when reading
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because this DAO uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
