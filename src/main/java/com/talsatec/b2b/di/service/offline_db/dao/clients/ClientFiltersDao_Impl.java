/*
 * Keeps the list of client filters in Room. insertClientFilter writes a whole list, deleteAll
 * empties the table, and getClientFilter reads every row back. All three are suspend functions run
 * through CoroutinesRoom. Each write wraps its statement in a transaction that commits only after
 * the statement finishes. The insert adapter and the delete statement are built once in the
 * constructor and shared by all calls.
 */
package com.talsatec.b2b.di.service.offline_db.dao.clients;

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

import com.talsatec.b2b.di.service.offline_db.entity.clients.ClientFilterEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access for the client_filters_entity table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClientFiltersDao_Impl implements ClientFiltersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClientFilterEntity> __insertionAdapterOfClientFilterEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ClientFiltersDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a filter whose key is already stored overwrites the old row instead
    // of making the insert fail.
    this.__insertionAdapterOfClientFilterEntity = new EntityInsertionAdapter<ClientFilterEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `client_filters_entity` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ClientFilterEntity value) {
        // Both values go through bindString with no null branch, unlike the nullable columns in
        // ManagerClientDao_Impl, so id and name are expected to be non-null.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getName());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM client_filters_entity";
        return _query;
      }
    };
  }

  @Override
  public Object insertClientFilter(final List<ClientFilterEntity> filters,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole list. If any row fails, none of the list is kept, and
        // an empty list commits with no change.
        __db.beginTransaction();
        try {
          __insertionAdapterOfClientFilterEntity.insert(filters);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared DELETE is taken from the pool before the transaction and always returned in
        // the outer finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row. setTransactionSuccessful runs only if this returns, so a failed
            // delete rolls back.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getClientFilter(final Continuation<? super List<ClientFilterEntity>> continuation) {
    // There is no ORDER BY, so rows come back in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM client_filters_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ClientFilterEntity>>() {
      @Override
      public List<ClientFilterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The list is sized from the row count. An empty table gives an empty list, never null.
          final List<ClientFilterEntity> _result = new ArrayList<ClientFilterEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ClientFilterEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new ClientFilterEntity(_tmpId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs whether or not reading throws, so the cursor and the pooled query are freed on
          // every path.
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
