/*
 * Stores and reads two SQLite tables through Room. basket_order_items_entity holds one row per
 * basket line. order_create_entity holds one row per order draft, with the draft's whole product
 * list kept as a single text column. Writes go through two INSERT OR REPLACE adapters and six
 * shared delete statements; each write runs in its own transaction via CoroutinesRoom.execute, so
 * the Kotlin caller suspends until it commits or rolls back. Reads take a pooled RoomSQLiteQuery,
 * run it with a cancellation signal, map each cursor row back to an entity column by column, and
 * release cursor and query in finally. Three converter instances are shared by writes and reads
 * and turn Currency, SingleProductImages and the order's product list to and from text.
 */
package com.talsatec.b2b.di.service.offline_db.dao.basket;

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
import com.talsatec.b2b.di.service.data.SingleProductImages;
import com.talsatec.b2b.di.service.offline_db.CartItemConverter;
import com.talsatec.b2b.di.service.offline_db.CurrencyConverter;
import com.talsatec.b2b.di.service.offline_db.SingleProductImagesConverter;
import com.talsatec.b2b.di.service.offline_db.entity.basket.BasketOrderCreateEntity;
import com.talsatec.b2b.di.service.offline_db.entity.basket.BasketOrderItemsEntity;
import com.talsatec.b2b.di.service.offline_db.entity.basket.OrderCartItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each public method takes a Continuation as its last argument and returns Object, which is the
 * shape a Kotlin suspend function has when seen from Java. The returned value is whatever
 * CoroutinesRoom.execute hands back: either the result itself or the coroutine suspension marker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BasketDao_Impl implements BasketDao {
  // The one database that every adapter, shared statement and query below is bound to; it also
  // supplies the transactions that each write opens and closes.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE for basket lines; insertOrReplace is the only method
  // that uses it.
  private final EntityInsertionAdapter<BasketOrderItemsEntity> __insertionAdapterOfBasketOrderItemsEntity;

  // Insert adapter for order drafts; insertOrder is the only method that uses it.
  private final EntityInsertionAdapter<BasketOrderCreateEntity> __insertionAdapterOfBasketOrderCreateEntity;

  // Each SharedSQLiteStatement keeps one compiled statement for reuse. acquire hands it out and
  // release returns it, so every use below pairs the two, with release placed in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProductByClientAndId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProductsByClient;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProductWithZeroCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderCreateById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOrdersWithProducts;

  // The converters are plain instances owned by this DAO and used in both directions: binding on
  // insert and decoding on read.
  private final CurrencyConverter __currencyConverter = new CurrencyConverter();

  private final SingleProductImagesConverter __singleProductImagesConverter = new SingleProductImagesConverter();

  private final CartItemConverter __cartItemConverter = new CartItemConverter();

  // Only creates the objects that hold query text; no SQL is compiled or run here, because
  // createQuery is called the first time a statement is needed.
  public BasketDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBasketOrderItemsEntity = new EntityInsertionAdapter<BasketOrderItemsEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that collides with an existing row on a unique or primary key
        // removes the old row before the new one goes in. Calling insertOrReplace for a line
        // already stored therefore overwrites all 23 columns instead of failing. The 23
        // placeholders map one-to-one, in order, to the bind indexes 1 to 23 below.
        return "INSERT OR REPLACE INTO `basket_order_items_entity` (`productId_storeId_clientId`,`clientId`,`model_id`,`product_id`,`patternCode`,`sku`,`skuMf`,`name`,`store`,`color`,`colorSrc`,`size`,`amount`,`price`,`count`,`currency`,`images`,`maxCountAvailable`,`delayCount`,`retailPrice`,`countAvailable`,`product_sorting`,`cartUpdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final BasketOrderItemsEntity value) {
        // Bind indexes must follow the column list exactly: index 1 is productId_storeId_clientId
        // and 23 is cartUpdate. Columns with no null branch, like this one, sku, name or color, go
        // straight to bindString, which on Android does not accept null, so the entity must carry
        // a value for each of them.
        stmt.bindString(1, value.getProductId_storeId_clientId());
        stmt.bindLong(2, value.getClientId());
        stmt.bindLong(3, value.getModel_id());
        stmt.bindLong(4, value.getProduct_id());
        // patternCode, store, currency and images are the columns written as SQL NULL when absent,
        // instead of passing null to bindString or unboxing a null Integer.
        if (value.getPatternCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPatternCode());
        }
        stmt.bindString(6, value.getSku());
        stmt.bindString(7, value.getSkuMf());
        stmt.bindString(8, value.getName());
        // getStore returns a boxed Integer; checking for null first avoids the
        // NullPointerException that unboxing it for bindLong would raise.
        if (value.getStore() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getStore());
        }
        stmt.bindString(10, value.getColor());
        stmt.bindString(11, value.getColorSrc());
        stmt.bindString(12, value.getSize());
        // amount, price and retailPrice are written as REAL via bindDouble. The reads below take
        // them back with getFloat, because the entity constructor takes float for these three.
        stmt.bindDouble(13, value.getAmount());
        stmt.bindDouble(14, value.getPrice());
        stmt.bindLong(15, value.getCount());
        // The currency is stored as the text its converter produces. If the converter yields null,
        // the column gets NULL, and every read below then rejects that row with
        // IllegalStateException.
        final String _tmp = __currencyConverter.fromCurrency(value.getCurrency());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
        // Images are stored as the converter's JSON text, with the same rule: a null result is
        // written as NULL and later makes both basket reads throw.
        final String _tmp_1 = __singleProductImagesConverter.toJson(value.getImages());
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
        stmt.bindLong(18, value.getMaxCountAvailable());
        stmt.bindLong(19, value.getDelayCount());
        stmt.bindDouble(20, value.getRetailPrice());
        stmt.bindLong(21, value.getCountAvailable());
        stmt.bindLong(22, value.getProduct_sorting());
        // product_sorting and cartUpdate are bound as long and read back with getLong, so values
        // beyond the int range keep their full value.
        stmt.bindLong(23, value.getCartUpdate());
      }
    };
    // Draft rows go into order_create_entity with the same OR REPLACE behaviour as basket lines.
    this.__insertionAdapterOfBasketOrderCreateEntity = new EntityInsertionAdapter<BasketOrderCreateEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new draft built with id 0 carries no
        // explicit id and SQLite can assign one if id is the integer primary key. Any other id,
        // for example 7, is written as 7 and, under OR REPLACE, replaces the stored draft that
        // shares that key.
        return "INSERT OR REPLACE INTO `order_create_entity` (`id`,`payment_type`,`comment`,`company`,`new_company_name`,`new_company_tax_number`,`address_existed`,`address_new`,`confirm`,`userId`,`date`,`products`,`isOrderCreateUnderClient`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final BasketOrderCreateEntity value) {
        // The id is bound exactly as given; it is the nullif in the SQL text, not this line, that
        // maps 0 to NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPayment_type());
        // comment, address_new and the products text are bound with bindString and no null branch,
        // so the entity must hold non-null values there.
        stmt.bindString(3, value.getComment());
        if (value.getCompany() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCompany());
        }
        if (value.getNew_company_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNew_company_name());
        }
        if (value.getNew_company_tax_number() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNew_company_tax_number());
        }
        if (value.getAddress_existed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAddress_existed());
        }
        stmt.bindString(8, value.getAddress_new());
        stmt.bindLong(9, value.getConfirm());
        stmt.bindLong(10, value.getUserId());
        stmt.bindLong(11, value.getDate());
        // The whole product list becomes one string in the products column. Unlike currency and
        // images, the converter's result goes straight to bindString with no null branch.
        final String _tmp = __cartItemConverter.fromList(value.getProducts());
        stmt.bindString(12, _tmp);
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the reads below treat any
        // nonzero value as true.
        final int _tmp_1 = value.isOrderCreateUnderClient() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
      }
    };
    // Removes every basket line whose clientId and product_id both match. Matching zero rows is
    // not an error.
    this.__preparedStmtOfDeleteProductByClientAndId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM basket_order_items_entity WHERE clientId = ? AND product_id = ?";
        return _query;
      }
    };
    // Empties the basket of a single client; lines belonging to other clients stay in place.
    this.__preparedStmtOfDeleteProductsByClient = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM basket_order_items_entity WHERE clientId = ?";
        return _query;
      }
    };
    // Only rows whose count is exactly 0 are removed; a line with count -1 or 1 stays.
    this.__preparedStmtOfDeleteProductWithZeroCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM basket_order_items_entity WHERE count = 0";
        return _query;
      }
    };
    // Clears basket_order_items_entity only; order_create_entity is not touched.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM basket_order_items_entity";
        return _query;
      }
    };
    // Deletes one order draft by id; an id with no matching row deletes nothing.
    this.__preparedStmtOfDeleteOrderCreateById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM order_create_entity WHERE id = ?";
        return _query;
      }
    };
    // Empties order_create_entity only. Each draft's products live in that row's products column,
    // so they disappear with the row, while basket_order_items_entity stays as it is.
    this.__preparedStmtOfDeleteAllOrdersWithProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM order_create_entity";
        return _query;
      }
    };
  }

  // Passes true as the transaction flag, so CoroutinesRoom.execute runs the callable on Room's
  // transaction executor and the caller suspends until it returns or throws.
  @Override
  public Object insertOrReplace(final BasketOrderItemsEntity basketOrderItem,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit begin/end pair makes the write atomic. setTransactionSuccessful is called
        // only after insert returns; if insert throws, it is skipped and endTransaction rolls
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBasketOrderItemsEntity.insert(basketOrderItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction sits in finally, so the transaction is closed on every path, committed
          // or rolled back. An exception from the insert then propagates to the suspended caller.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same transaction pattern as insertOrReplace, applied to order_create_entity through the draft
  // adapter.
  @Override
  public Object insertOrder(final BasketOrderCreateEntity item,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // With a draft id of 0, the row receives an id chosen by SQLite. That id is not
          // returned, because the method yields Unit.
          __insertionAdapterOfBasketOrderCreateEntity.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // clientId is an int and productId a long; both are bound as long, filling the statement's two
  // placeholders in order.
  @Override
  public Object deleteProductByClientAndId(final int clientId, final long productId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound on the acquired statement before the transaction opens. The outer
        // try ensures release runs even if the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductByClientAndId.acquire();
        _stmt.bindLong(1, clientId);
        _stmt.bindLong(2, productId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, but that count is dropped,
            // so a caller cannot tell whether anything matched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release runs after endTransaction because of how the two finally blocks are nested, so
          // the statement is returned only once the transaction is closed.
          __preparedStmtOfDeleteProductByClientAndId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same acquire, bind, transaction and release sequence as deleteProductByClientAndId, with only
  // the client id bound.
  @Override
  public Object deleteProductsByClient(final int clientId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The single placeholder takes the client id as a long at index 1.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductsByClient.acquire();
        _stmt.bindLong(1, clientId);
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
          __preparedStmtOfDeleteProductsByClient.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes zero-count basket lines across all clients in one transaction.
  @Override
  public Object deleteProductWithZeroCount(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement has no placeholders, so nothing is bound before the transaction opens.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductWithZeroCount.acquire();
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
          __preparedStmtOfDeleteProductWithZeroCount.release(_stmt);
        }
      }
    }, continuation);
  }

  // Clears every basket line of every client in one transaction.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No arguments are bound; the whole table is affected.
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

  // id is bound as long. An id matching no row leaves the table unchanged, and the method still
  // returns normally.
  @Override
  public Object deleteOrderCreateById(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The draft id fills the statement's only placeholder at index 1.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderCreateById.acquire();
        _stmt.bindLong(1, id);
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
          __preparedStmtOfDeleteOrderCreateById.release(_stmt);
        }
      }
    }, continuation);
  }

  // Clears all order drafts in one transaction.
  @Override
  public Object deleteAllOrdersWithProducts(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // As in deleteAll, no arguments are bound; the statement affects the whole table.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOrdersWithProducts.acquire();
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
          __preparedStmtOfDeleteAllOrdersWithProducts.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads every basket line of every client. The query has no ORDER BY, so no row order is
  // promised. An empty table yields an empty list, never null.
  @Override
  public Object getAllBasketProducts(
      final Continuation<? super List<BasketOrderItemsEntity>> continuation) {
    final String _sql = "SELECT * FROM basket_order_items_entity";
    // RoomSQLiteQuery.acquire takes a query object from a shared pool, sized for 0 arguments here.
    // It goes back to the pool in finally after the cursor closes, so it must not be touched once
    // the call completes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets CoroutinesRoom cancel the running query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BasketOrderItemsEntity>>() {
      @Override
      public List<BasketOrderItemsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if a name is missing, so a renamed column fails the read at once instead of
          // filling fields from the wrong column.
          final int _cursorIndexOfProductIdStoreIdClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId_storeId_clientId");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "model_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfPatternCode = CursorUtil.getColumnIndexOrThrow(_cursor, "patternCode");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfSkuMf = CursorUtil.getColumnIndexOrThrow(_cursor, "skuMf");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStore = CursorUtil.getColumnIndexOrThrow(_cursor, "store");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfColorSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSrc");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfMaxCountAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCountAvailable");
          final int _cursorIndexOfDelayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "delayCount");
          final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPrice");
          final int _cursorIndexOfCountAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "countAvailable");
          final int _cursorIndexOfProductSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "product_sorting");
          final int _cursorIndexOfCartUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "cartUpdate");
          // The list's capacity comes from getCount, which makes the cursor count its rows up
          // front. The loop then appends entities in cursor order.
          final List<BasketOrderItemsEntity> _result = new ArrayList<BasketOrderItemsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BasketOrderItemsEntity _item;
            final String _tmpProductId_storeId_clientId;
            // Columns that are bound without a null branch on insert are likewise read here
            // without an isNull check.
            _tmpProductId_storeId_clientId = _cursor.getString(_cursorIndexOfProductIdStoreIdClientId);
            final int _tmpClientId;
            _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
            final long _tmpModel_id;
            _tmpModel_id = _cursor.getLong(_cursorIndexOfModelId);
            final long _tmpProduct_id;
            _tmpProduct_id = _cursor.getLong(_cursorIndexOfProductId);
            final String _tmpPatternCode;
            // patternCode, store, currency and images test isNull first, so a stored NULL becomes
            // a Java null instead of whatever the getter would return for it.
            if (_cursor.isNull(_cursorIndexOfPatternCode)) {
              _tmpPatternCode = null;
            } else {
              _tmpPatternCode = _cursor.getString(_cursorIndexOfPatternCode);
            }
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpSkuMf;
            _tmpSkuMf = _cursor.getString(_cursorIndexOfSkuMf);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpStore;
            // store is read into a boxed Integer, so NULL stays distinct from store 0.
            if (_cursor.isNull(_cursorIndexOfStore)) {
              _tmpStore = null;
            } else {
              _tmpStore = _cursor.getInt(_cursorIndexOfStore);
            }
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            final String _tmpColorSrc;
            _tmpColorSrc = _cursor.getString(_cursorIndexOfColorSrc);
            final String _tmpSize;
            _tmpSize = _cursor.getString(_cursorIndexOfSize);
            final float _tmpAmount;
            // REAL values written with bindDouble are read back as float here, matching the float
            // the entity constructor takes.
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final Currency _tmpCurrency;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCurrency);
            }
            // The converter receives null when the column is NULL. If it returns null, the whole
            // read aborts with IllegalStateException and no list is returned, so one such row
            // blocks all the others.
            _tmpCurrency = __currencyConverter.fromString(_tmp);
            if (_tmpCurrency == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.talsatec.b2b.di.service.data.Currency', but it was NULL.");
            }
            final SingleProductImages _tmpImages;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfImages);
            }
            // Images follow the same rule as currency: a null result from the converter ends the
            // read with IllegalStateException.
            _tmpImages = __singleProductImagesConverter.fromString(_tmp_1);
            if (_tmpImages == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.talsatec.b2b.di.service.data.SingleProductImages', but it was NULL.");
            }
            final int _tmpMaxCountAvailable;
            _tmpMaxCountAvailable = _cursor.getInt(_cursorIndexOfMaxCountAvailable);
            final int _tmpDelayCount;
            _tmpDelayCount = _cursor.getInt(_cursorIndexOfDelayCount);
            final float _tmpRetailPrice;
            _tmpRetailPrice = _cursor.getFloat(_cursorIndexOfRetailPrice);
            final int _tmpCountAvailable;
            _tmpCountAvailable = _cursor.getInt(_cursorIndexOfCountAvailable);
            final long _tmpProduct_sorting;
            // product_sorting and cartUpdate are read as long, matching how they were bound.
            _tmpProduct_sorting = _cursor.getLong(_cursorIndexOfProductSorting);
            final long _tmpCartUpdate;
            _tmpCartUpdate = _cursor.getLong(_cursorIndexOfCartUpdate);
            // Values go to the constructor in the same order as the 23 columns were bound on
            // insert.
            _item = new BasketOrderItemsEntity(_tmpProductId_storeId_clientId,_tmpClientId,_tmpModel_id,_tmpProduct_id,_tmpPatternCode,_tmpSku,_tmpSkuMf,_tmpName,_tmpStore,_tmpColor,_tmpColorSrc,_tmpSize,_tmpAmount,_tmpPrice,_tmpCount,_tmpCurrency,_tmpImages,_tmpMaxCountAvailable,_tmpDelayCount,_tmpRetailPrice,_tmpCountAvailable,_tmpProduct_sorting,_tmpCartUpdate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen on every exit path, including
          // the IllegalStateException cases above.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same row mapping as getAllBasketProducts, but limited to one client and sorted by
  // product_sorting ascending; rows with equal product_sorting come back in no guaranteed order. A
  // client with no lines gets an empty list.
  @Override
  public Object getItemsByClientId(final int clientId,
      final Continuation<? super List<BasketOrderItemsEntity>> continuation) {
    // product_sorting values 5, 2, 9 come back as 2, 5, 9.
    final String _sql = "SELECT * FROM basket_order_items_entity WHERE clientId = ? ORDER BY product_sorting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The client id is bound at index 1 when the query is built, before the callable runs.
    _statement.bindLong(_argIndex, clientId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Only the WHERE filter and the ORDER BY differ from getAllBasketProducts; the cursor mapping,
    // the non-null checks and the cleanup below are identical.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BasketOrderItemsEntity>>() {
      @Override
      public List<BasketOrderItemsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProductIdStoreIdClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId_storeId_clientId");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "model_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfPatternCode = CursorUtil.getColumnIndexOrThrow(_cursor, "patternCode");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfSkuMf = CursorUtil.getColumnIndexOrThrow(_cursor, "skuMf");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStore = CursorUtil.getColumnIndexOrThrow(_cursor, "store");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfColorSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSrc");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfMaxCountAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCountAvailable");
          final int _cursorIndexOfDelayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "delayCount");
          final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPrice");
          final int _cursorIndexOfCountAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "countAvailable");
          final int _cursorIndexOfProductSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "product_sorting");
          final int _cursorIndexOfCartUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "cartUpdate");
          final List<BasketOrderItemsEntity> _result = new ArrayList<BasketOrderItemsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BasketOrderItemsEntity _item;
            final String _tmpProductId_storeId_clientId;
            _tmpProductId_storeId_clientId = _cursor.getString(_cursorIndexOfProductIdStoreIdClientId);
            final int _tmpClientId;
            _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
            final long _tmpModel_id;
            _tmpModel_id = _cursor.getLong(_cursorIndexOfModelId);
            final long _tmpProduct_id;
            _tmpProduct_id = _cursor.getLong(_cursorIndexOfProductId);
            final String _tmpPatternCode;
            if (_cursor.isNull(_cursorIndexOfPatternCode)) {
              _tmpPatternCode = null;
            } else {
              _tmpPatternCode = _cursor.getString(_cursorIndexOfPatternCode);
            }
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpSkuMf;
            _tmpSkuMf = _cursor.getString(_cursorIndexOfSkuMf);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpStore;
            if (_cursor.isNull(_cursorIndexOfStore)) {
              _tmpStore = null;
            } else {
              _tmpStore = _cursor.getInt(_cursorIndexOfStore);
            }
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            final String _tmpColorSrc;
            _tmpColorSrc = _cursor.getString(_cursorIndexOfColorSrc);
            final String _tmpSize;
            _tmpSize = _cursor.getString(_cursorIndexOfSize);
            final float _tmpAmount;
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final Currency _tmpCurrency;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCurrency);
            }
            _tmpCurrency = __currencyConverter.fromString(_tmp);
            if (_tmpCurrency == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.talsatec.b2b.di.service.data.Currency', but it was NULL.");
            }
            final SingleProductImages _tmpImages;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfImages);
            }
            _tmpImages = __singleProductImagesConverter.fromString(_tmp_1);
            if (_tmpImages == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.talsatec.b2b.di.service.data.SingleProductImages', but it was NULL.");
            }
            final int _tmpMaxCountAvailable;
            _tmpMaxCountAvailable = _cursor.getInt(_cursorIndexOfMaxCountAvailable);
            final int _tmpDelayCount;
            _tmpDelayCount = _cursor.getInt(_cursorIndexOfDelayCount);
            final float _tmpRetailPrice;
            _tmpRetailPrice = _cursor.getFloat(_cursorIndexOfRetailPrice);
            final int _tmpCountAvailable;
            _tmpCountAvailable = _cursor.getInt(_cursorIndexOfCountAvailable);
            final long _tmpProduct_sorting;
            _tmpProduct_sorting = _cursor.getLong(_cursorIndexOfProductSorting);
            final long _tmpCartUpdate;
            _tmpCartUpdate = _cursor.getLong(_cursorIndexOfCartUpdate);
            _item = new BasketOrderItemsEntity(_tmpProductId_storeId_clientId,_tmpClientId,_tmpModel_id,_tmpProduct_id,_tmpPatternCode,_tmpSku,_tmpSkuMf,_tmpName,_tmpStore,_tmpColor,_tmpColorSrc,_tmpSize,_tmpAmount,_tmpPrice,_tmpCount,_tmpCurrency,_tmpImages,_tmpMaxCountAvailable,_tmpDelayCount,_tmpRetailPrice,_tmpCountAvailable,_tmpProduct_sorting,_tmpCartUpdate);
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

  // Returns every order draft with the highest id first; an empty table gives an empty list.
  @Override
  public Object getAllItemsDESC(
      final Continuation<? super List<BasketOrderCreateEntity>> continuation) {
    // Ids 3, 7 and 5 come back as 7, 5, 3.
    final String _sql = "SELECT * FROM order_create_entity ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BasketOrderCreateEntity>>() {
      @Override
      public List<BasketOrderCreateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfNewCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "new_company_name");
          final int _cursorIndexOfNewCompanyTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "new_company_tax_number");
          final int _cursorIndexOfAddressExisted = CursorUtil.getColumnIndexOrThrow(_cursor, "address_existed");
          final int _cursorIndexOfAddressNew = CursorUtil.getColumnIndexOrThrow(_cursor, "address_new");
          final int _cursorIndexOfConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "confirm");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
          final int _cursorIndexOfIsOrderCreateUnderClient = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrderCreateUnderClient");
          final List<BasketOrderCreateEntity> _result = new ArrayList<BasketOrderCreateEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BasketOrderCreateEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPayment_type;
            _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            final Integer _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getInt(_cursorIndexOfCompany);
            }
            final String _tmpNew_company_name;
            if (_cursor.isNull(_cursorIndexOfNewCompanyName)) {
              _tmpNew_company_name = null;
            } else {
              _tmpNew_company_name = _cursor.getString(_cursorIndexOfNewCompanyName);
            }
            final String _tmpNew_company_tax_number;
            if (_cursor.isNull(_cursorIndexOfNewCompanyTaxNumber)) {
              _tmpNew_company_tax_number = null;
            } else {
              _tmpNew_company_tax_number = _cursor.getString(_cursorIndexOfNewCompanyTaxNumber);
            }
            final Integer _tmpAddress_existed;
            if (_cursor.isNull(_cursorIndexOfAddressExisted)) {
              _tmpAddress_existed = null;
            } else {
              _tmpAddress_existed = _cursor.getInt(_cursorIndexOfAddressExisted);
            }
            final String _tmpAddress_new;
            _tmpAddress_new = _cursor.getString(_cursorIndexOfAddressNew);
            final int _tmpConfirm;
            _tmpConfirm = _cursor.getInt(_cursorIndexOfConfirm);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final List<OrderCartItem> _tmpProducts;
            final String _tmp;
            // products is read without an isNull check and handed straight to the converter, and
            // the converter's result is not checked for null here, unlike currency and images in
            // the basket reads.
            _tmp = _cursor.getString(_cursorIndexOfProducts);
            _tmpProducts = __cartItemConverter.fromString(_tmp);
            final boolean _tmpIsOrderCreateUnderClient;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOrderCreateUnderClient);
            // Any nonzero value counts as true: a stored 1 gives true, 0 gives false, and 2 would
            // also give true.
            _tmpIsOrderCreateUnderClient = _tmp_1 != 0;
            _item = new BasketOrderCreateEntity(_tmpId,_tmpPayment_type,_tmpComment,_tmpCompany,_tmpNew_company_name,_tmpNew_company_tax_number,_tmpAddress_existed,_tmpAddress_new,_tmpConfirm,_tmpUserId,_tmpDate,_tmpProducts,_tmpIsOrderCreateUnderClient);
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

  // Same mapping as getAllItemsDESC, but with ids ascending.
  @Override
  public Object getAllItems(final Continuation<? super List<BasketOrderCreateEntity>> continuation) {
    // Ids 3, 7 and 5 come back as 3, 5, 7.
    final String _sql = "SELECT * FROM order_create_entity ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BasketOrderCreateEntity>>() {
      @Override
      public List<BasketOrderCreateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfNewCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "new_company_name");
          final int _cursorIndexOfNewCompanyTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "new_company_tax_number");
          final int _cursorIndexOfAddressExisted = CursorUtil.getColumnIndexOrThrow(_cursor, "address_existed");
          final int _cursorIndexOfAddressNew = CursorUtil.getColumnIndexOrThrow(_cursor, "address_new");
          final int _cursorIndexOfConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "confirm");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
          final int _cursorIndexOfIsOrderCreateUnderClient = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrderCreateUnderClient");
          final List<BasketOrderCreateEntity> _result = new ArrayList<BasketOrderCreateEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BasketOrderCreateEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPayment_type;
            _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            final Integer _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getInt(_cursorIndexOfCompany);
            }
            final String _tmpNew_company_name;
            if (_cursor.isNull(_cursorIndexOfNewCompanyName)) {
              _tmpNew_company_name = null;
            } else {
              _tmpNew_company_name = _cursor.getString(_cursorIndexOfNewCompanyName);
            }
            final String _tmpNew_company_tax_number;
            if (_cursor.isNull(_cursorIndexOfNewCompanyTaxNumber)) {
              _tmpNew_company_tax_number = null;
            } else {
              _tmpNew_company_tax_number = _cursor.getString(_cursorIndexOfNewCompanyTaxNumber);
            }
            final Integer _tmpAddress_existed;
            if (_cursor.isNull(_cursorIndexOfAddressExisted)) {
              _tmpAddress_existed = null;
            } else {
              _tmpAddress_existed = _cursor.getInt(_cursorIndexOfAddressExisted);
            }
            final String _tmpAddress_new;
            _tmpAddress_new = _cursor.getString(_cursorIndexOfAddressNew);
            final int _tmpConfirm;
            _tmpConfirm = _cursor.getInt(_cursorIndexOfConfirm);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final List<OrderCartItem> _tmpProducts;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfProducts);
            _tmpProducts = __cartItemConverter.fromString(_tmp);
            final boolean _tmpIsOrderCreateUnderClient;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOrderCreateUnderClient);
            _tmpIsOrderCreateUnderClient = _tmp_1 != 0;
            _item = new BasketOrderCreateEntity(_tmpId,_tmpPayment_type,_tmpComment,_tmpCompany,_tmpNew_company_name,_tmpNew_company_tax_number,_tmpAddress_existed,_tmpAddress_new,_tmpConfirm,_tmpUserId,_tmpDate,_tmpProducts,_tmpIsOrderCreateUnderClient);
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

  // Yields the matching draft, or null when no row has that id.
  @Override
  public Object getItemById(final int id,
      final Continuation<? super BasketOrderCreateEntity> continuation) {
    // LIMIT 1 together with moveToFirst below means at most one row is ever read.
    final String _sql = "SELECT * FROM order_create_entity WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BasketOrderCreateEntity>() {
      @Override
      public BasketOrderCreateEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfNewCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "new_company_name");
          final int _cursorIndexOfNewCompanyTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "new_company_tax_number");
          final int _cursorIndexOfAddressExisted = CursorUtil.getColumnIndexOrThrow(_cursor, "address_existed");
          final int _cursorIndexOfAddressNew = CursorUtil.getColumnIndexOrThrow(_cursor, "address_new");
          final int _cursorIndexOfConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "confirm");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
          final int _cursorIndexOfIsOrderCreateUnderClient = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrderCreateUnderClient");
          final BasketOrderCreateEntity _result;
          // moveToFirst returns false on an empty cursor, which selects the null branch instead of
          // building an entity.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPayment_type;
            _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            final Integer _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getInt(_cursorIndexOfCompany);
            }
            final String _tmpNew_company_name;
            if (_cursor.isNull(_cursorIndexOfNewCompanyName)) {
              _tmpNew_company_name = null;
            } else {
              _tmpNew_company_name = _cursor.getString(_cursorIndexOfNewCompanyName);
            }
            final String _tmpNew_company_tax_number;
            if (_cursor.isNull(_cursorIndexOfNewCompanyTaxNumber)) {
              _tmpNew_company_tax_number = null;
            } else {
              _tmpNew_company_tax_number = _cursor.getString(_cursorIndexOfNewCompanyTaxNumber);
            }
            final Integer _tmpAddress_existed;
            if (_cursor.isNull(_cursorIndexOfAddressExisted)) {
              _tmpAddress_existed = null;
            } else {
              _tmpAddress_existed = _cursor.getInt(_cursorIndexOfAddressExisted);
            }
            final String _tmpAddress_new;
            _tmpAddress_new = _cursor.getString(_cursorIndexOfAddressNew);
            final int _tmpConfirm;
            _tmpConfirm = _cursor.getInt(_cursorIndexOfConfirm);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final List<OrderCartItem> _tmpProducts;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfProducts);
            // The product list is decoded exactly as in the list reads, with no null check on the
            // converter's result.
            _tmpProducts = __cartItemConverter.fromString(_tmp);
            final boolean _tmpIsOrderCreateUnderClient;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOrderCreateUnderClient);
            _tmpIsOrderCreateUnderClient = _tmp_1 != 0;
            _result = new BasketOrderCreateEntity(_tmpId,_tmpPayment_type,_tmpComment,_tmpCompany,_tmpNew_company_name,_tmpNew_company_tax_number,_tmpAddress_existed,_tmpAddress_new,_tmpConfirm,_tmpUserId,_tmpDate,_tmpProducts,_tmpIsOrderCreateUnderClient);
          } else {
            // A missing id is reported as null, not as an exception, so callers must handle a null
            // result.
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

  // Reports that no type converters need to be supplied to this DAO from outside; the three it
  // uses are created as fields above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
