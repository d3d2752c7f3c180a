/*
 * Reads the filter choices for orders from the local order_entity table: the distinct order
 * statuses, one page of distinct clients, and the number of distinct client ids. Each method
 * acquires a pooled RoomSQLiteQuery and passes a Callable to CoroutinesRoom.execute, so the read
 * runs as a suspending call outside a transaction and can be cancelled. The Callable maps cursor
 * rows into entities, then closes the cursor and releases the query in a finally block. The
 * methods share only the database handle and need no call order.
 */
package com.talsatec.b2b.di.service.offline_db.dao.orders;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.talsatec.b2b.di.service.offline_db.entity.orders.ClientEntity;
import com.talsatec.b2b.di.service.offline_db.entity.orders.OrderStatusEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class OrderFiltersDao_Impl implements OrderFiltersDao {
  private final RoomDatabase db;

  public OrderFiltersDao_Impl(final RoomDatabase database) {
    this.db = database;
  }

  /**
   * Seen from Java this is a suspend function, so the returned Object is either the finished list
   * or the coroutine suspension marker, with the result delivered through $completion.
   */
  @Override
  public Object getOrdersStatuses(final Continuation<? super List<OrderStatusEntity>> $completion) {
    // DISTINCT applies to all five columns together, so one status id stored with two different
    // names or colours yields two entries.
    final String _sql = "SELECT DISTINCT order_status_id, name, color, order_status_code, textColor FROM order_entity ";
    // The query object comes from a shared pool, so it is released only in the finally block
    // below, after the cursor is closed, and must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine abort the running SQLite query; false in
    // the call below means no transaction is opened for this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<OrderStatusEntity>>() {
      @Override
      @NonNull
      public List<OrderStatusEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The cursor's row count pre-sizes the list; an empty table gives an empty list, not
          // null.
          final List<OrderStatusEntity> _result = new ArrayList<OrderStatusEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderStatusEntity _item;
            final Long _tmpOrder_status_id;
            // Each nullable column is checked before reading so SQL NULL becomes a Java null
            // rather than a default such as 0.
            if (_cursor.isNull(0)) {
              _tmpOrder_status_id = null;
            } else {
              _tmpOrder_status_id = _cursor.getLong(0);
            }
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final String _tmpColor;
            if (_cursor.isNull(2)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(2);
            }
            final String _tmpOrder_status_code;
            if (_cursor.isNull(3)) {
              _tmpOrder_status_code = null;
            } else {
              _tmpOrder_status_code = _cursor.getString(3);
            }
            final String _tmpTextColor;
            if (_cursor.isNull(4)) {
              _tmpTextColor = null;
            } else {
              _tmpTextColor = _cursor.getString(4);
            }
            _item = new OrderStatusEntity(_tmpOrder_status_id,_tmpName,_tmpColor,_tmpOrder_status_code,_tmpTextColor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getOrdersClients(final int start, final int length,
      final Continuation<? super List<ClientEntity>> $completion) {
    final String _sql = "SELECT DISTINCT id, fullName FROM order_entity LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // LIMIT takes the page length, OFFSET takes the start position
    int _argIndex = 1;
    // For start = 20 and length = 10 the query binds LIMIT 10 OFFSET 20 and returns the 21st
    // through 30th distinct id and name pairs.
    _statement.bindLong(_argIndex, length);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ClientEntity>>() {
      @Override
      @NonNull
      public List<ClientEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<ClientEntity> _result = new ArrayList<ClientEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ClientEntity _item;
            final int _tmpId;
            // The id is read as a plain int with no null check, while the name keeps its NULL as
            // null.
            _tmpId = _cursor.getInt(0);
            final String _tmpFullName;
            if (_cursor.isNull(1)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(1);
            }
            _item = new ClientEntity(_tmpId,_tmpFullName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getOrdersClientsCount(final Continuation<? super Integer> $completion) {
    // Counts distinct ids only, while getOrdersClients de-duplicates id and name pairs, so an id
    // stored under two names counts once here but appears twice in that list. COUNT ignores NULL
    // ids.
    final String _sql = "SELECT COUNT(DISTINCT id) FROM order_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always produces one row; the else branch returns 0 if the cursor still comes
          // back empty.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * An empty list tells Room that this DAO needs no type converter instances supplied by the
   * database builder.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
