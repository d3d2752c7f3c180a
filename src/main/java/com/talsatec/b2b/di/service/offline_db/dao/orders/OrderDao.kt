/*
 * Gives Room access to cached orders, including paged, filtered reads built as raw SQL at runtime.
 * Pass one OrdersListRequest to both sqlFromRequest and sqlFromRequestCount, then run the results
 * through getOrders and getOrdersCount. Both queries share the WHERE clause from
 * sqlStringFromFilters, so the page and the total always describe the same rows.
 */
package com.talsatec.b2b.di.service.offline_db.dao.orders

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.talsatec.b2b.di.service.api.requests.OrdersListRequest
import com.talsatec.b2b.di.service.offline_db.entity.orders.OrderEntity

@Dao
interface OrderDao {

    @RawQuery
    suspend fun getOrders(query: SimpleSQLiteQuery): List<OrderEntity>

    @RawQuery
    suspend fun getOrdersCount(query: SimpleSQLiteQuery): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(orderEntity: List<OrderEntity>)

    @Query("SELECT * FROM order_entity WHERE extId = :id")
    suspend fun getOrderById(id: String): OrderEntity?

    @Query("DELETE FROM order_entity")
    suspend fun deleteAll()

    /**
     * Appends the window after the filters. For length 20 and offset 40, the tail is ORDER BY
     * extId DESC LIMIT 20 OFFSET 40, which returns rows 41 to 60 of the filtered, sorted set.
     */
    fun sqlFromRequest(request: OrdersListRequest): SimpleSQLiteQuery {
        val offset = request.offset
        val length = request.length
        val sb = StringBuilder()
        sb.append("SELECT * FROM order_entity ")
        sb.append(sqlStringFromFilters(request))
        sb.append(" ORDER BY extId DESC LIMIT ").append(length).append(" OFFSET ").append(offset)
        return SimpleSQLiteQuery(sb.toString())
    }

    /**
     * Uses the same filter text with no ORDER BY or LIMIT, so the count covers every matching row,
     * not just one page.
     */
    fun sqlFromRequestCount(request: OrdersListRequest): SimpleSQLiteQuery {
        val sb = StringBuilder()
        sb.append("SELECT COUNT(*) FROM order_entity ")
        sb.append(sqlStringFromFilters(request))
        return SimpleSQLiteQuery(sb.toString())
    }

    /**
     * Adds each set filter as a parenthesised condition: the first gets WHERE and later ones get
     * AND. A null request, or one with no filters set, gives an empty string, which selects every
     * row. Amount 100 with status new gives WHERE (amount > 100) AND (order_status_code = 'new').
     */
    private fun sqlStringFromFilters(filters: OrdersListRequest?): String {
        val query = StringBuilder()
        // Zero counts as no amount filter, the same as null.
        if (filters != null && filters.amount != null && filters.amount != 0) {
            if (query.isEmpty()) {
                query.append("WHERE ")
            } else {
                query.append(" AND ")
            }
            query.append("(").append("amount > ").append(filters.amount).append(")")
        }
        if (filters != null && filters.searchId != null && filters.searchId!!.length > 0) {
            if (query.isEmpty()) {
                query.append("WHERE ")
            } else {
                query.append(" AND ")
            }
            // quoted and escaped so user input cannot alter the statement
            query.append("(").append("extId = ").append("'").append(filters.searchId!!.replace("'", "''")).append("'").append(")")
        }
        // Compares calendar days, not instants. Both values are read as Unix seconds and reduced
        // to a UTC year-month-day, so any two times on the same UTC day match.
        if (filters != null && filters.creationDate != null && filters.creationDate != 0L) {
            if (query.isEmpty()) {
                query.append("WHERE ")
            } else {
                query.append(" AND ")
            }
            query
                .append("(")
                .append("strftime('%Y-%m-%d', order_creation_time, 'unixepoch') ")
                .append("= strftime('%Y-%m-%d', ").append(filters.creationDate).append(", 'unixepoch')")
                .append(")")
        }
        if (filters != null && filters.updateDate != null && filters.updateDate != 0L) {
            if (query.isEmpty()) {
                query.append("WHERE ")
            } else {
                query.append(" AND ")
            }
            query
                    .append("(")
                    .append("strftime('%Y-%m-%d', updateTime, 'unixepoch') ")
                    .append("= strftime('%Y-%m-%d', ").append(filters.updateDate).append(", 'unixepoch')")
                    .append(")")
        }
        if (filters != null && filters.client != 0L) {
            if (query.isEmpty()) {
                query.append("WHERE ")
            } else {
                query.append(" AND ")
            }
            query.append("(").append("id = ").append(filters.client).append(")")
        }
        if (filters != null && filters.status != null && filters.status!!.length > 0) {
            if (query.isEmpty()) {
                query.append("WHERE ")
            } else {
                query.append(" AND ")
            }
            query.append("(").append("order_status_code = ").append("'").append(filters.status!!.replace("'", "''")).append("'").append(")")
        }
        return "$query"
    }
}
