/*
 * Room DAO for the products table, with a conflict-ignoring bulk insert, a full delete and reads
 * by model id or product id.
 */
package com.talsatec.b2b.di.service.offline_db.dao.catalog

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import com.talsatec.b2b.di.service.offline_db.entity.catalog.ProductsEntity

@Dao
interface ProductsDao {
    /**
     * Rows whose key already exists are skipped, so existing products are not updated.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertProducts(list: List<ProductsEntity>)

    @Query("DELETE FROM products")
    suspend fun deleteAll()

    @Query("SELECT * FROM products WHERE modelProductId = :modelId")
    suspend fun getProductsByModelId(modelId: Long): List<ProductsEntity>

    /**
     * Room rewrites the query to select only the columns ProductsEntity maps, dropping the rest.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query("SELECT * FROM products WHERE modelProductId = :modelId")
    suspend fun getMergedProductsByModelId(modelId: Long): List<ProductsEntity>

    @RewriteQueriesToDropUnusedColumns
    @Query("SELECT * FROM products WHERE id = :productId")
    suspend fun getProductsByProductId(productId: Long): ProductsEntity?
}
