/*
 * Stores and reads the active client through Room, with each operation exposed as a suspend
 * function that resumes through a Continuation. The constructor builds one insert adapter and one
 * shared delete statement, and insertActiveClient and deleteAllActiveClients reuse them inside
 * write transactions. getActiveClientById builds a fresh pooled query on every call and returns
 * the first row or null. The insert path does not clear other rows first, so callers who want
 * exactly one active client rely on the table's key or call deleteAllActiveClients beforehand.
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

import com.talsatec.b2b.di.service.offline_db.entity.clients.ActiveClientEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access for the active_client_entity table, which holds at most one row per value of single.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActiveClientDao_Impl implements ActiveClientDao {
  // The database that every statement, query and transaction in this DAO runs against; the adapter
  // and shared statement below are bound to it too.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ActiveClientEntity> __insertionAdapterOfActiveClientEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllActiveClients;

  public ActiveClientDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO; each insert call compiles the statement from createQuery and binds the
    // entity passed in through bind.
    this.__insertionAdapterOfActiveClientEntity = new EntityInsertionAdapter<ActiveClientEntity>(__db) {
      @Override
      protected String createQuery() {
        // single is the key, so a new active client replaces the row stored under the same value.
        return "INSERT OR REPLACE INTO `active_client_entity` (`client_id`,`single`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ActiveClientEntity value) {
        // Bind indexes follow the placeholder order in createQuery: client_id is 1 and single is
        // 2. Both are read back with getInt in getActiveClientById.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSingle());
      }
    };
    // A compiled DELETE handed out by acquire; each caller must release it afterwards so that
    // later calls can reuse the same compiled statement.
    this.__preparedStmtOfDeleteAllActiveClients = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM active_client_entity";
        return _query;
      }
    };
  }

  @Override
  public Object insertActiveClient(final ActiveClientEntity activeClient,
      final Continuation<? super Unit> continuation) {
    // With true, Room runs the callable on its transaction executor. The callable still opens its
    // own transaction, so the row is committed only if setTransactionSuccessful is reached.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfActiveClientEntity.insert(activeClient);
          // If insert throws, this line is skipped and endTransaction in the finally rolls the
          // insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllActiveClients(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it goes back to the pool even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllActiveClients.acquire();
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
          __preparedStmtOfDeleteAllActiveClients.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getActiveClientById(final Continuation<? super ActiveClientEntity> continuation) {
    // The query has no ORDER BY, so if several rows are stored, which row LIMIT 1 returns is up to
    // SQLite.
    final String _sql = "SELECT * FROM active_client_entity LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // With false, the read runs on Room's query executor without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ActiveClientEntity>() {
      @Override
      public ActiveClientEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails at once if the table no longer has a column of this name,
          // instead of reading from a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfSingle = CursorUtil.getColumnIndexOrThrow(_cursor, "single");
          final ActiveClientEntity _result;
          // An empty table gives null: no client is active.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSingle;
            _tmpSingle = _cursor.getInt(_cursorIndexOfSingle);
            _result = new ActiveClientEntity(_tmpId,_tmpSingle);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the pooled query are both freed even when reading throws; _statement
          // must not be used after release.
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
