/*
 * Defines the app's single Room database for offline data: sixteen entity tables, the type
 * converters they share, and one DAO accessor per data area. Callers get the one shared instance
 * through getInstance, which builds it lazily on first use. When Room opens a file stored at an
 * older version, it chains the migrations below from that version up to 15. Any upgrade path not
 * covered by these steps falls back to dropping and recreating every table. That fallback discards
 * all cached offline data.
 */
package com.talsatec.b2b.di.service.offline_db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.talsatec.b2b.di.service.offline_db.dao.basket.BasketDao
import com.talsatec.b2b.di.service.offline_db.dao.branded.BrandedDao
import com.talsatec.b2b.di.service.offline_db.dao.catalog.CatalogModelDao
import com.talsatec.b2b.di.service.offline_db.dao.catalog.CategoryDao
import com.talsatec.b2b.di.service.offline_db.dao.catalog.ProductsDao
import com.talsatec.b2b.di.service.offline_db.dao.catalog.TagDao
import com.talsatec.b2b.di.service.offline_db.dao.catalog.filters.CatalogFiltersDao
import com.talsatec.b2b.di.service.offline_db.dao.clients.ActiveClientDao
import com.talsatec.b2b.di.service.offline_db.dao.clients.ClientDao
import com.talsatec.b2b.di.service.offline_db.dao.clients.ClientFiltersDao
import com.talsatec.b2b.di.service.offline_db.dao.clients.ManagerClientDao
import com.talsatec.b2b.di.service.offline_db.dao.offlinestate.LastOnlineLoadDao
import com.talsatec.b2b.di.service.offline_db.dao.orders.OrderDao
import com.talsatec.b2b.di.service.offline_db.dao.orders.OrderFiltersDao
import com.talsatec.b2b.di.service.offline_db.dao.user.UserDao
import com.talsatec.b2b.di.service.offline_db.entity.basket.BasketOrderCreateEntity
import com.talsatec.b2b.di.service.offline_db.entity.basket.BasketOrderItemsEntity
import com.talsatec.b2b.di.service.offline_db.entity.branded.BrandedEntity
import com.talsatec.b2b.di.service.offline_db.entity.catalog.CategoryEntity
import com.talsatec.b2b.di.service.offline_db.entity.catalog.ModelEntity
import com.talsatec.b2b.di.service.offline_db.entity.catalog.ProductsEntity
import com.talsatec.b2b.di.service.offline_db.entity.catalog.TagEntity
import com.talsatec.b2b.di.service.offline_db.entity.catalog.filters.CatalogSortingItemEntity
import com.talsatec.b2b.di.service.offline_db.entity.catalog.filters.FilteredAvailableEntity
import com.talsatec.b2b.di.service.offline_db.entity.clients.ActiveClientEntity
import com.talsatec.b2b.di.service.offline_db.entity.clients.ClientEntity
import com.talsatec.b2b.di.service.offline_db.entity.clients.ClientFilterEntity
import com.talsatec.b2b.di.service.offline_db.entity.clients.ManagerClientEntity
import com.talsatec.b2b.di.service.offline_db.entity.offlinestate.LastOnlineLoadEntity
import com.talsatec.b2b.di.service.offline_db.entity.orders.OrderEntity
import com.talsatec.b2b.di.service.offline_db.entity.user.UserEntity

/**
 * Each class listed here becomes one table. If an entity's fields change, bump version and add a
 * matching Migration; otherwise Room rejects the changed schema when it opens the database. With
 * the destructive fallback below, a version bump that has no migration wipes the data instead of
 * failing. exportSchema = false means no schema JSON is written, so the SQL in the migrations is
 * the only record of past schemas.
 */
@Database(
    entities = [
        TagEntity::class,
        ProductsEntity::class,
        CategoryEntity::class,
        BrandedEntity::class,
        ModelEntity::class,
        UserEntity::class,
        ActiveClientEntity::class,
        ManagerClientEntity::class,
        ClientFilterEntity::class,
        ClientEntity::class,
        OrderEntity::class,
        LastOnlineLoadEntity::class,
        FilteredAvailableEntity::class,
        CatalogSortingItemEntity::class,
        BasketOrderItemsEntity::class,
        BasketOrderCreateEntity::class,
    ],
    version = 15,
    exportSchema = false,
)
/**
 * These converters apply to every entity and DAO in this database. Any entity field that is not a
 * SQLite primitive needs one of them. That is why columns such as images are declared TEXT in the
 * migration SQL below.
 */
@TypeConverters(
    CurrencyConverter::class, SingleProductImagesConverter::class, CartItemConverter::class,
    ClientCompanyConverter::class, StatisticConverter::class, ClientTypesConverter::class,
    AddressConverter::class, CompanyConverter::class, ProductInSingleOrderListConvert::class,
    BadgeListConverter::class, CategoriesConverter::class, ImagesConverter::class,
    PhotosListConverter::class, LongMutableListConvert::class, FullCartStoreConvertor::class,
    SimpleItemStringIdConverter::class, CityConvertor::class, SimpleItemConvertor::class,
    LanguageConvertor::class, TagEntityConverter::class,
)
/**
 * Room generates the concrete subclass at build time; each abstract accessor returns the DAO
 * implementation that subclass generates.
 */
abstract class ConteDataBase: RoomDatabase() {
    abstract fun categoryDao(): CategoryDao
    abstract fun brandedDao(): BrandedDao
    abstract fun tagDao(): TagDao
    abstract fun userDao(): UserDao
    abstract fun clientDao(): ClientDao
    abstract fun managerClientDao(): ManagerClientDao
    abstract fun activeClientDao(): ActiveClientDao
    abstract fun clientFiltersDao(): ClientFiltersDao
    abstract fun catalogFilterDao(): CatalogFiltersDao
    abstract fun orderDao(): OrderDao
    abstract fun orderFiltersDao(): OrderFiltersDao
    abstract fun catalogModelDao(): CatalogModelDao
    abstract fun lastOnlineLoadDao(): LastOnlineLoadDao
    abstract fun productsDao(): ProductsDao
    abstract fun basketDao(): BasketDao

    companion object {
        /**
         * This field is read and written only inside getInstance, which is synchronized on the
         * companion object, so two threads making the first call at once still build only one
         * database.
         */
        private var sInstance: ConteDataBase? = null
        @Synchronized
        fun getInstance(context: Context): ConteDataBase {
            // Passing applicationContext keeps the singleton from holding an Activity. Room picks
            // the migrations from the stored version upward: a file at 12 runs 12→13, 13→14 and
            // 14→15. A file below 10, or one with a gap in the chain, goes through
            // fallbackToDestructiveMigration and is recreated empty.
            if (sInstance == null) {
                sInstance = Room.databaseBuilder(
                    context.applicationContext,
                    ConteDataBase::class.java,
                    "conteDB"
                ).addMigrations(
                    MIGRATION_10_11,
                    MIGRATION_11_12,
                    MIGRATION_12_13,
                    MIGRATION_13_14,
                    MIGRATION_14_15
                ).fallbackToDestructiveMigration().build()
            }
            // The value cannot be null here, because it was assigned above under the same lock if
            // it was missing.
            return sInstance!!
        }

        private val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // This adds a nullable column, so existing rows receive NULL and nothing else
                // needs to be rewritten.
                database.execSQL("ALTER TABLE catalog_model ADD COLUMN productColorCode TEXT NULL")
            }
        }

        private val MIGRATION_11_12 = object: Migration(11, 12) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite cannot change a table's primary key in place. The table is therefore
                // rebuilt: create a new table, copy the rows, drop the old one and rename the new
                // one. The key column is renamed from id_and_store to productId_storeId_clientId.
                // The column names, types and nullability must match what Room derives from the
                // entity, because Room validates the resulting schema after migrating.
                db.execSQL("""
                    CREATE TABLE basket_order_items_entity_new (
                        productId_storeId_clientId TEXT PRIMARY KEY NOT NULL,
                        clientId INTEGER NOT NULL,
                        model_id INTEGER NOT NULL,
                        product_id INTEGER NOT NULL,
                        patternCode TEXT,
                        sku TEXT NOT NULL,
                        skuMf TEXT NOT NULL,
                        name TEXT NOT NULL,
                        store INTEGER,
                        color TEXT NOT NULL,
                        colorSrc TEXT NOT NULL,
                        size TEXT NOT NULL,
                        amount REAL NOT NULL,
                        price REAL NOT NULL,
                        count INTEGER NOT NULL,
                        currency TEXT NOT NULL,
                        images TEXT NOT NULL,
                        maxCountAvailable INTEGER NOT NULL,
                        delayCount INTEGER NOT NULL,
                        retailPrice REAL NOT NULL,
                        countAvailable INTEGER NOT NULL,
                        product_sorting INTEGER NOT NULL,
                        cartUpdate INTEGER NOT NULL
                    )
                """.trimIndent()) // Создали новую таблицу, копируем информацию, удаляем старую и переименовываем новую

                // Columns are paired by position between the two lists, so the old id_and_store
                // value becomes the new key unchanged. A NULL in any NOT NULL column, or a
                // duplicate key, makes the insert throw and the upgrade does not complete.
                db.execSQL("""
                    INSERT INTO basket_order_items_entity_new (
                        productId_storeId_clientId,
                        clientId,
                        model_id,
                        product_id,
                        patternCode,
                        sku,
                        skuMf,
                        name,
                        store,
                        color,
                        colorSrc,
                        size,
                        amount,
                        price,
                        count,
                        currency,
                        images,
                        maxCountAvailable,
                        delayCount,
                        retailPrice,
                        countAvailable,
                        product_sorting,
                        cartUpdate
                    )
                    SELECT
                        id_and_store,
                        clientId,
                        model_id,
                        product_id,
                        patternCode,
                        sku,
                        skuMf,
                        name,
                        store,
                        color,
                        colorSrc,
                        size,
                        amount,
                        price,
                        count,
                        currency,
                        images,
                        maxCountAvailable,
                        delayCount,
                        retailPrice,
                        countAvailable,
                        product_sorting,
                        cartUpdate
                    FROM basket_order_items_entity
                """.trimIndent())

                // The old table must be dropped first, because the rename below needs its name to
                // be free.
                db.execSQL("DROP TABLE basket_order_items_entity")

                db.execSQL("ALTER TABLE basket_order_items_entity_new RENAME TO basket_order_items_entity")
            }
        }

        private val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite requires a default when adding a NOT NULL column to a table that already
                // has rows. Each existing catalog_model row receives the text '[]'.
                db.execSQL("""
                    ALTER TABLE catalog_model ADD COLUMN photoPackage TEXT DEFAULT '[]' NOT NULL
                """.trimIndent())
            }
        }

        private val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // This creates a new, empty table, so there is nothing to copy. There is no IF NOT
                // EXISTS here, so the statement throws if tag_entity already exists.
                db.execSQL("""
                    CREATE TABLE tag_entity (
                        id INTEGER NOT NULL PRIMARY KEY,
                        name TEXT,
                        description TEXT,
                        slug TEXT NOT NULL,
                        products TEXT NOT NULL
                    )
                """.trimIndent())
            }
        }

        private val MIGRATION_14_15 = object : Migration(14, 15) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The product table is rebuilt the same way as the basket table in 11→12: create,
                // copy, drop, rename. The raw string is not trimmed, but the extra whitespace does
                // not affect the SQL.
                db.execSQL("""
            CREATE TABLE IF NOT EXISTS `catalog_product_entity_new` (
                `id` INTEGER PRIMARY KEY NOT NULL,
                `modelId` INTEGER NOT NULL,
                `availableLabel` TEXT,
                `availableLimitDisabled` INTEGER,
                `availableText` TEXT,
                `availableView` INTEGER,
                `boxQuantity` INTEGER,
                `colorCode` TEXT,
                `colorSrc` TEXT,
                `product_barcode` TEXT,
                `count` INTEGER NOT NULL,
                `countAvailable` INTEGER,
                `countDelay` INTEGER,
                `gpQuantity` INTEGER,
                `material` TEXT,
                `maxCountAvailable` INTEGER,
                `notInStock` INTEGER,
                `oldPrice` REAL,
                `originalColor` TEXT,
                `model_pattern_code` TEXT,
                `price` REAL NOT NULL,
                `showSize` INTEGER,
                `size` TEXT,
                `product_sku` TEXT,
                `skuMf` TEXT,
                `name` TEXT,
                `amount` REAL,
                `retailPrice` REAL,
                `currency` TEXT,
                `images` TEXT NOT NULL,
                `multiSelect` INTEGER NOT NULL,
                `visabilaty` INTEGER NOT NULL,
                `product_sorting` INTEGER NOT NULL
            )
        """)

                // There is no column list after the table name, so the 33 selected values fill the
                // new table's columns strictly in declaration order. Reordering either list
                // silently shifts data into the wrong columns. Any old column not named in the
                // SELECT is dropped. Old rows with NULL in count, price, images, multiSelect,
                // visabilaty or product_sorting make the insert throw.
                db.execSQL("""
            INSERT INTO catalog_product_entity_new 
            SELECT id, modelId, availableLabel, availableLimitDisabled, availableText, availableView,
                   boxQuantity, colorCode, colorSrc, product_barcode, count, countAvailable, countDelay,
                   gpQuantity, material, maxCountAvailable, notInStock, oldPrice, originalColor,
                   model_pattern_code, price, showSize, size, product_sku, skuMf, name, amount,
                   retailPrice, currency, images, multiSelect, visabilaty, product_sorting
            FROM catalog_product_entity
        """)

                // The old table is dropped only after the copy succeeds, so its rows are never
                // lost before they exist in the new table.
                db.execSQL("DROP TABLE catalog_product_entity")

                // After the rename, the table has the name Room expects for the product entity,
                // which validates the final schema after the last migration.
                db.execSQL("ALTER TABLE catalog_product_entity_new RENAME TO catalog_product_entity")
            }
        }
    }
}
