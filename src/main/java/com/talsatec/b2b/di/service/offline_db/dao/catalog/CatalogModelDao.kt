/*
 * Builds and runs the Room queries behind the offline product catalog: bulk insert and clear of
 * model rows, lookups by id, barcode and category, and filtered, sorted, paged model lists with
 * matching counts. A CatalogModelsRequest drives the list queries. sqlFromRequest and
 * sqlFromRequestCount pick one of two query shapes: one row per model, or one row per
 * model-and-colour pair. Each shape gets its WHERE text from a matching private filter builder.
 * The returned SimpleSQLiteQuery fits the parameter of the @RawQuery methods getCatalogModels and
 * getCatalogModelsCount. The list and count builders apply the same shape and filter rules, so a
 * change to one must be mirrored in the other to keep paging totals right.
 */
package com.talsatec.b2b.di.service.offline_db.dao.catalog

import android.util.Log
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.talsatec.b2b.di.service.api.requests.CatalogModelsRequest
import com.talsatec.b2b.di.service.api.requests.ModelRequestFilters
import com.talsatec.b2b.di.service.offline_db.entity.catalog.CategoryEntity
import com.talsatec.b2b.di.service.offline_db.entity.catalog.ModelEntity
import com.talsatec.b2b.di.service.offline_db.entity.catalog.TagEntity

/**
 * Room generates the abstract methods below. The functions with bodies are ordinary interface
 * defaults that only assemble SQL text and never touch the database.
 */
@Dao
interface CatalogModelDao {
    /**
     * REPLACE means an incoming ModelEntity whose primary key already exists overwrites the stored
     * row instead of failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<ModelEntity>)

    /**
     * Removes every model row in one statement; catalog_product_entity and catalog_categories are
     * not touched here.
     */
    @Query("DELETE FROM catalog_model")
    suspend fun deleteAll()

    /**
     * Runs whatever SELECT sqlFromRequest built. The result columns must map onto ModelEntity
     * fields, which is why the split-by-colour SQL lists columns one by one and aliases some of
     * them.
     */
    @RawQuery
    suspend fun getCatalogModels(query: SimpleSQLiteQuery): List<ModelEntity>

    /**
     * Expects a single-column, single-row result such as the COUNT(*) produced by
     * sqlFromRequestCount.
     */
    @RawQuery
    suspend fun getCatalogModelsCount(query: SimpleSQLiteQuery): Int

    /**
     * Returns null when no model has this id. The barcode query after it uses IN over a subquery,
     * so a model is returned once even when several of its products share the barcode.
     */
    @Query("SELECT * FROM catalog_model WHERE catalog_model_id = :id")
    suspend fun getModelById(id: Long): ModelEntity?
    @Query("SELECT * FROM catalog_model WHERE catalog_model_id IN (SELECT modelId FROM catalog_product_entity WHERE product_barcode = :barcode)")
    suspend fun getModelsByBarcode(barcode: String): List<ModelEntity>

    /**
     * Returns null when no category row has this id.
     */
    @Query("SELECT * FROM catalog_categories WHERE id = :categoryId")
    suspend fun getCategoryById(categoryId: Int): CategoryEntity?

    fun sqlFromRequest(catalogModelRequest: CatalogModelsRequest, tag: TagEntity?): SimpleSQLiteQuery =
        catalogModelRequest.let {
            // Paging defaults: a missing start means offset 0 and a missing length means 24 rows.
            // For example, start=48 and length=24 produce LIMIT 24 OFFSET 48, the third page of
            // 24.
            val offset = it.start ?: 0
            // length is converted with toInt() before being written into the LIMIT clause.
            val limit = it.length?.toInt() ?: 24
            // The per-colour shape is used only when splitting is requested and neither search nor
            // searchFilter holds text. Any search therefore falls back to the one-row-per-model
            // shape below.
            if (it.isSplitByColor && (it.search.isNullOrEmpty() && it.searchFilter.isNullOrEmpty())) {
                // Maps the request's order key to an m.-prefixed column expression; unknown or
                // null keys map to updatedSort.
                val orderSplitByColorField = splitByColorOrderToEntityField(it.order_field)
                // Holds the filter text only, starting with WHERE when any filter applies and
                // empty otherwise. It is pasted straight after the LEFT JOIN.
                val splitWhereSql = splitByColorSqlStringFromFilters(it.filters, it.search, it.catalogSearch, it.category.toString(), tag)
                // The three branches differ only in where the requested sort key sits among the
                // fixed keys and how it is wrapped; the SELECT, GROUP BY and paging are identical.
                if (orderSplitByColorField == "updatedSort")
                {
                    // LEFT JOIN plus GROUP BY m.catalog_model_id, p.colorCode yields one row per
                    // model and colour. A model with no products still gives one row with null
                    // colour fields. The colour text comes from p.originalColor as color, and
                    // p.colorCode is also exposed as productColorCode. Because the requested key
                    // follows isOutlet, categoryGroup, categories, updated, brand_index and
                    // priority, it only breaks ties among those. p.id makes the order within equal
                    // keys repeatable.
                    val sql = """SELECT m.catalog_model_id, m.catalog_name, m.badge, m.boxQuantity, m.gpQuantity, m.brand, m.brandId, m.category, m.categories, m.density, m.currency, m.description, m.full_description, m.groupCode, m.images, m.material, m.modelCode, m.oldPrice, m.patternCode, m.photos, m.price, m.retail, m.retailMax, m.categoriesIds, m.model_sku, m.skuNumber, m.typeCode, m.product_count_available, m.product_count_delay, p.originalColor AS color, m.isShowColorName, m.updatedSort, m.isOutlet, m.isPreorder, m.categoryGroup, m.updated, m.brand_index, m.priority, m.isHonestSign, p.colorCode, p.colorCode AS productColorCode, m.photoPackage FROM catalog_model m LEFT JOIN catalog_product_entity p ON m.catalog_model_id = p.modelId """ +
                                splitWhereSql + """ GROUP BY m.catalog_model_id, p.colorCode ORDER BY m.isOutlet ASC, m.categoryGroup ASC, m.categories, m.updated DESC, m.brand_index DESC, m.priority DESC, $orderSplitByColorField ASC, p.id LIMIT $limit OFFSET $offset"""
                    // Logs the full statement, filter values included, under the CONTE_SQL tag.
                    Log.d("CONTE_SQL", sql)
                    SimpleSQLiteQuery(sql)
                }
                else if (orderSplitByColorField == "patternCode")
                {
                    // IFNULL swaps a fixed text in for null values. Without it SQLite would put
                    // null keys first in ascending order. Here updated DESC follows the requested
                    // key rather than preceding brand_index.
                    val sql = """SELECT m.catalog_model_id, m.catalog_name, m.badge, m.boxQuantity, m.gpQuantity, m.brand, m.brandId, m.category, m.categories, m.density, m.currency, m.description, m.full_description, m.groupCode, m.images, m.material, m.modelCode, m.oldPrice, m.patternCode, m.photos, m.price, m.retail, m.retailMax, m.categoriesIds, m.model_sku, m.skuNumber, m.typeCode, m.product_count_available, m.product_count_delay, p.originalColor AS color, m.isShowColorName, m.updatedSort, m.isOutlet, m.isPreorder, m.categoryGroup, m.updated, m.brand_index, m.priority, m.isHonestSign, p.colorCode, p.colorCode AS productColorCode, m.photoPackage FROM catalog_model m LEFT JOIN catalog_product_entity p ON m.catalog_model_id = p.modelId """ +
                                splitWhereSql + """ GROUP BY m.catalog_model_id, p.colorCode ORDER BY m.isOutlet ASC, m.categoryGroup ASC, m.categories, m.brand_index DESC, m.priority DESC, IFNULL ($orderSplitByColorField, 'ZZZZZZ') ASC, m.updated DESC, updatedSort, p.id LIMIT $limit OFFSET $offset"""
                    Log.d("CONTE_SQL", sql)
                    SimpleSQLiteQuery(sql)
                } else {
                    // The requested expression is pasted as is, so mappings such as m.price DESC
                    // carry their own direction.
                    val sql = """SELECT m.catalog_model_id, m.catalog_name, m.badge, m.boxQuantity, m.gpQuantity, m.brand, m.brandId, m.category, m.categories, m.density, m.currency, m.description, m.full_description, m.groupCode, m.images, m.material, m.modelCode, m.oldPrice, m.patternCode, m.photos, m.price, m.retail, m.retailMax, m.categoriesIds, m.model_sku, m.skuNumber, m.typeCode, m.product_count_available, m.product_count_delay, p.originalColor AS color, m.isShowColorName, m.updatedSort, m.isOutlet, m.isPreorder, m.categoryGroup, m.updated, m.brand_index, m.priority, m.isHonestSign, p.colorCode, p.colorCode AS productColorCode, m.photoPackage FROM catalog_model m LEFT JOIN catalog_product_entity p ON m.catalog_model_id = p.modelId """ +
                                splitWhereSql + """ GROUP BY m.catalog_model_id, p.colorCode ORDER BY m.isOutlet ASC, m.categoryGroup ASC, m.categories, m.brand_index DESC, m.priority DESC, $orderSplitByColorField, m.updated DESC, updatedSort, p.id LIMIT $limit OFFSET $offset"""
                    Log.d("CONTE_SQL", sql)
                    SimpleSQLiteQuery(sql)
                }
            } else {
                // The flat shape's filter text may begin with an INNER JOIN to
                // catalog_product_entity, followed by the WHERE clause.
                val whereSqlMain = sqlStringFromFilters(it.filters, it.search, it.catalogSearch, it.category.toString(), tag)
                // Maps the order key to an unprefixed column or expression. For example,
                // price_desc becomes price DESC and a null key becomes updatedSort.
                val orderField = orderToEntityField(it.order_field)
                // updatedSort is also the fallback for unknown keys, so this branch serves
                // requests with no recognised order.
                if (orderField == "updatedSort")
                {
                    // An inner join to products multiplies model rows, one per matching product.
                    // GROUP BY catalog_model.catalog_model_id folds them back to one row per model
                    // so LIMIT and OFFSET count models.
                    val sql = """SELECT DISTINCT * FROM catalog_model $whereSqlMain GROUP BY catalog_model.catalog_model_id ORDER BY isOutlet ASC, categoryGroup ASC, categories, updated DESC, brand_index DESC, priority DESC,$orderField ASC LIMIT $limit OFFSET $offset"""
                    Log.d("CONTE_SQL", sql)
                    SimpleSQLiteQuery(sql)
                }
                else if (orderField == "patternCode")
                {
                    // Same fixed keys as the split shape. Null pattern codes are replaced by a
                    // fixed text before the ascending comparison.
                    val sql = """SELECT DISTINCT * FROM catalog_model $whereSqlMain GROUP BY catalog_model.catalog_model_id ORDER BY isOutlet ASC, categoryGroup ASC, categories, brand_index DESC, priority DESC, IFNULL ($orderField, 'ZZZZZZ') ASC, updated DESC, updatedSort LIMIT $limit OFFSET $offset"""
                    Log.d("CONTE_SQL", sql)
                    SimpleSQLiteQuery(sql)
                } else {
                    // The requested field sits after priority and before updated DESC and
                    // updatedSort, which act as tie-breakers.
                    val sql = """SELECT DISTINCT * FROM catalog_model $whereSqlMain GROUP BY catalog_model.catalog_model_id ORDER BY isOutlet ASC, categoryGroup ASC, categories, brand_index DESC, priority DESC, $orderField, updated DESC, updatedSort LIMIT $limit OFFSET $offset"""
                    Log.d("CONTE_SQL", sql)
                    SimpleSQLiteQuery(sql)
                }

            }

        }

    /**
     * Must choose the same shape as sqlFromRequest for the same request; otherwise the total would
     * count different rows than the pages show.
     */
    fun sqlFromRequestCount(catalogModelRequest: CatalogModelsRequest, tag: TagEntity?): SimpleSQLiteQuery =
        catalogModelRequest.let {
            // Same condition as the list builder, so both take the same branch.
            if (it.isSplitByColor && (it.search.isNullOrEmpty() && it.searchFilter.isNullOrEmpty()))  {
                val splitWhereSql = splitByColorSqlStringFromFilters(it.filters, it.search, it.catalogSearch, it.category.toString(), tag)
                // The inner SELECT repeats the list query without ORDER BY and LIMIT. COUNT(*)
                // over it counts model-and-colour groups rather than raw joined rows.
                SimpleSQLiteQuery("SELECT COUNT(*) AS total_count FROM (SELECT m.catalog_model_id, m.catalog_name, m.badge, m.boxQuantity, m.gpQuantity, m.brand, m.brandId, m.category, m.categories, m.density, m.currency, m.description, m.full_description, m.groupCode, m.images, m.material, m.modelCode, m.oldPrice, m.patternCode, m.photos, m.price, m.retail, m.retailMax, m.categoriesIds, m.model_sku, m.skuNumber, m.typeCode, m.product_count_available, m.product_count_delay, p.originalColor AS color, m.isShowColorName, m.updatedSort, m.isOutlet, m.isPreorder, m.categoryGroup, m.updated, m.brand_index, m.priority, m.isHonestSign, p.colorCode, p.colorCode AS productColorCode, m.photoPackage FROM catalog_model m LEFT JOIN catalog_product_entity p ON m.catalog_model_id = p.modelId " +
                            splitWhereSql + " GROUP BY m.catalog_model_id, p.colorCode) AS subquery")
            }
            else {
                // The same filter builder as the flat list query, including any INNER JOIN it
                // adds.
                val whereSqlMain =
                    sqlStringFromFilters(it.filters, it.search, it.catalogSearch, it.category.toString(), tag)
                // Counting over the grouped subquery gives the number of distinct models. Counting
                // the joined rows directly would count one per matching product.
                SimpleSQLiteQuery("SELECT COUNT(*) AS row_count FROM (SELECT DISTINCT * FROM catalog_model $whereSqlMain GROUP BY catalog_model.catalog_model_id) AS subquery")
            }
        }

    /**
     * Translates the request's order key into SQL text that is spliced after ORDER BY, so every
     * value returned must be valid SQL there.
     */
    private fun orderToEntityField(sortBy: String?): String {
        // For discount_asc the ratio is sorted descending. A zero oldPrice makes the division
        // yield NULL in SQLite.
        return when (sortBy) {
            "name_asc" -> "catalog_name"
            "price_asc" -> "price"
            "price_desc" -> "price DESC"
            "patternCode_asc" -> "patternCode"
            "skuMf_asc" -> "model_sku"
            "discount_asc" -> "((catalog_model.oldPrice - catalog_model.price) / catalog_model.oldPrice) DESC"
            else -> "updatedSort"
        }
    }

    /**
     * Mirrors orderToEntityField with the m. alias required by the joined per-colour query. Its
     * fallback is the bare updatedSort.
     */
    private fun splitByColorOrderToEntityField(sortBy: String?): String {
        return when (sortBy) {
            "name_asc" -> "m.catalog_name"
            "price_asc" -> "m.price"
            "price_desc" -> "m.price DESC"
            "patternCode_asc" -> "m.patternCode"
            "skuMf_asc" -> "m.model_sku"
            "discount_asc" -> "((m.oldPrice - m.price) / m.oldPrice) DESC"
            else -> "updatedSort"
        }
    }

    // Splits a search that starts with a numeric token into at most three parts (sku number, pattern code, size)
    fun getListForSearchByNumbers(search: String): List<String>? {
        // The function returns from inside the let blocks, so every return below ends the whole
        // function, not just the lambda.
        return search.trim().let {
            // Blank or whitespace-only input gives null, which callers treat as a text search
            // rather than a number search.
            if (it.isEmpty()) { return null }
            // The first token qualifies only when stripping non-digits leaves it unchanged, that
            // is, when it is all digits. For example, "12A 5" gives "12A" versus "12", so the
            // result is null, while "4512 77" passes.
            if (it.substringBefore(" ") != it.substringBefore(" ").replace("[^0-9]".toRegex(), "").trim()) { return null }
            // Repeated spaces create empty pieces, which the filter drops. For example, "4512  77
            // XL" becomes [4512, 77, XL].
            it.split(" ").filter { it.isNotEmpty() }.let {
                // Four or more tokens give null. The result is never an empty list, because
                // trimmed non-empty input always has a first token.
                if (it.size > 3) { return null }
                return it
            }
        }
    }

    /**
     * Builds the optional INNER JOIN plus WHERE text for the flat query. Each stage takes the
     * previous stage's string, prefixes WHERE if it is still empty and " AND " otherwise, then
     * appends its own parenthesised clause. Null or empty filter lists pass the previous string
     * through unchanged. The order is: availability, search or catalog search, category, brands,
     * sizes, colours, skuMf, density, tag products.
     */
    private fun sqlStringFromFilters(filters: ModelRequestFilters?, search: String?, catalogSearch: String?, categoryId: String, tagEntity: TagEntity?) : String {
        // Escape quotes so search terms stay inside the SQL string literals
        val search = search?.replace("'", "''")
        val catalogSearch = catalogSearch?.replace("'", "''")
        // Filled with the product join at most once, by whichever stage first needs product
        // columns: search, catalog search, sizes, colours or tag. It is prepended to the WHERE
        // text at the end.
        var innerJoinSql = ""
        // Turns the availability values into one OR group wrapped in WHERE ( ... ). Values other
        // than the three recognised ones add nothing.
        val availableStr = filters?.available?.let { availables ->
            if (availables.isEmpty()) { "" }
            else {
                // Builder for the availability group; its emptiness decides whether the next
                // clause opens the group or joins it with OR.
                val stringBuilderAvailable = StringBuilder("")
                for (avail in availables) {
                    when (avail) {
                        "on_stock" -> {
                            // Net effect: the first recognised value opens the group with "WHERE
                            // (" and each later one is preceded by "OR ".
                            if (stringBuilderAvailable.isEmpty()) {
                                if (stringBuilderAvailable.isEmpty()) { stringBuilderAvailable.append("WHERE (") }
                                else { stringBuilderAvailable.append("OR ") }
                            }
                            else {
                                if (stringBuilderAvailable.isEmpty()) { stringBuilderAvailable.append("") }
                                else { stringBuilderAvailable.append("OR ") }
                            }

                            // For example, [on_stock, pre_order] ends as WHERE
                            // ((product_count_available > 0 AND isPreorder = false)OR (isPreorder
                            // = true) ).
                            stringBuilderAvailable.append("(product_count_available > 0 AND isPreorder = false)")
                        }
                        "pre_order" -> {
                            if (stringBuilderAvailable.isEmpty()) {
                                if (stringBuilderAvailable.isEmpty()) { stringBuilderAvailable.append("WHERE (") }
                                else { stringBuilderAvailable.append("OR ") }
                            }
                            else {
                                if (stringBuilderAvailable.isEmpty()) { stringBuilderAvailable.append("") }
                                else { stringBuilderAvailable.append("OR ") }
                            }

                            stringBuilderAvailable.append("(isPreorder = true) ")
                        }
                        "under_the_order" -> {
                            if (stringBuilderAvailable.isEmpty()) {
                                if (stringBuilderAvailable.isEmpty()) { stringBuilderAvailable.append("WHERE (") }
                                else { stringBuilderAvailable.append("OR ") }
                            }
                            else {
                                if (stringBuilderAvailable.isEmpty()) { stringBuilderAvailable.append("") }
                                else { stringBuilderAvailable.append("OR ") }
                            }

                            // Delayed stock counts only for rows that are not preorders, like
                            // on_stock.
                            stringBuilderAvailable.append("(product_count_delay > 0 AND isPreorder = false)")
                        }
                    }
                }
                // The closing parenthesis is added only if a group was opened. If every value was
                // unrecognised the result stays empty and no WHERE is emitted.
                if (stringBuilderAvailable.isNotEmpty()) { stringBuilderAvailable.append(")") }
                stringBuilderAvailable.toString()
            }
        } ?: ""
        // search here is the quote-escaped copy, so every value pasted below already has doubled
        // single quotes.
        val searchStr = search?.takeIf { it.isNotEmpty() }?.let { searchStr ->
            if (innerJoinSql.isEmpty()) {
                // Product columns such as product_barcode, product_sku and size are referenced by
                // the search clause, so the join must be present.
                innerJoinSql += "INNER JOIN catalog_product_entity ON catalog_model.catalog_model_id = catalog_product_entity.modelId "
            }
            // Starts from the availability text so the search clause is ANDed after it.
            val stringBuilderSearch = StringBuilder(availableStr)
            if (stringBuilderSearch.isEmpty()) { stringBuilderSearch.append("WHERE ") } else { stringBuilderSearch.append(" AND ") }
            // Decides between a number-style lookup and a free-text match.
            val searchNumberList = getListForSearchByNumbers(searchStr)
            if (!searchNumberList.isNullOrEmpty()) {
                if (searchNumberList.size == 1) {
                    // For a single numeric token such as 4512, a model matches if 4512 appears in
                    // its name, description or skuNumber, or equals its patternCode or a product
                    // barcode. product_sku is compared with the whole search text rather than the
                    // token.
                    stringBuilderSearch.append("(catalog_name LIKE '%$search%' OR full_description LIKE '%$search%' OR skuNumber LIKE '%${searchNumberList.first()}%' OR patternCode = '${searchNumberList.first()}' OR product_barcode = '${searchNumberList.first()}' OR product_sku = '$search')")
                } else if (searchNumberList.size == 2) {
                    // Two tokens, for example 4512 77, must match together: skuNumber containing
                    // 4512 and patternCode exactly 77.
                    stringBuilderSearch.append("(skuNumber LIKE '%${searchNumberList.first()}%' AND patternCode = '${searchNumberList[1]}')")
                } else {
                    // Three tokens add an exact product size, for example 4512 77 XL.
                    stringBuilderSearch.append("(skuNumber LIKE '%${searchNumberList.first()}%' AND patternCode = '${searchNumberList[1]}' AND size = '${searchNumberList[2]}')")
                }
            } else {
                // Free text is matched as a substring across model and product text columns; any
                // hit in one of them is enough.
                stringBuilderSearch.append("(UPPER(catalog_name) LIKE '%$searchStr%' OR UPPER(full_description) LIKE '%$searchStr%' OR UPPER(brand) LIKE '%$searchStr%' OR UPPER(model_sku) LIKE '%$searchStr%' OR patternCode LIKE '%$searchStr%' OR UPPER(product_sku) LIKE '%$searchStr%' OR UPPER(product_barcode) LIKE '%$searchStr%')")
            }
            // With no search text, searchStr is simply the availability text.
            stringBuilderSearch.toString()
        } ?: availableStr

        // A non-empty search takes precedence: catalogSearch is then ignored completely.
        val catalogSearchStr = if (search.isNullOrEmpty().not()) {
            searchStr
        } else {
            // The catalog search follows the same number and text rules as search. Its free-text
            // variant checks fewer columns: no patternCode and no product_barcode.
            catalogSearch?.takeIf { it.isNotEmpty() }?.let { catalogSearchStr ->
                if (innerJoinSql.isEmpty()) {
                    innerJoinSql += "INNER JOIN catalog_product_entity ON catalog_model.catalog_model_id = catalog_product_entity.modelId "
                }
                // Because search is empty here, searchStr equals the availability text, so the
                // catalog search clause follows availability.
                val stringBuilderCatalogSearch = StringBuilder(searchStr)
                if (stringBuilderCatalogSearch.isEmpty()) { stringBuilderCatalogSearch.append("WHERE ") } else { stringBuilderCatalogSearch.append(" AND ") }
                // Classified independently of search with the same rules.
                val catalogSearchNumberList = getListForSearchByNumbers(catalogSearchStr)
                if (!catalogSearchNumberList.isNullOrEmpty()) {
                    if (catalogSearchNumberList.size == 1) {
                        stringBuilderCatalogSearch.append("(catalog_name LIKE '%$catalogSearch%' OR full_description LIKE '%$catalogSearch%' OR skuNumber LIKE '%${catalogSearchNumberList.first()}%' OR patternCode = '${catalogSearchNumberList.first()}' OR product_barcode = '${catalogSearchNumberList.first()}' OR product_sku = '$catalogSearch')")
                    } else if (catalogSearchNumberList.size == 2) {
                        stringBuilderCatalogSearch.append("(skuNumber LIKE '%${catalogSearchNumberList.first()}%' AND patternCode = '${catalogSearchNumberList[1]}')")
                    } else {
                        stringBuilderCatalogSearch.append("(skuNumber LIKE '%${catalogSearchNumberList.first()}%' AND patternCode = '${catalogSearchNumberList[1]}' AND size = '${catalogSearchNumberList[2]}')")
                    }
                } else {
                    stringBuilderCatalogSearch.append("(UPPER(catalog_name) LIKE '%$catalogSearch%' OR UPPER(full_description) LIKE '%$catalogSearch%' OR UPPER(brand) LIKE '%$catalogSearch%' OR UPPER(model_sku) LIKE '%$catalogSearch%' OR UPPER(product_sku) LIKE '%$catalogSearch%')")
                }
                stringBuilderCatalogSearch.toString()
            } ?: availableStr
        }

        // From here the stages no longer depend on which search ran; they all extend
        // catalogSearchStr.
        val stringBuilderCatalog = StringBuilder(catalogSearchStr)
        // A categoryId of "0" means no category restriction, and no connector is added.
        if (stringBuilderCatalog.isEmpty() && categoryId != "0") { stringBuilderCatalog.append("WHERE ") } else if (categoryId != "0") { stringBuilderCatalog.append(" AND ") }
        if (categoryId != "0")
        {
            // categoriesIds is matched as bracketed, comma-separated text. With id 5, the four
            // patterns catch ",5," in the middle, "[5," at the start, ",5]" at the end and "[5]"
            // alone. "[15]" and "[3,55]" are not matched.
            stringBuilderCatalog.append("(catalog_model.categoriesIds LIKE '%,${categoryId},%' OR catalog_model.categoriesIds LIKE '%[${categoryId},%' OR catalog_model.categoriesIds LIKE '%,${categoryId}]%' OR catalog_model.categoriesIds LIKE '[${categoryId}]')")
        }

        // A non-null but empty brand list leaves the text unchanged.
        val brandsWhere = filters?.brands?.let { brands ->
            if (brands.isEmpty()) { stringBuilderCatalog.toString() }
            else {
                val stringBuilderBrands = StringBuilder(stringBuilderCatalog.toString())
                if (stringBuilderBrands.isEmpty()) { stringBuilderBrands.append("WHERE ") } else { stringBuilderBrands.append(" AND ") }
                // joinToString turns [A, B'C] into ('A','B''C'), escaping each value's quotes
                // before quoting it.
                stringBuilderBrands.append("(catalog_model.brand " + "IN ${brands.joinToString("','", prefix = "('", postfix = "')") { brand -> brand.toString().replace("'", "''") }})")
                stringBuilderBrands.toString()
            }
        } ?: stringBuilderCatalog.toString()

        // Size lives on product rows, so this stage can add the join.
        val sizesWhere = filters?.sizes?.let { sizes ->
            if (sizes.isEmpty()) { brandsWhere }
            else {
                if (innerJoinSql.isEmpty()) {
                    innerJoinSql += "INNER JOIN catalog_product_entity ON catalog_model.catalog_model_id = catalog_product_entity.modelId "
                }
                val stringBuilderSizes = StringBuilder(brandsWhere)
                if (stringBuilderSizes.isEmpty()) { stringBuilderSizes.append("WHERE ") } else { stringBuilderSizes.append(" AND ") }
                // Sizes are compared exactly against catalog_product_entity.size, and any listed
                // size matches.
                stringBuilderSizes.append("(catalog_product_entity.size IN ${sizes.joinToString("','", prefix = "('", postfix = "')") { size -> size.toString().replace("'", "''") }})")
                stringBuilderSizes.toString()
            }
        } ?: brandsWhere

        // Colours are matched against the product's originalColor, which also needs the product
        // join.
        val colorsWhere = filters?.colors?.let { colors ->
            if (colors.isEmpty()) { sizesWhere }
            else {
                if (innerJoinSql.isEmpty()) {
                    innerJoinSql += "INNER JOIN catalog_product_entity ON catalog_model.catalog_model_id = catalog_product_entity.modelId "
                }
                val stringBuilderColor = StringBuilder(sizesWhere)
                if (stringBuilderColor.isEmpty()) { stringBuilderColor.append("WHERE ") } else { stringBuilderColor.append(" AND ") }
                stringBuilderColor.append("(catalog_product_entity.originalColor IN ${colors.joinToString("','", prefix = "('", postfix = "')") { color -> color.toString().replace("'", "''") }})")
                stringBuilderColor.toString()
            }
        } ?: sizesWhere

        // skuMf and density are model columns, so these stages add no join.
        val skuMfWhere = filters?.skuMf?.let { skuMf ->
            if (skuMf.isEmpty()) { colorsWhere }
            else {
                val stringBuilderSkuMf = StringBuilder(colorsWhere)
                if (stringBuilderSkuMf.isEmpty()) { stringBuilderSkuMf.append("WHERE ") } else { stringBuilderSkuMf.append(" AND ") }
                stringBuilderSkuMf.append("(model_sku IN ${skuMf.joinToString("','", prefix = "('", postfix = "')") { sku -> sku.toString().replace("'", "''") }})")
                stringBuilderSkuMf.toString()
            }
        } ?: colorsWhere

        val densityWhere = filters?.density?.let { density ->
            if (density.isEmpty()) { skuMfWhere }
            else {
                val stringBuilderDensity = StringBuilder(skuMfWhere)
                if (stringBuilderDensity.isEmpty()) { stringBuilderDensity.append("WHERE ") } else { stringBuilderDensity.append(" AND ") }
                stringBuilderDensity.append("(density IN ${density.joinToString("','", prefix = "('", postfix = "')") { value -> value.toString().replace("'", "''") }})")
                stringBuilderDensity.toString()
            }
        } ?: skuMfWhere

        // A tag limits results to models owning at least one of its product ids. With an empty
        // products list the clause becomes IN (''), which is still added.
        val productsWhere = tagEntity?.let { tag ->
            if (innerJoinSql.isEmpty()) {
                innerJoinSql += "INNER JOIN catalog_product_entity ON catalog_model.catalog_model_id = catalog_product_entity.modelId "
            }
            val stringBuilderProducts = StringBuilder(densityWhere)
            if (stringBuilderProducts.isEmpty()) { stringBuilderProducts.append("WHERE ") } else { stringBuilderProducts.append(" AND ") }
            // Product ids are converted to text and quoted the same way as the other list values.
            stringBuilderProducts.append("(catalog_product_entity.id IN ${tag.products.joinToString("','", prefix = "('", postfix = "')") { product -> product.toString().replace("'", "''") }})")
            stringBuilderProducts.toString()
        } ?: densityWhere

        // Logs the final join and WHERE text, values included.
        Log.d("innerJoinSql + whereSql", "$innerJoinSql$productsWhere")
        // The join text must come before WHERE, so it is prepended only now that every stage has
        // had the chance to set it.
        return "$innerJoinSql$productsWhere"
    }

    /**
     * Same stages and order as sqlStringFromFilters, but using the m and p aliases of the caller's
     * LEFT JOIN. It never adds a join because the caller always joins products. A WHERE condition
     * on a p column drops models without a matching product, since p columns are null for those
     * rows. The result is only the WHERE text, or empty.
     */
    private fun splitByColorSqlStringFromFilters(filters: ModelRequestFilters?, search: String?, catalogSearch: String?, categoryId: String, tagEntity: TagEntity?) : String {
        // Escape quotes so search terms stay inside the SQL string literals
        val search = search?.replace("'", "''")
        val catalogSearch = catalogSearch?.replace("'", "''")
        // Builds the same OR group as the flat version, on m. columns.
        val availableStr = filters?.available?.let { availables ->
            if (availables.isEmpty()) { "" }
            else {
                val stringBuilderAvailable = StringBuilder("")
                for (avail in availables) {
                    when (avail) {
                        "on_stock" -> {
                            if (stringBuilderAvailable.isEmpty()) {
                                if (stringBuilderAvailable.isEmpty()) { stringBuilderAvailable.append("WHERE (") }
                                else { stringBuilderAvailable.append("OR ") }
                            }
                            else {
                                if (stringBuilderAvailable.isEmpty()) { stringBuilderAvailable.append("") }
                                else { stringBuilderAvailable.append("OR ") }
                            }

                            stringBuilderAvailable.append("(m.product_count_available > 0 AND m.isPreorder = false)")
                        }
                        "pre_order" -> {
                            if (stringBuilderAvailable.isEmpty()) {
                                if (stringBuilderAvailable.isEmpty()) { stringBuilderAvailable.append("WHERE (") }
                                else { stringBuilderAvailable.append("OR ") }
                            }
                            else {
                                if (stringBuilderAvailable.isEmpty()) { stringBuilderAvailable.append("") }
                                else { stringBuilderAvailable.append("OR ") }
                            }

                            stringBuilderAvailable.append("(m.isPreorder = true) ")
                        }
                        "under_the_order" -> {
                            if (stringBuilderAvailable.isEmpty()) {
                                if (stringBuilderAvailable.isEmpty()) { stringBuilderAvailable.append("WHERE (") }
                                else { stringBuilderAvailable.append("OR ") }
                            }
                            else {
                                if (stringBuilderAvailable.isEmpty()) { stringBuilderAvailable.append("") }
                                else { stringBuilderAvailable.append("OR ") }
                            }

                            stringBuilderAvailable.append("(m.product_count_delay > 0 AND m.isPreorder = false)")
                        }
                    }
                }
                // As before, the group is closed only if at least one recognised value opened it.
                if (stringBuilderAvailable.isNotEmpty()) { stringBuilderAvailable.append(")") }
                stringBuilderAvailable.toString()
            }
        } ?: ""

        // The per-colour shape is chosen only when search is empty, so this branch is normally
        // skipped there. It is kept in step with the flat version.
        val searchStr = search?.takeIf { it.isNotEmpty() }?.let { searchStr ->
            val stringBuilderSearch = StringBuilder(availableStr)
            if (stringBuilderSearch.isEmpty()) { stringBuilderSearch.append("WHERE ") } else { stringBuilderSearch.append(" AND ") }
            val searchNumberList = getListForSearchByNumbers(searchStr)
            if (!searchNumberList.isNullOrEmpty()) {
                if (searchNumberList.size == 1) {
                    stringBuilderSearch.append("(m.catalog_name LIKE '%$search%' OR m.full_description LIKE '%$search%' OR m.skuNumber LIKE '%${searchNumberList.first()}%' OR m.patternCode = '${searchNumberList.first()}' OR p.product_barcode = '${searchNumberList.first()}' OR p.product_sku = '$search')")
                } else if (searchNumberList.size == 2) {
                    stringBuilderSearch.append("(m.skuNumber LIKE '%${searchNumberList.first()}%' AND m.patternCode = '${searchNumberList[1]}')")
                } else {
                    stringBuilderSearch.append("(m.skuNumber LIKE '%${searchNumberList.first()}%' AND m.patternCode = '${searchNumberList[1]}' AND p.size = '${searchNumberList[2]}')")
                }
            } else {
                stringBuilderSearch.append("(UPPER(m.catalog_name) LIKE '%$searchStr%' OR UPPER(m.full_description) LIKE '%$searchStr%' OR UPPER(m.brand) LIKE '%$searchStr%' OR UPPER(m.model_sku) LIKE '%$searchStr%' OR m.patternCode LIKE '%$searchStr%' OR UPPER(p.product_sku) LIKE '%$searchStr%' OR UPPER(p.product_barcode) LIKE '%$searchStr%')")
            }
            stringBuilderSearch.toString()
        } ?: availableStr

        // catalogSearch is consulted only when search is empty, which is always the case when the
        // per-colour shape is selected.
        val catalogSearchStr = if (search.isNullOrEmpty().not()) {
            searchStr
        } else {
            // The catalog search is appended after the availability text, with the same token
            // rules as above.
            catalogSearch?.takeIf { it.isNotEmpty() }?.let { catalogSearchStr ->
                val stringBuilderCatalogSearch = StringBuilder(searchStr)
                if (stringBuilderCatalogSearch.isEmpty()) { stringBuilderCatalogSearch.append("WHERE ") } else { stringBuilderCatalogSearch.append(" AND ") }
                val catalogSearchNumberList = getListForSearchByNumbers(catalogSearchStr)
                if (!catalogSearchNumberList.isNullOrEmpty()) {
                    if (catalogSearchNumberList.size == 1) {
                        stringBuilderCatalogSearch.append("(m.catalog_name LIKE '%$catalogSearch%' OR m.full_description LIKE '%$catalogSearch%' OR m.skuNumber LIKE '%${catalogSearchNumberList.first()}%' OR m.patternCode = '${catalogSearchNumberList.first()}' OR p.product_barcode = '${catalogSearchNumberList.first()}' OR p.product_sku = '$catalogSearch')")
                    } else if (catalogSearchNumberList.size == 2) {
                        stringBuilderCatalogSearch.append("(m.skuNumber LIKE '%${catalogSearchNumberList.first()}%' AND m.patternCode = '${catalogSearchNumberList[1]}')")
                    } else {
                        stringBuilderCatalogSearch.append("(m.skuNumber LIKE '%${catalogSearchNumberList.first()}%' AND m.patternCode = '${catalogSearchNumberList[1]}' AND p.size = '${catalogSearchNumberList[2]}')")
                    }
                } else {
                    // Unlike the flat builder's catalog search, this free-text variant also checks
                    // patternCode and product_barcode.
                    stringBuilderCatalogSearch.append("(UPPER(m.catalog_name) LIKE '%$catalogSearch%' OR UPPER(m.full_description) LIKE '%$catalogSearch%' OR UPPER(m.brand) LIKE '%$catalogSearch%' OR UPPER(m.model_sku) LIKE '%$catalogSearch%' OR m.patternCode LIKE '%$catalogSearch%' OR UPPER(p.product_sku) LIKE '%$catalogSearch%' OR UPPER(p.product_barcode) LIKE '%$catalogSearch%')")
                }
                stringBuilderCatalogSearch.toString()
            } ?: availableStr
        }

        // Category, brand, size, colour, skuMf, density and tag stages follow, each extending the
        // previous string.
        val stringBuilderCatalog = StringBuilder(catalogSearchStr)
        if (stringBuilderCatalog.isEmpty() && categoryId != "0") { stringBuilderCatalog.append("WHERE ") } else if (categoryId != "0") { stringBuilderCatalog.append(" AND ") }
        if (categoryId != "0")
        {
            // Same four bracket and comma patterns as the flat version, against m.categoriesIds.
            stringBuilderCatalog.append("(m.categoriesIds LIKE '%,${categoryId},%' OR m.categoriesIds LIKE '%[${categoryId},%' OR m.categoriesIds LIKE '%,${categoryId}]%' OR m.categoriesIds LIKE '[${categoryId}]')")
        }

        // An empty brand list passes the text through unchanged.
        val brandsWhere = filters?.brands?.let { brands ->
            if (brands.isEmpty()) { stringBuilderCatalog.toString() }
            else {
                val stringBuilderBrands = StringBuilder(stringBuilderCatalog.toString())
                if (stringBuilderBrands.isEmpty()) { stringBuilderBrands.append("WHERE ") } else { stringBuilderBrands.append(" AND ") }
                stringBuilderBrands.append("(m.brand " + "IN ${brands.joinToString("','", prefix = "('", postfix = "')") { brand -> brand.toString().replace("'", "''") }})")
                stringBuilderBrands.toString()
            }
        } ?: stringBuilderCatalog.toString()

        // Size and colour clauses filter the joined product row. Only colour groups whose product
        // satisfies them survive the GROUP BY.
        val sizesWhere = filters?.sizes?.let { sizes ->
            if (sizes.isEmpty()) { brandsWhere }
            else {
                val stringBuilderSizes = StringBuilder(brandsWhere)
                if (stringBuilderSizes.isEmpty()) { stringBuilderSizes.append("WHERE ") } else { stringBuilderSizes.append(" AND ") }
                // Exact match on the joined product's size.
                stringBuilderSizes.append("(p.size IN ${sizes.joinToString("','", prefix = "('", postfix = "')") { size -> size.toString().replace("'", "''") }})")
                stringBuilderSizes.toString()
            }
        } ?: brandsWhere

        val colorsWhere = filters?.colors?.let { colors ->
            if (colors.isEmpty()) { sizesWhere }
            else {
                val stringBuilderColor = StringBuilder(sizesWhere)
                if (stringBuilderColor.isEmpty()) { stringBuilderColor.append("WHERE ") } else { stringBuilderColor.append(" AND ") }
                // Filters by p.originalColor, the same column the split query returns as color.
                stringBuilderColor.append("(p.originalColor IN ${colors.joinToString("','", prefix = "('", postfix = "')") { color -> color.toString().replace("'", "''") }})")
                stringBuilderColor.toString()
            }
        } ?: sizesWhere

        val skuMfWhere = filters?.skuMf?.let { skuMf ->
            if (skuMf.isEmpty()) { colorsWhere }
            else {
                val stringBuilderSkuMf = StringBuilder(colorsWhere)
                if (stringBuilderSkuMf.isEmpty()) { stringBuilderSkuMf.append("WHERE ") } else { stringBuilderSkuMf.append(" AND ") }
                stringBuilderSkuMf.append("(m.model_sku IN ${skuMf.joinToString("','", prefix = "('", postfix = "')") { sku -> sku.toString().replace("'", "''") }})")
                stringBuilderSkuMf.toString()
            }
        } ?: colorsWhere

        val densityWhere = filters?.density?.let { density ->
            if (density.isEmpty()) { skuMfWhere }
            else {
                val stringBuilderDensity = StringBuilder(skuMfWhere)
                if (stringBuilderDensity.isEmpty()) { stringBuilderDensity.append("WHERE ") } else { stringBuilderDensity.append(" AND ") }
                stringBuilderDensity.append("(m.density IN ${density.joinToString("','", prefix = "('", postfix = "')") { value -> value.toString().replace("'", "''") }})")
                stringBuilderDensity.toString()
            }
        } ?: skuMfWhere

        // Restricts the joined product rows to the tag's product ids. An empty list again yields
        // IN ('').
        val productsWhere = tagEntity?.let { tag ->
            val stringBuilderProducts = StringBuilder(densityWhere)
            if (stringBuilderProducts.isEmpty()) { stringBuilderProducts.append("WHERE ") } else { stringBuilderProducts.append(" AND ") }
            stringBuilderProducts.append("(p.id IN ${tag.products.joinToString("','", prefix = "('", postfix = "')") { product -> product.toString().replace("'", "''") }})")
            stringBuilderProducts.toString()
        } ?: densityWhere

        // Unlike the flat builder this returns no join text, because the caller's SELECT already
        // contains the LEFT JOIN.
        return productsWhere
    }
}
