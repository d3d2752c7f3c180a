/*
 * Stores manager clients in Room. Each client's list of companies is turned into text by a
 * ClientCompanyConverter on the way in and back into a list on the way out. insert is a blocking
 * call that writes a whole list in one transaction, while deleteAll, getClientById and
 * getMangersClients are suspend functions run through CoroutinesRoom. The converter, the insert
 * adapter and the delete statement are created once per DAO and shared by every call. fullName and
 * email may be null and are stored as SQL NULL, while companies always passes through the
 * converter.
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

import com.talsatec.b2b.di.service.offline_db.ClientCompanyConverter;
import com.talsatec.b2b.di.service.offline_db.entity.clients.ClientCompanyEntity;
import com.talsatec.b2b.di.service.offline_db.entity.clients.ManagerClientEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access for the manager_client_entity table. The companies list is kept as JSON text through
 * ClientCompanyConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ManagerClientDao_Impl implements ManagerClientDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ManagerClientEntity> __insertionAdapterOfManagerClientEntity;

  // One converter serves both directions: fromList runs on each insert and fromString on each row
  // read, so whatever text one produces the other must be able to parse.
  private final ClientCompanyConverter __clientCompanyConverter = new ClientCompanyConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ManagerClientDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManagerClientEntity = new EntityInsertionAdapter<ManagerClientEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind indexes 1 to 4 used in bind below.
        return "INSERT OR REPLACE INTO `manager_client_entity` (`client_id`,`fullName`,`email`,`companies`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ManagerClientEntity value) {
        stmt.bindLong(1, value.getId());
        // This null check is needed because bindString takes no null. A missing name is written as
        // SQL NULL and comes back as null in the read methods.
        if (value.getFullName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFullName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        // Unlike name and email, the converted companies text has no null branch; the converter's
        // output is bound as it is.
        final String _tmp = __clientCompanyConverter.fromList(value.getCompanies());
        stmt.bindString(4, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM manager_client_entity";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<ManagerClientEntity> list) {
    // Blocking insert: the whole list shares one transaction.
    __db.assertNotSuspendingTransaction();
    // This is the caller's thread, not a CoroutinesRoom executor, so the call blocks until the
    // commit or rollback finishes.
    __db.beginTransaction();
    try {
      // If any entity fails to insert, setTransactionSuccessful is skipped and endTransaction
      // rolls back every row from this call.
      __insertionAdapterOfManagerClientEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared DELETE is taken before the transaction and released in the outer finally,
        // even if the delete throws.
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
    }, continuation);
  }

  @Override
  public Object getClientById(final int clientId,
      final Continuation<? super ManagerClientEntity> continuation) {
    // The id is bound as a parameter rather than placed in the SQL text. For example,
    // getClientById(42) binds 42 at index 1, and LIMIT 1 stops at the first match.
    final String _sql = "SELECT * FROM manager_client_entity WHERE client_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for bindLong, so every int value binds without loss.
    _statement.bindLong(_argIndex, clientId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ManagerClientEntity>() {
      @Override
      public ManagerClientEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCompanies = CursorUtil.getColumnIndexOrThrow(_cursor, "companies");
          final ManagerClientEntity _result;
          // When no row has this client_id, the result is null rather than an exception.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpFullName;
            // This mirrors the null branch in bind: a NULL column becomes null in the entity.
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final List<ClientCompanyEntity> _tmpCompanies;
            final String _tmp;
            // The companies column is read with no isNull check and passed straight to fromString.
            _tmp = _cursor.getString(_cursorIndexOfCompanies);
            _tmpCompanies = __clientCompanyConverter.fromString(_tmp);
            _result = new ManagerClientEntity(_tmpId,_tmpFullName,_tmpEmail,_tmpCompanies);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getMangersClients(
      final Continuation<? super List<ManagerClientEntity>> continuation) {
    // Reads every client with no filter and no ORDER BY. An empty table gives an empty list.
    final String _sql = "SELECT * FROM manager_client_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ManagerClientEntity>>() {
      @Override
      public List<ManagerClientEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCompanies = CursorUtil.getColumnIndexOrThrow(_cursor, "companies");
          // The capacity is taken from the cursor's row count, so the list does not grow while
          // filling.
          final List<ManagerClientEntity> _result = new ArrayList<ManagerClientEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ManagerClientEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final List<ClientCompanyEntity> _tmpCompanies;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCompanies);
            // Each row's text is parsed separately. An exception from fromString ends call, and
            // the finally still closes the cursor and releases the query.
            _tmpCompanies = __clientCompanyConverter.fromString(_tmp);
            _item = new ManagerClientEntity(_tmpId,_tmpFullName,_tmpEmail,_tmpCompanies);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list; the converter is created directly in a field rather than supplied from
  // outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
