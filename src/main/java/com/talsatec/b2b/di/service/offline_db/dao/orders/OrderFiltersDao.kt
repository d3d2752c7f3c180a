/*
 * Reads the order filter options: clients page by page with their total count, and all order
 * statuses. In LIMIT :start, :length, SQLite treats start as the offset and length as the row
 * count.
 */
package com.talsatec.b2b.di.service.offline_db.dao.orders

import androidx.room.Dao
import androidx.room.Query
import com.talsatec.b2b.di.service.offline_db.entity.orders.ClientEntity
import com.talsatec.b2b.di.service.offline_db.entity.orders.OrderStatusEntity

@Dao
interface OrderFiltersDao {

    @Query("select * from client LIMIT :start, :length")
    suspend fun getOrdersClients(start: Int, length: Int): List<ClientEntity>
    @Query("SELECT count(*) FROM client")
    suspend fun getOrdersClientsCount(): Int
    @Query("select * from order_status")
    suspend fun getOrdersStatuses(): List<OrderStatusEntity>
}
