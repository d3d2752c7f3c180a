/*
 * Reads and writes the option lists for catalog filters through Room. Sorting options and
 * availability options are stored lists; each has an INSERT OR REPLACE insert, a delete-all and a
 * read-all. Brands, colours, densities, model SKUs and sizes come from SELECT DISTINCT over the
 * model and product tables. Each of these has a fixed query over all rows and a variant that runs
 * a SimpleSQLiteQuery supplied by the caller, such as one built by the matching
 * xxxSqlRequest(categoryId) method. Every call goes through CoroutinesRoom.execute: writes in a
 * transaction, reads with a cancellation signal.
 */
package com.talsatec.b2b.di.service.offline_db.dao.catalog.filters;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsatec.b2b.di.service.data.SimpleItemStringIdWithIcon;
import com.talsatec.b2b.di.service.offline_db.entity.catalog.filters.CatalogSortingBrandItemEntity;
import com.talsatec.b2b.di.service.offline_db.entity.catalog.filters.CatalogSortingItemEntity;
import com.talsatec.b2b.di.service.offline_db.entity.catalog.filters.FilterColorEntity;
import com.talsatec.b2b.di.service.offline_db.entity.catalog.filters.FilteredAvailableEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access for the catalog filters: the sorting and availability lists live in
 * catalog_sorting_items and filter_available_entity, while brands, colours, densities, sizes and
 * standards are read from catalog_model and catalog_product_entity. The raw queries run the SQL
 * that the interface's default methods build; those methods are reached through
 * CatalogFiltersDao.DefaultImpls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CatalogFiltersDao_Impl implements CatalogFiltersDao {
  // The database shared by every statement, cursor and transaction in this class.
  private final RoomDatabase __db;

  // Insert statement for sorting options, reused for every element of a list.
  private final EntityInsertionAdapter<CatalogSortingItemEntity> __insertionAdapterOfCatalogSortingItemEntity;

  // Insert statement for availability options, reused for every element of a list.
  private final EntityInsertionAdapter<FilteredAvailableEntity> __insertionAdapterOfFilteredAvailableEntity;

  // Compiled once; deleteAllCatalogSorting lends it out with acquire and gives it back with
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCatalogSorting;

  // Compiled once; deleteAllAvailable lends it out with acquire and gives it back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAvailable;

  public CatalogFiltersDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // REPLACE means an existing id is overwritten instead of failing. Inserting ("price", "Price")
    // and later ("price", "Cost") leaves one row named Cost.
    this.__insertionAdapterOfCatalogSortingItemEntity = new EntityInsertionAdapter<CatalogSortingItemEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_sorting_items` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CatalogSortingItemEntity value) {
        // Both columns are bound without a null check, so a sorting item needs a non-null id and
        // name.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getName());
      }
    };
    this.__insertionAdapterOfFilteredAvailableEntity = new EntityInsertionAdapter<FilteredAvailableEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same overwrite-on-id rule as the sorting items.
        return "INSERT OR REPLACE INTO `filter_available_entity` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final FilteredAvailableEntity value) {
        stmt.bindString(1, value.getId());
        // name is the only nullable column of filter_available_entity.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteAllCatalogSorting = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM catalog_sorting_items";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAvailable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM filter_available_entity";
        return _query;
      }
    };
  }

  @Override
  public Object getAllBrands(final Continuation<? super List<CatalogSortingBrandItemEntity>> continuation) {
    // Brands are not kept in a table of their own; each model row carries its brand.
    final String _sql = "SELECT DISTINCT brandId, brand FROM catalog_model ORDER BY brand";
    // No argument slots; the pooled query is released in the finally of call, after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CatalogSortingBrandItemEntity>>() {
      @Override
      public List<CatalogSortingBrandItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          // DISTINCT covers the pair, so one brand name with two different brandIds appears twice,
          // next to each other because of ORDER BY brand.
          final List<CatalogSortingBrandItemEntity> _result = new ArrayList<CatalogSortingBrandItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CatalogSortingBrandItemEntity _item;
            final String _tmpBrandId;
            _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            _item = new CatalogSortingBrandItemEntity(_tmpBrandId,_tmpBrand);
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

  @Override
  public Object getBrands(final SimpleSQLiteQuery query,
      final Continuation<? super List<CatalogSortingBrandItemEntity>> continuation) {
    // No pooled query is acquired here, so the finally only closes the cursor; the
    // SimpleSQLiteQuery stays with the caller.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CatalogSortingBrandItemEntity>>() {
      @Override
      public List<CatalogSortingBrandItemEntity> call() throws Exception {
        // The caller's SQL decides which columns exist. The row converter fills only the fields
        // whose columns it finds by name.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final List<CatalogSortingBrandItemEntity> _result = new ArrayList<CatalogSortingBrandItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CatalogSortingBrandItemEntity _item;
            _item = __entityCursorConverter_comTalsatecB2bDiServiceOfflineDbEntityCatalogFiltersCatalogSortingBrandItemEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllColors(final Continuation<? super List<FilterColorEntity>> continuation) {
    // Colours are read from the products, one row per colour icon and name.
    final String _sql = "SELECT DISTINCT colorSrc, originalColor FROM catalog_product_entity ORDER BY originalColor";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FilterColorEntity>>() {
      @Override
      public List<FilterColorEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfColorSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSrc");
          final int _cursorIndexOfOriginalColor = CursorUtil.getColumnIndexOrThrow(_cursor, "originalColor");
          final List<FilterColorEntity> _result = new ArrayList<FilterColorEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FilterColorEntity _item;
            final String _tmpColorSrc;
            _tmpColorSrc = _cursor.getString(_cursorIndexOfColorSrc);
            final String _tmpOriginalColor;
            _tmpOriginalColor = _cursor.getString(_cursorIndexOfOriginalColor);
            _item = new FilterColorEntity(_tmpColorSrc,_tmpOriginalColor);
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

  // The rows map to SimpleItemStringIdWithIcon through the columns id, name and icon, not colorSrc
  // and originalColor. The caller's query has to name its columns that way, or those fields come
  // back null.
  @Override
  public Object getColors(final SimpleSQLiteQuery query,
      final Continuation<? super List<SimpleItemStringIdWithIcon>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SimpleItemStringIdWithIcon>>() {
      @Override
      public List<SimpleItemStringIdWithIcon> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final List<SimpleItemStringIdWithIcon> _result = new ArrayList<SimpleItemStringIdWithIcon>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SimpleItemStringIdWithIcon _item;
            _item = __entityCursorConverter_comTalsatecB2bDiServiceDataSimpleItemStringIdWithIcon(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCatalogSorting(final Continuation<? super List<CatalogSortingItemEntity>> continuation) {
    // Without ORDER BY, the list comes back in whatever order SQLite returns the rows.
    final String _sql = "SELECT * FROM catalog_sorting_items";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CatalogSortingItemEntity>>() {
      @Override
      public List<CatalogSortingItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<CatalogSortingItemEntity> _result = new ArrayList<CatalogSortingItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CatalogSortingItemEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new CatalogSortingItemEntity(_tmpId,_tmpName);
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

  @Override
  public Object deleteAllCatalogSorting(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Released in the outer finally so the shared statement returns even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCatalogSorting.acquire();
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
          __preparedStmtOfDeleteAllCatalogSorting.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCatalogSorting(final List<CatalogSortingItemEntity> list,
      final Continuation<? super Unit> continuation) {
    // deleteAllCatalogSorting and insertCatalogSorting each run in their own transaction, so
    // calling one after the other does not make the pair atomic. A reader between the two calls
    // sees an empty table.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // With REPLACE, a repeated id inside the list does not abort the transaction; the later
          // element wins.
          __insertionAdapterOfCatalogSortingItemEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllAvailable(final Continuation<? super List<FilteredAvailableEntity>> continuation) {
    final String _sql = "SELECT * FROM filter_available_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FilteredAvailableEntity>>() {
      @Override
      public List<FilteredAvailableEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // An empty table gives an empty list, not null.
          final List<FilteredAvailableEntity> _result = new ArrayList<FilteredAvailableEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FilteredAvailableEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new FilteredAvailableEntity(_tmpId,_tmpName);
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

  @Override
  public Object deleteAllAvailable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, transaction and release order as the other delete-all methods.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAvailable.acquire();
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
          __preparedStmtOfDeleteAllAvailable.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAvailable(final List<FilteredAvailableEntity> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction for the whole list: an error on any row rolls back the rows written
          // before it.
          __insertionAdapterOfFilteredAvailableEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllDensity(final Continuation<? super List<String>> continuation) {
    // Rows whose density is NULL or '' are filtered out, so this list holds no null or empty
    // entries; values are sorted as text.
    final String _sql = "SELECT DISTINCT density FROM catalog_model WHERE density IS NOT NULL AND density != '' ORDER BY density";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // The query returns one column, so it is read by position 0.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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

  @Override
  public Object getDensity(final SimpleSQLiteQuery query,
      final Continuation<? super List<String>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // Only the first column of the caller's query is read; a NULL there becomes a null element
        // in the list.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllSkuMf(final Continuation<? super List<String>> continuation) {
    // model_sku is not filtered for NULL. In SQLite, NULL sorts before every other value in
    // ascending order, so a NULL model_sku shows up once, as the first element.
    final String _sql = "SELECT DISTINCT model_sku FROM catalog_model ORDER BY model_sku";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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

  @Override
  public Object getSkuMfs(final SimpleSQLiteQuery query,
      final Continuation<? super List<String>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllSizes(final Continuation<? super List<String>> continuation) {
    // size is not filtered either: a NULL or empty size becomes its own entry. Text ordering puts
    // "10" before "9".
    final String _sql = "SELECT DISTINCT size FROM catalog_product_entity ORDER BY size";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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

  @Override
  public Object getSize(final SimpleSQLiteQuery query,
      final Continuation<? super List<String>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // As with the other raw readers, only column 0 of the caller's query is used.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  @Override
  public SimpleSQLiteQuery brandSqlRequest(final long categoryId) {
    // Delegates to the interface's default implementation, passing this DAO as the receiver; the
    // same holds for the four request builders below.
    return CatalogFiltersDao.DefaultImpls.brandSqlRequest(this, categoryId);
  }

  @Override
  public SimpleSQLiteQuery colorsSqlRequest(final long categoryId) {
    return CatalogFiltersDao.DefaultImpls.colorsSqlRequest(this, categoryId);
  }

  @Override
  public SimpleSQLiteQuery densitySqlRequest(final long categoryId) {
    return CatalogFiltersDao.DefaultImpls.densitySqlRequest(this, categoryId);
  }

  @Override
  public SimpleSQLiteQuery skuMfSqlRequest(final long categoryId) {
    return CatalogFiltersDao.DefaultImpls.skuMfSqlRequest(this, categoryId);
  }

  @Override
  public SimpleSQLiteQuery sizeSqlRequest(final long categoryId) {
    return CatalogFiltersDao.DefaultImpls.sizeSqlRequest(this, categoryId);
  }

  // No type converters are needed for these entities.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Called by getBrands once for each row. The column indexes are looked up again on every call,
  // because the method receives only the cursor.
  private CatalogSortingBrandItemEntity __entityCursorConverter_comTalsatecB2bDiServiceOfflineDbEntityCatalogFiltersCatalogSortingBrandItemEntity(
      final Cursor cursor) {
    // A raw query may leave a column out; getColumnIndex then gives -1 and the field stays null.
    final int _cursorIndexOfBrandId = CursorUtil.getColumnIndex(cursor, "brandId");
    final int _cursorIndexOfBrand = CursorUtil.getColumnIndex(cursor, "brand");
    final CatalogSortingBrandItemEntity _entity;
    final String _tmpBrandId;
    if (_cursorIndexOfBrandId == -1) {
      _tmpBrandId = null;
    } else {
      _tmpBrandId = cursor.getString(_cursorIndexOfBrandId);
    }
    final String _tmpBrand;
    if (_cursorIndexOfBrand == -1) {
      _tmpBrand = null;
    } else {
      _tmpBrand = cursor.getString(_cursorIndexOfBrand);
    }
    _entity = new CatalogSortingBrandItemEntity(_tmpBrandId,_tmpBrand);
    return _entity;
  }

  // Called by getColors for each row. Each field is null when its column is absent or holds NULL.
  // For example, a query that selects only `originalColor AS name` yields items whose id and icon
  // are both null.
  private SimpleItemStringIdWithIcon __entityCursorConverter_comTalsatecB2bDiServiceDataSimpleItemStringIdWithIcon(
      final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfIcon = CursorUtil.getColumnIndex(cursor, "icon");
    final SimpleItemStringIdWithIcon _entity;
    final String _tmpId;
    if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getString(_cursorIndexOfId);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpIcon;
    if (_cursorIndexOfIcon == -1 || cursor.isNull(_cursorIndexOfIcon)) {
      _tmpIcon = null;
    } else {
      _tmpIcon = cursor.getString(_cursorIndexOfIcon);
    }
    _entity = new SimpleItemStringIdWithIcon(_tmpId,_tmpName,_tmpIcon);
    return _entity;
  }
}
