/*
 * Room data access for the branded_entity table on one RoomDatabase. insert writes a whole list
 * synchronously inside one transaction, using a reusable INSERT OR REPLACE adapter. deleteAll and
 * getBranded take a Continuation and run their work through CoroutinesRoom.execute. deleteAll
 * borrows a shared DELETE statement and returns it afterwards. getBranded maps every row of a
 * full-table SELECT into a new BrandedEntity list.
 */
package com.talsatec.b2b.di.service.offline_db.dao.branded;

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

import com.talsatec.b2b.di.service.offline_db.entity.branded.BrandedEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BrandedDao_Impl implements BrandedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BrandedEntity> __insertionAdapterOfBrandedEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BrandedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Rows that clash on a unique or primary key are replaced rather than causing a conflict
    // error.
    this.__insertionAdapterOfBrandedEntity = new EntityInsertionAdapter<BrandedEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `branded_entity` (`id`,`name`,`file`,`thumb`,`order`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BrandedEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getFile());
        stmt.bindString(4, value.getThumb());
        // order is the only value checked for null. A null Integer is bound as SQL NULL because
        // bindLong takes a primitive.
        if (value.getOrder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrder());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM branded_entity";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<BrandedEntity> list) {
    // This blocking insert is rejected if it is called while a suspending Room transaction is
    // open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBrandedEntity.insert(list);
      // Without this mark, endTransaction rolls back. An exception on any element therefore
      // discards every row of the list.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    // The true argument makes Room run the callable inside a transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired per call and released in the outer finally, so it goes
        // back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getBranded(Continuation<? super List<BrandedEntity>> $completion) {
    final String _sql = "SELECT * FROM branded_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets the running query be abandoned when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BrandedEntity>>() {
      @Override
      public List<BrandedEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop. getColumnIndexOrThrow
          // fails if the result lacks a column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          // The list is presized to the row count. An empty table yields an empty list, not null.
          final List<BrandedEntity> _result = new ArrayList<BrandedEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BrandedEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpFile;
            _tmpFile = _cursor.getString(_cursorIndexOfFile);
            final String _tmpThumb;
            _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            final Integer _tmpOrder;
            // A stored 7 becomes Integer 7 and a NULL becomes null, mirroring how insert binds
            // order.
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _item = new BrandedEntity(_tmpId,_tmpName,_tmpFile,_tmpThumb,_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query object is released back to Room even when mapping
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * This DAO needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
