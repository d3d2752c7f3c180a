/*
 * Stores and loads catalog product rows in the catalog_product_entity table through Room, mapping
 * each ProductsEntity to and from 33 SQL columns. Writes use a shared INSERT OR REPLACE adapter
 * and a reusable DELETE statement, each inside a transaction. Reads bind a model or product id,
 * walk the cursor and rebuild entities column by column. Every DAO method wraps its work in a
 * Callable for CoroutinesRoom.execute with the caller's Continuation, so SQL runs in Room's
 * coroutine context and the Object return carries the suspend result. The two converter fields are
 * shared by the insert binding and every read, so currency and images round-trip through the same
 * string forms.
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

import com.talsatec.b2b.di.service.data.Currency;
import com.talsatec.b2b.di.service.data.ModelImages;
import com.talsatec.b2b.di.service.offline_db.CurrencyConverter;
import com.talsatec.b2b.di.service.offline_db.ImagesConverter;
import com.talsatec.b2b.di.service.offline_db.entity.catalog.ProductsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every member works through the single database handle given to the constructor. The statement
 * helpers are built once and reused on each call, so one instance can serve repeated inserts,
 * deletes and queries.
 */
public final class ProductsDao_Impl implements ProductsDao {
  /**
   * Used for transactions, cursor queries and building both statement helpers. No method opens its
   * own connection; all SQL goes through this handle.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE SQL and the bind logic for one entity. insertProducts reuses it
   * for every element of a list.
   */
  private final EntityInsertionAdapter<ProductsEntity> __insertionAdapterOfProductsEntity;

  /**
   * Reusable DELETE statement. Each acquire must be paired with a release so the compiled
   * statement can be handed out again to later deleteAll calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Turns a Currency into the text stored in the currency column, and that text back into a
   * Currency. The same instance serves the insert binding and all three read methods, so both
   * directions stay consistent.
   */
  private final CurrencyConverter __currencyConverter = new CurrencyConverter();

  /**
   * Serializes ModelImages into the images column text and parses it back. During reads a null
   * result from its parse aborts the whole query with an IllegalStateException.
   */
  private final ImagesConverter __imagesConverter = new ImagesConverter();

  /**
   * Only builds the two statement helpers; no SQL runs in the constructor itself.
   */
  public ProductsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductsEntity = new EntityInsertionAdapter<ProductsEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that collides on a key or unique constraint is replaced instead
        // of raising an error, so writing the same products again overwrites them. The order of
        // this column list fixes the meaning of placeholders 1 to 33 used in bind.
        return "INSERT OR REPLACE INTO `catalog_product_entity` (`id`,`modelId`,`availableLabel`,`availableLimitDisabled`,`availableText`,`availableView`,`boxQuantity`,`colorCode`,`colorSrc`,`product_barcode`,`count`,`countAvailable`,`countDelay`,`gpQuantity`,`material`,`maxCountAvailable`,`notInStock`,`oldPrice`,`originalColor`,`model_pattern_code`,`price`,`showSize`,`size`,`product_sku`,`skuMf`,`name`,`amount`,`retailPrice`,`currency`,`images`,`multiSelect`,`visabilaty`,`product_sorting`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each property to the 1-based placeholder matching its position in the column list.
      // Nullable properties go through bindNull, so a missing value is stored as SQL NULL rather
      // than a default. Adding or reordering a column means shifting every later index here and in
      // the query.
      @Override
      protected void bind(SupportSQLiteStatement stmt, ProductsEntity value) {
        // id, modelId, count (index 11), price (index 21) and product_sorting (index 33) are bound
        // with no null check, so their getters must return values; the read side also reads them
        // without null checks.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getModelId());
        if (value.getAvailableLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvailableLabel());
        }
        // A nullable Boolean is kept three-valued: null becomes NULL, true becomes 1, false
        // becomes 0. The read side turns NULL back into null and any non-zero integer into true.
        final Integer _tmp;
        if (value.getAvailableLimitDisabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAvailableLimitDisabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getAvailableText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvailableText());
        }
        // Nullable integer properties are widened to long for bindLong, since SQLite stores them
        // as INTEGER; the read side narrows them again with getInt.
        if (value.getAvailableView() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAvailableView());
        }
        if (value.getBoxQuantity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getBoxQuantity());
        }
        if (value.getColorCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColorCode());
        }
        if (value.getColorSrc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getColorSrc());
        }
        // The barcode property is written to the product_barcode column, whose name differs from
        // the property; the read methods look it up by that column name.
        if (value.getBarcode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBarcode());
        }
        // count is a plain value with no null branch, unlike countAvailable and countDelay that
        // follow.
        stmt.bindLong(11, value.getCount());
        if (value.getCountAvailable() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCountAvailable());
        }
        if (value.getCountDelay() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCountDelay());
        }
        if (value.getGpQuantity() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getGpQuantity());
        }
        if (value.getMaterial() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMaterial());
        }
        if (value.getMaxCountAvailable() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getMaxCountAvailable());
        }
        // notInStock uses the same three-valued encoding as availableLimitDisabled: null, 1 or 0.
        final Integer _tmp_1;
        if (value.getNotInStock() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getNotInStock() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_1);
        }
        // Prices are bound with bindDouble, but every read uses getFloat, so a stored value comes
        // back narrowed to float precision; a value like 19.99 may not compare equal to the
        // original double afterwards.
        if (value.getOldPrice() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getOldPrice());
        }
        if (value.getOriginalColor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOriginalColor());
        }
        // The patternCode property maps to the model_pattern_code column; renaming either side
        // requires changing the cursor lookups too.
        if (value.getPatternCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPatternCode());
        }
        // price is bound unconditionally as a double, while oldPrice, amount and retailPrice above
        // and below have null branches.
        stmt.bindDouble(21, value.getPrice());
        // showSize is the third three-valued Boolean and follows the same null, 1, 0 scheme.
        final Integer _tmp_2;
        if (value.getShowSize() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getShowSize() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_2);
        }
        if (value.getSize() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSize());
        }
        // The sku property is stored under product_sku, another column whose name differs from the
        // property.
        if (value.getSku() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSku());
        }
        if (value.getSkuMf() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSkuMf());
        }
        if (value.getName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getName());
        }
        // amount and retailPrice are nullable numbers; NULL is stored when absent and read back as
        // a null Float.
        if (value.getAmount() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getAmount());
        }
        if (value.getRetailPrice() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindDouble(28, value.getRetailPrice());
        }
        // Currency is converted to text before binding. If the converter returns null, the column
        // gets NULL, and on read that null is passed straight back into fromString.
        final String _tmp_3 = __currencyConverter.fromCurrency(value.getCurrency());
        if (_tmp_3 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_3);
        }
        // Whatever text is stored here must parse back to a non-null ModelImages, because each
        // read method throws IllegalStateException when fromString yields null, including for a
        // NULL column.
        final String _tmp_4 = __imagesConverter.fromImages(value.getImages());
        if (_tmp_4 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_4);
        }
        // multiSelect and visabilaty are primitive booleans, always stored as 1 or 0 with no NULL
        // case; reads treat any non-zero integer as true.
        final int _tmp_5 = value.getMultiSelect() ? 1 : 0;
        stmt.bindLong(31, _tmp_5);
        final int _tmp_6 = value.getVisabilaty() ? 1 : 0;
        stmt.bindLong(32, _tmp_6);
        // product_sorting is the key getProductsByModelId orders its results by.
        stmt.bindLong(33, value.getProduct_sorting());
      }
    };
    // Sharing this statement lets repeated deleteAll calls reuse one compiled DELETE instead of
    // building the SQL each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every product row is removed regardless of model.
        final String _query = "DELETE FROM catalog_product_entity";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces every entity of the list as one atomic unit and resumes the continuation
   * with Unit when done.
   */
  @Override
  public Object insertProducts(final List<ProductsEntity> list,
      final Continuation<? super Unit> continuation) {
    // The true flag asks CoroutinesRoom to run the callable in its transaction context, so it does
    // not interleave with other transactional work on this database.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the whole list atomic: with three entities, if the third
        // fails, endTransaction without a success mark rolls back the first two as well.
        __db.beginTransaction();
        try {
          // Elements are bound and executed in list order. If two elements collide on a key, the
          // later one wins because of OR REPLACE. An empty list runs no statement and commits an
          // empty transaction.
          __insertionAdapterOfProductsEntity.insert(list);
          // Must run before endTransaction; if an exception skips this line, the finally block
          // rolls the transaction back.
          __db.setTransactionSuccessful();
          // The DAO method has no result, so Unit is what the continuation resumes with.
          return Unit.INSTANCE;
        } finally {
          // Runs on success and failure alike and commits only when the transaction was marked
          // successful.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Empties the product table in a transaction and resumes with Unit.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrows the shared compiled DELETE; the outer finally returns it even when the delete or
        // commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          // The transaction is nested inside the acquire/release pair so the statement is released
          // only after the transaction has ended.
          __db.beginTransaction();
          try {
            // The number of deleted rows is not used; an already empty table still completes
            // normally.
            _stmt.executeUpdateDelete();
            // Without this mark the finally block would roll back and the rows would remain.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing in the outermost finally keeps the shared statement available for the next
          // deleteAll even after a failure.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns all products with the given modelId, sorted by product_sorting; an unknown id yields
   * an empty list, not null.
   */
  @Override
  public Object getProductsByModelId(final long modelId,
      final Continuation<? super List<ProductsEntity>> continuation) {
    // ORDER BY sorts product_sorting ascending, e.g. values 3, 1, 2 come back as 1, 2, 3; rows
    // with equal sorting values have no guaranteed relative order.
    final String _sql = "SELECT * FROM catalog_product_entity WHERE modelId = ? ORDER BY product_sorting";
    // Pooled query object with one argument slot; it is released in the callable's finally after
    // the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // modelId fills the single ? placeholder at index 1.
    _statement.bindLong(_argIndex, modelId);
    // The signal is handed to CoroutinesRoom.execute so cancelling the coroutine can cancel it;
    // the cursor query below is given null for its own signal argument.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs outside a transaction context, unlike the two write methods.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProductsEntity>>() {
      @Override
      public List<ProductsEntity> call() throws Exception {
        // The third argument false tells DBUtil.query to use the cursor as returned instead of
        // copying it first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are found by name once, before the loop, so the column order of SELECT
          // * does not matter; a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final int _cursorIndexOfAvailableLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "availableLabel");
          final int _cursorIndexOfAvailableLimitDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "availableLimitDisabled");
          final int _cursorIndexOfAvailableText = CursorUtil.getColumnIndexOrThrow(_cursor, "availableText");
          final int _cursorIndexOfAvailableView = CursorUtil.getColumnIndexOrThrow(_cursor, "availableView");
          final int _cursorIndexOfBoxQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "boxQuantity");
          final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
          final int _cursorIndexOfColorSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSrc");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "product_barcode");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfCountAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "countAvailable");
          final int _cursorIndexOfCountDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "countDelay");
          final int _cursorIndexOfGpQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "gpQuantity");
          final int _cursorIndexOfMaterial = CursorUtil.getColumnIndexOrThrow(_cursor, "material");
          final int _cursorIndexOfMaxCountAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCountAvailable");
          final int _cursorIndexOfNotInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "notInStock");
          final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
          final int _cursorIndexOfOriginalColor = CursorUtil.getColumnIndexOrThrow(_cursor, "originalColor");
          final int _cursorIndexOfPatternCode = CursorUtil.getColumnIndexOrThrow(_cursor, "model_pattern_code");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfShowSize = CursorUtil.getColumnIndexOrThrow(_cursor, "showSize");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "product_sku");
          final int _cursorIndexOfSkuMf = CursorUtil.getColumnIndexOrThrow(_cursor, "skuMf");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPrice");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfMultiSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "multiSelect");
          final int _cursorIndexOfVisabilaty = CursorUtil.getColumnIndexOrThrow(_cursor, "visabilaty");
          final int _cursorIndexOfProductSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "product_sorting");
          // Capacity is preset from the row count; with no matching rows the loop never runs and
          // the empty list is returned.
          final List<ProductsEntity> _result = new ArrayList<ProductsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductsEntity _item;
            final long _tmpId;
            // id and modelId are read with no null check, matching the unconditional binding in
            // insert.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpModelId;
            _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
            final String _tmpAvailableLabel;
            // Each nullable column is tested with isNull first, so SQL NULL becomes Java null
            // rather than a string or number.
            if (_cursor.isNull(_cursorIndexOfAvailableLabel)) {
              _tmpAvailableLabel = null;
            } else {
              _tmpAvailableLabel = _cursor.getString(_cursorIndexOfAvailableLabel);
            }
            final Boolean _tmpAvailableLimitDisabled;
            final Integer _tmp;
            // The three-valued decode: NULL gives null, 0 gives false, 1 gives true, and any other
            // non-zero such as 2 also gives true.
            if (_cursor.isNull(_cursorIndexOfAvailableLimitDisabled)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAvailableLimitDisabled);
            }
            if (_tmp == null) {
              _tmpAvailableLimitDisabled = null;
            } else {
              _tmpAvailableLimitDisabled = _tmp != 0;
            }
            final String _tmpAvailableText;
            if (_cursor.isNull(_cursorIndexOfAvailableText)) {
              _tmpAvailableText = null;
            } else {
              _tmpAvailableText = _cursor.getString(_cursorIndexOfAvailableText);
            }
            final Integer _tmpAvailableView;
            if (_cursor.isNull(_cursorIndexOfAvailableView)) {
              _tmpAvailableView = null;
            } else {
              _tmpAvailableView = _cursor.getInt(_cursorIndexOfAvailableView);
            }
            final Integer _tmpBoxQuantity;
            if (_cursor.isNull(_cursorIndexOfBoxQuantity)) {
              _tmpBoxQuantity = null;
            } else {
              _tmpBoxQuantity = _cursor.getInt(_cursorIndexOfBoxQuantity);
            }
            final String _tmpColorCode;
            if (_cursor.isNull(_cursorIndexOfColorCode)) {
              _tmpColorCode = null;
            } else {
              _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
            }
            final String _tmpColorSrc;
            if (_cursor.isNull(_cursorIndexOfColorSrc)) {
              _tmpColorSrc = null;
            } else {
              _tmpColorSrc = _cursor.getString(_cursorIndexOfColorSrc);
            }
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final int _tmpCount;
            // count is read as a primitive int with no null check, like price and the two flags
            // further down.
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final Integer _tmpCountAvailable;
            if (_cursor.isNull(_cursorIndexOfCountAvailable)) {
              _tmpCountAvailable = null;
            } else {
              _tmpCountAvailable = _cursor.getInt(_cursorIndexOfCountAvailable);
            }
            final Integer _tmpCountDelay;
            if (_cursor.isNull(_cursorIndexOfCountDelay)) {
              _tmpCountDelay = null;
            } else {
              _tmpCountDelay = _cursor.getInt(_cursorIndexOfCountDelay);
            }
            final Integer _tmpGpQuantity;
            if (_cursor.isNull(_cursorIndexOfGpQuantity)) {
              _tmpGpQuantity = null;
            } else {
              _tmpGpQuantity = _cursor.getInt(_cursorIndexOfGpQuantity);
            }
            final String _tmpMaterial;
            if (_cursor.isNull(_cursorIndexOfMaterial)) {
              _tmpMaterial = null;
            } else {
              _tmpMaterial = _cursor.getString(_cursorIndexOfMaterial);
            }
            final Integer _tmpMaxCountAvailable;
            if (_cursor.isNull(_cursorIndexOfMaxCountAvailable)) {
              _tmpMaxCountAvailable = null;
            } else {
              _tmpMaxCountAvailable = _cursor.getInt(_cursorIndexOfMaxCountAvailable);
            }
            final Boolean _tmpNotInStock;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNotInStock)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfNotInStock);
            }
            if (_tmp_1 == null) {
              _tmpNotInStock = null;
            } else {
              _tmpNotInStock = _tmp_1 != 0;
            }
            final Float _tmpOldPrice;
            if (_cursor.isNull(_cursorIndexOfOldPrice)) {
              _tmpOldPrice = null;
            } else {
              // getFloat narrows the stored double, so oldPrice and the other prices return at
              // float precision.
              _tmpOldPrice = _cursor.getFloat(_cursorIndexOfOldPrice);
            }
            final String _tmpOriginalColor;
            if (_cursor.isNull(_cursorIndexOfOriginalColor)) {
              _tmpOriginalColor = null;
            } else {
              _tmpOriginalColor = _cursor.getString(_cursorIndexOfOriginalColor);
            }
            final String _tmpPatternCode;
            if (_cursor.isNull(_cursorIndexOfPatternCode)) {
              _tmpPatternCode = null;
            } else {
              _tmpPatternCode = _cursor.getString(_cursorIndexOfPatternCode);
            }
            final float _tmpPrice;
            // price has no isNull guard because the entity field is a primitive float.
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            final Boolean _tmpShowSize;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShowSize)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfShowSize);
            }
            if (_tmp_2 == null) {
              _tmpShowSize = null;
            } else {
              _tmpShowSize = _tmp_2 != 0;
            }
            final String _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getString(_cursorIndexOfSize);
            }
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final String _tmpSkuMf;
            if (_cursor.isNull(_cursorIndexOfSkuMf)) {
              _tmpSkuMf = null;
            } else {
              _tmpSkuMf = _cursor.getString(_cursorIndexOfSkuMf);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Float _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            }
            final Float _tmpRetailPrice;
            if (_cursor.isNull(_cursorIndexOfRetailPrice)) {
              _tmpRetailPrice = null;
            } else {
              _tmpRetailPrice = _cursor.getFloat(_cursorIndexOfRetailPrice);
            }
            final Currency _tmpCurrency;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCurrency);
            }
            // The currency text, or null for a NULL column, goes straight into fromString, and its
            // result is used as is, null included.
            _tmpCurrency = __currencyConverter.fromString(_tmp_3);
            final ModelImages _tmpImages;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImages);
            }
            // A null parse result aborts the whole query: the exception leaves the loop, the
            // finally closes the cursor, and the caller receives no partial list.
            final ModelImages _tmp_5 = __imagesConverter.fromString(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.talsatec.b2b.di.service.data.ModelImages', but it was NULL.");
            } else {
              _tmpImages = _tmp_5;
            }
            final boolean _tmpMultiSelect;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfMultiSelect);
            // Any non-zero integer counts as true, mirroring the 1 or 0 written by insert.
            _tmpMultiSelect = _tmp_6 != 0;
            final boolean _tmpVisabilaty;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfVisabilaty);
            _tmpVisabilaty = _tmp_7 != 0;
            final long _tmpProduct_sorting;
            _tmpProduct_sorting = _cursor.getLong(_cursorIndexOfProductSorting);
            // Arguments follow the same order as the insert column list and must match the
            // ProductsEntity constructor's parameter order; a swapped pair of same-typed fields
            // would compile but mix up values.
            _item = new ProductsEntity(_tmpId,_tmpModelId,_tmpAvailableLabel,_tmpAvailableLimitDisabled,_tmpAvailableText,_tmpAvailableView,_tmpBoxQuantity,_tmpColorCode,_tmpColorSrc,_tmpBarcode,_tmpCount,_tmpCountAvailable,_tmpCountDelay,_tmpGpQuantity,_tmpMaterial,_tmpMaxCountAvailable,_tmpNotInStock,_tmpOldPrice,_tmpOriginalColor,_tmpPatternCode,_tmpPrice,_tmpShowSize,_tmpSize,_tmpSku,_tmpSkuMf,_tmpName,_tmpAmount,_tmpRetailPrice,_tmpCurrency,_tmpImages,_tmpMultiSelect,_tmpVisabilaty,_tmpProduct_sorting);
            _result.add(_item);
          }
          // Rows appear in the order the cursor produced them, which here is the ORDER BY order.
          return _result;
        } finally {
          // The cursor is closed before the statement is released, and both run even when a row
          // mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns the products of every model that shares the model_sku of the given model, so variants
   * kept as separate catalog_model rows come back as one list.
   */
  @Override
  public Object getMergedProductsByModelId(final long modelId,
      final Continuation<? super List<ProductsEntity>> continuation) {
    // The subquery finds the given model's model_sku, and the join keeps products of every model
    // with that sku; e.g. models 10 and 11 both with sku S, asking for 10 returns products of 10
    // and 11. An unknown id makes the subquery NULL, which matches nothing, so the list is empty.
    // No ORDER BY is given, so the result order is whatever SQLite produces.
    final String _sql = "SELECT p.* FROM catalog_model m INNER JOIN catalog_product_entity p ON m.catalog_model_id = p.modelId WHERE m.model_sku = ( SELECT model_sku FROM catalog_model WHERE catalog_model_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // modelId binds to the only placeholder, the one inside the subquery.
    _statement.bindLong(_argIndex, modelId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction, with the same cancellation handling as getProductsByModelId.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProductsEntity>>() {
      @Override
      public List<ProductsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same name lookups as getProductsByModelId; p.* limits the columns to the product
          // table, so id resolves to the product's own id and not to a catalog_model column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final int _cursorIndexOfAvailableLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "availableLabel");
          final int _cursorIndexOfAvailableLimitDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "availableLimitDisabled");
          final int _cursorIndexOfAvailableText = CursorUtil.getColumnIndexOrThrow(_cursor, "availableText");
          final int _cursorIndexOfAvailableView = CursorUtil.getColumnIndexOrThrow(_cursor, "availableView");
          final int _cursorIndexOfBoxQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "boxQuantity");
          final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
          final int _cursorIndexOfColorSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSrc");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "product_barcode");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfCountAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "countAvailable");
          final int _cursorIndexOfCountDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "countDelay");
          final int _cursorIndexOfGpQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "gpQuantity");
          final int _cursorIndexOfMaterial = CursorUtil.getColumnIndexOrThrow(_cursor, "material");
          final int _cursorIndexOfMaxCountAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCountAvailable");
          final int _cursorIndexOfNotInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "notInStock");
          final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
          final int _cursorIndexOfOriginalColor = CursorUtil.getColumnIndexOrThrow(_cursor, "originalColor");
          final int _cursorIndexOfPatternCode = CursorUtil.getColumnIndexOrThrow(_cursor, "model_pattern_code");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfShowSize = CursorUtil.getColumnIndexOrThrow(_cursor, "showSize");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "product_sku");
          final int _cursorIndexOfSkuMf = CursorUtil.getColumnIndexOrThrow(_cursor, "skuMf");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPrice");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfMultiSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "multiSelect");
          final int _cursorIndexOfVisabilaty = CursorUtil.getColumnIndexOrThrow(_cursor, "visabilaty");
          final int _cursorIndexOfProductSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "product_sorting");
          // Capacity comes from the joined row count; a model with no matching products gives an
          // empty list.
          final List<ProductsEntity> _result = new ArrayList<ProductsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductsEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpModelId;
            _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
            final String _tmpAvailableLabel;
            if (_cursor.isNull(_cursorIndexOfAvailableLabel)) {
              _tmpAvailableLabel = null;
            } else {
              _tmpAvailableLabel = _cursor.getString(_cursorIndexOfAvailableLabel);
            }
            final Boolean _tmpAvailableLimitDisabled;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAvailableLimitDisabled)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAvailableLimitDisabled);
            }
            if (_tmp == null) {
              _tmpAvailableLimitDisabled = null;
            } else {
              _tmpAvailableLimitDisabled = _tmp != 0;
            }
            final String _tmpAvailableText;
            if (_cursor.isNull(_cursorIndexOfAvailableText)) {
              _tmpAvailableText = null;
            } else {
              _tmpAvailableText = _cursor.getString(_cursorIndexOfAvailableText);
            }
            final Integer _tmpAvailableView;
            if (_cursor.isNull(_cursorIndexOfAvailableView)) {
              _tmpAvailableView = null;
            } else {
              _tmpAvailableView = _cursor.getInt(_cursorIndexOfAvailableView);
            }
            final Integer _tmpBoxQuantity;
            if (_cursor.isNull(_cursorIndexOfBoxQuantity)) {
              _tmpBoxQuantity = null;
            } else {
              _tmpBoxQuantity = _cursor.getInt(_cursorIndexOfBoxQuantity);
            }
            final String _tmpColorCode;
            if (_cursor.isNull(_cursorIndexOfColorCode)) {
              _tmpColorCode = null;
            } else {
              _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
            }
            final String _tmpColorSrc;
            if (_cursor.isNull(_cursorIndexOfColorSrc)) {
              _tmpColorSrc = null;
            } else {
              _tmpColorSrc = _cursor.getString(_cursorIndexOfColorSrc);
            }
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final Integer _tmpCountAvailable;
            if (_cursor.isNull(_cursorIndexOfCountAvailable)) {
              _tmpCountAvailable = null;
            } else {
              _tmpCountAvailable = _cursor.getInt(_cursorIndexOfCountAvailable);
            }
            final Integer _tmpCountDelay;
            if (_cursor.isNull(_cursorIndexOfCountDelay)) {
              _tmpCountDelay = null;
            } else {
              _tmpCountDelay = _cursor.getInt(_cursorIndexOfCountDelay);
            }
            final Integer _tmpGpQuantity;
            if (_cursor.isNull(_cursorIndexOfGpQuantity)) {
              _tmpGpQuantity = null;
            } else {
              _tmpGpQuantity = _cursor.getInt(_cursorIndexOfGpQuantity);
            }
            final String _tmpMaterial;
            if (_cursor.isNull(_cursorIndexOfMaterial)) {
              _tmpMaterial = null;
            } else {
              _tmpMaterial = _cursor.getString(_cursorIndexOfMaterial);
            }
            final Integer _tmpMaxCountAvailable;
            if (_cursor.isNull(_cursorIndexOfMaxCountAvailable)) {
              _tmpMaxCountAvailable = null;
            } else {
              _tmpMaxCountAvailable = _cursor.getInt(_cursorIndexOfMaxCountAvailable);
            }
            final Boolean _tmpNotInStock;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNotInStock)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfNotInStock);
            }
            if (_tmp_1 == null) {
              _tmpNotInStock = null;
            } else {
              _tmpNotInStock = _tmp_1 != 0;
            }
            final Float _tmpOldPrice;
            if (_cursor.isNull(_cursorIndexOfOldPrice)) {
              _tmpOldPrice = null;
            } else {
              _tmpOldPrice = _cursor.getFloat(_cursorIndexOfOldPrice);
            }
            final String _tmpOriginalColor;
            if (_cursor.isNull(_cursorIndexOfOriginalColor)) {
              _tmpOriginalColor = null;
            } else {
              _tmpOriginalColor = _cursor.getString(_cursorIndexOfOriginalColor);
            }
            final String _tmpPatternCode;
            if (_cursor.isNull(_cursorIndexOfPatternCode)) {
              _tmpPatternCode = null;
            } else {
              _tmpPatternCode = _cursor.getString(_cursorIndexOfPatternCode);
            }
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            final Boolean _tmpShowSize;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShowSize)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfShowSize);
            }
            if (_tmp_2 == null) {
              _tmpShowSize = null;
            } else {
              _tmpShowSize = _tmp_2 != 0;
            }
            final String _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getString(_cursorIndexOfSize);
            }
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final String _tmpSkuMf;
            if (_cursor.isNull(_cursorIndexOfSkuMf)) {
              _tmpSkuMf = null;
            } else {
              _tmpSkuMf = _cursor.getString(_cursorIndexOfSkuMf);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Float _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            }
            final Float _tmpRetailPrice;
            if (_cursor.isNull(_cursorIndexOfRetailPrice)) {
              _tmpRetailPrice = null;
            } else {
              _tmpRetailPrice = _cursor.getFloat(_cursorIndexOfRetailPrice);
            }
            final Currency _tmpCurrency;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCurrency);
            }
            // Same currency handling as the other reads; a NULL column is passed to fromString as
            // null.
            _tmpCurrency = __currencyConverter.fromString(_tmp_3);
            final ModelImages _tmpImages;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImages);
            }
            // Images must parse to non-null here too; one bad row fails the whole merged query.
            final ModelImages _tmp_5 = __imagesConverter.fromString(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.talsatec.b2b.di.service.data.ModelImages', but it was NULL.");
            } else {
              _tmpImages = _tmp_5;
            }
            final boolean _tmpMultiSelect;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfMultiSelect);
            _tmpMultiSelect = _tmp_6 != 0;
            final boolean _tmpVisabilaty;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfVisabilaty);
            _tmpVisabilaty = _tmp_7 != 0;
            final long _tmpProduct_sorting;
            _tmpProduct_sorting = _cursor.getLong(_cursorIndexOfProductSorting);
            // Entity built with the same argument order as in getProductsByModelId.
            _item = new ProductsEntity(_tmpId,_tmpModelId,_tmpAvailableLabel,_tmpAvailableLimitDisabled,_tmpAvailableText,_tmpAvailableView,_tmpBoxQuantity,_tmpColorCode,_tmpColorSrc,_tmpBarcode,_tmpCount,_tmpCountAvailable,_tmpCountDelay,_tmpGpQuantity,_tmpMaterial,_tmpMaxCountAvailable,_tmpNotInStock,_tmpOldPrice,_tmpOriginalColor,_tmpPatternCode,_tmpPrice,_tmpShowSize,_tmpSize,_tmpSku,_tmpSkuMf,_tmpName,_tmpAmount,_tmpRetailPrice,_tmpCurrency,_tmpImages,_tmpMultiSelect,_tmpVisabilaty,_tmpProduct_sorting);
            _result.add(_item);
          }
          // The list may mix products of several models; each entity keeps its own modelId, which
          // tells them apart.
          return _result;
        } finally {
          // Cleanup order matches the other reads: close the cursor, then release the pooled
          // query.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Loads a single product by id and resumes with the entity, or with null when no row has that
   * id.
   */
  @Override
  public Object getProductsByProductId(final long productId,
      final Continuation<? super ProductsEntity> continuation) {
    // Filters on id only; the mapping below reads at most one row.
    final String _sql = "SELECT * FROM catalog_product_entity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // productId fills the single placeholder.
    _statement.bindLong(_argIndex, productId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read without a transaction context; the callable's return value, possibly null, is what the
    // continuation resumes with.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProductsEntity>() {
      @Override
      public ProductsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up even when no row matches, so a schema mismatch throws
          // here before the empty case is reached.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final int _cursorIndexOfAvailableLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "availableLabel");
          final int _cursorIndexOfAvailableLimitDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "availableLimitDisabled");
          final int _cursorIndexOfAvailableText = CursorUtil.getColumnIndexOrThrow(_cursor, "availableText");
          final int _cursorIndexOfAvailableView = CursorUtil.getColumnIndexOrThrow(_cursor, "availableView");
          final int _cursorIndexOfBoxQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "boxQuantity");
          final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
          final int _cursorIndexOfColorSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSrc");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "product_barcode");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfCountAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "countAvailable");
          final int _cursorIndexOfCountDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "countDelay");
          final int _cursorIndexOfGpQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "gpQuantity");
          final int _cursorIndexOfMaterial = CursorUtil.getColumnIndexOrThrow(_cursor, "material");
          final int _cursorIndexOfMaxCountAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCountAvailable");
          final int _cursorIndexOfNotInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "notInStock");
          final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
          final int _cursorIndexOfOriginalColor = CursorUtil.getColumnIndexOrThrow(_cursor, "originalColor");
          final int _cursorIndexOfPatternCode = CursorUtil.getColumnIndexOrThrow(_cursor, "model_pattern_code");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfShowSize = CursorUtil.getColumnIndexOrThrow(_cursor, "showSize");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "product_sku");
          final int _cursorIndexOfSkuMf = CursorUtil.getColumnIndexOrThrow(_cursor, "skuMf");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPrice");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfMultiSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "multiSelect");
          final int _cursorIndexOfVisabilaty = CursorUtil.getColumnIndexOrThrow(_cursor, "visabilaty");
          final int _cursorIndexOfProductSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "product_sorting");
          final ProductsEntity _result;
          // Only the first row is mapped; when no product has the id, the else branch yields null
          // instead of throwing.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpModelId;
            _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
            final String _tmpAvailableLabel;
            if (_cursor.isNull(_cursorIndexOfAvailableLabel)) {
              _tmpAvailableLabel = null;
            } else {
              _tmpAvailableLabel = _cursor.getString(_cursorIndexOfAvailableLabel);
            }
            final Boolean _tmpAvailableLimitDisabled;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAvailableLimitDisabled)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAvailableLimitDisabled);
            }
            if (_tmp == null) {
              _tmpAvailableLimitDisabled = null;
            } else {
              _tmpAvailableLimitDisabled = _tmp != 0;
            }
            final String _tmpAvailableText;
            if (_cursor.isNull(_cursorIndexOfAvailableText)) {
              _tmpAvailableText = null;
            } else {
              _tmpAvailableText = _cursor.getString(_cursorIndexOfAvailableText);
            }
            final Integer _tmpAvailableView;
            if (_cursor.isNull(_cursorIndexOfAvailableView)) {
              _tmpAvailableView = null;
            } else {
              _tmpAvailableView = _cursor.getInt(_cursorIndexOfAvailableView);
            }
            final Integer _tmpBoxQuantity;
            if (_cursor.isNull(_cursorIndexOfBoxQuantity)) {
              _tmpBoxQuantity = null;
            } else {
              _tmpBoxQuantity = _cursor.getInt(_cursorIndexOfBoxQuantity);
            }
            final String _tmpColorCode;
            if (_cursor.isNull(_cursorIndexOfColorCode)) {
              _tmpColorCode = null;
            } else {
              _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
            }
            final String _tmpColorSrc;
            if (_cursor.isNull(_cursorIndexOfColorSrc)) {
              _tmpColorSrc = null;
            } else {
              _tmpColorSrc = _cursor.getString(_cursorIndexOfColorSrc);
            }
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final Integer _tmpCountAvailable;
            if (_cursor.isNull(_cursorIndexOfCountAvailable)) {
              _tmpCountAvailable = null;
            } else {
              _tmpCountAvailable = _cursor.getInt(_cursorIndexOfCountAvailable);
            }
            final Integer _tmpCountDelay;
            if (_cursor.isNull(_cursorIndexOfCountDelay)) {
              _tmpCountDelay = null;
            } else {
              _tmpCountDelay = _cursor.getInt(_cursorIndexOfCountDelay);
            }
            final Integer _tmpGpQuantity;
            if (_cursor.isNull(_cursorIndexOfGpQuantity)) {
              _tmpGpQuantity = null;
            } else {
              _tmpGpQuantity = _cursor.getInt(_cursorIndexOfGpQuantity);
            }
            final String _tmpMaterial;
            if (_cursor.isNull(_cursorIndexOfMaterial)) {
              _tmpMaterial = null;
            } else {
              _tmpMaterial = _cursor.getString(_cursorIndexOfMaterial);
            }
            final Integer _tmpMaxCountAvailable;
            if (_cursor.isNull(_cursorIndexOfMaxCountAvailable)) {
              _tmpMaxCountAvailable = null;
            } else {
              _tmpMaxCountAvailable = _cursor.getInt(_cursorIndexOfMaxCountAvailable);
            }
            final Boolean _tmpNotInStock;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNotInStock)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfNotInStock);
            }
            if (_tmp_1 == null) {
              _tmpNotInStock = null;
            } else {
              _tmpNotInStock = _tmp_1 != 0;
            }
            final Float _tmpOldPrice;
            if (_cursor.isNull(_cursorIndexOfOldPrice)) {
              _tmpOldPrice = null;
            } else {
              _tmpOldPrice = _cursor.getFloat(_cursorIndexOfOldPrice);
            }
            final String _tmpOriginalColor;
            if (_cursor.isNull(_cursorIndexOfOriginalColor)) {
              _tmpOriginalColor = null;
            } else {
              _tmpOriginalColor = _cursor.getString(_cursorIndexOfOriginalColor);
            }
            final String _tmpPatternCode;
            if (_cursor.isNull(_cursorIndexOfPatternCode)) {
              _tmpPatternCode = null;
            } else {
              _tmpPatternCode = _cursor.getString(_cursorIndexOfPatternCode);
            }
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            final Boolean _tmpShowSize;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShowSize)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfShowSize);
            }
            if (_tmp_2 == null) {
              _tmpShowSize = null;
            } else {
              _tmpShowSize = _tmp_2 != 0;
            }
            final String _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getString(_cursorIndexOfSize);
            }
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final String _tmpSkuMf;
            if (_cursor.isNull(_cursorIndexOfSkuMf)) {
              _tmpSkuMf = null;
            } else {
              _tmpSkuMf = _cursor.getString(_cursorIndexOfSkuMf);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Float _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            }
            final Float _tmpRetailPrice;
            if (_cursor.isNull(_cursorIndexOfRetailPrice)) {
              _tmpRetailPrice = null;
            } else {
              _tmpRetailPrice = _cursor.getFloat(_cursorIndexOfRetailPrice);
            }
            final Currency _tmpCurrency;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCurrency);
            }
            // Currency is decoded with the shared converter, as in the list reads.
            _tmpCurrency = __currencyConverter.fromString(_tmp_3);
            final ModelImages _tmpImages;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImages);
            }
            // A null images parse throws instead of returning null, so a caller cannot tell this
            // failure apart from the not-found case by the return value alone; it arrives as an
            // exception.
            final ModelImages _tmp_5 = __imagesConverter.fromString(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.talsatec.b2b.di.service.data.ModelImages', but it was NULL.");
            } else {
              _tmpImages = _tmp_5;
            }
            final boolean _tmpMultiSelect;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfMultiSelect);
            _tmpMultiSelect = _tmp_6 != 0;
            final boolean _tmpVisabilaty;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfVisabilaty);
            _tmpVisabilaty = _tmp_7 != 0;
            final long _tmpProduct_sorting;
            _tmpProduct_sorting = _cursor.getLong(_cursorIndexOfProductSorting);
            // Same constructor argument order as the list reads.
            _result = new ProductsEntity(_tmpId,_tmpModelId,_tmpAvailableLabel,_tmpAvailableLimitDisabled,_tmpAvailableText,_tmpAvailableView,_tmpBoxQuantity,_tmpColorCode,_tmpColorSrc,_tmpBarcode,_tmpCount,_tmpCountAvailable,_tmpCountDelay,_tmpGpQuantity,_tmpMaterial,_tmpMaxCountAvailable,_tmpNotInStock,_tmpOldPrice,_tmpOriginalColor,_tmpPatternCode,_tmpPrice,_tmpShowSize,_tmpSize,_tmpSku,_tmpSkuMf,_tmpName,_tmpAmount,_tmpRetailPrice,_tmpCurrency,_tmpImages,_tmpMultiSelect,_tmpVisabilaty,_tmpProduct_sorting);
          } else {
            // Not-found case: the continuation resumes with null.
            _result = null;
          }
          return _result;
        } finally {
          // Both cleanup steps run whether the row was found, missing or failed to map.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Empty because both converters are created as fields of this class rather than supplied to the
   * database as provided converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
