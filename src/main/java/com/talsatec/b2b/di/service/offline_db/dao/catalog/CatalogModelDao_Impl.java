/*
 * Stores and reads catalog model rows for offline use through Room on SQLite, and also fetches
 * single rows from the category table. A write flattens each ModelEntity into 43 bound parameters
 * through one shared insertion adapter, and the converter fields turn badges, categories,
 * currency, images, photos and id lists into strings. Each read reverses that mapping column by
 * column back into a ModelEntity, with its embedded ModelSearchFilterEntity. Every database call
 * runs inside CoroutinesRoom.execute, so callers suspend on a Continuation. Fixed queries use
 * pooled statements that are released in finally blocks. Dynamic catalog queries arrive as a
 * SimpleSQLiteQuery from the interface's default sqlFromRequest bodies, and a tolerant row
 * converter fills defaults for columns the query leaves out.
 */
package com.talsatec.b2b.di.service.offline_db.dao.catalog;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsatec.b2b.di.service.api.requests.CatalogModelsRequest;
import com.talsatec.b2b.di.service.data.Currency;
import com.talsatec.b2b.di.service.data.ModelBadge;
import com.talsatec.b2b.di.service.data.ModelImages;
import com.talsatec.b2b.di.service.data.ModelPhoto;
import com.talsatec.b2b.di.service.offline_db.BadgeListConverter;
import com.talsatec.b2b.di.service.offline_db.CategoriesConverter;
import com.talsatec.b2b.di.service.offline_db.CurrencyConverter;
import com.talsatec.b2b.di.service.offline_db.ImagesConverter;
import com.talsatec.b2b.di.service.offline_db.LongMutableListConvert;
import com.talsatec.b2b.di.service.offline_db.PhotosListConverter;
import com.talsatec.b2b.di.service.offline_db.entity.catalog.CategoryEntity;
import com.talsatec.b2b.di.service.offline_db.entity.catalog.ModelEntity;
import com.talsatec.b2b.di.service.offline_db.entity.catalog.ModelSearchFilterEntity;
import com.talsatec.b2b.di.service.offline_db.entity.catalog.TagEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each instance holds one database, one insertion adapter, one shared delete statement and a set
 * of converter objects, and every call reuses them. No static state is kept, so two DAOs over the
 * same database share only the database itself.
 */
public final class CatalogModelDao_Impl implements CatalogModelDao {
  /**
   * Database that every statement, query and transaction in this class runs against; insert and
   * deleteAll also call its beginTransaction, setTransactionSuccessful and endTransaction
   * directly.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call; it owns the INSERT text and the
   * bind routine that maps one ModelEntity onto the statement's parameters.
   */
  private final EntityInsertionAdapter<ModelEntity> __insertionAdapterOfModelEntity;

  /**
   * The converters are plain instances created with the DAO and shared by the write path and all
   * three read paths, so a change to one converter's string format affects both storing and
   * loading.
   */
  private final BadgeListConverter __badgeListConverter = new BadgeListConverter();

  private final CategoriesConverter __categoriesConverter = new CategoriesConverter();

  private final CurrencyConverter __currencyConverter = new CurrencyConverter();

  private final ImagesConverter __imagesConverter = new ImagesConverter();

  private final PhotosListConverter __photosListConverter = new PhotosListConverter();

  /**
   * Handles the categoriesIds column; unlike the other converters, both directions call it only
   * after the code has ruled out null.
   */
  private final LongMutableListConvert __longMutableListConvert = new LongMutableListConvert();

  /**
   * Reusable DELETE statement; callers must pair each acquire with a release, which deleteAll does
   * in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only wires up the adapter and the delete statement; no SQL is executed here.
   */
  public CatalogModelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModelEntity = new EntityInsertionAdapter<ModelEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column names and the 43 placeholders must stay in the same order as the bind indices
        // below, from catalog_model_id at position 1 to model_search_filter_entity_name at
        // position 43. With OR REPLACE, a row that conflicts on a key or unique constraint is
        // deleted and the new row is written, so inserting a model again overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `catalog_model` (`catalog_model_id`,`catalog_name`,`badge`,`boxQuantity`,`gpQuantity`,`brand`,`brandId`,`category`,`categories`,`density`,`currency`,`description`,`full_description`,`groupCode`,`images`,`material`,`modelCode`,`oldPrice`,`patternCode`,`photos`,`price`,`retail`,`retailMax`,`categoriesIds`,`model_sku`,`skuNumber`,`typeCode`,`product_count_available`,`product_count_delay`,`color`,`isShowColorName`,`updatedSort`,`isOutlet`,`isPreorder`,`categoryGroup`,`updated`,`brand_index`,`priority`,`isHonestSign`,`productColorCode`,`photoPackage`,`id`,`model_search_filter_entity_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills parameters 1 to 43 from one entity. Nullable fields are checked and bound as NULL
      // when absent. Primitive fields are bound directly. Converted fields are first turned into a
      // String, and a null result from a converter is stored as NULL.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ModelEntity entity) {
        // Position 1 is catalog_model_id; a null id is stored as NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // The badge list becomes one text column; whatever string the converter returns, or null,
        // decides what lands in column 3.
        final String _tmp = __badgeListConverter.fromBadgeList(entity.getBadge());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // Box and gp quantities are Integer on the entity and go through bindLong, so they are
        // stored as SQLite integers or NULL.
        if (entity.getBoxQuantity() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getBoxQuantity());
        }
        if (entity.getGpQuantity() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getGpQuantity());
        }
        if (entity.getBrand() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getBrand());
        }
        if (entity.getBrandId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBrandId());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCategory());
        }
        // Categories are serialised to one string; reads later require the converter to return a
        // non-null list for this column.
        final String _tmp_1 = __categoriesConverter.fromCategories(entity.getCategories());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_1);
        }
        if (entity.getDensity() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDensity());
        }
        // Currency is stored as the converter's string form and rebuilt by the matching fromString
        // on every read path.
        final String _tmp_2 = __currencyConverter.fromCurrency(entity.getCurrency());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_2);
        }
        if (entity.getDescription() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDescription());
        }
        if (entity.getFull_description() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getFull_description());
        }
        if (entity.getGroupCode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getGroupCode());
        }
        // The whole images object is kept in a single text column, column 15.
        final String _tmp_3 = __imagesConverter.fromImages(entity.getImages());
        if (_tmp_3 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_3);
        }
        if (entity.getMaterial() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getMaterial());
        }
        // modelCode is an Integer widened to long for binding; reads bring it back with getInt.
        if (entity.getModelCode() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getModelCode());
        }
        // Prices are Float on the entity, but they are bound through bindDouble. The float widens
        // exactly, and reads narrow it back with getFloat, so 19.99f written here reads back as
        // 19.99f.
        if (entity.getOldPrice() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getOldPrice());
        }
        if (entity.getPatternCode() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPatternCode());
        }
        // Photos use their own list converter; every read path throws if that converter turns the
        // stored value into null.
        final String _tmp_4 = __photosListConverter.fromPhotosList(entity.getPhotos());
        if (_tmp_4 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_4);
        }
        if (entity.getPrice() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getPrice());
        }
        if (entity.getRetail() == null) {
          statement.bindNull(22);
        } else {
          statement.bindDouble(22, entity.getRetail());
        }
        if (entity.getRetailMax() == null) {
          statement.bindNull(23);
        } else {
          statement.bindDouble(23, entity.getRetailMax());
        }
        // Unlike the other converted columns, categoriesIds is checked before conversion, so
        // fromList only receives a non-null list, and a null list goes straight to NULL.
        final String _tmp_5;
        if (entity.getCategoriesIds() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = __longMutableListConvert.fromList(entity.getCategoriesIds());
        }
        if (_tmp_5 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_5);
        }
        // getSku fills the column named model_sku, not a column called sku; the read paths look it
        // up by that same name.
        if (entity.getSku() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getSku());
        }
        if (entity.getSkuNumber() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSkuNumber());
        }
        if (entity.getTypeCode() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getTypeCode());
        }
        // Count available is a primitive int on this path, so a zero count is stored as 0 and
        // never as NULL.
        statement.bindLong(28, entity.getCountAvailable());
        if (entity.getCountDelay() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getCountDelay());
        }
        if (entity.getColor() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getColor());
        }
        // A nullable Boolean maps to three stored states: null becomes NULL, true becomes 1 and
        // false becomes 0. The read paths turn any non-zero value back into true.
        final Integer _tmp_6;
        if (entity.isShowColorName() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.isShowColorName() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, _tmp_6);
        }
        // From here to column 38 the values come from non-null entity fields and are bound without
        // checks. updated goes through bindString, so the entity must carry a non-null string
        // there.
        statement.bindLong(32, entity.getUpdatedSort());
        // Primitive flags are stored as 1 or 0, so isOutlet and isPreorder are never NULL in the
        // table.
        final int _tmp_7 = entity.isOutlet() ? 1 : 0;
        statement.bindLong(33, _tmp_7);
        final int _tmp_8 = entity.isPreorder() ? 1 : 0;
        statement.bindLong(34, _tmp_8);
        statement.bindLong(35, entity.getCategoryGroup());
        statement.bindString(36, entity.getUpdated());
        statement.bindLong(37, entity.getBrand_index());
        statement.bindLong(38, entity.getPriority());
        final Integer _tmp_9;
        // isHonestSign follows the same three-state encoding as isShowColorName and is stored in
        // column 39.
        if (entity.isHonestSign() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = entity.isHonestSign() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, _tmp_9);
        }
        if (entity.getProductColorCode() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getProductColorCode());
        }
        // photoPackage is a List of String like categories, and it goes through the same
        // categories converter; both reads then require a non-null result.
        final String _tmp_10 = __categoriesConverter.fromCategories(entity.getPhotoPackage());
        if (_tmp_10 == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, _tmp_10);
        }
        // The embedded filter object is dereferenced with no null check, so every entity passed in
        // must carry a ModelSearchFilterEntity. Its id and name fill the last two columns, id and
        // model_search_filter_entity_name.
        final ModelSearchFilterEntity _tmpFilterSearch = entity.getFilterSearch();
        if (_tmpFilterSearch.getId() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, _tmpFilterSearch.getId());
        }
        if (_tmpFilterSearch.getName() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, _tmpFilterSearch.getName());
        }
      }
    };
    // Statement with no parameters; executing it removes every row of catalog_model.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM catalog_model";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list inside one transaction. If any bind or insert throws, endTransaction
   * runs without setTransactionSuccessful, so every row of this call is rolled back. An empty list
   * commits an empty transaction and changes nothing.
   */
  @Override
  public Object insert(final List<ModelEntity> list,
      final Continuation<? super Unit> continuation) {
    // The true argument tells CoroutinesRoom the block needs a transaction. The caller suspends
    // until the callable returns, and Unit comes back through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and executes once per element in list order, so with duplicate keys
          // in one list the last element wins under OR REPLACE.
          __insertionAdapterOfModelEntity.insert(list);
          // Marking success must come after the insert and before the finally block; without it,
          // endTransaction rolls back.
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
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the shared slot even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is ignored, and the method only signals completion with
            // Unit.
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

  /**
   * Looks up one model by catalog_model_id and returns null when no row matches; if several rows
   * matched, only the first would be used.
   */
  @Override
  public Object getModelById(final long modelId, final Continuation<? super ModelEntity> continuation) {
    final String _sql = "SELECT * FROM catalog_model WHERE catalog_model_id = ?";
    // Pooled query sized for one argument; it is released in the finally after the cursor closes,
    // so the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, modelId);
    // The signal lets CoroutinesRoom cancel the running query when the awaiting coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ModelEntity>() {
      @Override
      @Nullable
      public ModelEntity call() throws Exception {
        // maybeCopy is false, so the rows are read straight from this cursor instead of being
        // copied into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved by name once before the row is read. getColumnIndexOrThrow
          // fails with IllegalArgumentException if any name is missing, so these names must match
          // the table schema.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_model_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_name");
          final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
          final int _cursorIndexOfBoxQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "boxQuantity");
          final int _cursorIndexOfGpQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "gpQuantity");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfDensity = CursorUtil.getColumnIndexOrThrow(_cursor, "density");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFullDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "full_description");
          final int _cursorIndexOfGroupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "groupCode");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfMaterial = CursorUtil.getColumnIndexOrThrow(_cursor, "material");
          final int _cursorIndexOfModelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "modelCode");
          final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
          final int _cursorIndexOfPatternCode = CursorUtil.getColumnIndexOrThrow(_cursor, "patternCode");
          final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfRetail = CursorUtil.getColumnIndexOrThrow(_cursor, "retail");
          final int _cursorIndexOfRetailMax = CursorUtil.getColumnIndexOrThrow(_cursor, "retailMax");
          final int _cursorIndexOfCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesIds");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "model_sku");
          final int _cursorIndexOfSkuNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "skuNumber");
          final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "typeCode");
          final int _cursorIndexOfCountAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "product_count_available");
          final int _cursorIndexOfCountDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "product_count_delay");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIsShowColorName = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowColorName");
          final int _cursorIndexOfUpdatedSort = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedSort");
          final int _cursorIndexOfIsOutlet = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutlet");
          final int _cursorIndexOfIsPreorder = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreorder");
          final int _cursorIndexOfCategoryGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryGroup");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfBrandIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_index");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfIsHonestSign = CursorUtil.getColumnIndexOrThrow(_cursor, "isHonestSign");
          final int _cursorIndexOfProductColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productColorCode");
          final int _cursorIndexOfPhotoPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPackage");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "model_search_filter_entity_name");
          final ModelEntity _result;
          // An empty result makes moveToFirst false, and _result becomes null instead of an
          // entity.
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final List<ModelBadge> _tmpBadge;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBadge)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBadge);
            }
            // When the column is NULL the converter receives null, and whatever it returns, null
            // included, is stored on the entity unchanged.
            _tmpBadge = __badgeListConverter.fromString(_tmp);
            final Integer _tmpBoxQuantity;
            if (_cursor.isNull(_cursorIndexOfBoxQuantity)) {
              _tmpBoxQuantity = null;
            } else {
              _tmpBoxQuantity = _cursor.getInt(_cursorIndexOfBoxQuantity);
            }
            final Integer _tmpGpQuantity;
            if (_cursor.isNull(_cursorIndexOfGpQuantity)) {
              _tmpGpQuantity = null;
            } else {
              _tmpGpQuantity = _cursor.getInt(_cursorIndexOfGpQuantity);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpBrandId;
            if (_cursor.isNull(_cursorIndexOfBrandId)) {
              _tmpBrandId = null;
            } else {
              _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final List<String> _tmpCategories;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
            }
            // A NULL categories column is passed to the converter as null. If the converter also
            // returns null, the read stops with IllegalStateException and no entity is built.
            _tmpCategories = __categoriesConverter.fromString(_tmp_1);
            if (_tmpCategories == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            }
            final String _tmpDensity;
            if (_cursor.isNull(_cursorIndexOfDensity)) {
              _tmpDensity = null;
            } else {
              _tmpDensity = _cursor.getString(_cursorIndexOfDensity);
            }
            final Currency _tmpCurrency;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCurrency);
            }
            _tmpCurrency = __currencyConverter.fromString(_tmp_2);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpFull_description;
            if (_cursor.isNull(_cursorIndexOfFullDescription)) {
              _tmpFull_description = null;
            } else {
              _tmpFull_description = _cursor.getString(_cursorIndexOfFullDescription);
            }
            final String _tmpGroupCode;
            if (_cursor.isNull(_cursorIndexOfGroupCode)) {
              _tmpGroupCode = null;
            } else {
              _tmpGroupCode = _cursor.getString(_cursorIndexOfGroupCode);
            }
            final ModelImages _tmpImages;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfImages);
            }
            _tmpImages = __imagesConverter.fromString(_tmp_3);
            final String _tmpMaterial;
            if (_cursor.isNull(_cursorIndexOfMaterial)) {
              _tmpMaterial = null;
            } else {
              _tmpMaterial = _cursor.getString(_cursorIndexOfMaterial);
            }
            final Integer _tmpModelCode;
            if (_cursor.isNull(_cursorIndexOfModelCode)) {
              _tmpModelCode = null;
            } else {
              _tmpModelCode = _cursor.getInt(_cursorIndexOfModelCode);
            }
            // REAL values are narrowed with getFloat to match the entity's Float prices.
            final Float _tmpOldPrice;
            if (_cursor.isNull(_cursorIndexOfOldPrice)) {
              _tmpOldPrice = null;
            } else {
              _tmpOldPrice = _cursor.getFloat(_cursorIndexOfOldPrice);
            }
            final String _tmpPatternCode;
            if (_cursor.isNull(_cursorIndexOfPatternCode)) {
              _tmpPatternCode = null;
            } else {
              _tmpPatternCode = _cursor.getString(_cursorIndexOfPatternCode);
            }
            final List<ModelPhoto> _tmpPhotos;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPhotos);
            }
            // Photos must convert to a non-null list, or the whole lookup fails with
            // IllegalStateException.
            _tmpPhotos = __photosListConverter.fromString(_tmp_4);
            if (_tmpPhotos == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.talsatec.b2b.di.service.data.ModelPhoto>', but it was NULL.");
            }
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            final Float _tmpRetail;
            if (_cursor.isNull(_cursorIndexOfRetail)) {
              _tmpRetail = null;
            } else {
              _tmpRetail = _cursor.getFloat(_cursorIndexOfRetail);
            }
            final Float _tmpRetailMax;
            if (_cursor.isNull(_cursorIndexOfRetailMax)) {
              _tmpRetailMax = null;
            } else {
              _tmpRetailMax = _cursor.getFloat(_cursorIndexOfRetailMax);
            }
            final List<Long> _tmpCategoriesIds;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCategoriesIds)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCategoriesIds);
            }
            // A NULL categoriesIds column skips the converter and leaves the list null, mirroring
            // the null check on the write side.
            if (_tmp_5 == null) {
              _tmpCategoriesIds = null;
            } else {
              _tmpCategoriesIds = __longMutableListConvert.fromString(_tmp_5);
            }
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final String _tmpSkuNumber;
            if (_cursor.isNull(_cursorIndexOfSkuNumber)) {
              _tmpSkuNumber = null;
            } else {
              _tmpSkuNumber = _cursor.getString(_cursorIndexOfSkuNumber);
            }
            final Integer _tmpTypeCode;
            if (_cursor.isNull(_cursorIndexOfTypeCode)) {
              _tmpTypeCode = null;
            } else {
              _tmpTypeCode = _cursor.getInt(_cursorIndexOfTypeCode);
            }
            // Count available, updatedSort, the two flags, categoryGroup, updated, brand_index and
            // priority are read with no NULL test, because the entity holds them as non-null
            // values.
            final int _tmpCountAvailable;
            _tmpCountAvailable = _cursor.getInt(_cursorIndexOfCountAvailable);
            final Integer _tmpCountDelay;
            if (_cursor.isNull(_cursorIndexOfCountDelay)) {
              _tmpCountDelay = null;
            } else {
              _tmpCountDelay = _cursor.getInt(_cursorIndexOfCountDelay);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final Boolean _tmpIsShowColorName;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsShowColorName)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsShowColorName);
            }
            if (_tmp_6 == null) {
              _tmpIsShowColorName = null;
            } else {
              // Any non-zero integer counts as true, so 1 and 2 both give true and 0 gives false;
              // a NULL column keeps the Boolean null.
              _tmpIsShowColorName = _tmp_6 != 0;
            }
            final long _tmpUpdatedSort;
            _tmpUpdatedSort = _cursor.getLong(_cursorIndexOfUpdatedSort);
            final boolean _tmpIsOutlet;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsOutlet);
            _tmpIsOutlet = _tmp_7 != 0;
            final boolean _tmpIsPreorder;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsPreorder);
            _tmpIsPreorder = _tmp_8 != 0;
            final int _tmpCategoryGroup;
            _tmpCategoryGroup = _cursor.getInt(_cursorIndexOfCategoryGroup);
            final String _tmpUpdated;
            _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
            final int _tmpBrand_index;
            _tmpBrand_index = _cursor.getInt(_cursorIndexOfBrandIndex);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final Boolean _tmpIsHonestSign;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsHonestSign)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsHonestSign);
            }
            if (_tmp_9 == null) {
              _tmpIsHonestSign = null;
            } else {
              _tmpIsHonestSign = _tmp_9 != 0;
            }
            final String _tmpProductColorCode;
            if (_cursor.isNull(_cursorIndexOfProductColorCode)) {
              _tmpProductColorCode = null;
            } else {
              _tmpProductColorCode = _cursor.getString(_cursorIndexOfProductColorCode);
            }
            final List<String> _tmpPhotoPackage;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPhotoPackage)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPhotoPackage);
            }
            // photoPackage reuses the categories converter and carries the same non-null
            // requirement, so a NULL column must still convert to a list.
            _tmpPhotoPackage = __categoriesConverter.fromString(_tmp_10);
            if (_tmpPhotoPackage == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            }
            final String _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
            }
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfName_1)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
            }
            // The last two columns are regrouped into the embedded filter object, which is created
            // even when both of its values are null.
            final ModelSearchFilterEntity _tmpFilterSearch = new ModelSearchFilterEntity(_tmpId_1,_tmpName_1);
            // Arguments follow the ModelEntity constructor order, not the column order. The filter
            // object comes right after skuNumber here, although its two columns are the last ones
            // in the table.
            _result = new ModelEntity(_tmpId,_tmpName,_tmpBadge,_tmpBoxQuantity,_tmpGpQuantity,_tmpBrand,_tmpBrandId,_tmpCategory,_tmpCategories,_tmpDensity,_tmpCurrency,_tmpDescription,_tmpFull_description,_tmpGroupCode,_tmpImages,_tmpMaterial,_tmpModelCode,_tmpOldPrice,_tmpPatternCode,_tmpPhotos,_tmpPrice,_tmpRetail,_tmpRetailMax,_tmpCategoriesIds,_tmpSku,_tmpSkuNumber,_tmpFilterSearch,_tmpTypeCode,_tmpCountAvailable,_tmpCountDelay,_tmpColor,_tmpIsShowColorName,_tmpUpdatedSort,_tmpIsOutlet,_tmpIsPreorder,_tmpCategoryGroup,_tmpUpdated,_tmpBrand_index,_tmpPriority,_tmpIsHonestSign,_tmpProductColorCode,_tmpPhotoPackage);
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

  /**
   * Finds models that own a product with the given barcode by joining catalog_product_entity on
   * modelId. GROUP BY on the model id folds several matching products of one model into a single
   * row, so each model appears once. No match gives an empty list, not null.
   */
  @Override
  public Object getModelsByBarcode(final String barcode,
      final Continuation<? super List<ModelEntity>> continuation) {
    // SELECT * returns the columns of both joined tables, and the index lookups below pick the
    // model's columns by name.
    final String _sql = "SELECT * FROM catalog_model INNER JOIN catalog_product_entity ON catalog_model.catalog_model_id = catalog_product_entity.modelId WHERE product_barcode = ? GROUP BY catalog_model.catalog_model_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, barcode);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ModelEntity>>() {
      @Override
      @NonNull
      public List<ModelEntity> call() throws Exception {
        // Same cursor handling as getModelById; the statement goes back to the pool in the finally
        // block after the cursor closes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_model_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_name");
          final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
          final int _cursorIndexOfBoxQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "boxQuantity");
          final int _cursorIndexOfGpQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "gpQuantity");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfDensity = CursorUtil.getColumnIndexOrThrow(_cursor, "density");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFullDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "full_description");
          final int _cursorIndexOfGroupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "groupCode");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfMaterial = CursorUtil.getColumnIndexOrThrow(_cursor, "material");
          final int _cursorIndexOfModelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "modelCode");
          final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
          final int _cursorIndexOfPatternCode = CursorUtil.getColumnIndexOrThrow(_cursor, "patternCode");
          final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfRetail = CursorUtil.getColumnIndexOrThrow(_cursor, "retail");
          final int _cursorIndexOfRetailMax = CursorUtil.getColumnIndexOrThrow(_cursor, "retailMax");
          final int _cursorIndexOfCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesIds");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "model_sku");
          final int _cursorIndexOfSkuNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "skuNumber");
          final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "typeCode");
          final int _cursorIndexOfCountAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "product_count_available");
          final int _cursorIndexOfCountDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "product_count_delay");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIsShowColorName = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowColorName");
          final int _cursorIndexOfUpdatedSort = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedSort");
          final int _cursorIndexOfIsOutlet = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutlet");
          final int _cursorIndexOfIsPreorder = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreorder");
          final int _cursorIndexOfCategoryGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryGroup");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfBrandIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_index");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfIsHonestSign = CursorUtil.getColumnIndexOrThrow(_cursor, "isHonestSign");
          final int _cursorIndexOfProductColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productColorCode");
          final int _cursorIndexOfPhotoPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPackage");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "model_search_filter_entity_name");
          // The list is presized to the cursor's row count, so it never grows while rows are
          // added.
          final List<ModelEntity> _result = new ArrayList<ModelEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once, the first
          // one included.
          while (_cursor.moveToNext()) {
            final ModelEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final List<ModelBadge> _tmpBadge;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBadge)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBadge);
            }
            // Badge conversion matches the single-model read, so each entity in the list decodes
            // the same way as one fetched by id.
            _tmpBadge = __badgeListConverter.fromString(_tmp);
            final Integer _tmpBoxQuantity;
            if (_cursor.isNull(_cursorIndexOfBoxQuantity)) {
              _tmpBoxQuantity = null;
            } else {
              _tmpBoxQuantity = _cursor.getInt(_cursorIndexOfBoxQuantity);
            }
            final Integer _tmpGpQuantity;
            if (_cursor.isNull(_cursorIndexOfGpQuantity)) {
              _tmpGpQuantity = null;
            } else {
              _tmpGpQuantity = _cursor.getInt(_cursorIndexOfGpQuantity);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpBrandId;
            if (_cursor.isNull(_cursorIndexOfBrandId)) {
              _tmpBrandId = null;
            } else {
              _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final List<String> _tmpCategories;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
            }
            // A single row whose categories convert to null aborts the whole call with
            // IllegalStateException, and the models already read are discarded.
            _tmpCategories = __categoriesConverter.fromString(_tmp_1);
            if (_tmpCategories == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            }
            final String _tmpDensity;
            if (_cursor.isNull(_cursorIndexOfDensity)) {
              _tmpDensity = null;
            } else {
              _tmpDensity = _cursor.getString(_cursorIndexOfDensity);
            }
            final Currency _tmpCurrency;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCurrency);
            }
            _tmpCurrency = __currencyConverter.fromString(_tmp_2);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpFull_description;
            if (_cursor.isNull(_cursorIndexOfFullDescription)) {
              _tmpFull_description = null;
            } else {
              _tmpFull_description = _cursor.getString(_cursorIndexOfFullDescription);
            }
            final String _tmpGroupCode;
            if (_cursor.isNull(_cursorIndexOfGroupCode)) {
              _tmpGroupCode = null;
            } else {
              _tmpGroupCode = _cursor.getString(_cursorIndexOfGroupCode);
            }
            final ModelImages _tmpImages;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfImages);
            }
            _tmpImages = __imagesConverter.fromString(_tmp_3);
            final String _tmpMaterial;
            if (_cursor.isNull(_cursorIndexOfMaterial)) {
              _tmpMaterial = null;
            } else {
              _tmpMaterial = _cursor.getString(_cursorIndexOfMaterial);
            }
            final Integer _tmpModelCode;
            if (_cursor.isNull(_cursorIndexOfModelCode)) {
              _tmpModelCode = null;
            } else {
              _tmpModelCode = _cursor.getInt(_cursorIndexOfModelCode);
            }
            final Float _tmpOldPrice;
            if (_cursor.isNull(_cursorIndexOfOldPrice)) {
              _tmpOldPrice = null;
            } else {
              _tmpOldPrice = _cursor.getFloat(_cursorIndexOfOldPrice);
            }
            final String _tmpPatternCode;
            if (_cursor.isNull(_cursorIndexOfPatternCode)) {
              _tmpPatternCode = null;
            } else {
              _tmpPatternCode = _cursor.getString(_cursorIndexOfPatternCode);
            }
            final List<ModelPhoto> _tmpPhotos;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPhotos);
            }
            _tmpPhotos = __photosListConverter.fromString(_tmp_4);
            if (_tmpPhotos == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.talsatec.b2b.di.service.data.ModelPhoto>', but it was NULL.");
            }
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            final Float _tmpRetail;
            if (_cursor.isNull(_cursorIndexOfRetail)) {
              _tmpRetail = null;
            } else {
              _tmpRetail = _cursor.getFloat(_cursorIndexOfRetail);
            }
            final Float _tmpRetailMax;
            if (_cursor.isNull(_cursorIndexOfRetailMax)) {
              _tmpRetailMax = null;
            } else {
              _tmpRetailMax = _cursor.getFloat(_cursorIndexOfRetailMax);
            }
            final List<Long> _tmpCategoriesIds;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCategoriesIds)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCategoriesIds);
            }
            // A NULL categoriesIds column leaves that model's id list null rather than empty.
            if (_tmp_5 == null) {
              _tmpCategoriesIds = null;
            } else {
              _tmpCategoriesIds = __longMutableListConvert.fromString(_tmp_5);
            }
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final String _tmpSkuNumber;
            if (_cursor.isNull(_cursorIndexOfSkuNumber)) {
              _tmpSkuNumber = null;
            } else {
              _tmpSkuNumber = _cursor.getString(_cursorIndexOfSkuNumber);
            }
            final Integer _tmpTypeCode;
            if (_cursor.isNull(_cursorIndexOfTypeCode)) {
              _tmpTypeCode = null;
            } else {
              _tmpTypeCode = _cursor.getInt(_cursorIndexOfTypeCode);
            }
            final int _tmpCountAvailable;
            _tmpCountAvailable = _cursor.getInt(_cursorIndexOfCountAvailable);
            final Integer _tmpCountDelay;
            if (_cursor.isNull(_cursorIndexOfCountDelay)) {
              _tmpCountDelay = null;
            } else {
              _tmpCountDelay = _cursor.getInt(_cursorIndexOfCountDelay);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final Boolean _tmpIsShowColorName;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsShowColorName)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsShowColorName);
            }
            if (_tmp_6 == null) {
              _tmpIsShowColorName = null;
            } else {
              // Stored 0 gives false, any other integer gives true, and NULL stays null.
              _tmpIsShowColorName = _tmp_6 != 0;
            }
            final long _tmpUpdatedSort;
            _tmpUpdatedSort = _cursor.getLong(_cursorIndexOfUpdatedSort);
            final boolean _tmpIsOutlet;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsOutlet);
            _tmpIsOutlet = _tmp_7 != 0;
            final boolean _tmpIsPreorder;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsPreorder);
            _tmpIsPreorder = _tmp_8 != 0;
            final int _tmpCategoryGroup;
            _tmpCategoryGroup = _cursor.getInt(_cursorIndexOfCategoryGroup);
            final String _tmpUpdated;
            _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
            final int _tmpBrand_index;
            _tmpBrand_index = _cursor.getInt(_cursorIndexOfBrandIndex);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final Boolean _tmpIsHonestSign;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsHonestSign)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsHonestSign);
            }
            if (_tmp_9 == null) {
              _tmpIsHonestSign = null;
            } else {
              _tmpIsHonestSign = _tmp_9 != 0;
            }
            final String _tmpProductColorCode;
            if (_cursor.isNull(_cursorIndexOfProductColorCode)) {
              _tmpProductColorCode = null;
            } else {
              _tmpProductColorCode = _cursor.getString(_cursorIndexOfProductColorCode);
            }
            final List<String> _tmpPhotoPackage;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPhotoPackage)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPhotoPackage);
            }
            _tmpPhotoPackage = __categoriesConverter.fromString(_tmp_10);
            if (_tmpPhotoPackage == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            }
            final String _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
            }
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfName_1)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
            }
            // Each row gets its own filter object built from the id and
            // model_search_filter_entity_name columns.
            final ModelSearchFilterEntity _tmpFilterSearch = new ModelSearchFilterEntity(_tmpId_1,_tmpName_1);
            // Constructor order again puts the filter after skuNumber; a change to the ModelEntity
            // parameters must be matched at every construction site in this class.
            _item = new ModelEntity(_tmpId,_tmpName,_tmpBadge,_tmpBoxQuantity,_tmpGpQuantity,_tmpBrand,_tmpBrandId,_tmpCategory,_tmpCategories,_tmpDensity,_tmpCurrency,_tmpDescription,_tmpFull_description,_tmpGroupCode,_tmpImages,_tmpMaterial,_tmpModelCode,_tmpOldPrice,_tmpPatternCode,_tmpPhotos,_tmpPrice,_tmpRetail,_tmpRetailMax,_tmpCategoriesIds,_tmpSku,_tmpSkuNumber,_tmpFilterSearch,_tmpTypeCode,_tmpCountAvailable,_tmpCountDelay,_tmpColor,_tmpIsShowColorName,_tmpUpdatedSort,_tmpIsOutlet,_tmpIsPreorder,_tmpCategoryGroup,_tmpUpdated,_tmpBrand_index,_tmpPriority,_tmpIsHonestSign,_tmpProductColorCode,_tmpPhotoPackage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released even when a converter check
          // throws partway through the rows.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Reads one row of catalog_category by id and returns null when none exists. id, name, hash,
   * sort, type, language_id and last are read without NULL checks because the entity holds them as
   * non-null values; only parent_id may be null.
   */
  @Override
  public Object getCategoryById(final int categoryId,
      final Continuation<? super CategoryEntity> continuation) {
    final String _sql = "SELECT * FROM catalog_category WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument widens to long for binding; it is compared against the table's id column.
    _statement.bindLong(_argIndex, categoryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CategoryEntity>() {
      @Override
      @Nullable
      public CategoryEntity call() throws Exception {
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
          final CategoryEntity _result;
          if (_cursor.moveToFirst()) {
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
            final Long _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              // A NULL parent_id stays null, while a stored value becomes a boxed Long.
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            }
            final int _tmpLanguageId;
            _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
            final boolean _tmpLast;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLast);
            // last is stored as an integer, so any non-zero value means true.
            _tmpLast = _tmp != 0;
            _result = new CategoryEntity(_tmpId,_tmpName,_tmpHash,_tmpSort,_tmpType,_tmpParentId,_tmpLanguageId,_tmpLast);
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

  /**
   * Runs a query the caller built, usually from sqlFromRequest, and maps each row through the
   * tolerant converter below, so the projection may leave columns out. Only the cursor is closed
   * here; the query object is not released back to any pool.
   */
  @Override
  public Object getCatalogModels(final SimpleSQLiteQuery sql,
      final Continuation<? super List<ModelEntity>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ModelEntity>>() {
      @Override
      @NonNull
      public List<ModelEntity> call() throws Exception {
        // The caller's query object is used as is, with whatever arguments it already holds.
        final Cursor _cursor = DBUtil.query(__db, sql, false, null);
        try {
          // An empty result gives an empty list, since the loop body never runs.
          final List<ModelEntity> _result = new ArrayList<ModelEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ModelEntity _item;
            _item = __entityCursorConverter_comConteB2bDiServiceOfflineDbEntityCatalogModelEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  /**
   * Expects a query whose first row holds the count in its first column, as a SELECT COUNT(*)
   * query built by sqlFromRequestCount does. getInt(0) returns that count.
   */
  @Override
  public Object getCatalogModelsCount(final SimpleSQLiteQuery sql,
      final Continuation<? super Integer> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, sql, false, null);
        try {
          final Integer _result;
          // A query that returns no row yields 0 instead of null, so callers always get a number.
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
        }
      }
    }, continuation);
  }

  @Override
  public SimpleSQLiteQuery sqlFromRequestCount(final CatalogModelsRequest catalogModelRequest,
      final TagEntity tag) {
    // Forwards to the default body in CatalogModelDao.DefaultImpls, passing this DAO as the
    // receiver, so the count SQL is built there and not in this class.
    return CatalogModelDao.DefaultImpls.sqlFromRequestCount(this, catalogModelRequest, tag);
  }

  @Override
  public SimpleSQLiteQuery sqlFromRequest(final CatalogModelsRequest catalogModelRequest,
      final TagEntity tag) {
    // Same forwarding as sqlFromRequestCount; the resulting query is meant for getCatalogModels.
    return CatalogModelDao.DefaultImpls.sqlFromRequest(this, catalogModelRequest, tag);
  }

  @Override
  public List<String> getListForSearchByNumbers(final String search) {
    // Forwards the search text to the interface's default implementation, and nothing touches the
    // database here.
    return CatalogModelDao.DefaultImpls.getListForSearchByNumbers(this, search);
  }

  /**
   * Returns an empty list because every converter this class uses is created directly as a field,
   * so none has to be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Builds a ModelEntity from the cursor's current row without moving the cursor. Columns are
   * found with getColumnIndex, which gives -1 for a missing name, so a partial projection still
   * maps. Missing reference fields become null, missing ints and longs become 0, and missing flags
   * become false. Indices are looked up again for every row.
   */
  private ModelEntity __entityCursorConverter_comConteB2bDiServiceOfflineDbEntityCatalogModelEntity(
      @NonNull final Cursor cursor) {
    final ModelEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "catalog_model_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "catalog_name");
    final int _cursorIndexOfBadge = CursorUtil.getColumnIndex(cursor, "badge");
    final int _cursorIndexOfBoxQuantity = CursorUtil.getColumnIndex(cursor, "boxQuantity");
    final int _cursorIndexOfGpQuantity = CursorUtil.getColumnIndex(cursor, "gpQuantity");
    final int _cursorIndexOfBrand = CursorUtil.getColumnIndex(cursor, "brand");
    final int _cursorIndexOfBrandId = CursorUtil.getColumnIndex(cursor, "brandId");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(cursor, "category");
    final int _cursorIndexOfCategories = CursorUtil.getColumnIndex(cursor, "categories");
    final int _cursorIndexOfDensity = CursorUtil.getColumnIndex(cursor, "density");
    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndex(cursor, "currency");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    final int _cursorIndexOfFullDescription = CursorUtil.getColumnIndex(cursor, "full_description");
    final int _cursorIndexOfGroupCode = CursorUtil.getColumnIndex(cursor, "groupCode");
    final int _cursorIndexOfImages = CursorUtil.getColumnIndex(cursor, "images");
    final int _cursorIndexOfMaterial = CursorUtil.getColumnIndex(cursor, "material");
    final int _cursorIndexOfModelCode = CursorUtil.getColumnIndex(cursor, "modelCode");
    final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndex(cursor, "oldPrice");
    final int _cursorIndexOfPatternCode = CursorUtil.getColumnIndex(cursor, "patternCode");
    final int _cursorIndexOfPhotos = CursorUtil.getColumnIndex(cursor, "photos");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
    final int _cursorIndexOfRetail = CursorUtil.getColumnIndex(cursor, "retail");
    final int _cursorIndexOfRetailMax = CursorUtil.getColumnIndex(cursor, "retailMax");
    final int _cursorIndexOfCategoriesIds = CursorUtil.getColumnIndex(cursor, "categoriesIds");
    final int _cursorIndexOfSku = CursorUtil.getColumnIndex(cursor, "model_sku");
    final int _cursorIndexOfSkuNumber = CursorUtil.getColumnIndex(cursor, "skuNumber");
    final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndex(cursor, "typeCode");
    final int _cursorIndexOfCountAvailable = CursorUtil.getColumnIndex(cursor, "product_count_available");
    final int _cursorIndexOfCountDelay = CursorUtil.getColumnIndex(cursor, "product_count_delay");
    final int _cursorIndexOfColor = CursorUtil.getColumnIndex(cursor, "color");
    final int _cursorIndexOfIsShowColorName = CursorUtil.getColumnIndex(cursor, "isShowColorName");
    final int _cursorIndexOfUpdatedSort = CursorUtil.getColumnIndex(cursor, "updatedSort");
    final int _cursorIndexOfIsOutlet = CursorUtil.getColumnIndex(cursor, "isOutlet");
    final int _cursorIndexOfIsPreorder = CursorUtil.getColumnIndex(cursor, "isPreorder");
    final int _cursorIndexOfCategoryGroup = CursorUtil.getColumnIndex(cursor, "categoryGroup");
    final int _cursorIndexOfUpdated = CursorUtil.getColumnIndex(cursor, "updated");
    final int _cursorIndexOfBrandIndex = CursorUtil.getColumnIndex(cursor, "brand_index");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndex(cursor, "priority");
    final int _cursorIndexOfIsHonestSign = CursorUtil.getColumnIndex(cursor, "isHonestSign");
    final int _cursorIndexOfProductColorCode = CursorUtil.getColumnIndex(cursor, "productColorCode");
    final int _cursorIndexOfPhotoPackage = CursorUtil.getColumnIndex(cursor, "photoPackage");
    final int _cursorIndexOfId_1 = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfName_1 = CursorUtil.getColumnIndex(cursor, "model_search_filter_entity_name");
    final Long _tmpId;
    // An index of -1 means the column is not in the projection, so the field is left unset instead
    // of the read failing.
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
    }
    final List<ModelBadge> _tmpBadge;
    if (_cursorIndexOfBadge == -1) {
      _tmpBadge = null;
    } else {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfBadge)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfBadge);
      }
      _tmpBadge = __badgeListConverter.fromString(_tmp);
    }
    final Integer _tmpBoxQuantity;
    if (_cursorIndexOfBoxQuantity == -1) {
      _tmpBoxQuantity = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBoxQuantity)) {
        _tmpBoxQuantity = null;
      } else {
        _tmpBoxQuantity = cursor.getInt(_cursorIndexOfBoxQuantity);
      }
    }
    final Integer _tmpGpQuantity;
    if (_cursorIndexOfGpQuantity == -1) {
      _tmpGpQuantity = null;
    } else {
      if (cursor.isNull(_cursorIndexOfGpQuantity)) {
        _tmpGpQuantity = null;
      } else {
        _tmpGpQuantity = cursor.getInt(_cursorIndexOfGpQuantity);
      }
    }
    final String _tmpBrand;
    if (_cursorIndexOfBrand == -1) {
      _tmpBrand = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBrand)) {
        _tmpBrand = null;
      } else {
        _tmpBrand = cursor.getString(_cursorIndexOfBrand);
      }
    }
    final String _tmpBrandId;
    if (_cursorIndexOfBrandId == -1) {
      _tmpBrandId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBrandId)) {
        _tmpBrandId = null;
      } else {
        _tmpBrandId = cursor.getString(_cursorIndexOfBrandId);
      }
    }
    final String _tmpCategory;
    if (_cursorIndexOfCategory == -1) {
      _tmpCategory = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCategory)) {
        _tmpCategory = null;
      } else {
        _tmpCategory = cursor.getString(_cursorIndexOfCategory);
      }
    }
    final List<String> _tmpCategories;
    // A categories column that is absent yields null and skips the non-null check. Only a column
    // that is present and converts to null throws.
    if (_cursorIndexOfCategories == -1) {
      _tmpCategories = null;
    } else {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfCategories)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfCategories);
      }
      _tmpCategories = __categoriesConverter.fromString(_tmp_1);
      if (_tmpCategories == null) {
        throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
      }
    }
    final String _tmpDensity;
    if (_cursorIndexOfDensity == -1) {
      _tmpDensity = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDensity)) {
        _tmpDensity = null;
      } else {
        _tmpDensity = cursor.getString(_cursorIndexOfDensity);
      }
    }
    final Currency _tmpCurrency;
    if (_cursorIndexOfCurrency == -1) {
      _tmpCurrency = null;
    } else {
      final String _tmp_2;
      if (cursor.isNull(_cursorIndexOfCurrency)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getString(_cursorIndexOfCurrency);
      }
      _tmpCurrency = __currencyConverter.fromString(_tmp_2);
    }
    final String _tmpDescription;
    if (_cursorIndexOfDescription == -1) {
      _tmpDescription = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      }
    }
    final String _tmpFull_description;
    if (_cursorIndexOfFullDescription == -1) {
      _tmpFull_description = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFullDescription)) {
        _tmpFull_description = null;
      } else {
        _tmpFull_description = cursor.getString(_cursorIndexOfFullDescription);
      }
    }
    final String _tmpGroupCode;
    if (_cursorIndexOfGroupCode == -1) {
      _tmpGroupCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfGroupCode)) {
        _tmpGroupCode = null;
      } else {
        _tmpGroupCode = cursor.getString(_cursorIndexOfGroupCode);
      }
    }
    final ModelImages _tmpImages;
    if (_cursorIndexOfImages == -1) {
      _tmpImages = null;
    } else {
      final String _tmp_3;
      if (cursor.isNull(_cursorIndexOfImages)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getString(_cursorIndexOfImages);
      }
      _tmpImages = __imagesConverter.fromString(_tmp_3);
    }
    final String _tmpMaterial;
    if (_cursorIndexOfMaterial == -1) {
      _tmpMaterial = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMaterial)) {
        _tmpMaterial = null;
      } else {
        _tmpMaterial = cursor.getString(_cursorIndexOfMaterial);
      }
    }
    final Integer _tmpModelCode;
    if (_cursorIndexOfModelCode == -1) {
      _tmpModelCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfModelCode)) {
        _tmpModelCode = null;
      } else {
        _tmpModelCode = cursor.getInt(_cursorIndexOfModelCode);
      }
    }
    final Float _tmpOldPrice;
    if (_cursorIndexOfOldPrice == -1) {
      _tmpOldPrice = null;
    } else {
      if (cursor.isNull(_cursorIndexOfOldPrice)) {
        _tmpOldPrice = null;
      } else {
        _tmpOldPrice = cursor.getFloat(_cursorIndexOfOldPrice);
      }
    }
    final String _tmpPatternCode;
    if (_cursorIndexOfPatternCode == -1) {
      _tmpPatternCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPatternCode)) {
        _tmpPatternCode = null;
      } else {
        _tmpPatternCode = cursor.getString(_cursorIndexOfPatternCode);
      }
    }
    final List<ModelPhoto> _tmpPhotos;
    // Photos follow the same rule: if the column is absent the field is null, and if it is present
    // it must convert to a non-null list.
    if (_cursorIndexOfPhotos == -1) {
      _tmpPhotos = null;
    } else {
      final String _tmp_4;
      if (cursor.isNull(_cursorIndexOfPhotos)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getString(_cursorIndexOfPhotos);
      }
      _tmpPhotos = __photosListConverter.fromString(_tmp_4);
      if (_tmpPhotos == null) {
        throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.talsatec.b2b.di.service.data.ModelPhoto>', but it was NULL.");
      }
    }
    final Float _tmpPrice;
    if (_cursorIndexOfPrice == -1) {
      _tmpPrice = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPrice)) {
        _tmpPrice = null;
      } else {
        _tmpPrice = cursor.getFloat(_cursorIndexOfPrice);
      }
    }
    final Float _tmpRetail;
    if (_cursorIndexOfRetail == -1) {
      _tmpRetail = null;
    } else {
      if (cursor.isNull(_cursorIndexOfRetail)) {
        _tmpRetail = null;
      } else {
        _tmpRetail = cursor.getFloat(_cursorIndexOfRetail);
      }
    }
    final Float _tmpRetailMax;
    if (_cursorIndexOfRetailMax == -1) {
      _tmpRetailMax = null;
    } else {
      if (cursor.isNull(_cursorIndexOfRetailMax)) {
        _tmpRetailMax = null;
      } else {
        _tmpRetailMax = cursor.getFloat(_cursorIndexOfRetailMax);
      }
    }
    final List<Long> _tmpCategoriesIds;
    if (_cursorIndexOfCategoriesIds == -1) {
      _tmpCategoriesIds = null;
    } else {
      final String _tmp_5;
      if (cursor.isNull(_cursorIndexOfCategoriesIds)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getString(_cursorIndexOfCategoriesIds);
      }
      if (_tmp_5 == null) {
        _tmpCategoriesIds = null;
      } else {
        _tmpCategoriesIds = __longMutableListConvert.fromString(_tmp_5);
      }
    }
    final String _tmpSku;
    if (_cursorIndexOfSku == -1) {
      _tmpSku = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSku)) {
        _tmpSku = null;
      } else {
        _tmpSku = cursor.getString(_cursorIndexOfSku);
      }
    }
    final String _tmpSkuNumber;
    if (_cursorIndexOfSkuNumber == -1) {
      _tmpSkuNumber = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSkuNumber)) {
        _tmpSkuNumber = null;
      } else {
        _tmpSkuNumber = cursor.getString(_cursorIndexOfSkuNumber);
      }
    }
    final Integer _tmpTypeCode;
    if (_cursorIndexOfTypeCode == -1) {
      _tmpTypeCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTypeCode)) {
        _tmpTypeCode = null;
      } else {
        _tmpTypeCode = cursor.getInt(_cursorIndexOfTypeCode);
      }
    }
    // Primitive fields cannot be null, so an absent column takes a default. A query selecting only
    // catalog_model_id and catalog_name gives countAvailable 0, updatedSort 0L, isOutlet false,
    // isPreorder false, and categoryGroup, brand_index and priority 0.
    final int _tmpCountAvailable;
    if (_cursorIndexOfCountAvailable == -1) {
      _tmpCountAvailable = 0;
    } else {
      _tmpCountAvailable = cursor.getInt(_cursorIndexOfCountAvailable);
    }
    final Integer _tmpCountDelay;
    if (_cursorIndexOfCountDelay == -1) {
      _tmpCountDelay = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCountDelay)) {
        _tmpCountDelay = null;
      } else {
        _tmpCountDelay = cursor.getInt(_cursorIndexOfCountDelay);
      }
    }
    final String _tmpColor;
    if (_cursorIndexOfColor == -1) {
      _tmpColor = null;
    } else {
      if (cursor.isNull(_cursorIndexOfColor)) {
        _tmpColor = null;
      } else {
        _tmpColor = cursor.getString(_cursorIndexOfColor);
      }
    }
    final Boolean _tmpIsShowColorName;
    if (_cursorIndexOfIsShowColorName == -1) {
      _tmpIsShowColorName = null;
    } else {
      final Integer _tmp_6;
      if (cursor.isNull(_cursorIndexOfIsShowColorName)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = cursor.getInt(_cursorIndexOfIsShowColorName);
      }
      if (_tmp_6 == null) {
        _tmpIsShowColorName = null;
      } else {
        _tmpIsShowColorName = _tmp_6 != 0;
      }
    }
    final long _tmpUpdatedSort;
    if (_cursorIndexOfUpdatedSort == -1) {
      _tmpUpdatedSort = 0L;
    } else {
      _tmpUpdatedSort = cursor.getLong(_cursorIndexOfUpdatedSort);
    }
    final boolean _tmpIsOutlet;
    if (_cursorIndexOfIsOutlet == -1) {
      _tmpIsOutlet = false;
    } else {
      final int _tmp_7;
      _tmp_7 = cursor.getInt(_cursorIndexOfIsOutlet);
      _tmpIsOutlet = _tmp_7 != 0;
    }
    final boolean _tmpIsPreorder;
    if (_cursorIndexOfIsPreorder == -1) {
      _tmpIsPreorder = false;
    } else {
      final int _tmp_8;
      _tmp_8 = cursor.getInt(_cursorIndexOfIsPreorder);
      _tmpIsPreorder = _tmp_8 != 0;
    }
    final int _tmpCategoryGroup;
    if (_cursorIndexOfCategoryGroup == -1) {
      _tmpCategoryGroup = 0;
    } else {
      _tmpCategoryGroup = cursor.getInt(_cursorIndexOfCategoryGroup);
    }
    final String _tmpUpdated;
    // An absent updated column yields null here, while a present one is read with getString and no
    // NULL test.
    if (_cursorIndexOfUpdated == -1) {
      _tmpUpdated = null;
    } else {
      _tmpUpdated = cursor.getString(_cursorIndexOfUpdated);
    }
    final int _tmpBrand_index;
    if (_cursorIndexOfBrandIndex == -1) {
      _tmpBrand_index = 0;
    } else {
      _tmpBrand_index = cursor.getInt(_cursorIndexOfBrandIndex);
    }
    final int _tmpPriority;
    if (_cursorIndexOfPriority == -1) {
      _tmpPriority = 0;
    } else {
      _tmpPriority = cursor.getInt(_cursorIndexOfPriority);
    }
    final Boolean _tmpIsHonestSign;
    if (_cursorIndexOfIsHonestSign == -1) {
      _tmpIsHonestSign = null;
    } else {
      final Integer _tmp_9;
      if (cursor.isNull(_cursorIndexOfIsHonestSign)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = cursor.getInt(_cursorIndexOfIsHonestSign);
      }
      if (_tmp_9 == null) {
        _tmpIsHonestSign = null;
      } else {
        _tmpIsHonestSign = _tmp_9 != 0;
      }
    }
    final String _tmpProductColorCode;
    if (_cursorIndexOfProductColorCode == -1) {
      _tmpProductColorCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfProductColorCode)) {
        _tmpProductColorCode = null;
      } else {
        _tmpProductColorCode = cursor.getString(_cursorIndexOfProductColorCode);
      }
    }
    final List<String> _tmpPhotoPackage;
    // photoPackage mirrors categories: if the column is absent the field is null, and if it is
    // present and converts to null the read throws.
    if (_cursorIndexOfPhotoPackage == -1) {
      _tmpPhotoPackage = null;
    } else {
      final String _tmp_10;
      if (cursor.isNull(_cursorIndexOfPhotoPackage)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = cursor.getString(_cursorIndexOfPhotoPackage);
      }
      _tmpPhotoPackage = __categoriesConverter.fromString(_tmp_10);
      if (_tmpPhotoPackage == null) {
        throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
      }
    }
    final String _tmpId_1;
    if (_cursorIndexOfId_1 == -1) {
      _tmpId_1 = null;
    } else {
      if (cursor.isNull(_cursorIndexOfId_1)) {
        _tmpId_1 = null;
      } else {
        _tmpId_1 = cursor.getString(_cursorIndexOfId_1);
      }
    }
    final String _tmpName_1;
    if (_cursorIndexOfName_1 == -1) {
      _tmpName_1 = null;
    } else {
      if (cursor.isNull(_cursorIndexOfName_1)) {
        _tmpName_1 = null;
      } else {
        _tmpName_1 = cursor.getString(_cursorIndexOfName_1);
      }
    }
    // The filter object is always built, holding null id and name when neither column was
    // selected.
    final ModelSearchFilterEntity _tmpFilterSearch = new ModelSearchFilterEntity(_tmpId_1,_tmpName_1);
    // Argument order matches the other two construction sites, with the filter after skuNumber;
    // keep all three in step when the constructor changes.
    _entity = new ModelEntity(_tmpId,_tmpName,_tmpBadge,_tmpBoxQuantity,_tmpGpQuantity,_tmpBrand,_tmpBrandId,_tmpCategory,_tmpCategories,_tmpDensity,_tmpCurrency,_tmpDescription,_tmpFull_description,_tmpGroupCode,_tmpImages,_tmpMaterial,_tmpModelCode,_tmpOldPrice,_tmpPatternCode,_tmpPhotos,_tmpPrice,_tmpRetail,_tmpRetailMax,_tmpCategoriesIds,_tmpSku,_tmpSkuNumber,_tmpFilterSearch,_tmpTypeCode,_tmpCountAvailable,_tmpCountDelay,_tmpColor,_tmpIsShowColorName,_tmpUpdatedSort,_tmpIsOutlet,_tmpIsPreorder,_tmpCategoryGroup,_tmpUpdated,_tmpBrand_index,_tmpPriority,_tmpIsHonestSign,_tmpProductColorCode,_tmpPhotoPackage);
    return _entity;
  }
}
