/*
 * Stores and reads tags through Room: insertTags writes a list of tags in one transaction,
 * deleteAll empties the table, and getTagBySlug returns the rows whose slug matches a LIKE
 * pattern. Each public method hands its work to CoroutinesRoom.execute, so it is called from a
 * Kotlin suspend function and answers through the Continuation. Writes pass true for the
 * transaction flag. The read passes false and adds a cancellation signal. The products list
 * becomes text in bind and turns back into a list in getTagBySlug through one shared converter, so
 * both directions rely on the same text format.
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

import com.talsatec.b2b.di.service.offline_db.TagEntityConverter;
import com.talsatec.b2b.di.service.offline_db.entity.catalog.TagEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access for the tag_entity table. A tag's product ids are kept in one text column through
 * TagEntityConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagDao_Impl implements TagDao {
  // The database that every statement, cursor and transaction below runs on.
  private final RoomDatabase __db;

  // Builds the insert statement and binds one tag per row; insertTags runs it once for each
  // element of its list.
  private final EntityInsertionAdapter<TagEntity> __insertionAdapterOfTagEntity;

  // One converter instance serves both the insert binding and the read mapping.
  private final TagEntityConverter __tagEntityConverter = new TagEntityConverter();

  // The DELETE statement is compiled once and lent out through acquire and release, so every
  // acquire in deleteAll has a matching release in a finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TagDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTagEntity = new EntityInsertionAdapter<TagEntity>(__db) {
      @Override
      protected String createQuery() {
        // A plain @Insert aborts on a key clash, so a tag id stored twice fails the whole list.
        return "INSERT OR ABORT INTO `tag_entity` (`id`,`name`,`description`,`slug`,`products`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final TagEntity value) {
        // id and slug are bound without a null check, unlike name, description and products.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindString(4, value.getSlug());
        // The product id list is stored as a single string; a null string from the converter
        // becomes SQL NULL.
        final String _tmp = __tagEntityConverter.intListToString(value.getProducts());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tag_entity";
        return _query;
      }
    };
  }

  @Override
  public Object insertTags(final List<TagEntity> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes in under one transaction. If any row aborts on a duplicate id, the
        // exception skips setTransactionSuccessful and endTransaction rolls back every row already
        // written. For example, with three tags where the third repeats an existing id, none of
        // the three is kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTagEntity.insert(list);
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
        // The statement is acquired before the transaction starts and released in the outer
        // finally, so it goes back even when the delete or the commit throws.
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
  public Object getTagBySlug(final String slug,
      final Continuation<? super List<TagEntity>> continuation) {
    // The slug is bound, not inlined; LIKE still treats % and _ in it as wildcards.
    final String _sql = "SELECT * FROM tag_entity WHERE slug like ?";
    // A pooled query with one argument slot; call releases it after closing the cursor, so it is
    // reused only once the read is over.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null slug binds NULL, and `slug LIKE NULL` is never true in SQL, so the result is an empty
    // list.
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    // Lets cancelling the calling coroutine stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TagEntity>>() {
      @Override
      public List<TagEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups throw if SELECT * does not return all five columns, instead of silently
          // reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
          final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TagEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final List<Integer> _tmpProducts;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProducts)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProducts);
            }
            // If listToIntList returns null, the whole read fails with IllegalStateException, not
            // just this row. The finally still closes the cursor and releases the statement.
            _tmpProducts = __tagEntityConverter.listToIntList(_tmp);
            if (_tmpProducts == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Integer>', but it was NULL.");
            }
            _item = new TagEntity(_tmpId,_tmpName,_tmpDescription,_tmpSlug,_tmpProducts);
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

  // No converters are listed for Room here; TagEntityConverter is created directly in the field
  // above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
