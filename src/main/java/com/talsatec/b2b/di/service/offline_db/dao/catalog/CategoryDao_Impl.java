/*
 * Stores and reads category rows in the catalog_category table through Room. Each method takes a
 * Continuation and passes a Callable to CoroutinesRoom.execute, so callers suspend while the work
 * runs on Room's executors. Writes (insert, deleteAll) wrap their statement in a transaction. Each
 * read binds its arguments, runs a SELECT * and maps every cursor row to a CategoryEntity with the
 * same column-by-column conversion, undoing the null and boolean encoding that bind applies on
 * insert. The three tree-building methods hand this DAO to the interface's default bodies, so
 * those bodies can call back into the query methods here.
 */
package com.talsatec.b2b.di.service.offline_db.dao.catalog;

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

import com.talsatec.b2b.di.service.data.CategoryFilter;
import com.talsatec.b2b.di.service.offline_db.entity.catalog.CategoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access for the catalog_category table. The tree walks (recursiveChilds and the two callers
 * of it) are the interface's default bodies, reached through CategoryDao.DefaultImpls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  // Every query and transaction below runs against this database. It is also handed to the adapter
  // and the shared statement so they compile their SQL on the same connection pool.
  private final RoomDatabase __db;

  // Compiles the insert SQL once and reuses it for every entity in every insert call. bind fills
  // it per row.
  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  // Reused DELETE statement. Each acquire must be paired with a release, which deleteAll does in
  // an outer finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the statement helpers; no SQL is compiled or run until the first insert or
  // deleteAll.
  public CategoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE keeps the stored row when the id already exists.
        return "INSERT OR IGNORE INTO `catalog_category` (`id`,`name`,`hash`,`sort`,`type`,`parent_id`,`language_id`,`last`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Bind positions 1 to 8 must match the column order in createQuery above. Reordering either
      // one alone would write values into the wrong columns.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CategoryEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getHash());
        stmt.bindLong(4, value.getSort());
        stmt.bindLong(5, value.getType());
        // parent_id is the only nullable column; NULL marks a top-level category.
        if (value.getParent_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getParent_id());
        }
        stmt.bindLong(7, value.getLanguage_id());
        // SQLite has no boolean type, so last is stored as 1 or 0. The readers turn it back with
        // != 0.
        final int _tmp = value.getLast() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    // Unconditional delete of every category row, for all languages and all levels of the tree.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM catalog_category";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. The true flag makes Room run it on its transaction
  // executor. An empty list commits with no change, and rows whose id already exists are skipped
  // by OR IGNORE rather than updated.
  @Override
  public Object insert(final List<CategoryEntity> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Marking the transaction successful before endTransaction commits every row at once. If
        // any insert throws, endTransaction runs without that mark and the whole batch rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCategoryEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Clears the table inside a transaction. Callers that reload the catalog would call this before
  // insert, because OR IGNORE otherwise keeps stale rows.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction so the outer finally releases it even
        // if beginTransaction or the delete throws.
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

  // Returns the roots of the category tree. The filter uses IS NULL because parent_id = NULL never
  // matches in SQL.
  @Override
  public Object getTopLevelCategories(
      final Continuation<? super List<CategoryEntity>> continuation) {
    final String _sql = "SELECT * FROM catalog_category WHERE parent_id IS NULL";
    // The 0 is the number of bind arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine signals this object, which can abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False means no transaction is opened. A single SELECT needs none, and the read runs on
    // Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CategoryEntity>>() {
      @Override
      public List<CategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once, before the loop. A column missing from the table
          // makes this throw instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
          final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
          // Presized from the row count. A query with no matches returns this empty list, never
          // null.
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpHash;
            _tmpHash = _cursor.getString(_cursorIndexOfHash);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final Long _tmpParent_id;
            // getLong cannot return null, so NULL is checked first. Without this, a top-level row
            // would come back with a numeric parent id and look like a child.
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParent_id = null;
            } else {
              _tmpParent_id = _cursor.getLong(_cursorIndexOfParentId);
            }
            final int _tmpLanguage_id;
            _tmpLanguage_id = _cursor.getInt(_cursorIndexOfLanguageId);
            final boolean _tmpLast;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLast);
            // Any nonzero value reads as true. For example, a stored 1 becomes true and 0 becomes
            // false, matching what bind writes.
            _tmpLast = _tmp != 0;
            _item = new CategoryEntity(_tmpId,_tmpName,_tmpHash,_tmpSort,_tmpType,_tmpParent_id,_tmpLanguage_id,_tmpLast);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and returns the query object to Room's pool. This runs whether
          // mapping succeeds or throws, so no cursor leaks.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns only direct children, one level down. For parentId 5, a grandchild whose parent_id is
  // 7 is not included. Deeper levels come from repeated calls, as recursiveChilds does.
  @Override
  public Object getCategoryChilds(final long parentId,
      final Continuation<? super List<CategoryEntity>> continuation) {
    final String _sql = "SELECT * FROM catalog_category WHERE parent_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound on the caller's thread before the Callable is scheduled. The Callable
    // only reads the already-bound statement.
    _statement.bindLong(_argIndex, parentId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CategoryEntity>>() {
      @Override
      public List<CategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
          final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpHash;
            _tmpHash = _cursor.getString(_cursorIndexOfHash);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final Long _tmpParent_id;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParent_id = null;
            } else {
              _tmpParent_id = _cursor.getLong(_cursorIndexOfParentId);
            }
            final int _tmpLanguage_id;
            _tmpLanguage_id = _cursor.getInt(_cursorIndexOfLanguageId);
            final boolean _tmpLast;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLast);
            _tmpLast = _tmp != 0;
            _item = new CategoryEntity(_tmpId,_tmpName,_tmpHash,_tmpSort,_tmpType,_tmpParent_id,_tmpLanguage_id,_tmpLast);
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

  // Returns a list even though it selects by id. An unknown id gives an empty list rather than
  // null or an exception, so callers check emptiness to detect a miss.
  @Override
  public Object getCategoryById(final long id,
      final Continuation<? super List<CategoryEntity>> continuation) {
    // The id filter ignores parent_id, so both root and child categories can be fetched.
    final String _sql = "SELECT * FROM catalog_category WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CategoryEntity>>() {
      @Override
      public List<CategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
          final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpHash;
            _tmpHash = _cursor.getString(_cursorIndexOfHash);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final Long _tmpParent_id;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParent_id = null;
            } else {
              _tmpParent_id = _cursor.getLong(_cursorIndexOfParentId);
            }
            final int _tmpLanguage_id;
            _tmpLanguage_id = _cursor.getInt(_cursorIndexOfLanguageId);
            final boolean _tmpLast;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLast);
            _tmpLast = _tmp != 0;
            _item = new CategoryEntity(_tmpId,_tmpName,_tmpHash,_tmpSort,_tmpType,_tmpParent_id,_tmpLanguage_id,_tmpLast);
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

  // Runs the same query as getTopLevelCategories and returns the same rows. A change to one filter
  // does not carry over to the other.
  @Override
  public Object getMainProductFilter(final Continuation<? super List<CategoryEntity>> continuation) {
    final String _sql = "SELECT * FROM catalog_category WHERE parent_id IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CategoryEntity>>() {
      @Override
      public List<CategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
          final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpHash;
            _tmpHash = _cursor.getString(_cursorIndexOfHash);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final Long _tmpParent_id;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParent_id = null;
            } else {
              _tmpParent_id = _cursor.getLong(_cursorIndexOfParentId);
            }
            final int _tmpLanguage_id;
            _tmpLanguage_id = _cursor.getInt(_cursorIndexOfLanguageId);
            final boolean _tmpLast;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLast);
            _tmpLast = _tmp != 0;
            _item = new CategoryEntity(_tmpId,_tmpName,_tmpHash,_tmpSort,_tmpType,_tmpParent_id,_tmpLanguage_id,_tmpLast);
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

  // Passes this DAO into the default body, so the recursion's queries run through the methods
  // above.
  @Override
  public Object recursiveChilds(final long parentId,
      final Continuation<? super List<CategoryFilter>> continuation) {
    return CategoryDao.DefaultImpls.recursiveChilds(this, parentId, continuation);
  }

  // Delegates with this DAO as the receiver. The tree is built by the default body from the
  // queries here, not by any SQL in this method.
  @Override
  public Object getAllCategoriesWithChilds(
      final Continuation<? super List<CategoryFilter>> continuation) {
    return CategoryDao.DefaultImpls.getAllCategoriesWithChilds(this, continuation);
  }

  // Same delegation, keyed by id. An id with no stored row reaches the default body unchanged.
  @Override
  public Object getAllItemsById(final long id,
      final Continuation<? super List<CategoryFilter>> continuation) {
    return CategoryDao.DefaultImpls.getAllItemsById(this, id, continuation);
  }

  // No type converters are needed. Every column maps to a primitive, a String or a nullable Long,
  // and booleans are converted by hand.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
