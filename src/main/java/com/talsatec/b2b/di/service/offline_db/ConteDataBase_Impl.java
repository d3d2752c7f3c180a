/*
 * Builds, checks and hands out a Room-managed SQLite database of sixteen data tables.
 * createOpenHelper gives the platform a RoomOpenHelper whose delegate creates, drops and validates
 * those tables at schema version 15, and registers the invalidation tracker each time a connection
 * opens. The same sixteen table names recur in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so adding, renaming or removing a table means
 * editing all five in step. Fifteen DAO getters each build one implementation on first use, share
 * this database instance and guard creation with a lock on it.
 */
package com.talsatec.b2b.di.service.offline_db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.talsatec.b2b.di.service.offline_db.dao.basket.BasketDao;
import com.talsatec.b2b.di.service.offline_db.dao.basket.BasketDao_Impl;
import com.talsatec.b2b.di.service.offline_db.dao.branded.BrandedDao;
import com.talsatec.b2b.di.service.offline_db.dao.branded.BrandedDao_Impl;
import com.talsatec.b2b.di.service.offline_db.dao.catalog.CatalogModelDao;
import com.talsatec.b2b.di.service.offline_db.dao.catalog.CatalogModelDao_Impl;
import com.talsatec.b2b.di.service.offline_db.dao.catalog.CategoryDao;
import com.talsatec.b2b.di.service.offline_db.dao.catalog.CategoryDao_Impl;
import com.talsatec.b2b.di.service.offline_db.dao.catalog.ProductsDao;
import com.talsatec.b2b.di.service.offline_db.dao.catalog.ProductsDao_Impl;
import com.talsatec.b2b.di.service.offline_db.dao.catalog.TagDao;
import com.talsatec.b2b.di.service.offline_db.dao.catalog.TagDao_Impl;
import com.talsatec.b2b.di.service.offline_db.dao.catalog.filters.CatalogFiltersDao;
import com.talsatec.b2b.di.service.offline_db.dao.catalog.filters.CatalogFiltersDao_Impl;
import com.talsatec.b2b.di.service.offline_db.dao.clients.ActiveClientDao;
import com.talsatec.b2b.di.service.offline_db.dao.clients.ActiveClientDao_Impl;
import com.talsatec.b2b.di.service.offline_db.dao.clients.ClientDao;
import com.talsatec.b2b.di.service.offline_db.dao.clients.ClientDao_Impl;
import com.talsatec.b2b.di.service.offline_db.dao.clients.ClientFiltersDao;
import com.talsatec.b2b.di.service.offline_db.dao.clients.ClientFiltersDao_Impl;
import com.talsatec.b2b.di.service.offline_db.dao.clients.ManagerClientDao;
import com.talsatec.b2b.di.service.offline_db.dao.clients.ManagerClientDao_Impl;
import com.talsatec.b2b.di.service.offline_db.dao.offlinestate.LastOnlineLoadDao;
import com.talsatec.b2b.di.service.offline_db.dao.offlinestate.LastOnlineLoadDao_Impl;
import com.talsatec.b2b.di.service.offline_db.dao.orders.OrderDao;
import com.talsatec.b2b.di.service.offline_db.dao.orders.OrderDao_Impl;
import com.talsatec.b2b.di.service.offline_db.dao.orders.OrderFiltersDao;
import com.talsatec.b2b.di.service.offline_db.dao.orders.OrderFiltersDao_Impl;
import com.talsatec.b2b.di.service.offline_db.dao.user.UserDao;
import com.talsatec.b2b.di.service.offline_db.dao.user.UserDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind the abstract ConteDataBase. All table DDL, schema checks and DAO wiring
 * live here. The DAO fields below start null and are filled once by their getters. Nothing in this
 * class opens the database itself; the helper returned by createOpenHelper opens it later, and the
 * delegate callbacks then run against that connection.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConteDataBase_Impl extends ConteDataBase {
  // Cached CategoryDao, null until categoryDao() first runs. It is volatile so a thread that reads
  // it outside the lock sees either null or a fully constructed instance, never a half-built one.
  // Once set, it is never cleared for the life of this database object.
  private volatile CategoryDao _categoryDao;

  // Cached BrandedDao, filled once by brandedDao() and read without locking afterwards; volatile
  // for the same publication reason as _categoryDao.
  private volatile BrandedDao _brandedDao;

  // Cached OrderDao, set lazily by orderDao() and never reset.
  private volatile OrderDao _orderDao;

  // Cached ClientDao, set lazily by clientDao() under the lock on this database.
  private volatile ClientDao _clientDao;

  // Cached ActiveClientDao, set lazily by activeClientDao().
  private volatile ActiveClientDao _activeClientDao;

  // Cached ClientFiltersDao, set lazily by clientFiltersDao().
  private volatile ClientFiltersDao _clientFiltersDao;

  // Cached CatalogModelDao, set lazily by catalogModelDao().
  private volatile CatalogModelDao _catalogModelDao;

  // Cached ProductsDao, set lazily by productsDao().
  private volatile ProductsDao _productsDao;

  // Cached CatalogFiltersDao; its getter is catalogFilterDao(), not a method named after the
  // field, so search by type when tracing uses.
  private volatile CatalogFiltersDao _catalogFiltersDao;

  // Cached OrderFiltersDao, set lazily by orderFiltersDao().
  private volatile OrderFiltersDao _orderFiltersDao;

  // Cached BasketDao, set lazily by basketDao().
  private volatile BasketDao _basketDao;

  // Cached UserDao, set lazily by userDao().
  private volatile UserDao _userDao;

  // Cached LastOnlineLoadDao, set lazily by lastOnlineLoadDao().
  private volatile LastOnlineLoadDao _lastOnlineLoadDao;

  // Cached ManagerClientDao, set lazily by managerClientDao().
  private volatile ManagerClientDao _managerClientDao;

  // Cached TagDao, set lazily by tagDao(); like the other fourteen caches it is read without
  // locking once non-null.
  private volatile TagDao _tagDao;

  // Called by RoomDatabase during setup to get the low-level helper. It wraps the schema delegate
  // in a RoomOpenHelper, packs it with the database name and context into a platform
  // configuration, and asks the configured factory for the helper. No SQL runs here: create,
  // upgrade, validate and open callbacks fire only when a connection is first requested from the
  // returned helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 15 passed to the delegate is the schema version; the platform compares it with the
    // version stored in the database file to decide between create, upgrade or plain open. The two
    // literal strings passed after the delegate are checked by RoomOpenHelper against the
    // identity_hash row written in createAllTables; the first must equal that written value, and a
    // mismatch when an existing file opens makes the library refuse it. Changing any table here
    // without bumping the version and both strings leaves old installs failing that check or the
    // schema validation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(15) {
      // Runs only when the database file has no schema yet, before onCreate. Every statement uses
      // IF NOT EXISTS, so running it on a file that already holds some of these tables skips those
      // and creates the rest without error. The column lists must match onValidateSchema exactly,
      // or the same install that created them will fail validation after its first migration.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // parent_id is the one nullable column here, so a top-level category can be stored with no
        // parent; the other seven columns reject null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `hash` TEXT NOT NULL, `sort` INTEGER NOT NULL, `type` INTEGER NOT NULL, `parent_id` INTEGER, `language_id` INTEGER NOT NULL, `last` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // order is an SQL keyword, which is why every identifier is backtick-quoted; dropping the
        // quotes would make this statement a syntax error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `branded_entity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `file` TEXT NOT NULL, `thumb` TEXT NOT NULL, `order` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by extId rather than by the nullable id column; two rows with the same extId
        // collide on the primary key, while id values may repeat or be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `order_entity` (`extId` INTEGER NOT NULL, `order_creation_time` INTEGER, `updateTime` INTEGER, `amount` REAL, `order_creation_currency` TEXT, `order_company` TEXT, `address` TEXT, `skuCount` INTEGER NOT NULL, `productsCount` INTEGER, `products` TEXT, `discountAmount` REAL NOT NULL, `comment` TEXT NOT NULL, `id` INTEGER, `fullName` TEXT, `order_status_id` INTEGER, `name` TEXT, `color` TEXT, `order_status_code` TEXT, `textColor` TEXT, PRIMARY KEY(`extId`))");
        // client_id is the key; fullNameLowerCase and firstCompanyLowerCase are stored alongside
        // fullName and companies, so any writer must fill them consistently because the database
        // does not derive them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `client_entity` (`client_id` INTEGER NOT NULL, `fullName` TEXT, `fullNameLowerCase` TEXT, `position` TEXT, `company` TEXT, `firstCompanyLowerCase` TEXT NOT NULL, `companies` TEXT NOT NULL, `accessTimeColor` TEXT NOT NULL, `accessTime` TEXT, `accessTimeHuman` TEXT NOT NULL, `statistic` TEXT, `phone` TEXT, `email` TEXT, `currency` TEXT NOT NULL, `isSwitch` INTEGER NOT NULL, `clientType` TEXT, `creationTime` INTEGER NOT NULL, `manager` TEXT NOT NULL, `discount` REAL NOT NULL, `role_id` TEXT, `role_name` TEXT, `store_id` INTEGER, `store_name` TEXT, `country_id` INTEGER, `country_name` TEXT, `city_id` INTEGER, `city_name` TEXT, PRIMARY KEY(`client_id`))");
        // catalog_model_id is the primary key but lacks NOT NULL. In SQLite an INTEGER PRIMARY KEY
        // column is the rowid, so inserting null makes SQLite assign the next free integer instead
        // of storing null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_model` (`catalog_model_id` INTEGER, `catalog_name` TEXT, `badge` TEXT, `boxQuantity` INTEGER, `gpQuantity` INTEGER, `brand` TEXT, `brandId` TEXT, `category` TEXT, `categories` TEXT NOT NULL, `density` TEXT, `currency` TEXT, `description` TEXT, `full_description` TEXT, `groupCode` TEXT, `images` TEXT, `material` TEXT, `modelCode` INTEGER, `oldPrice` REAL, `patternCode` TEXT, `photos` TEXT NOT NULL, `price` REAL, `retail` REAL, `retailMax` REAL, `categoriesIds` TEXT, `model_sku` TEXT, `skuNumber` TEXT, `typeCode` INTEGER, `product_count_available` INTEGER NOT NULL, `product_count_delay` INTEGER, `color` TEXT, `isShowColorName` INTEGER, `updatedSort` INTEGER NOT NULL, `isOutlet` INTEGER NOT NULL, `isPreorder` INTEGER NOT NULL, `categoryGroup` INTEGER NOT NULL, `updated` TEXT NOT NULL, `brand_index` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `isHonestSign` INTEGER, `productColorCode` TEXT, `photoPackage` TEXT NOT NULL, `id` TEXT, `model_search_filter_entity_name` TEXT, PRIMARY KEY(`catalog_model_id`))");
        // id is declared seventh yet is the only key, as the trailing PRIMARY KEY clause shows;
        // column order in the DDL does not affect which column the key is.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_entity` (`fullName` TEXT, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `creationTime` TEXT, `email` TEXT, `store` TEXT, `id` INTEGER NOT NULL, `login` TEXT, `phone` TEXT, `updateTime` TEXT, `username` TEXT, `position` TEXT, `phoneVerified` INTEGER, `forcePhoneVerify` INTEGER, `amountOrders` REAL, `canCreateClients` INTEGER, `countOrders` INTEGER, `countProductsOrders` INTEGER, `rate` REAL, `roles` TEXT NOT NULL, `city` TEXT, `country` TEXT, `language` TEXT, `currency` TEXT, `companies` TEXT, PRIMARY KEY(`id`))");
        // The key is single, not client_id, so the table holds at most one row per distinct single
        // value; writing a second row with the same single collides on the key, while the same
        // client_id may appear under different single values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `active_client_entity` (`client_id` INTEGER NOT NULL, `single` INTEGER NOT NULL, PRIMARY KEY(`single`))");
        // Text-keyed id and name pairs; both columns reject null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `client_filters_entity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Same shape as client_filters_entity except name may be null here; onValidateSchema
        // checks that difference.
        db.execSQL("CREATE TABLE IF NOT EXISTS `filter_available_entity` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // Text-keyed sort options with non-null id and name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_sorting_items` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by product id; modelId is a plain integer with no foreign key, so deleting a
        // catalog_model row leaves its products in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_product_entity` (`id` INTEGER NOT NULL, `modelId` INTEGER NOT NULL, `availableLabel` TEXT, `availableLimitDisabled` INTEGER, `availableText` TEXT, `availableView` INTEGER, `boxQuantity` INTEGER, `colorCode` TEXT, `colorSrc` TEXT, `product_barcode` TEXT, `count` INTEGER NOT NULL, `countAvailable` INTEGER, `countDelay` INTEGER, `gpQuantity` INTEGER, `material` TEXT, `maxCountAvailable` INTEGER, `notInStock` INTEGER, `oldPrice` REAL, `originalColor` TEXT, `model_pattern_code` TEXT, `price` REAL NOT NULL, `showSize` INTEGER, `size` TEXT, `product_sku` TEXT, `skuMf` TEXT, `name` TEXT, `amount` REAL, `retailPrice` REAL, `currency` TEXT, `images` TEXT NOT NULL, `multiSelect` INTEGER NOT NULL, `visabilaty` INTEGER NOT NULL, `product_sorting` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, tracked in its internal
        // sqlite_sequence table. Deleting rows, including through clearAllTables, does not reset
        // that counter, so after rows with ids 1 to 5 are cleared the next insert still gets 6.
        db.execSQL("CREATE TABLE IF NOT EXISTS `order_create_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payment_type` INTEGER NOT NULL, `comment` TEXT NOT NULL, `company` INTEGER, `new_company_name` TEXT, `new_company_tax_number` TEXT, `address_existed` INTEGER, `address_new` TEXT NOT NULL, `confirm` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `date` INTEGER NOT NULL, `products` TEXT NOT NULL, `isOrderCreateUnderClient` INTEGER NOT NULL)");
        // The single TEXT column productId_storeId_clientId is the whole key; clientId, model_id
        // and product_id are kept as separate non-null integers but play no part in uniqueness.
        db.execSQL("CREATE TABLE IF NOT EXISTS `basket_order_items_entity` (`productId_storeId_clientId` TEXT NOT NULL, `clientId` INTEGER NOT NULL, `model_id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `patternCode` TEXT, `sku` TEXT NOT NULL, `skuMf` TEXT NOT NULL, `name` TEXT NOT NULL, `store` INTEGER, `color` TEXT NOT NULL, `colorSrc` TEXT NOT NULL, `size` TEXT NOT NULL, `amount` REAL NOT NULL, `price` REAL NOT NULL, `count` INTEGER NOT NULL, `currency` TEXT NOT NULL, `images` TEXT NOT NULL, `maxCountAvailable` INTEGER NOT NULL, `delayCount` INTEGER NOT NULL, `retailPrice` REAL NOT NULL, `countAvailable` INTEGER NOT NULL, `product_sorting` INTEGER NOT NULL, `cartUpdate` INTEGER NOT NULL, PRIMARY KEY(`productId_storeId_clientId`))");
        // One date per integer id; both columns are non-null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `last_online_load` (`id` INTEGER NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by client_id; companies is the only other non-null column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `manager_client_entity` (`client_id` INTEGER NOT NULL, `fullName` TEXT, `email` TEXT, `companies` TEXT NOT NULL, PRIMARY KEY(`client_id`))");
        // Keyed by integer id; slug and products must be non-null while name and description may
        // be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tag_entity` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `slug` TEXT NOT NULL, `products` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Bookkeeping table read by the library on every open to compare schema identity; it is
        // not one of the sixteen data tables and is never dropped or cleared below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity string under the fixed row id the library reads back. OR REPLACE
        // lets a repeated run overwrite that single row instead of failing on its primary key.
        // This literal must stay identical to the first string given to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3eb5b18ec1b90a0d5845d557fd227a51')");
      }

      // Used by the library for destructive migration: it removes all sixteen data tables so
      // createAllTables can rebuild them, discarding every stored row. room_master_table is left
      // in place; createAllTables overwrites its row afterwards.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF EXISTS keeps each drop from failing when a table is already missing, so a partly
        // created or partly dropped file can still be reset.
        db.execSQL("DROP TABLE IF EXISTS `catalog_category`");
        db.execSQL("DROP TABLE IF EXISTS `branded_entity`");
        db.execSQL("DROP TABLE IF EXISTS `order_entity`");
        db.execSQL("DROP TABLE IF EXISTS `client_entity`");
        db.execSQL("DROP TABLE IF EXISTS `catalog_model`");
        db.execSQL("DROP TABLE IF EXISTS `user_entity`");
        db.execSQL("DROP TABLE IF EXISTS `active_client_entity`");
        db.execSQL("DROP TABLE IF EXISTS `client_filters_entity`");
        db.execSQL("DROP TABLE IF EXISTS `filter_available_entity`");
        db.execSQL("DROP TABLE IF EXISTS `catalog_sorting_items`");
        db.execSQL("DROP TABLE IF EXISTS `catalog_product_entity`");
        db.execSQL("DROP TABLE IF EXISTS `order_create_entity`");
        db.execSQL("DROP TABLE IF EXISTS `basket_order_items_entity`");
        db.execSQL("DROP TABLE IF EXISTS `last_online_load`");
        db.execSQL("DROP TABLE IF EXISTS `manager_client_entity`");
        db.execSQL("DROP TABLE IF EXISTS `tag_entity`");
        // mCallbacks may be null when no callbacks were registered, hence the guard; otherwise
        // each callback is told after all drops that data was destroyed.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file and only forwards to registered callbacks;
      // the tables already exist by the time they are called.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Guarded because mCallbacks is null when no callbacks were registered; callbacks run in
        // list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs each time a connection is opened, after any create or upgrade. The order inside
      // matters for code that queries from a callback.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open connection on the database object before anything else, so the tracker
        // setup and callbacks that follow can reach it through the base class.
        mDatabase = db;
        // Prepares change tracking on this connection; it must run before callbacks so that writes
        // they make are seen by observers of the sixteen tables.
        internalInitInvalidationTracker(db);
        // User callbacks come last and therefore see a fully initialised database and tracker.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration step during an upgrade.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers through the library helper so migration
        // statements run without them; none of the sixteen tables here is declared as full-text.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is rebuilt after migrating, because no views or trigger sets are declared for
      // these tables.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Called after creation or migration to prove the on-disk schema matches what the DAOs
      // expect. For each table it builds the expected TableInfo from hard-coded columns, reads the
      // actual one from the database and compares them. The first mismatch returns a failed result
      // naming that table and both descriptions, and later tables are not checked; the open helper
      // turns a failed result into an exception, so the database cannot be used until the mismatch
      // is resolved.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The initial capacity matches the column count, here 8. It is only a sizing hint: with
        // the default 0.75 load factor a table of 8 buckets resizes after 6 entries, so adding
        // columns without changing the number still works correctly.
        final HashMap<String, TableInfo.Column> _columnsCatalogCategory = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are name, declared type, not-null flag, position in the primary key (0
        // means not part of it), expected default value and origin. Here id is INTEGER, not null,
        // first key column, with no default, matching the DDL in createAllTables.
        _columnsCatalogCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogCategory.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogCategory.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogCategory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false for not-null matches the missing NOT NULL on parent_id in the CREATE statement;
        // flipping either side alone fails validation.
        _columnsCatalogCategory.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogCategory.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogCategory.put("last", new TableInfo.Column("last", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the table must have no foreign keys and no indices; an index added by
        // hand to the file would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogCategory = new TableInfo("catalog_category", _columnsCatalogCategory, _foreignKeysCatalogCategory, _indicesCatalogCategory);
        // Reads the live column, foreign key and index definitions for this table from the open
        // database.
        final TableInfo _existingCatalogCategory = TableInfo.read(db, "catalog_category");
        // equals compares the table name, every column's type, nullability and key position, the
        // foreign keys and the indices. A missing table reads back with no columns and therefore
        // also fails here.
        if (!_infoCatalogCategory.equals(_existingCatalogCategory)) {
          // The message names the table and the entity class it is meant to hold, followed by the
          // expected and found descriptions, to show exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "catalog_category(com.talsatec.b2b.di.service.offline_db.entity.catalog.CategoryEntity).\n"
                  + " Expected:\n" + _infoCatalogCategory + "\n"
                  + " Found:\n" + _existingCatalogCategory);
        }
        // Five columns for branded_entity; id is the key.
        final HashMap<String, TableInfo.Column> _columnsBrandedEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsBrandedEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandedEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandedEntity.put("file", new TableInfo.Column("file", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandedEntity.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // order is nullable, matching its DDL without NOT NULL; the name is used unquoted here
        // because it is a map key and column name string, not SQL.
        _columnsBrandedEntity.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrandedEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrandedEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrandedEntity = new TableInfo("branded_entity", _columnsBrandedEntity, _foreignKeysBrandedEntity, _indicesBrandedEntity);
        final TableInfo _existingBrandedEntity = TableInfo.read(db, "branded_entity");
        if (!_infoBrandedEntity.equals(_existingBrandedEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "branded_entity(com.talsatec.b2b.di.service.offline_db.entity.branded.BrandedEntity).\n"
                  + " Expected:\n" + _infoBrandedEntity + "\n"
                  + " Found:\n" + _existingBrandedEntity);
        }
        // Nineteen expected columns for order_entity.
        final HashMap<String, TableInfo.Column> _columnsOrderEntity = new HashMap<String, TableInfo.Column>(19);
        // extId carries key position 1, so it is the sole primary key.
        _columnsOrderEntity.put("extId", new TableInfo.Column("extId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("order_creation_time", new TableInfo.Column("order_creation_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("order_creation_currency", new TableInfo.Column("order_creation_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("order_company", new TableInfo.Column("order_company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("skuCount", new TableInfo.Column("skuCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("productsCount", new TableInfo.Column("productsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("products", new TableInfo.Column("products", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("discountAmount", new TableInfo.Column("discountAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id here is nullable and not part of the key, unlike most other tables where id is the
        // key.
        _columnsOrderEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("order_status_id", new TableInfo.Column("order_status_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("order_status_code", new TableInfo.Column("order_status_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("textColor", new TableInfo.Column("textColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderEntity = new TableInfo("order_entity", _columnsOrderEntity, _foreignKeysOrderEntity, _indicesOrderEntity);
        final TableInfo _existingOrderEntity = TableInfo.read(db, "order_entity");
        if (!_infoOrderEntity.equals(_existingOrderEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "order_entity(com.talsatec.b2b.di.service.offline_db.entity.orders.OrderEntity).\n"
                  + " Expected:\n" + _infoOrderEntity + "\n"
                  + " Found:\n" + _existingOrderEntity);
        }
        // Twenty-seven expected columns for client_entity.
        final HashMap<String, TableInfo.Column> _columnsClientEntity = new HashMap<String, TableInfo.Column>(27);
        // client_id is the only column with key position 1.
        _columnsClientEntity.put("client_id", new TableInfo.Column("client_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("fullNameLowerCase", new TableInfo.Column("fullNameLowerCase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("firstCompanyLowerCase", new TableInfo.Column("firstCompanyLowerCase", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("companies", new TableInfo.Column("companies", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("accessTimeColor", new TableInfo.Column("accessTimeColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("accessTime", new TableInfo.Column("accessTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("accessTimeHuman", new TableInfo.Column("accessTimeHuman", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("statistic", new TableInfo.Column("statistic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("isSwitch", new TableInfo.Column("isSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("clientType", new TableInfo.Column("clientType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("manager", new TableInfo.Column("manager", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("role_id", new TableInfo.Column("role_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("role_name", new TableInfo.Column("role_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("store_id", new TableInfo.Column("store_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("store_name", new TableInfo.Column("store_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("country_id", new TableInfo.Column("country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("country_name", new TableInfo.Column("country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("city_id", new TableInfo.Column("city_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEntity.put("city_name", new TableInfo.Column("city_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClientEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClientEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClientEntity = new TableInfo("client_entity", _columnsClientEntity, _foreignKeysClientEntity, _indicesClientEntity);
        final TableInfo _existingClientEntity = TableInfo.read(db, "client_entity");
        if (!_infoClientEntity.equals(_existingClientEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "client_entity(com.talsatec.b2b.di.service.offline_db.entity.clients.ClientEntity).\n"
                  + " Expected:\n" + _infoClientEntity + "\n"
                  + " Found:\n" + _existingClientEntity);
        }
        // Forty-three expected columns for catalog_model, the widest table in this schema.
        final HashMap<String, TableInfo.Column> _columnsCatalogModel = new HashMap<String, TableInfo.Column>(43);
        // Not-null is false yet key position is 1, matching a primary key declared without NOT
        // NULL; writing true here would fail against the table createAllTables makes.
        _columnsCatalogModel.put("catalog_model_id", new TableInfo.Column("catalog_model_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("catalog_name", new TableInfo.Column("catalog_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("badge", new TableInfo.Column("badge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("boxQuantity", new TableInfo.Column("boxQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("gpQuantity", new TableInfo.Column("gpQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("brandId", new TableInfo.Column("brandId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("density", new TableInfo.Column("density", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("full_description", new TableInfo.Column("full_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("groupCode", new TableInfo.Column("groupCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("material", new TableInfo.Column("material", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("modelCode", new TableInfo.Column("modelCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("oldPrice", new TableInfo.Column("oldPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("patternCode", new TableInfo.Column("patternCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("retail", new TableInfo.Column("retail", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("retailMax", new TableInfo.Column("retailMax", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("categoriesIds", new TableInfo.Column("categoriesIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("model_sku", new TableInfo.Column("model_sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("skuNumber", new TableInfo.Column("skuNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("typeCode", new TableInfo.Column("typeCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("product_count_available", new TableInfo.Column("product_count_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("product_count_delay", new TableInfo.Column("product_count_delay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("isShowColorName", new TableInfo.Column("isShowColorName", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("updatedSort", new TableInfo.Column("updatedSort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("isOutlet", new TableInfo.Column("isOutlet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("isPreorder", new TableInfo.Column("isPreorder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("categoryGroup", new TableInfo.Column("categoryGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("updated", new TableInfo.Column("updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("brand_index", new TableInfo.Column("brand_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("isHonestSign", new TableInfo.Column("isHonestSign", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("productColorCode", new TableInfo.Column("productColorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("photoPackage", new TableInfo.Column("photoPackage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id in catalog_model is nullable TEXT and not part of the key, so lookups by it do not
        // use the primary key.
        _columnsCatalogModel.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogModel.put("model_search_filter_entity_name", new TableInfo.Column("model_search_filter_entity_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogModel = new TableInfo("catalog_model", _columnsCatalogModel, _foreignKeysCatalogModel, _indicesCatalogModel);
        final TableInfo _existingCatalogModel = TableInfo.read(db, "catalog_model");
        if (!_infoCatalogModel.equals(_existingCatalogModel)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_model(com.talsatec.b2b.di.service.offline_db.entity.catalog.ModelEntity).\n"
                  + " Expected:\n" + _infoCatalogModel + "\n"
                  + " Found:\n" + _existingCatalogModel);
        }
        // Twenty-five expected columns for user_entity.
        final HashMap<String, TableInfo.Column> _columnsUserEntity = new HashMap<String, TableInfo.Column>(25);
        _columnsUserEntity.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("creationTime", new TableInfo.Column("creationTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("store", new TableInfo.Column("store", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 marks id as the key even though it is inserted seventh into the map; map
        // order does not matter to the comparison.
        _columnsUserEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("login", new TableInfo.Column("login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("phoneVerified", new TableInfo.Column("phoneVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("forcePhoneVerify", new TableInfo.Column("forcePhoneVerify", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("amountOrders", new TableInfo.Column("amountOrders", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("canCreateClients", new TableInfo.Column("canCreateClients", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("countOrders", new TableInfo.Column("countOrders", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("countProductsOrders", new TableInfo.Column("countProductsOrders", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("rate", new TableInfo.Column("rate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("roles", new TableInfo.Column("roles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("companies", new TableInfo.Column("companies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserEntity = new TableInfo("user_entity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
        final TableInfo _existingUserEntity = TableInfo.read(db, "user_entity");
        if (!_infoUserEntity.equals(_existingUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "user_entity(com.talsatec.b2b.di.service.offline_db.entity.user.UserEntity).\n"
                  + " Expected:\n" + _infoUserEntity + "\n"
                  + " Found:\n" + _existingUserEntity);
        }
        // Two expected columns for active_client_entity.
        final HashMap<String, TableInfo.Column> _columnsActiveClientEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsActiveClientEntity.put("client_id", new TableInfo.Column("client_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // single holds key position 1 while client_id holds 0, matching the PRIMARY KEY(`single`)
        // clause.
        _columnsActiveClientEntity.put("single", new TableInfo.Column("single", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveClientEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveClientEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveClientEntity = new TableInfo("active_client_entity", _columnsActiveClientEntity, _foreignKeysActiveClientEntity, _indicesActiveClientEntity);
        final TableInfo _existingActiveClientEntity = TableInfo.read(db, "active_client_entity");
        if (!_infoActiveClientEntity.equals(_existingActiveClientEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "active_client_entity(com.talsatec.b2b.di.service.offline_db.entity.clients.ActiveClientEntity).\n"
                  + " Expected:\n" + _infoActiveClientEntity + "\n"
                  + " Found:\n" + _existingActiveClientEntity);
        }
        // client_filters_entity: both columns are not null, with id as the text key.
        final HashMap<String, TableInfo.Column> _columnsClientFiltersEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsClientFiltersEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientFiltersEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClientFiltersEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClientFiltersEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClientFiltersEntity = new TableInfo("client_filters_entity", _columnsClientFiltersEntity, _foreignKeysClientFiltersEntity, _indicesClientFiltersEntity);
        final TableInfo _existingClientFiltersEntity = TableInfo.read(db, "client_filters_entity");
        if (!_infoClientFiltersEntity.equals(_existingClientFiltersEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "client_filters_entity(com.talsatec.b2b.di.service.offline_db.entity.clients.ClientFilterEntity).\n"
                  + " Expected:\n" + _infoClientFiltersEntity + "\n"
                  + " Found:\n" + _existingClientFiltersEntity);
        }
        // filter_available_entity differs from client_filters_entity only in allowing a null name.
        final HashMap<String, TableInfo.Column> _columnsFilterAvailableEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsFilterAvailableEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterAvailableEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterAvailableEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterAvailableEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterAvailableEntity = new TableInfo("filter_available_entity", _columnsFilterAvailableEntity, _foreignKeysFilterAvailableEntity, _indicesFilterAvailableEntity);
        final TableInfo _existingFilterAvailableEntity = TableInfo.read(db, "filter_available_entity");
        if (!_infoFilterAvailableEntity.equals(_existingFilterAvailableEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "filter_available_entity(com.talsatec.b2b.di.service.offline_db.entity.catalog.filters.FilteredAvailableEntity).\n"
                  + " Expected:\n" + _infoFilterAvailableEntity + "\n"
                  + " Found:\n" + _existingFilterAvailableEntity);
        }
        // catalog_sorting_items: two non-null text columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsCatalogSortingItems = new HashMap<String, TableInfo.Column>(2);
        _columnsCatalogSortingItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogSortingItems.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogSortingItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogSortingItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogSortingItems = new TableInfo("catalog_sorting_items", _columnsCatalogSortingItems, _foreignKeysCatalogSortingItems, _indicesCatalogSortingItems);
        final TableInfo _existingCatalogSortingItems = TableInfo.read(db, "catalog_sorting_items");
        if (!_infoCatalogSortingItems.equals(_existingCatalogSortingItems)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_sorting_items(com.talsatec.b2b.di.service.offline_db.entity.catalog.filters.CatalogSortingItemEntity).\n"
                  + " Expected:\n" + _infoCatalogSortingItems + "\n"
                  + " Found:\n" + _existingCatalogSortingItems);
        }
        // Thirty-three expected columns for catalog_product_entity.
        final HashMap<String, TableInfo.Column> _columnsCatalogProductEntity = new HashMap<String, TableInfo.Column>(33);
        _columnsCatalogProductEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("modelId", new TableInfo.Column("modelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("availableLabel", new TableInfo.Column("availableLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("availableLimitDisabled", new TableInfo.Column("availableLimitDisabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("availableText", new TableInfo.Column("availableText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("availableView", new TableInfo.Column("availableView", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("boxQuantity", new TableInfo.Column("boxQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("colorCode", new TableInfo.Column("colorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("colorSrc", new TableInfo.Column("colorSrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("product_barcode", new TableInfo.Column("product_barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("countAvailable", new TableInfo.Column("countAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("countDelay", new TableInfo.Column("countDelay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("gpQuantity", new TableInfo.Column("gpQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("material", new TableInfo.Column("material", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("maxCountAvailable", new TableInfo.Column("maxCountAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("notInStock", new TableInfo.Column("notInStock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("oldPrice", new TableInfo.Column("oldPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("originalColor", new TableInfo.Column("originalColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("model_pattern_code", new TableInfo.Column("model_pattern_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("showSize", new TableInfo.Column("showSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("product_sku", new TableInfo.Column("product_sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("skuMf", new TableInfo.Column("skuMf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("retailPrice", new TableInfo.Column("retailPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("multiSelect", new TableInfo.Column("multiSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("visabilaty", new TableInfo.Column("visabilaty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProductEntity.put("product_sorting", new TableInfo.Column("product_sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogProductEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogProductEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogProductEntity = new TableInfo("catalog_product_entity", _columnsCatalogProductEntity, _foreignKeysCatalogProductEntity, _indicesCatalogProductEntity);
        final TableInfo _existingCatalogProductEntity = TableInfo.read(db, "catalog_product_entity");
        if (!_infoCatalogProductEntity.equals(_existingCatalogProductEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_product_entity(com.talsatec.b2b.di.service.offline_db.entity.catalog.ProductsEntity).\n"
                  + " Expected:\n" + _infoCatalogProductEntity + "\n"
                  + " Found:\n" + _existingCatalogProductEntity);
        }
        // Thirteen expected columns for order_create_entity.
        final HashMap<String, TableInfo.Column> _columnsOrderCreateEntity = new HashMap<String, TableInfo.Column>(13);
        // Reported as not null with key position 1; AUTOINCREMENT is not part of what the
        // comparison checks, so it must be kept in sync by hand with the DDL.
        _columnsOrderCreateEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderCreateEntity.put("payment_type", new TableInfo.Column("payment_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderCreateEntity.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderCreateEntity.put("company", new TableInfo.Column("company", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderCreateEntity.put("new_company_name", new TableInfo.Column("new_company_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderCreateEntity.put("new_company_tax_number", new TableInfo.Column("new_company_tax_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderCreateEntity.put("address_existed", new TableInfo.Column("address_existed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderCreateEntity.put("address_new", new TableInfo.Column("address_new", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderCreateEntity.put("confirm", new TableInfo.Column("confirm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderCreateEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderCreateEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderCreateEntity.put("products", new TableInfo.Column("products", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderCreateEntity.put("isOrderCreateUnderClient", new TableInfo.Column("isOrderCreateUnderClient", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderCreateEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderCreateEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderCreateEntity = new TableInfo("order_create_entity", _columnsOrderCreateEntity, _foreignKeysOrderCreateEntity, _indicesOrderCreateEntity);
        final TableInfo _existingOrderCreateEntity = TableInfo.read(db, "order_create_entity");
        if (!_infoOrderCreateEntity.equals(_existingOrderCreateEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "order_create_entity(com.talsatec.b2b.di.service.offline_db.entity.basket.BasketOrderCreateEntity).\n"
                  + " Expected:\n" + _infoOrderCreateEntity + "\n"
                  + " Found:\n" + _existingOrderCreateEntity);
        }
        // Twenty-three expected columns for basket_order_items_entity.
        final HashMap<String, TableInfo.Column> _columnsBasketOrderItemsEntity = new HashMap<String, TableInfo.Column>(23);
        // The composite-looking text column is the single primary key column, position 1.
        _columnsBasketOrderItemsEntity.put("productId_storeId_clientId", new TableInfo.Column("productId_storeId_clientId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketOrderItemsEntity.put("clientId", new TableInfo.Column("clientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketOrderItemsEntity.put("model_id", new TableInfo.Column("model_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketOrderItemsEntity.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketOrderItemsEntity.put("patternCode", new TableInfo.Column("patternCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketOrderItemsEntity.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketOrderItemsEntity.put("skuMf", new TableInfo.Column("skuMf", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketOrderItemsEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketOrderItemsEntity.put("store", new TableInfo.Column("store", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketOrderItemsEntity.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketOrderItemsEntity.put("colorSrc", new TableInfo.Column("colorSrc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketOrderItemsEntity.put("size", new TableInfo.Column("size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketOrderItemsEntity.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketOrderItemsEntity.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketOrderItemsEntity.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketOrderItemsEntity.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketOrderItemsEntity.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketOrderItemsEntity.put("maxCountAvailable", new TableInfo.Column("maxCountAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketOrderItemsEntity.put("delayCount", new TableInfo.Column("delayCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketOrderItemsEntity.put("retailPrice", new TableInfo.Column("retailPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketOrderItemsEntity.put("countAvailable", new TableInfo.Column("countAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketOrderItemsEntity.put("product_sorting", new TableInfo.Column("product_sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketOrderItemsEntity.put("cartUpdate", new TableInfo.Column("cartUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBasketOrderItemsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBasketOrderItemsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBasketOrderItemsEntity = new TableInfo("basket_order_items_entity", _columnsBasketOrderItemsEntity, _foreignKeysBasketOrderItemsEntity, _indicesBasketOrderItemsEntity);
        final TableInfo _existingBasketOrderItemsEntity = TableInfo.read(db, "basket_order_items_entity");
        if (!_infoBasketOrderItemsEntity.equals(_existingBasketOrderItemsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "basket_order_items_entity(com.talsatec.b2b.di.service.offline_db.entity.basket.BasketOrderItemsEntity).\n"
                  + " Expected:\n" + _infoBasketOrderItemsEntity + "\n"
                  + " Found:\n" + _existingBasketOrderItemsEntity);
        }
        // last_online_load: two non-null integers keyed by id.
        final HashMap<String, TableInfo.Column> _columnsLastOnlineLoad = new HashMap<String, TableInfo.Column>(2);
        _columnsLastOnlineLoad.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastOnlineLoad.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastOnlineLoad = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastOnlineLoad = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastOnlineLoad = new TableInfo("last_online_load", _columnsLastOnlineLoad, _foreignKeysLastOnlineLoad, _indicesLastOnlineLoad);
        final TableInfo _existingLastOnlineLoad = TableInfo.read(db, "last_online_load");
        if (!_infoLastOnlineLoad.equals(_existingLastOnlineLoad)) {
          return new RoomOpenHelper.ValidationResult(false, "last_online_load(com.talsatec.b2b.di.service.offline_db.entity.offlinestate.LastOnlineLoadEntity).\n"
                  + " Expected:\n" + _infoLastOnlineLoad + "\n"
                  + " Found:\n" + _existingLastOnlineLoad);
        }
        // manager_client_entity: four columns keyed by client_id.
        final HashMap<String, TableInfo.Column> _columnsManagerClientEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsManagerClientEntity.put("client_id", new TableInfo.Column("client_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerClientEntity.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerClientEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerClientEntity.put("companies", new TableInfo.Column("companies", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagerClientEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManagerClientEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManagerClientEntity = new TableInfo("manager_client_entity", _columnsManagerClientEntity, _foreignKeysManagerClientEntity, _indicesManagerClientEntity);
        final TableInfo _existingManagerClientEntity = TableInfo.read(db, "manager_client_entity");
        if (!_infoManagerClientEntity.equals(_existingManagerClientEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "manager_client_entity(com.talsatec.b2b.di.service.offline_db.entity.clients.ManagerClientEntity).\n"
                  + " Expected:\n" + _infoManagerClientEntity + "\n"
                  + " Found:\n" + _existingManagerClientEntity);
        }
        // tag_entity: five columns keyed by id, the last table checked.
        final HashMap<String, TableInfo.Column> _columnsTagEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsTagEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagEntity.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagEntity.put("products", new TableInfo.Column("products", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagEntity = new TableInfo("tag_entity", _columnsTagEntity, _foreignKeysTagEntity, _indicesTagEntity);
        final TableInfo _existingTagEntity = TableInfo.read(db, "tag_entity");
        if (!_infoTagEntity.equals(_existingTagEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "tag_entity(com.talsatec.b2b.di.service.offline_db.entity.catalog.TagEntity).\n"
                  + " Expected:\n" + _infoTagEntity + "\n"
                  + " Found:\n" + _existingTagEntity);
        }
        // Reached only if all sixteen tables matched; a null message accompanies success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3eb5b18ec1b90a0d5845d557fd227a51", "b91cd64f5ff088d22fab3cfd5dc439f7");
    // The platform configuration takes the context and database name from the Room configuration
    // and the callback built above. With a null name the platform helper opens an in-memory
    // database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the Room configuration, so the actual SQLite binding used depends on
    // how the database was built.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    // The helper is returned unopened; the first call for a readable or writable database triggers
    // the delegate callbacks.
    return _helper;
  }

  // Builds the tracker that lets observers learn when any of the sixteen tables changes. A table
  // missing from this list still works for reads and writes, but observers of it are never
  // notified.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables are mapped because none of these tables is full-text.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so no view-to-table mapping is needed.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These sixteen names must match the table names created above exactly; the tracker refers to
    // tables by name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "catalog_category","branded_entity","order_entity","client_entity","catalog_model","user_entity","active_client_entity","client_filters_entity","filter_available_entity","catalog_sorting_items","catalog_product_entity","order_create_entity","basket_order_items_entity","last_online_load","manager_client_entity","tag_entity");
  }

  // Deletes every row from all sixteen data tables in one transaction while keeping the tables and
  // room_master_table. It then checkpoints the write-ahead log and vacuums when possible, so freed
  // space is returned to the file system.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was configured to allow that,
    // since the deletes and VACUUM block.
    super.assertNotMainThread();
    // Opens the connection if it is not open yet, which can itself run creation or migration.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the base class transaction rather than the raw connection so the invalidation tracker
      // is kept in sync with the deletes.
      super.beginTransaction();
      // DELETE without a WHERE clause removes all rows; no foreign keys link these tables, so the
      // order of the sixteen statements does not matter.
      _db.execSQL("DELETE FROM `catalog_category`");
      _db.execSQL("DELETE FROM `branded_entity`");
      _db.execSQL("DELETE FROM `order_entity`");
      _db.execSQL("DELETE FROM `client_entity`");
      _db.execSQL("DELETE FROM `catalog_model`");
      _db.execSQL("DELETE FROM `user_entity`");
      _db.execSQL("DELETE FROM `active_client_entity`");
      _db.execSQL("DELETE FROM `client_filters_entity`");
      _db.execSQL("DELETE FROM `filter_available_entity`");
      _db.execSQL("DELETE FROM `catalog_sorting_items`");
      _db.execSQL("DELETE FROM `catalog_product_entity`");
      // Rows go, but the AUTOINCREMENT counter for order_create_entity stays, so new ids continue
      // above the old highest one.
      _db.execSQL("DELETE FROM `order_create_entity`");
      _db.execSQL("DELETE FROM `basket_order_items_entity`");
      _db.execSQL("DELETE FROM `last_online_load`");
      _db.execSQL("DELETE FROM `manager_client_entity`");
      _db.execSQL("DELETE FROM `tag_entity`");
      // Only reached if all sixteen deletes succeed; if any throws, the finally block ends the
      // transaction without this mark and all deletes roll back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, and runs even when a delete threw, so the connection never stays in
      // this transaction.
      super.endTransaction();
      // Forces a full write-ahead log checkpoint so the deletions reach the main file before
      // VACUUM; the query result is closed at once because only its side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller had an outer
      // transaction still open and only the inner one ended.
      if (!_db.inTransaction()) {
        // Rebuilds the file to reclaim the pages emptied by the deletes; it also runs after a
        // rolled-back clear if no transaction remains.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells the library which type converter classes each DAO needs, as reported by each DAO
  // implementation. The library checks these against converters supplied when the database is
  // built, so a converter missing from the builder fails at setup rather than at query time.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are the fifteen DAO interfaces; each value list comes from the matching implementation
    // class.
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrandedDao.class, BrandedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClientDao.class, ClientDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActiveClientDao.class, ActiveClientDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClientFiltersDao.class, ClientFiltersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CatalogModelDao.class, CatalogModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductsDao.class, ProductsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CatalogFiltersDao.class, CatalogFiltersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderFiltersDao.class, OrderFiltersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BasketDao.class, BasketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastOnlineLoadDao.class, LastOnlineLoadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ManagerClientDao.class, ManagerClientDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, TagDao_Impl.getRequiredConverters());
    // The map holds exactly fifteen entries, one per DAO getter below.
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so the set is always empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returned empty; any spec passed to the builder is therefore unused by this database.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no automatic migrations, so moving from an older schema version to 15 depends entirely
  // on migrations or destructive fallback given in the configuration.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The spec map is ignored because there is nothing to build from it.
    return new ArrayList<>();
  }

  // Double-checked lazy creation: the common path reads the volatile field without locking; only
  // the first callers take the lock, and the second check inside it stops two racing threads from
  // each building an instance. The lock is on this database object, so it is shared with the other
  // fourteen getters and with any other code that synchronizes on the database.
  @Override
  public CategoryDao categoryDao() {
    // Fast path once the field is set; no lock is taken.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      // Two threads that both saw null queue here; only the first to enter builds the DAO.
      synchronized(this) {
        // Re-check under the lock: the thread that waited finds the field already set and skips
        // construction.
        if(_categoryDao == null) {
          // The DAO receives this database, so all its queries and transactions run through this
          // instance and its tracker.
          _categoryDao = new CategoryDao_Impl(this);
        }
        // Returning inside the lock guarantees the caller gets the instance stored in the field,
        // never a second copy.
        return _categoryDao;
      }
    }
  }

  // Same double-checked pattern as categoryDao(), producing one BrandedDao per database object.
  @Override
  public BrandedDao brandedDao() {
    if (_brandedDao != null) {
      return _brandedDao;
    } else {
      synchronized(this) {
        if(_brandedDao == null) {
          _brandedDao = new BrandedDao_Impl(this);
        }
        return _brandedDao;
      }
    }
  }

  // Lazily builds the single OrderDao for this database using the shared lock on this.
  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  // Lazily builds the single ClientDao; a call racing with another getter waits on the same lock
  // only briefly.
  @Override
  public ClientDao clientDao() {
    if (_clientDao != null) {
      return _clientDao;
    } else {
      synchronized(this) {
        if(_clientDao == null) {
          _clientDao = new ClientDao_Impl(this);
        }
        return _clientDao;
      }
    }
  }

  // Lazily builds the single ActiveClientDao.
  @Override
  public ActiveClientDao activeClientDao() {
    if (_activeClientDao != null) {
      return _activeClientDao;
    } else {
      synchronized(this) {
        if(_activeClientDao == null) {
          _activeClientDao = new ActiveClientDao_Impl(this);
        }
        return _activeClientDao;
      }
    }
  }

  // Lazily builds the single ClientFiltersDao.
  @Override
  public ClientFiltersDao clientFiltersDao() {
    if (_clientFiltersDao != null) {
      return _clientFiltersDao;
    } else {
      synchronized(this) {
        if(_clientFiltersDao == null) {
          _clientFiltersDao = new ClientFiltersDao_Impl(this);
        }
        return _clientFiltersDao;
      }
    }
  }

  // Lazily builds the single CatalogModelDao.
  @Override
  public CatalogModelDao catalogModelDao() {
    if (_catalogModelDao != null) {
      return _catalogModelDao;
    } else {
      synchronized(this) {
        if(_catalogModelDao == null) {
          _catalogModelDao = new CatalogModelDao_Impl(this);
        }
        return _catalogModelDao;
      }
    }
  }

  // Lazily builds the single ProductsDao.
  @Override
  public ProductsDao productsDao() {
    if (_productsDao != null) {
      return _productsDao;
    } else {
      synchronized(this) {
        if(_productsDao == null) {
          _productsDao = new ProductsDao_Impl(this);
        }
        return _productsDao;
      }
    }
  }

  // Lazily builds the single CatalogFiltersDao, stored in _catalogFiltersDao.
  @Override
  public CatalogFiltersDao catalogFilterDao() {
    if (_catalogFiltersDao != null) {
      return _catalogFiltersDao;
    } else {
      synchronized(this) {
        if(_catalogFiltersDao == null) {
          _catalogFiltersDao = new CatalogFiltersDao_Impl(this);
        }
        return _catalogFiltersDao;
      }
    }
  }

  // Lazily builds the single OrderFiltersDao.
  @Override
  public OrderFiltersDao orderFiltersDao() {
    if (_orderFiltersDao != null) {
      return _orderFiltersDao;
    } else {
      synchronized(this) {
        if(_orderFiltersDao == null) {
          _orderFiltersDao = new OrderFiltersDao_Impl(this);
        }
        return _orderFiltersDao;
      }
    }
  }

  // Lazily builds the single BasketDao.
  @Override
  public BasketDao basketDao() {
    if (_basketDao != null) {
      return _basketDao;
    } else {
      synchronized(this) {
        if(_basketDao == null) {
          _basketDao = new BasketDao_Impl(this);
        }
        return _basketDao;
      }
    }
  }

  // Lazily builds the single UserDao.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Lazily builds the single LastOnlineLoadDao.
  @Override
  public LastOnlineLoadDao lastOnlineLoadDao() {
    if (_lastOnlineLoadDao != null) {
      return _lastOnlineLoadDao;
    } else {
      synchronized(this) {
        if(_lastOnlineLoadDao == null) {
          _lastOnlineLoadDao = new LastOnlineLoadDao_Impl(this);
        }
        return _lastOnlineLoadDao;
      }
    }
  }

  // Lazily builds the single ManagerClientDao.
  @Override
  public ManagerClientDao managerClientDao() {
    if (_managerClientDao != null) {
      return _managerClientDao;
    } else {
      synchronized(this) {
        if(_managerClientDao == null) {
          _managerClientDao = new ManagerClientDao_Impl(this);
        }
        return _managerClientDao;
      }
    }
  }

  // Lazily builds the single TagDao, the last of the fifteen getters; like the others it never
  // returns null once construction succeeds.
  @Override
  public TagDao tagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDao_Impl(this);
        }
        return _tagDao;
      }
    }
  }
}
