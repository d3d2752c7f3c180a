/*
 * Stores and reads orders in the order_entity table, mapping each OrderEntity to one flat row of
 * nineteen columns. Currency, company, address and the product list are kept as strings through
 * the four converter fields, while the client and status objects are spread over their own columns
 * and rebuilt on read. The constructor builds the insert adapter and the shared delete statement
 * once; insertList runs blocking inside its own transaction, while deleteAll and the three queries
 * run as suspend calls through CoroutinesRoom. getOrders and getOrdersCount execute whatever
 * SimpleSQLiteQuery they receive, and sqlFromRequest and sqlFromRequestCount build such queries
 * from an OrdersListRequest by delegating to OrderDao's default implementations. getOrderById maps
 * its row inline and needs every column, whereas getOrders uses the private cursor converter,
 * which accepts result sets that lack some columns.
 */
package com.talsatec.b2b.di.service.offline_db.dao.orders;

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

import com.talsatec.b2b.di.service.api.requests.OrdersListRequest;
import com.talsatec.b2b.di.service.data.Address;
import com.talsatec.b2b.di.service.data.Company;
import com.talsatec.b2b.di.service.data.Currency;
import com.talsatec.b2b.di.service.data.ProductInSingleOrder;
import com.talsatec.b2b.di.service.offline_db.AddressConverter;
import com.talsatec.b2b.di.service.offline_db.CompanyConverter;
import com.talsatec.b2b.di.service.offline_db.CurrencyConverter;
import com.talsatec.b2b.di.service.offline_db.ProductInSingleOrderListConvert;
import com.talsatec.b2b.di.service.offline_db.entity.orders.ClientEntity;
import com.talsatec.b2b.di.service.offline_db.entity.orders.OrderEntity;
import com.talsatec.b2b.di.service.offline_db.entity.orders.OrderStatusEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class OrderDao_Impl implements OrderDao {
  /**
   * Database shared by every statement here; transactions, statement compilation and query
   * execution all go through it.
   */
  private final RoomDatabase __db;

  /**
   * Inserts use INSERT OR REPLACE, so a row that clashes on a key is replaced by the new entity
   * instead of making the insert fail.
   */
  private final EntityInsertionAdapter<OrderEntity> __insertionAdapterOfOrderEntity;

  /**
   * Each converter is a single instance per DAO, used both when binding values on insert and when
   * rebuilding entities from a cursor.
   */
  private final CurrencyConverter __currencyConverter = new CurrencyConverter();

  private final CompanyConverter __companyConverter = new CompanyConverter();

  private final AddressConverter __addressConverter = new AddressConverter();

  /**
   * Both sides check for null before calling this converter, so it only ever sees a real list or
   * string.
   */
  private final ProductInSingleOrderListConvert __productInSingleOrderListConvert = new ProductInSingleOrderListConvert();

  /**
   * Compiled once and shared; deleteAll borrows it with acquire and hands it back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderEntity = new EntityInsertionAdapter<OrderEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the 1-based indexes used in bind below, so adding or moving
        // a column means changing both places together.
        return "INSERT OR REPLACE INTO `order_entity` (`extId`,`order_creation_time`,`updateTime`,`amount`,`order_creation_currency`,`order_company`,`address`,`skuCount`,`productsCount`,`products`,`discountAmount`,`comment`,`id`,`fullName`,`order_status_id`,`name`,`color`,`order_status_code`,`textColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderEntity value) {
        // extId is a primitive long and always bound as a number; the nullable wrapper fields that
        // follow bind SQL NULL when absent.
        stmt.bindLong(1, value.getExtId());
        if (value.getCreationTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCreationTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUpdateTime());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getAmount());
        }
        // A null string from the converter leaves the column NULL; the read paths then pass that
        // null back to the same converter.
        final String _tmp = __currencyConverter.fromCurrency(value.getCurrency());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __companyConverter.fromCurrency(value.getCompany());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __addressConverter.fromCurrency(value.getAddress());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        stmt.bindLong(8, value.getSkuCount());
        if (value.getProductsCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getProductsCount());
        }
        // The list is checked for null before conversion, so a null product list becomes NULL
        // while an empty list still goes through fromList.
        final String _tmp_3 = value.getProducts() == null ? null : __productInSingleOrderListConvert.fromList(value.getProducts());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        // discountAmount and skuCount are primitives and are always bound; they read back as 0
        // when their column is missing.
        stmt.bindDouble(11, value.getDiscountAmount());
        stmt.bindString(12, value.getComment());
        // The client is stored as two columns, id and fullName; a null client writes NULL to both,
        // which the read paths turn back into a null client.
        final ClientEntity _tmpClient = value.getClient();
        if (_tmpClient != null) {
          stmt.bindLong(13, _tmpClient.getId());
          if (_tmpClient.getFullName() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpClient.getFullName());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // A null status writes NULL to columns 15 to 19. On read, a status is null only when all
        // five columns are NULL, so a non-null status whose five fields are all null also reads
        // back as null.
        final OrderStatusEntity _tmpStatus = value.getStatus();
        if (_tmpStatus != null) {
          if (_tmpStatus.getId() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpStatus.getId());
          }
          if (_tmpStatus.getName() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpStatus.getName());
          }
          if (_tmpStatus.getColor() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpStatus.getColor());
          }
          if (_tmpStatus.getCode() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpStatus.getCode());
          }
          if (_tmpStatus.getTextColor() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpStatus.getTextColor());
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every order row is removed.
        final String _query = "DELETE FROM order_entity";
        return _query;
      }
    };
  }

  @Override
  public void insertList(final List<OrderEntity> orderEntity) {
    // Fails at once when the calling thread is inside a suspending Room transaction, because this
    // blocking method opens a transaction of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction: if any row throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every row from this call. An empty list commits
      // with nothing written.
      __insertionAdapterOfOrderEntity.insert(orderEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // The true flag asks CoroutinesRoom to run this block as a transactional write, off the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is returned in the outer finally even when the delete or the commit
        // throws, so the next deleteAll can acquire it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // The number of deleted rows reported by executeUpdateDelete is discarded; callers
            // only learn that the call finished.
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
  public Object getOrderById(final String id, final Continuation<? super OrderEntity> $completion) {
    // The id must equal the decimal text of extId exactly. For example, "45" matches 45 but not
    // 12345, and an empty id matches no row.
    final String _sql = "SELECT * FROM order_entity WHERE CAST(extId AS TEXT) = ? LIMIT 1";
    // Takes a pooled query with one argument slot; it goes back to the pool in the finally block
    // of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this as a plain read, not inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OrderEntity>() {
      @Override
      public OrderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws when a column is absent. SELECT * returns every column of
          // the table, so this path never takes the missing-column defaults used by the private
          // converter.
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_creation_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "order_creation_currency");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "order_company");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfSkuCount = CursorUtil.getColumnIndexOrThrow(_cursor, "skuCount");
          final int _cursorIndexOfProductsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "productsCount");
          final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
          final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          // The client and status fields are read from the unprefixed columns id, fullName, name,
          // color and textColor, as well as the prefixed order_status_id and order_status_code.
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfOrderStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status_id");
          final int _cursorIndexOfOrderStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrderStatusColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfOrderStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status_code");
          final int _cursorIndexOfOrderStatusTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
          final OrderEntity _result;
          // LIMIT 1 yields at most one row; no match gives a null result rather than an exception.
          if(_cursor.moveToFirst()) {
            final long _tmpExtId;
            _tmpExtId = _cursor.getLong(_cursorIndexOfExtId);
            final Long _tmpCreationTime;
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmpCreationTime = null;
            } else {
              _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
            }
            final Long _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final Float _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              // amount is bound as a double on insert but read back with getFloat, so the entity
              // gets a Float.
              _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            }
            final Currency _tmpCurrency;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCurrency);
            }
            // The converter is called even when the column is NULL, so fromString must accept
            // null. The products column below is handled differently and skips its converter on
            // null.
            _tmpCurrency = __currencyConverter.fromString(_tmp);
            final Company _tmpCompany;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCompany);
            }
            _tmpCompany = __companyConverter.fromString(_tmp_1);
            final Address _tmpAddress;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAddress);
            }
            _tmpAddress = __addressConverter.fromString(_tmp_2);
            final int _tmpSkuCount;
            _tmpSkuCount = _cursor.getInt(_cursorIndexOfSkuCount);
            final Integer _tmpProductsCount;
            if (_cursor.isNull(_cursorIndexOfProductsCount)) {
              _tmpProductsCount = null;
            } else {
              _tmpProductsCount = _cursor.getInt(_cursorIndexOfProductsCount);
            }
            final List<ProductInSingleOrder> _tmpProducts;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProducts)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProducts);
            }
            // A NULL products column gives a null list without calling the converter.
            _tmpProducts = _tmp_3 == null ? null : __productInSingleOrderListConvert.fromString(_tmp_3);
            final float _tmpDiscountAmount;
            _tmpDiscountAmount = _cursor.getFloat(_cursorIndexOfDiscountAmount);
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            final ClientEntity _tmpClient;
            // A client is built when either column is non-NULL. For example, id NULL with fullName
            // "A" gives a client whose id is 0, because getInt on a NULL column returns 0 here.
            if (! (_cursor.isNull(_cursorIndexOfClientId) && _cursor.isNull(_cursorIndexOfFullName))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfClientId);
              final String _tmpFullName;
              if (_cursor.isNull(_cursorIndexOfFullName)) {
                _tmpFullName = null;
              } else {
                _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
              }
              _tmpClient = new ClientEntity(_tmpId,_tmpFullName);
            }  else  {
              _tmpClient = null;
            }
            final OrderStatusEntity _tmpStatus;
            // A status object is created when at least one of its five columns holds a value; each
            // field that is NULL stays null inside it.
            if (! (_cursor.isNull(_cursorIndexOfOrderStatusId) && _cursor.isNull(_cursorIndexOfOrderStatusName) && _cursor.isNull(_cursorIndexOfOrderStatusColor) && _cursor.isNull(_cursorIndexOfOrderStatusCode) && _cursor.isNull(_cursorIndexOfOrderStatusTextColor))) {
              final Long _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfOrderStatusId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getLong(_cursorIndexOfOrderStatusId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfOrderStatusName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfOrderStatusName);
              }
              final String _tmpColor;
              if (_cursor.isNull(_cursorIndexOfOrderStatusColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getString(_cursorIndexOfOrderStatusColor);
              }
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfOrderStatusCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfOrderStatusCode);
              }
              final String _tmpTextColor;
              if (_cursor.isNull(_cursorIndexOfOrderStatusTextColor)) {
                _tmpTextColor = null;
              } else {
                _tmpTextColor = _cursor.getString(_cursorIndexOfOrderStatusTextColor);
              }
              _tmpStatus = new OrderStatusEntity(_tmpId_1,_tmpName,_tmpColor,_tmpCode,_tmpTextColor);
            }  else  {
              _tmpStatus = null;
            }
            // The constructor takes client and status before company and address, which is not the
            // column order, so arguments must follow the constructor and not the table.
            _result = new OrderEntity(_tmpExtId,_tmpCreationTime,_tmpUpdateTime,_tmpAmount,_tmpCurrency,_tmpClient,_tmpStatus,_tmpCompany,_tmpAddress,_tmpSkuCount,_tmpProductsCount,_tmpProducts,_tmpDiscountAmount,_tmpComment);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getOrders(final SimpleSQLiteQuery query, final Continuation<? super List<OrderEntity>> $completion) {
    // Runs the caller's query as given; the result depends entirely on its SELECT list and
    // filters.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OrderEntity>>() {
      @Override
      public List<OrderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // The list is pre-sized from the cursor's row count before iteration starts.
          final List<OrderEntity> _result = new ArrayList<OrderEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Each row goes through the lenient converter, so a query that selects only some
            // columns still yields entities, with defaults in place of the missing fields.
            _result.add(__entityCursorConverter_comConteB2bDiServiceOfflineDbEntityOrdersOrderEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, $completion);
  }

  @Override
  public Object getOrdersCount(final SimpleSQLiteQuery query, final Continuation<? super Integer> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final Integer _result;
          // Reads column 0 of the first row and expects the query to return a count first, such as
          // SELECT COUNT(*) ..., which gives exactly one row. An empty result gives 0, and a NULL
          // value also reads as 0 through getInt.
          if(_cursor.moveToFirst()) {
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
    }, $completion);
  }

  @Override
  public SimpleSQLiteQuery sqlFromRequestCount(final OrdersListRequest request) {
    // Delegates to the default method on the OrderDao interface, passing this DAO as the receiver.
    return OrderDao.DefaultImpls.sqlFromRequestCount(this, request);
  }

  @Override
  public SimpleSQLiteQuery sqlFromRequest(final OrdersListRequest request) {
    // Builds the SELECT that getOrders runs, through the interface's default method, just as the
    // count variant does.
    return OrderDao.DefaultImpls.sqlFromRequest(this, request);
  }

  /**
   * Reports an empty list: all four converters are created directly as fields of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private OrderEntity __entityCursorConverter_comConteB2bDiServiceOfflineDbEntityOrdersOrderEntity(
      final Cursor cursor) {
    final OrderEntity _entity;
    // getColumnIndex returns -1 when the column is absent from the result set; every read below
    // checks for -1 before touching the cursor.
    final int _cursorIndexOfExtId = CursorUtil.getColumnIndex(cursor, "extId");
    final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndex(cursor, "order_creation_time");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(cursor, "updateTime");
    final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(cursor, "amount");
    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndex(cursor, "order_creation_currency");
    final int _cursorIndexOfCompany = CursorUtil.getColumnIndex(cursor, "order_company");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(cursor, "address");
    final int _cursorIndexOfSkuCount = CursorUtil.getColumnIndex(cursor, "skuCount");
    final int _cursorIndexOfProductsCount = CursorUtil.getColumnIndex(cursor, "productsCount");
    final int _cursorIndexOfProducts = CursorUtil.getColumnIndex(cursor, "products");
    final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndex(cursor, "discountAmount");
    final int _cursorIndexOfComment = CursorUtil.getColumnIndex(cursor, "comment");
    final int _cursorIndexOfClientId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfFullName = CursorUtil.getColumnIndex(cursor, "fullName");
    final int _cursorIndexOfOrderStatusId = CursorUtil.getColumnIndex(cursor, "order_status_id");
    final int _cursorIndexOfOrderStatusName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfOrderStatusColor = CursorUtil.getColumnIndex(cursor, "color");
    final int _cursorIndexOfOrderStatusCode = CursorUtil.getColumnIndex(cursor, "order_status_code");
    final int _cursorIndexOfOrderStatusTextColor = CursorUtil.getColumnIndex(cursor, "textColor");
    {
      final long _tmpExtId;
      // A missing primitive column gives 0 (extId, skuCount, discountAmount); a missing nullable
      // column gives null.
      if (_cursorIndexOfExtId == -1) {
        _tmpExtId = 0;
      } else {
        _tmpExtId = cursor.getLong(_cursorIndexOfExtId);
      }
      final Long _tmpCreationTime;
      if (_cursorIndexOfCreationTime == -1) {
        _tmpCreationTime = null;
      } else {
        if (cursor.isNull(_cursorIndexOfCreationTime)) {
          _tmpCreationTime = null;
        } else {
          _tmpCreationTime = cursor.getLong(_cursorIndexOfCreationTime);
        }
      }
      final Long _tmpUpdateTime;
      if (_cursorIndexOfUpdateTime == -1) {
        _tmpUpdateTime = null;
      } else {
        if (cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = cursor.getLong(_cursorIndexOfUpdateTime);
        }
      }
      final Float _tmpAmount;
      if (_cursorIndexOfAmount == -1) {
        _tmpAmount = null;
      } else {
        if (cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = cursor.getFloat(_cursorIndexOfAmount);
        }
      }
      final Currency _tmpCurrency;
      // When the column is missing, the converter is skipped and the field is null. When the
      // column is present but NULL, fromString(null) is still called, as in getOrderById.
      if (_cursorIndexOfCurrency == -1) {
        _tmpCurrency = null;
      } else {
        final String _tmp;
        if (cursor.isNull(_cursorIndexOfCurrency)) {
          _tmp = null;
        } else {
          _tmp = cursor.getString(_cursorIndexOfCurrency);
        }
        _tmpCurrency = __currencyConverter.fromString(_tmp);
      }
      final Company _tmpCompany;
      if (_cursorIndexOfCompany == -1) {
        _tmpCompany = null;
      } else {
        final String _tmp_1;
        if (cursor.isNull(_cursorIndexOfCompany)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = cursor.getString(_cursorIndexOfCompany);
        }
        _tmpCompany = __companyConverter.fromString(_tmp_1);
      }
      final Address _tmpAddress;
      if (_cursorIndexOfAddress == -1) {
        _tmpAddress = null;
      } else {
        final String _tmp_2;
        if (cursor.isNull(_cursorIndexOfAddress)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = cursor.getString(_cursorIndexOfAddress);
        }
        _tmpAddress = __addressConverter.fromString(_tmp_2);
      }
      final int _tmpSkuCount;
      if (_cursorIndexOfSkuCount == -1) {
        _tmpSkuCount = 0;
      } else {
        _tmpSkuCount = cursor.getInt(_cursorIndexOfSkuCount);
      }
      final Integer _tmpProductsCount;
      if (_cursorIndexOfProductsCount == -1) {
        _tmpProductsCount = null;
      } else {
        if (cursor.isNull(_cursorIndexOfProductsCount)) {
          _tmpProductsCount = null;
        } else {
          _tmpProductsCount = cursor.getInt(_cursorIndexOfProductsCount);
        }
      }
      final List<ProductInSingleOrder> _tmpProducts;
      if (_cursorIndexOfProducts == -1) {
        _tmpProducts = null;
      } else {
        final String _tmp_3;
        if (cursor.isNull(_cursorIndexOfProducts)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = cursor.getString(_cursorIndexOfProducts);
        }
        // As with the other converters, a missing column skips conversion; a NULL value also skips
        // it here because of the explicit null check.
        _tmpProducts = _tmp_3 == null ? null : __productInSingleOrderListConvert.fromString(_tmp_3);
      }
      final float _tmpDiscountAmount;
      if (_cursorIndexOfDiscountAmount == -1) {
        _tmpDiscountAmount = 0;
      } else {
        _tmpDiscountAmount = cursor.getFloat(_cursorIndexOfDiscountAmount);
      }
      final String _tmpComment;
      if (_cursorIndexOfComment == -1) {
        _tmpComment = null;
      } else {
        // Only the missing-column case is checked; a present column is read directly with
        // getString.
        _tmpComment = cursor.getString(_cursorIndexOfComment);
      }
      final ClientEntity _tmpClient;
      // The client is null only when both id and fullName are missing or NULL. For example, a
      // query selecting only extId and amount yields a null client and a null status.
      if ((_cursorIndexOfClientId == -1 || cursor.isNull(_cursorIndexOfClientId)) && (_cursorIndexOfFullName == -1 || cursor.isNull(_cursorIndexOfFullName))) {
        _tmpClient = null;
      } else {
        final int _tmpId;
        // When only fullName is present, the client id falls back to 0.
        if (_cursorIndexOfClientId == -1) {
          _tmpId = 0;
        } else {
          _tmpId = cursor.getInt(_cursorIndexOfClientId);
        }
        final String _tmpFullName;
        if (_cursorIndexOfFullName == -1 || cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = cursor.getString(_cursorIndexOfFullName);
        }
        _tmpClient = new ClientEntity(_tmpId,_tmpFullName);
      }
      final OrderStatusEntity _tmpStatus;
      // The status is null only when all five status columns are missing or NULL; otherwise each
      // absent field stays null inside a new OrderStatusEntity.
      if ((_cursorIndexOfOrderStatusId == -1 || cursor.isNull(_cursorIndexOfOrderStatusId)) && (_cursorIndexOfOrderStatusName == -1 || cursor.isNull(_cursorIndexOfOrderStatusName)) && (_cursorIndexOfOrderStatusColor == -1 || cursor.isNull(_cursorIndexOfOrderStatusColor)) && (_cursorIndexOfOrderStatusCode == -1 || cursor.isNull(_cursorIndexOfOrderStatusCode)) && (_cursorIndexOfOrderStatusTextColor == -1 || cursor.isNull(_cursorIndexOfOrderStatusTextColor))) {
        _tmpStatus = null;
      } else {
        final Long _tmpId_1;
        if (_cursorIndexOfOrderStatusId == -1 || cursor.isNull(_cursorIndexOfOrderStatusId)) {
          _tmpId_1 = null;
        } else {
          _tmpId_1 = cursor.getLong(_cursorIndexOfOrderStatusId);
        }
        final String _tmpName;
        if (_cursorIndexOfOrderStatusName == -1 || cursor.isNull(_cursorIndexOfOrderStatusName)) {
          _tmpName = null;
        } else {
          _tmpName = cursor.getString(_cursorIndexOfOrderStatusName);
        }
        final String _tmpColor;
        if (_cursorIndexOfOrderStatusColor == -1 || cursor.isNull(_cursorIndexOfOrderStatusColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = cursor.getString(_cursorIndexOfOrderStatusColor);
        }
        final String _tmpCode;
        if (_cursorIndexOfOrderStatusCode == -1 || cursor.isNull(_cursorIndexOfOrderStatusCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = cursor.getString(_cursorIndexOfOrderStatusCode);
        }
        final String _tmpTextColor;
        if (_cursorIndexOfOrderStatusTextColor == -1 || cursor.isNull(_cursorIndexOfOrderStatusTextColor)) {
          _tmpTextColor = null;
        } else {
          _tmpTextColor = cursor.getString(_cursorIndexOfOrderStatusTextColor);
        }
        _tmpStatus = new OrderStatusEntity(_tmpId_1,_tmpName,_tmpColor,_tmpCode,_tmpTextColor);
      }
      // Same argument order as in getOrderById, so changes to the OrderEntity constructor need
      // updating in both places.
      _entity = new OrderEntity(_tmpExtId,_tmpCreationTime,_tmpUpdateTime,_tmpAmount,_tmpCurrency,_tmpClient,_tmpStatus,_tmpCompany,_tmpAddress,_tmpSkuCount,_tmpProductsCount,_tmpProducts,_tmpDiscountAmount,_tmpComment);
    }
    return _entity;
  }
}
