/*
 * Reads catalog filter option lists from the local database: brands, colors, densities, model SKUs
 * and sizes, plus cached sorting and availability rows. Each option list has a fixed "all" query
 * and a raw-query variant. A caller builds the raw query with the matching `*SqlRequest` method
 * for a category id and passes it to the `get*` method of the same kind. A category id of 0 means
 * no category narrowing. The sorting and availability tables are refreshed by clearing them with
 * the delete method and then inserting the new list.
 */
package com.talsatec.b2b.di.service.offline_db.dao.catalog.filters

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.talsatec.b2b.di.service.data.SimpleItemStringIdWithIcon
import com.talsatec.b2b.di.service.offline_db.entity.catalog.filters.CatalogSortingBrandItemEntity
import com.talsatec.b2b.di.service.offline_db.entity.catalog.filters.CatalogSortingItemEntity
import com.talsatec.b2b.di.service.offline_db.entity.catalog.filters.FilterColorEntity
import com.talsatec.b2b.di.service.offline_db.entity.catalog.filters.FilteredAvailableEntity

@Dao
interface CatalogFiltersDao {

    /**
     * The `originalBrand` column is aliased to `name`, so `ORDER BY name` sorts by brand text.
     */
    @Query("SELECT id, originalBrand as name FROM catalog_sorting_brand ORDER BY name")
    suspend fun getAllBrands(): List<CatalogSortingBrandItemEntity>

    /**
     * Room maps the result columns to the entity fields by name, so the built SQL must produce
     * matching column names.
     */
    @RawQuery
    suspend fun getBrands(query: SimpleSQLiteQuery): List<CatalogSortingBrandItemEntity>


    /**
     * DISTINCT applies to the (id, name) pair, so one color name stored under two ids yields two
     * rows.
     */
    @Query("SELECT DISTINCT id, originalColor as name FROM catalog_color_entity ORDER BY name")
    suspend fun getAllColors(): List<FilterColorEntity>

    /**
     * Expects the id, name and icon columns that `colorsSqlRequest` produces.
     */
    @RawQuery
    suspend fun getColors(query: SimpleSQLiteQuery): List<SimpleItemStringIdWithIcon>

    @Query("SELECT * FROM catalog_sorting_entity")
    suspend fun getCatalogSorting(): List<CatalogSortingItemEntity>

    @Query("DELETE FROM catalog_sorting_entity")
    suspend fun deleteAllCatalogSorting()

    /**
     * A row whose primary key already exists overwrites the stored row instead of aborting the
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCatalogSorting(list: List<CatalogSortingItemEntity>)


    @Query("SELECT * FROM catalog_filtered_model_available_entity")
    suspend fun getAllAvailable(): List<FilteredAvailableEntity>

    @Query("DELETE FROM catalog_filtered_model_available_entity")
    suspend fun deleteAllAvailable()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAvailable(list: List<FilteredAvailableEntity>)


    /**
     * Null and empty densities are dropped, the same rule `densitySqlRequest` applies in both of
     * its branches.
     */
    @Query("SELECT DISTINCT density FROM catalog_model WHERE density IS NOT NULL AND density != '' ORDER BY density")
    suspend fun getAllDensity(): List<String>

    @RawQuery
    suspend fun getDensity(query: SimpleSQLiteQuery): List<String>


    @Query("SELECT DISTINCT model_sku FROM catalog_model ORDER BY model_sku")
    suspend fun getAllSkuMf(): List<String>

    @RawQuery
    suspend fun getSkuMfs(query: SimpleSQLiteQuery): List<String>


    @Query("SELECT DISTINCT size FROM catalog_product_entity ORDER BY size")
    suspend fun getAllSizes(): List<String>

    @RawQuery
    suspend fun getSize(query: SimpleSQLiteQuery): List<String>



    /**
     * The column, categoriesIds as text, is matched with spaces removed. For categoryId 5 the test
     * matches '[5,', ',5,', ',5]' or '[5]', so 15 or 51 do not match. The id is a Long, so only
     * digits and a minus sign reach the SQL.
     */
    private fun inCategory(column: String, categoryId: Long) =
        "(REPLACE($column, ' ', '') LIKE '%[$categoryId,%' " +
                "OR REPLACE($column, ' ', '') LIKE '%,$categoryId,%' " +
                "OR REPLACE($column, ' ', '') LIKE '%,$categoryId]%' " +
                "OR REPLACE($column, ' ', '') LIKE '%[$categoryId]%')"

    /**
     * Any non-zero id narrows the list to models in that category. For example, id 7 gives `WHERE
     * (REPLACE(categoriesIds,' ','') LIKE '%[7,%' OR …) ORDER BY brand`.
     */
    fun brandSqlRequest(categoryId: Long): SimpleSQLiteQuery {
        var sql = if (categoryId != 0L) {
            "SELECT DISTINCT brandId, brand FROM catalog_model " +
                    "WHERE ${inCategory("categoriesIds", categoryId)}"
        } else {
            "SELECT DISTINCT brandId, brand FROM catalog_model"
        }
        // Appended after either branch, so ORDER BY always comes after any WHERE clause.
        sql += " ORDER BY brand"
        return SimpleSQLiteQuery(sql)
    }

    fun colorsSqlRequest(categoryId: Long): SimpleSQLiteQuery {
        var sql: String
        // Rows are grouped per color text, which serves as both id and name. `MIN(colorSrc)` picks
        // the lowest icon path in each group, so every color gets exactly one icon.
        sql = if (categoryId == 0L) {
            "SELECT originalColor as id, originalColor as name, MIN(colorSrc) AS icon FROM catalog_product_entity " +
                    "WHERE originalColor IS NOT NULL AND originalColor != '' " +
                    "GROUP BY originalColor " +
                    "ORDER BY originalColor"
        } else {
            "SELECT originalColor as id, originalColor as name, MIN(colorSrc) AS icon  FROM catalog_product_entity p " +
                    "JOIN catalog_model m ON p.modelId = m.catalog_model_id " +
                    "WHERE p.originalColor IS NOT NULL AND p.originalColor != '' " +
                    "AND ${inCategory("m.categoriesIds", categoryId)} " +
                    "GROUP BY p.originalColor " +
                    "ORDER BY p.originalColor"
        }
        return SimpleSQLiteQuery(sql)
    }

    fun densitySqlRequest(categoryId: Long): SimpleSQLiteQuery {
        var sql: String = if (categoryId != 0L) {
            "SELECT DISTINCT density FROM catalog_model " +
                    "WHERE density IS NOT NULL AND density != '' " +
                    "AND ${inCategory("categoriesIds", categoryId)}"
        } else {
            "SELECT DISTINCT density FROM catalog_model " +
                    "WHERE density IS NOT NULL AND density != ''"
        }
        sql += " ORDER BY density"
        return SimpleSQLiteQuery(sql)
    }

    fun skuMfSqlRequest(categoryId: Long): SimpleSQLiteQuery {
        var sql: String = if (categoryId != 0L) {
            " SELECT DISTINCT model_sku FROM catalog_model " +
                    "WHERE ${inCategory("categoriesIds", categoryId)}"
        } else {
            " SELECT DISTINCT model_sku FROM catalog_model"
        }
        sql += " ORDER BY model_sku"
        return SimpleSQLiteQuery(sql)
    }

    /**
     * With a category, sizes come only from products joined to models in that category.
     */
    fun sizeSqlRequest(categoryId: Long): SimpleSQLiteQuery {
        val sql = if (categoryId == 0L) {
            "SELECT DISTINCT size FROM catalog_product_entity " +
                    "ORDER BY size"
        } else {
            "SELECT DISTINCT size FROM catalog_product_entity p " +
                    "JOIN catalog_model m ON p.modelId = m.catalog_model_id " +
                    "WHERE p.originalColor IS NOT NULL AND p.originalColor != '' " +
                    "AND ${inCategory("m.categoriesIds", categoryId)} " +
                    "ORDER BY size"
        }
        return SimpleSQLiteQuery(sql)
    }
}
