/*
 * Stores client records in the SQLite table client_entity and reads them back, mapping each
 * ClientEntity to 27 columns in one row. Writes go through an insert-or-replace adapter inside a
 * single transaction, and a shared DELETE statement clears the table. Reads are suspending calls
 * run through CoroutinesRoom.execute: a strict single-row lookup by client_id, and a list query
 * that runs whatever SimpleSQLiteQuery it is given, the same type sqlFromRequest returns. The four
 * converter fields serve both directions, turning companies, statistic, currency and client type
 * into strings and back. The nested role, store, country and city objects are flattened into
 * id/name column pairs.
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
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsatec.b2b.di.service.data.ClientTypes;
import com.talsatec.b2b.di.service.data.ClientsRequest;
import com.talsatec.b2b.di.service.data.Currency;
import com.talsatec.b2b.di.service.data.Statistic;
import com.talsatec.b2b.di.service.offline_db.ClientCompanyConverter;
import com.talsatec.b2b.di.service.offline_db.ClientTypesConverter;
import com.talsatec.b2b.di.service.offline_db.CurrencyConverter;
import com.talsatec.b2b.di.service.offline_db.StatisticConverter;
import com.talsatec.b2b.di.service.offline_db.entity.clients.ClientCitySimpleItemEntity;
import com.talsatec.b2b.di.service.offline_db.entity.clients.ClientCompanyEntity;
import com.talsatec.b2b.di.service.offline_db.entity.clients.ClientCountrySimpleItemEntity;
import com.talsatec.b2b.di.service.offline_db.entity.clients.ClientEntity;
import com.talsatec.b2b.di.service.offline_db.entity.clients.ClientStoreSimpleItemEntity;
import com.talsatec.b2b.di.service.offline_db.entity.clients.SimpleItemStringIdEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClientDao_Impl implements ClientDao {
  // Database behind every operation; transactions, cursors and the shared statements are all
  // opened against it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call; it binds one ClientEntity per
  // row of the prepared INSERT.
  private final EntityInsertionAdapter<ClientEntity> __insertionAdapterOfClientEntity;

  // The converters are plain instances owned by this DAO; writers call fromList, fromStatistic,
  // fromCurrency and fromClientTypes, and readers call the matching fromString.
  private final ClientCompanyConverter __clientCompanyConverter = new ClientCompanyConverter();

  private final StatisticConverter __statisticConverter = new StatisticConverter();

  private final CurrencyConverter __currencyConverter = new CurrencyConverter();

  private final ClientTypesConverter __clientTypesConverter = new ClientTypesConverter();

  // Reusable DELETE statement; deleteAll pairs each acquire with a release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only prepares the insertion adapter and the delete statement against the given database; no
  // SQL runs until one of the methods is called.
  public ClientDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClientEntity = new EntityInsertionAdapter<ClientEntity>(__db) {
      @Override
      protected String createQuery() {
        // On a constraint conflict the existing row is replaced instead of the insert failing, so
        // writing a client again overwrites it. The column order here fixes the placeholder
        // indexes used in bind, from 1 to 27.
        return "INSERT OR REPLACE INTO `client_entity` (`client_id`,`fullName`,`fullNameLowerCase`,`position`,`company`,`firstCompanyLowerCase`,`companies`,`accessTimeColor`,`accessTime`,`accessTimeHuman`,`statistic`,`phone`,`email`,`currency`,`isSwitch`,`clientType`,`creationTime`,`manager`,`discount`,`role_id`,`role_name`,`store_id`,`store_name`,`country_id`,`country_name`,`city_id`,`city_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ClientEntity value) {
        // Placeholder indexes are 1-based and follow the column list, so index 1 is client_id and
        // index 27 is city_name.
        stmt.bindLong(1, value.getId());
        if (value.getFullName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFullName());
        }
        if (value.getFullNameLowerCase() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullNameLowerCase());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPosition());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompany());
        }
        stmt.bindString(6, value.getFirstCompanyLowerCase());
        // The whole companies list is serialized into one string column and parsed back with
        // fromString on read.
        final String _tmp = __clientCompanyConverter.fromList(value.getCompanies());
        stmt.bindString(7, _tmp);
        stmt.bindString(8, value.getAccessTimeColor());
        if (value.getAccessTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAccessTime());
        }
        stmt.bindString(10, value.getAccessTimeHuman());
        // A converter result of null becomes SQL NULL in column 11. Currency and client type below
        // follow the same pattern.
        final String _tmp_1 = __statisticConverter.fromStatistic(value.getStatistic());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        if (value.getPhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEmail());
        }
        final String _tmp_2 = __currencyConverter.fromCurrency(value.getCurrency());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        // The boolean is stored as an integer, 1 for true and 0 for false; readers treat any
        // nonzero value as true.
        final int _tmp_3 = value.isSwitch() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        final String _tmp_4 = __clientTypesConverter.fromClientTypes(value.getClientType());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        stmt.bindLong(17, value.getCreationTime());
        stmt.bindString(18, value.getManager());
        // The float discount is widened to a double for binding and narrowed back with getFloat on
        // read.
        stmt.bindDouble(19, value.getDiscount());
        SimpleItemStringIdEntity _tmpRole;
        // Role is embedded as role_id and role_name, with each column NULL when that part of the
        // role is null.
        _tmpRole = value.getRole();
        if (_tmpRole.getId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmpRole.getId());
        }
        if (_tmpRole.getName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmpRole.getName());
        }
        ClientStoreSimpleItemEntity _tmpStore;
        // A null store writes NULL to both store_id and store_name. Readers rebuild a null store
        // only when both columns are NULL, so a store with both parts null comes back as null.
        _tmpStore = value.getStore();
        if (_tmpStore != null) {
          if (_tmpStore.getId() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmpStore.getId());
          }
          if (_tmpStore.getName() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpStore.getName());
          }
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        ClientCountrySimpleItemEntity _tmpCountry;
        // Same flattening as store: a null country gives NULL in columns 24 and 25.
        _tmpCountry = value.getCountry();
        if (_tmpCountry != null) {
          if (_tmpCountry.getId() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindLong(24, _tmpCountry.getId());
          }
          if (_tmpCountry.getName() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpCountry.getName());
          }
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        ClientCitySimpleItemEntity _tmpCity;
        // Same flattening again: a null city gives NULL in columns 26 and 27.
        _tmpCity = value.getCity();
        if (_tmpCity != null) {
          if (_tmpCity.getId() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpCity.getId());
          }
          if (_tmpCity.getName() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpCity.getName());
          }
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
      }
    };
    // Deletes every row with no WHERE clause; the statement is shared and handed out through
    // acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM client_entity";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<ClientEntity> entities) {
    // Room rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All rows commit together. If any bind or insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the whole batch. An empty list commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfClientEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> p0) {
    // Passing true for the transaction flag makes Room run the callable on its transaction
    // executor, and the suspending caller resumes once it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The outer finally releases the statement even if the delete or the transaction throws,
        // so the shared statement is always returned.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Unit is the coroutine result; the number of deleted rows from executeUpdateDelete is
            // discarded.
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, p0);
  }

  @Override
  public Object getClientById(final int id, final Continuation<? super ClientEntity> continuation) {
    // The single bound argument is the client id, and LIMIT 1 keeps the cursor to at most one row.
    final String _sql = "SELECT * FROM client_entity WHERE client_id = ? LIMIT 1";
    // Taken from Room's statement pool sized for one argument and returned by release in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Handed to CoroutinesRoom.execute so that cancelling the calling coroutine can cancel the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ClientEntity>() {
      @Override
      public ClientEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Strict lookup: each column of the SELECT * result must exist, or getColumnIndexOrThrow
          // throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfFullNameLowerCase = CursorUtil.getColumnIndexOrThrow(_cursor, "fullNameLowerCase");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfFirstCompanyLowerCase = CursorUtil.getColumnIndexOrThrow(_cursor, "firstCompanyLowerCase");
          final int _cursorIndexOfCompanies = CursorUtil.getColumnIndexOrThrow(_cursor, "companies");
          final int _cursorIndexOfAccessTimeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTimeColor");
          final int _cursorIndexOfAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTime");
          final int _cursorIndexOfAccessTimeHuman = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTimeHuman");
          final int _cursorIndexOfStatistic = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "isSwitch");
          final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientType");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
          final int _cursorIndexOfManager = CursorUtil.getColumnIndexOrThrow(_cursor, "manager");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
          final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "role_name");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "store_name");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
          final ClientEntity _result;
          // No matching row gives a null result instead of an exception, so callers must handle
          // null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpFullNameLowerCase;
            if (_cursor.isNull(_cursorIndexOfFullNameLowerCase)) {
              _tmpFullNameLowerCase = null;
            } else {
              _tmpFullNameLowerCase = _cursor.getString(_cursorIndexOfFullNameLowerCase);
            }
            final String _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            }
            final String _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            }
            final String _tmpFirstCompanyLowerCase;
            _tmpFirstCompanyLowerCase = _cursor.getString(_cursorIndexOfFirstCompanyLowerCase);
            final List<ClientCompanyEntity> _tmpCompanies;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCompanies);
            // Companies are parsed from the stored string without a NULL check on the column.
            _tmpCompanies = __clientCompanyConverter.fromString(_tmp);
            final String _tmpAccessTimeColor;
            _tmpAccessTimeColor = _cursor.getString(_cursorIndexOfAccessTimeColor);
            final String _tmpAccessTime;
            if (_cursor.isNull(_cursorIndexOfAccessTime)) {
              _tmpAccessTime = null;
            } else {
              _tmpAccessTime = _cursor.getString(_cursorIndexOfAccessTime);
            }
            final String _tmpAccessTimeHuman;
            _tmpAccessTimeHuman = _cursor.getString(_cursorIndexOfAccessTimeHuman);
            final Statistic _tmpStatistic;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStatistic)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStatistic);
            }
            _tmpStatistic = __statisticConverter.fromString(_tmp_1);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final Currency _tmpCurrency;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCurrency);
            }
            _tmpCurrency = __currencyConverter.fromString(_tmp_2);
            // A row whose currency column is NULL, or whose text the converter maps to null, fails
            // the whole lookup with IllegalStateException. Bind writes NULL into column 14
            // whenever fromCurrency returns null.
            if (_tmpCurrency == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.talsatec.b2b.di.service.data.Currency', but it was NULL.");
            }
            final boolean _tmpSwitch;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSwitch);
            // Any nonzero integer reads as true: 1 gives true, 0 gives false.
            _tmpSwitch = _tmp_3 != 0;
            final ClientTypes _tmpClientType;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfClientType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfClientType);
            }
            _tmpClientType = __clientTypesConverter.fromString(_tmp_4);
            final long _tmpCreationTime;
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
            final String _tmpManager;
            _tmpManager = _cursor.getString(_cursorIndexOfManager);
            final float _tmpDiscount;
            _tmpDiscount = _cursor.getFloat(_cursorIndexOfDiscount);
            final SimpleItemStringIdEntity _tmpRole;
            final String _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfRoleId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getString(_cursorIndexOfRoleId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfRoleName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfRoleName);
            }
            // Role is always constructed, even when both role columns are NULL, which yields a
            // role with null id and null name rather than a null role.
            _tmpRole = new SimpleItemStringIdEntity(_tmpId_1,_tmpName);
            final ClientStoreSimpleItemEntity _tmpStore;
            // Store is null only when both of its columns are NULL. For example, store_id 5 with a
            // NULL store_name gives a store with id 5 and a null name.
            if ((_cursor.isNull(_cursorIndexOfStoreId) && _cursor.isNull(_cursorIndexOfStoreName))) {
              _tmpStore = null;
            } else {
              final Integer _tmpId_2;
              if (_cursor.isNull(_cursorIndexOfStoreId)) {
                _tmpId_2 = null;
              } else {
                _tmpId_2 = _cursor.getInt(_cursorIndexOfStoreId);
              }
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfStoreName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfStoreName);
              }
              _tmpStore = new ClientStoreSimpleItemEntity(_tmpId_2,_tmpName_1);
            }
            final ClientCountrySimpleItemEntity _tmpCountry;
            if ((_cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCountryName))) {
              _tmpCountry = null;
            } else {
              final Integer _tmpId_3;
              if (_cursor.isNull(_cursorIndexOfCountryId)) {
                _tmpId_3 = null;
              } else {
                _tmpId_3 = _cursor.getInt(_cursorIndexOfCountryId);
              }
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfCountryName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfCountryName);
              }
              _tmpCountry = new ClientCountrySimpleItemEntity(_tmpId_3,_tmpName_2);
            }
            final ClientCitySimpleItemEntity _tmpCity;
            if ((_cursor.isNull(_cursorIndexOfCityId) && _cursor.isNull(_cursorIndexOfCityName))) {
              _tmpCity = null;
            } else {
              final Integer _tmpId_4;
              if (_cursor.isNull(_cursorIndexOfCityId)) {
                _tmpId_4 = null;
              } else {
                _tmpId_4 = _cursor.getInt(_cursorIndexOfCityId);
              }
              final String _tmpName_3;
              if (_cursor.isNull(_cursorIndexOfCityName)) {
                _tmpName_3 = null;
              } else {
                _tmpName_3 = _cursor.getString(_cursorIndexOfCityName);
              }
              _tmpCity = new ClientCitySimpleItemEntity(_tmpId_4,_tmpName_3);
            }
            // The constructor order differs from the column order: role goes between email and
            // currency, not after discount, so keep both lists in sync when fields change.
            _result = new ClientEntity(_tmpId,_tmpFullName,_tmpFullNameLowerCase,_tmpPosition,_tmpCompany,_tmpFirstCompanyLowerCase,_tmpCompanies,_tmpAccessTimeColor,_tmpAccessTime,_tmpAccessTimeHuman,_tmpStatistic,_tmpPhone,_tmpEmail,_tmpRole,_tmpCurrency,_tmpSwitch,_tmpClientType,_tmpCreationTime,_tmpManager,_tmpDiscount,_tmpStore,_tmpCountry,_tmpCity);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement happen in finally, so both run
          // even when a converter or the currency check throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getClients(final SimpleSQLiteQuery query,
      final Continuation<? super List<ClientEntity>> continuation) {
    // Same cancellation wiring as getClientById, so cancelling the coroutine can stop a long list
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ClientEntity>>() {
      @Override
      public List<ClientEntity> call() throws Exception {
        // Runs the caller's SQL exactly as given, including its WHERE, ORDER BY and any limits;
        // this method adds no filtering.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // The list is presized to the cursor's row count, so an empty result gives an empty list
          // and never null.
          final List<ClientEntity> _result = new ArrayList<ClientEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ClientEntity _item;
            // Rows go through the lenient mapper, because a caller-built query may select only
            // some columns or name them differently.
            _item = __entityCursorConverter_comConteB2bDiServiceOfflineDbEntityClientsClientEntity(_cursor);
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
  public SimpleSQLiteQuery sqlFromRequest(ClientsRequest params) {
    // Delegates to the interface's default implementation in DefaultImpls, passing this DAO as the
    // receiver.
    return ClientDao.DefaultImpls.sqlFromRequest(this,params);
  }

  // Reports no converters that must be supplied to the database from outside; the four converters
  // above are created directly as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Lenient row mapper: getColumnIndex returns -1 for a column absent from the cursor, and each
  // field then falls back to 0, false or null instead of throwing. For example, a query selecting
  // only client_id and fullName yields that id and name, creationTime 0, discount 0, isSwitch
  // false, null store, country and city, and a role with null id and name.
  private ClientEntity __entityCursorConverter_comConteB2bDiServiceOfflineDbEntityClientsClientEntity(
      final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "client_id");
    final int _cursorIndexOfFullName = CursorUtil.getColumnIndex(cursor, "fullName");
    final int _cursorIndexOfFullNameLowerCase = CursorUtil.getColumnIndex(cursor, "fullNameLowerCase");
    final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(cursor, "position");
    final int _cursorIndexOfCompany = CursorUtil.getColumnIndex(cursor, "company");
    final int _cursorIndexOfFirstCompanyLowerCase = CursorUtil.getColumnIndex(cursor, "firstCompanyLowerCase");
    final int _cursorIndexOfCompanies = CursorUtil.getColumnIndex(cursor, "companies");
    final int _cursorIndexOfAccessTimeColor = CursorUtil.getColumnIndex(cursor, "accessTimeColor");
    final int _cursorIndexOfAccessTime = CursorUtil.getColumnIndex(cursor, "accessTime");
    final int _cursorIndexOfAccessTimeHuman = CursorUtil.getColumnIndex(cursor, "accessTimeHuman");
    final int _cursorIndexOfStatistic = CursorUtil.getColumnIndex(cursor, "statistic");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(cursor, "phone");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndex(cursor, "currency");
    final int _cursorIndexOfSwitch = CursorUtil.getColumnIndex(cursor, "isSwitch");
    final int _cursorIndexOfClientType = CursorUtil.getColumnIndex(cursor, "clientType");
    final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndex(cursor, "creationTime");
    final int _cursorIndexOfManager = CursorUtil.getColumnIndex(cursor, "manager");
    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(cursor, "discount");
    final int _cursorIndexOfRoleId = CursorUtil.getColumnIndex(cursor, "role_id");
    final int _cursorIndexOfRoleName = CursorUtil.getColumnIndex(cursor, "role_name");
    final int _cursorIndexOfStoreId = CursorUtil.getColumnIndex(cursor, "store_id");
    final int _cursorIndexOfStoreName = CursorUtil.getColumnIndex(cursor, "store_name");
    final int _cursorIndexOfCountryId = CursorUtil.getColumnIndex(cursor, "country_id");
    final int _cursorIndexOfCountryName = CursorUtil.getColumnIndex(cursor, "country_name");
    final int _cursorIndexOfCityId = CursorUtil.getColumnIndex(cursor, "city_id");
    final int _cursorIndexOfCityName = CursorUtil.getColumnIndex(cursor, "city_name");
    final ClientEntity _result;
    final int _tmpId;
    // A missing client_id column gives id 0 rather than failing.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpFullName;
    if (_cursorIndexOfFullName == -1 || cursor.isNull(_cursorIndexOfFullName)) {
      _tmpFullName = null;
    } else {
      _tmpFullName = cursor.getString(_cursorIndexOfFullName);
    }
    final String _tmpFullNameLowerCase;
    if (_cursorIndexOfFullNameLowerCase == -1 || cursor.isNull(_cursorIndexOfFullNameLowerCase)) {
      _tmpFullNameLowerCase = null;
    } else {
      _tmpFullNameLowerCase = cursor.getString(_cursorIndexOfFullNameLowerCase);
    }
    final String _tmpPosition;
    if (_cursorIndexOfPosition == -1 || cursor.isNull(_cursorIndexOfPosition)) {
      _tmpPosition = null;
    } else {
      _tmpPosition = cursor.getString(_cursorIndexOfPosition);
    }
    final String _tmpCompany;
    if (_cursorIndexOfCompany == -1 || cursor.isNull(_cursorIndexOfCompany)) {
      _tmpCompany = null;
    } else {
      _tmpCompany = cursor.getString(_cursorIndexOfCompany);
    }
    final String _tmpFirstCompanyLowerCase;
    // A present column is read with getString without a NULL check; only a missing column forces
    // null.
    if (_cursorIndexOfFirstCompanyLowerCase == -1) {
      _tmpFirstCompanyLowerCase = null;
    } else {
      _tmpFirstCompanyLowerCase = cursor.getString(_cursorIndexOfFirstCompanyLowerCase);
    }
    final List<ClientCompanyEntity> _tmpCompanies;
    // A missing companies column leaves the list null and skips the converter; a present column is
    // always parsed.
    if (_cursorIndexOfCompanies == -1) {
      _tmpCompanies = null;
    } else {
      final String _tmp;
      _tmp = cursor.getString(_cursorIndexOfCompanies);
      _tmpCompanies = __clientCompanyConverter.fromString(_tmp);
    }
    final String _tmpAccessTimeColor;
    if (_cursorIndexOfAccessTimeColor == -1) {
      _tmpAccessTimeColor = null;
    } else {
      _tmpAccessTimeColor = cursor.getString(_cursorIndexOfAccessTimeColor);
    }
    final String _tmpAccessTime;
    if (_cursorIndexOfAccessTime == -1 || cursor.isNull(_cursorIndexOfAccessTime)) {
      _tmpAccessTime = null;
    } else {
      _tmpAccessTime = cursor.getString(_cursorIndexOfAccessTime);
    }
    final String _tmpAccessTimeHuman;
    if (_cursorIndexOfAccessTimeHuman == -1) {
      _tmpAccessTimeHuman = null;
    } else {
      _tmpAccessTimeHuman = cursor.getString(_cursorIndexOfAccessTimeHuman);
    }
    final Statistic _tmpStatistic;
    // A missing column gives null without calling the converter, while a present but NULL column
    // passes null into fromString.
    if (_cursorIndexOfStatistic == -1) {
      _tmpStatistic = null;
    } else {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfStatistic)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfStatistic);
      }
      _tmpStatistic = __statisticConverter.fromString(_tmp_1);
    }
    final String _tmpPhone;
    if (_cursorIndexOfPhone == -1 || cursor.isNull(_cursorIndexOfPhone)) {
      _tmpPhone = null;
    } else {
      _tmpPhone = cursor.getString(_cursorIndexOfPhone);
    }
    final String _tmpEmail;
    if (_cursorIndexOfEmail == -1 || cursor.isNull(_cursorIndexOfEmail)) {
      _tmpEmail = null;
    } else {
      _tmpEmail = cursor.getString(_cursorIndexOfEmail);
    }
    final Currency _tmpCurrency;
    // A missing currency column quietly gives null. A present column whose value converts to null
    // still throws IllegalStateException, as in getClientById.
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
      if (_tmpCurrency == null) {
        throw new IllegalStateException("Expected NON-NULL 'com.talsatec.b2b.di.service.data.Currency', but it was NULL.");
      }
    }
    final boolean _tmpSwitch;
    // A missing column reads as false, the same value bind writes as 0.
    if (_cursorIndexOfSwitch == -1) {
      _tmpSwitch = false;
    } else {
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfSwitch);
      _tmpSwitch = _tmp_3 != 0;
    }
    final ClientTypes _tmpClientType;
    if (_cursorIndexOfClientType == -1) {
      _tmpClientType = null;
    } else {
      final String _tmp_4;
      if (cursor.isNull(_cursorIndexOfClientType)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getString(_cursorIndexOfClientType);
      }
      _tmpClientType = __clientTypesConverter.fromString(_tmp_4);
    }
    final long _tmpCreationTime;
    // A missing creationTime column gives 0, and a missing discount below also gives 0.
    if (_cursorIndexOfCreationTime == -1) {
      _tmpCreationTime = 0;
    } else {
      _tmpCreationTime = cursor.getLong(_cursorIndexOfCreationTime);
    }
    final String _tmpManager;
    if (_cursorIndexOfManager == -1) {
      _tmpManager = null;
    } else {
      _tmpManager = cursor.getString(_cursorIndexOfManager);
    }
    final float _tmpDiscount;
    if (_cursorIndexOfDiscount == -1) {
      _tmpDiscount = 0;
    } else {
      _tmpDiscount = cursor.getFloat(_cursorIndexOfDiscount);
    }
    final SimpleItemStringIdEntity _tmpRole;
    final String _tmpId_1;
    // Each role part is null when its column is missing or NULL, and the role object is still
    // built from the two parts.
    if (_cursorIndexOfRoleId == -1 || cursor.isNull(_cursorIndexOfRoleId)) {
      _tmpId_1 = null;
    } else {
      _tmpId_1 = cursor.getString(_cursorIndexOfRoleId);
    }
    final String _tmpName;
    if (_cursorIndexOfRoleName == -1 || cursor.isNull(_cursorIndexOfRoleName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfRoleName);
    }
    _tmpRole = new SimpleItemStringIdEntity(_tmpId_1,_tmpName);
    final ClientStoreSimpleItemEntity _tmpStore;
    // Store is null when each of its two columns is either missing or NULL; otherwise it is built
    // with whichever parts are present.
    if ((_cursorIndexOfStoreId == -1 || cursor.isNull(_cursorIndexOfStoreId)) && (_cursorIndexOfStoreName == -1 || cursor.isNull(_cursorIndexOfStoreName))) {
      _tmpStore = null;
    } else {
      final Integer _tmpId_2;
      if (_cursorIndexOfStoreId == -1 || cursor.isNull(_cursorIndexOfStoreId)) {
        _tmpId_2 = null;
      } else {
        _tmpId_2 = cursor.getInt(_cursorIndexOfStoreId);
      }
      final String _tmpName_1;
      if (_cursorIndexOfStoreName == -1 || cursor.isNull(_cursorIndexOfStoreName)) {
        _tmpName_1 = null;
      } else {
        _tmpName_1 = cursor.getString(_cursorIndexOfStoreName);
      }
      _tmpStore = new ClientStoreSimpleItemEntity(_tmpId_2,_tmpName_1);
    }
    final ClientCountrySimpleItemEntity _tmpCountry;
    // Country uses the same rule as store, treating a missing column like a NULL one.
    if ((_cursorIndexOfCountryId == -1 || cursor.isNull(_cursorIndexOfCountryId)) && (_cursorIndexOfCountryName == -1 || cursor.isNull(_cursorIndexOfCountryName))) {
      _tmpCountry = null;
    } else {
      final Integer _tmpId_3;
      if (_cursorIndexOfCountryId == -1 || cursor.isNull(_cursorIndexOfCountryId)) {
        _tmpId_3 = null;
      } else {
        _tmpId_3 = cursor.getInt(_cursorIndexOfCountryId);
      }
      final String _tmpName_2;
      if (_cursorIndexOfCountryName == -1 || cursor.isNull(_cursorIndexOfCountryName)) {
        _tmpName_2 = null;
      } else {
        _tmpName_2 = cursor.getString(_cursorIndexOfCountryName);
      }
      _tmpCountry = new ClientCountrySimpleItemEntity(_tmpId_3,_tmpName_2);
    }
    final ClientCitySimpleItemEntity _tmpCity;
    // City uses the same rule as store and country.
    if ((_cursorIndexOfCityId == -1 || cursor.isNull(_cursorIndexOfCityId)) && (_cursorIndexOfCityName == -1 || cursor.isNull(_cursorIndexOfCityName))) {
      _tmpCity = null;
    } else {
      final Integer _tmpId_4;
      if (_cursorIndexOfCityId == -1 || cursor.isNull(_cursorIndexOfCityId)) {
        _tmpId_4 = null;
      } else {
        _tmpId_4 = cursor.getInt(_cursorIndexOfCityId);
      }
      final String _tmpName_3;
      if (_cursorIndexOfCityName == -1 || cursor.isNull(_cursorIndexOfCityName)) {
        _tmpName_3 = null;
      } else {
        _tmpName_3 = cursor.getString(_cursorIndexOfCityName);
      }
      _tmpCity = new ClientCitySimpleItemEntity(_tmpId_4,_tmpName_3);
    }
    // Uses the same constructor argument order as getClientById, with role between email and
    // currency.
    _result = new ClientEntity(_tmpId,_tmpFullName,_tmpFullNameLowerCase,_tmpPosition,_tmpCompany,_tmpFirstCompanyLowerCase,_tmpCompanies,_tmpAccessTimeColor,_tmpAccessTime,_tmpAccessTimeHuman,_tmpStatistic,_tmpPhone,_tmpEmail,_tmpRole,_tmpCurrency,_tmpSwitch,_tmpClientType,_tmpCreationTime,_tmpManager,_tmpDiscount,_tmpStore,_tmpCountry,_tmpCity);
    return _result;
  }
}
