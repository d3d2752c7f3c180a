/*
 * Room DAO for the offline basket, spanning two tables: order_table holds BasketOrderCreateEntity
 * rows looked up by id, and orders_table holds BasketOrderItemsEntity product lines that the
 * queries filter by clientId and productId. Both inserts replace on key conflict, so writing an
 * existing row again overwrites it instead of failing. Every method is a suspend function and must
 * be called from a coroutine.
 */
package com.talsatec.b2b.di.service.offline_db.dao.basket

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talsatec.b2b.di.service.offline_db.entity.basket.BasketOrderCreateEntity
import com.talsatec.b2b.di.service.offline_db.entity.basket.BasketOrderItemsEntity

@Dao
interface BasketDao {
    /**
     * Only rows whose count is exactly 0 are removed.
     */
    @Query("DELETE FROM orders_table WHERE count = 0")
    suspend fun deleteProductWithZeroCount()

    // Dao for orders list
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrder(item: BasketOrderCreateEntity)

    /**
     * Returns null when no order_table row has this id.
     */
    @Query("select * from order_table where id =:id")
    suspend fun getItemById(id: Int): BasketOrderCreateEntity?

    @Query("select * from order_table order by id ASC")
    suspend fun getAllItems(): List<BasketOrderCreateEntity>

    /**
     * Same rows as getAllItems, in reverse id order.
     */
    @Query("select * from order_table order by id DESC")
    suspend fun getAllItemsDESC(): List<BasketOrderCreateEntity>

    @Query("delete from order_table where id = :id")
    suspend fun deleteOrderCreateById(id: Int)

    @Query("DELETE FROM order_table")
    suspend fun deleteAll()

    // Dao for Products in Single Order
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(basketOrderItem: BasketOrderItemsEntity)

    /**
     * Clears the product lines of every client; order_table rows are left untouched.
     */
    @Query("DELETE FROM orders_table")
    suspend fun deleteAllOrdersWithProducts()

    @Query("SELECT * FROM orders_table WHERE clientId = :clientId ORDER BY productId ASC")
    suspend fun getItemsByClientId(clientId: Int): List<BasketOrderItemsEntity>

    @Query("SELECT * FROM orders_table ORDER BY clientId ASC")
    suspend fun getAllBasketProducts(): List<BasketOrderItemsEntity>

    /**
     * Removes one product from one client's lines; other clients with the same productId keep
     * theirs.
     */
    @Query("DELETE FROM orders_table WHERE clientId = :clientId AND productId = :productId")
    suspend fun deleteProductByClientAndId(clientId: Int, productId: Long)

    @Query("DELETE FROM orders_table WHERE clientId = :clientId")
    suspend fun deleteProductsByClient(clientId: Int)
}
