/*
 * Stores a single user profile in user_entity and reads it back. It can also clear the table. A
 * row is written as 25 columns: plain values are bound directly, Booleans become 0 or 1, and
 * nested objects are turned into strings by the converter fields. getUser reverses each of those
 * steps by column name and returns null when the table is empty. Writes go through
 * CoroutinesRoom.execute with the transaction flag set and an explicit transaction, so a failed
 * insert or delete leaves the table unchanged. Reads run without a transaction and with a
 * cancellation signal. The insert adapter, the delete statement and the converters are built once
 * per DAO and shared by every call.
 */
package com.talsatec.b2b.di.service.offline_db.dao.user;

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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsatec.b2b.di.service.data.City;
import com.talsatec.b2b.di.service.data.Currency;
import com.talsatec.b2b.di.service.data.FullCartStore;
import com.talsatec.b2b.di.service.data.Language;
import com.talsatec.b2b.di.service.data.SimpleItem;
import com.talsatec.b2b.di.service.data.SimpleItemStringId;
import com.talsatec.b2b.di.service.offline_db.CityConvertor;
import com.talsatec.b2b.di.service.offline_db.ClientCompanyConverter;
import com.talsatec.b2b.di.service.offline_db.CurrencyConverter;
import com.talsatec.b2b.di.service.offline_db.FullCartStoreConvertor;
import com.talsatec.b2b.di.service.offline_db.LanguageConvertor;
import com.talsatec.b2b.di.service.offline_db.SimpleItemConvertor;
import com.talsatec.b2b.di.service.offline_db.SimpleItemStringIdConverter;
import com.talsatec.b2b.di.service.offline_db.entity.user.UserEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase db;

  /**
   * Holds the compiled INSERT statement; bind below fills its 25 placeholders from a UserEntity in
   * the exact column order of createQuery.
   */
  private final EntityInsertionAdapter<UserEntity> insertionAdapterOfUserEntity;

  /**
   * Holds a reusable compiled DELETE; deleteAll acquires it and always hands it back.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  /**
   * One instance of each converter is created per DAO and used both when binding a row for insert
   * and when rebuilding one in getUser, so each column is written and read through the same
   * converter.
   */
  private final FullCartStoreConvertor fullCartStoreConvertor = new FullCartStoreConvertor();

  private final SimpleItemStringIdConverter simpleItemStringIdConverter = new SimpleItemStringIdConverter();

  private final CityConvertor cityConvertor = new CityConvertor();

  private final SimpleItemConvertor simpleItemConvertor = new SimpleItemConvertor();

  private final LanguageConvertor languageConvertor = new LanguageConvertor();

  private final CurrencyConverter currencyConverter = new CurrencyConverter();

  private final ClientCompanyConverter clientCompanyConverter = new ClientCompanyConverter();

  public UserDao_Impl(final RoomDatabase database) {
    this.db = database;
    this.insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, inserting a user whose key already exists removes the old row and
        // writes the new one instead of failing. Placeholder n here must match bind index n in
        // bind below; adding a column means changing both lists.
        return "INSERT OR REPLACE INTO `user_entity` (`fullName`,`firstName`,`lastName`,`creationTime`,`email`,`store`,`id`,`login`,`phone`,`updateTime`,`username`,`position`,`phoneVerified`,`forcePhoneVerify`,`amountOrders`,`canCreateClients`,`countOrders`,`countProductsOrders`,`rate`,`roles`,`city`,`country`,`language`,`currency`,`companies`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserEntity entity) {
        // For each nullable field a null value binds SQL NULL and any other value is bound as is;
        // the index is the column's position in the INSERT list.
        if (entity.getFullName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFullName());
        }
        // First and last name have no null branch here, unlike their neighbours, and getUser
        // likewise reads them without an isNull check.
        statement.bindString(2, entity.getFirstName());
        statement.bindString(3, entity.getLastName());
        if (entity.getCreationTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCreationTime());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEmail());
        }
        // The store object is turned into a string by the converter first, and the null test
        // applies to that string, not to the entity field.
        final String _tmp = fullCartStoreConvertor.fromCity(entity.getStore());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        // The id is bound without a null check and is read back with getInt in getUser.
        statement.bindLong(7, entity.getId());
        if (entity.getLogin() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLogin());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPhone());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUpdateTime());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUsername());
        }
        if (entity.getPosition() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPosition());
        }
        // Nullable Booleans are stored as integers: true becomes 1, false becomes 0, null stays
        // NULL. So a verified phone is written as 1, and getUser turns it back into true.
        final Integer _tmp_1;
        if (entity.getPhoneVerified() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getPhoneVerified() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getForcePhoneVerify() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getForcePhoneVerify() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        // Bound as a double; getUser reads the same column back with getFloat.
        if (entity.getAmountOrders() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getAmountOrders());
        }
        final Integer _tmp_3;
        if (entity.getCanCreateClients() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getCanCreateClients() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_3);
        }
        if (entity.getCountOrders() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getCountOrders());
        }
        if (entity.getCountProductsOrders() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getCountProductsOrders());
        }
        if (entity.getRate() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, entity.getRate());
        }
        // Roles, city, country, language and currency are each turned into a string by their own
        // converter, and the converter's result decides between NULL and a string.
        final String _tmp_4 = simpleItemStringIdConverter.fromSimpleItemStringId(entity.getRoles());
        if (_tmp_4 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_4);
        }
        final String _tmp_5 = cityConvertor.fromCity(entity.getCity());
        if (_tmp_5 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_5);
        }
        final String _tmp_6 = simpleItemConvertor.fromCity(entity.getCountry());
        if (_tmp_6 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_6);
        }
        final String _tmp_7 = languageConvertor.fromCity(entity.getLanguage());
        if (_tmp_7 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_7);
        }
        final String _tmp_8 = currencyConverter.fromCurrency(entity.getCurrency());
        if (_tmp_8 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_8);
        }
        // Companies is checked for null before conversion, so the list converter is only called
        // with a non-null list.
        final String _tmp_9;
        if (entity.getCompanies() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = clientCompanyConverter.fromList(entity.getCompanies());
        }
        if (_tmp_9 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_9);
        }
      }
    };
    // Removes every row in user_entity.
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM user_entity";
        return _query;
      }
    };
  }

  @Override
  public Object insertList(final UserEntity user, final Continuation<? super Unit> $completion) {
    // The true flag runs the work as a write on Room's transaction path; the suspending call
    // completes with Unit once the row is stored.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the insert atomic: if insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        db.beginTransaction();
        try {
          insertionAdapterOfUserEntity.insert(user);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction starts, and the outer finally
        // returns it even if the delete or commit throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
        try {
          db.beginTransaction();
          try {
            // Runs the DELETE; the number of removed rows is not returned to the caller.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getUser(final Continuation<? super UserEntity> $completion) {
    // Only the first row is read, so if several users are ever stored, the rest are ignored.
    // SELECT * is why columns are looked up by name below.
    final String _sql = "SELECT * FROM user_entity LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      @Nullable
      public UserEntity call() throws Exception {
        // Runs without a transaction; the cancellation signal lets a cancelled coroutine stop the
        // query.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Every index is looked up once by column name before any row is read, and a missing
          // column throws before any row data is used.
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfStore = CursorUtil.getColumnIndexOrThrow(_cursor, "store");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneVerified");
          final int _cursorIndexOfForcePhoneVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "forcePhoneVerify");
          final int _cursorIndexOfAmountOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "amountOrders");
          final int _cursorIndexOfCanCreateClients = CursorUtil.getColumnIndexOrThrow(_cursor, "canCreateClients");
          final int _cursorIndexOfCountOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "countOrders");
          final int _cursorIndexOfCountProductsOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "countProductsOrders");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfCompanies = CursorUtil.getColumnIndexOrThrow(_cursor, "companies");
          final UserEntity _result;
          // An empty table skips the whole mapping and returns null, which the @Nullable return
          // allows.
          if (_cursor.moveToFirst()) {
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpFirstName;
            // Read with no isNull check, matching the unconditional bind of these two fields in
            // the insert adapter.
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpCreationTime;
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmpCreationTime = null;
            } else {
              _tmpCreationTime = _cursor.getString(_cursorIndexOfCreationTime);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpStore;
            if (_cursor.isNull(_cursorIndexOfStore)) {
              _tmpStore = null;
            } else {
              _tmpStore = _cursor.getString(_cursorIndexOfStore);
            }
            final FullCartStore _tmp;
            // The raw store string, possibly null, is passed straight to the converter, which
            // builds the FullCartStore.
            _tmp = fullCartStoreConvertor.fromString(_tmpStore);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLogin;
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null;
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            }
            final Boolean _tmpPhoneVerified;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPhoneVerified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPhoneVerified);
            }
            if (_tmp_1 == null) {
              _tmpPhoneVerified = null;
            } else {
              // Any non-zero integer reads back as true, so a stored 1 gives true, 0 gives false
              // and NULL gives null.
              _tmpPhoneVerified = _tmp_1 != 0;
            }
            final Boolean _tmpForcePhoneVerify;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfForcePhoneVerify)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfForcePhoneVerify);
            }
            if (_tmp_2 == null) {
              _tmpForcePhoneVerify = null;
            } else {
              _tmpForcePhoneVerify = _tmp_2 != 0;
            }
            final Float _tmpAmountOrders;
            if (_cursor.isNull(_cursorIndexOfAmountOrders)) {
              _tmpAmountOrders = null;
            } else {
              // Amount and rate are stored with bindDouble but read here with getFloat, so values
              // come back at float precision.
              _tmpAmountOrders = _cursor.getFloat(_cursorIndexOfAmountOrders);
            }
            final Boolean _tmpCanCreateClients;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCanCreateClients)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfCanCreateClients);
            }
            if (_tmp_3 == null) {
              _tmpCanCreateClients = null;
            } else {
              _tmpCanCreateClients = _tmp_3 != 0;
            }
            final Integer _tmpCountOrders;
            if (_cursor.isNull(_cursorIndexOfCountOrders)) {
              _tmpCountOrders = null;
            } else {
              _tmpCountOrders = _cursor.getInt(_cursorIndexOfCountOrders);
            }
            final Integer _tmpCountProductsOrders;
            if (_cursor.isNull(_cursorIndexOfCountProductsOrders)) {
              _tmpCountProductsOrders = null;
            } else {
              _tmpCountProductsOrders = _cursor.getInt(_cursorIndexOfCountProductsOrders);
            }
            final Float _tmpRate;
            if (_cursor.isNull(_cursorIndexOfRate)) {
              _tmpRate = null;
            } else {
              _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
            }
            final SimpleItemStringId _tmpRoles;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRoles)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRoles);
            }
            _tmpRoles = simpleItemStringIdConverter.fromString(_tmp_4);
            // Roles is the only converted field required to be non-null: if the converter returns
            // null, getUser throws IllegalStateException rather than returning a user.
            if (_tmpRoles == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.talsatec.b2b.di.service.data.SimpleItemStringId', but it was NULL.");
            }
            final City _tmpCity;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCity);
            }
            _tmpCity = cityConvertor.fromString(_tmp_5);
            final SimpleItem _tmpCountry;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCountry);
            }
            _tmpCountry = simpleItemConvertor.fromString(_tmp_6);
            final Language _tmpLanguage;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfLanguage);
            }
            _tmpLanguage = languageConvertor.fromString(_tmp_7);
            final Currency _tmpCurrency;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCurrency);
            }
            _tmpCurrency = currencyConverter.fromString(_tmp_8);
            final List _tmpCompanies;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCompanies)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCompanies);
            }
            // As on insert, the companies converter is skipped for NULL and the field is simply
            // left null.
            if (_tmp_9 == null) {
              _tmpCompanies = null;
            } else {
              _tmpCompanies = clientCompanyConverter.fromString(_tmp_9);
            }
            // The constructor takes the values in the same order as the INSERT column list, with
            // the converted store object in sixth place and the id seventh.
            _result = new UserEntity(_tmpFullName,_tmpFirstName,_tmpLastName,_tmpCreationTime,_tmpEmail,_tmp,_tmpId,_tmpLogin,_tmpPhone,_tmpUpdateTime,_tmpUsername,_tmpPosition,_tmpPhoneVerified,_tmpForcePhoneVerify,_tmpAmountOrders,_tmpCanCreateClients,_tmpCountOrders,_tmpCountProductsOrders,_tmpRate,_tmpRoles,_tmpCity,_tmpCountry,_tmpLanguage,_tmpCurrency,_tmpCompanies);
          } else {
            _result = null;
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
   * An empty list means Room passes in no converter instances; this DAO builds its own converters
   * in the fields above.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
