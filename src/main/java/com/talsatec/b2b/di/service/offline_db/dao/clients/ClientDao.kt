/*
 * Builds and runs paged, searchable and sortable client list queries against the local database.
 * `sqlFromRequest` turns a request's length, offset, search text and order key into a
 * `SimpleSQLiteQuery`. To do so it combines an optional WHERE clause with four `?` placeholders
 * from `filterBySearchSQL` and an ORDER BY clause from `orderToEntityField`. The caller then
 * passes that query to `getClients`.
 */
package com.talsatec.b2b.di.service.offline_db.dao.clients

import android.util.Log
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.talsatec.b2b.di.service.data.ClientsRequest
import com.talsatec.b2b.di.service.offline_db.entity.clients.ClientEntity

@Dao
interface ClientDao {
    /**
     * Returns null when no client has this id.
     */
    @Query("SELECT * FROM client_entity WHERE client_id = :clientId LIMIT 1")
    suspend fun getClientById(clientId: Int): ClientEntity?

    @Insert
    fun insert(list: List<ClientEntity>)

    @Query("DELETE FROM client_entity")
    suspend fun deleteAll()

    /**
     * Runs only queries built by `sqlFromRequest`, so the columns are always `client_entity`'s
     * own.
     */
    @RawQuery()
    suspend fun getClients(query: SimpleSQLiteQuery): List<ClientEntity>

    /**
     * For example, length 20, offset 40 and search "ann" gives `SELECT * FROM client_entity WHERE
     * fullName LIKE ? … ORDER BY accessTime DESC, client_id DESC LIMIT 20 OFFSET 40`, with four
     * arguments equal to "%ann%". That is the third page of 20 clients.
     */
    fun sqlFromRequest(clientsRequest: ClientsRequest): SimpleSQLiteQuery {
        val length: Int = clientsRequest.length
        val offset: Int = clientsRequest.offset
        val sortQuery: String = orderToEntityField(clientsRequest.order)
        val search: String? = clientsRequest.search
        // The clause is empty for a null or empty search, and then no arguments are bound.
        val filterQuery: String = filterBySearchSQL(search)
        // The search text is bound to the four placeholders of the filter, never inlined
        val bindArgs: Array<Any?> = if (filterQuery.isEmpty()) emptyArray() else Array(4) { "%$search%" }
        // The logged SQL shows the placeholders, not the search text.
        Log.d(
            "ClientDao_sqlFromRequest",
            "SELECT * FROM client_entity " + filterQuery + " ORDER BY " + sortQuery + " LIMIT " + length + " OFFSET " + offset
        )
        return SimpleSQLiteQuery(
            "SELECT * FROM client_entity " + filterQuery + " ORDER BY " + sortQuery + " LIMIT " + length + " OFFSET " + offset,
            bindArgs
        )
    }

    /**
     * The number of `?` placeholders here must stay equal to the four arguments built in
     * `sqlFromRequest`, or binding fails.
     */
    private fun filterBySearchSQL(search: String?): String {
        return if (search != null && search.isNotEmpty()) {
            "WHERE fullName LIKE ? " + "OR client_id LIKE ? " + "OR email LIKE ? " + "OR email LIKE ?"
        } else {
            ""
        }
    }

    /**
     * Each order ends with `client_id DESC` as a tie-breaker, so rows with equal sort values keep
     * a fixed order across OFFSET pages. A null key or an unknown key keeps the default of most
     * recent access first.
     */
    private fun orderToEntityField(sortBy: String?): String {
        var sortQuery = "accessTime DESC, client_id DESC"
        sortBy?.also {
            sortQuery = when (it) {
                "fullName_asc" -> {
                    "fullNameLowerCase, client_id DESC"
                }
                "fullName_desc" -> {
                    "fullNameLowerCase DESC, client_id DESC"
                }
                "roles_asc" -> {
                    "role_id, client_id DESC"
                }
                "roles_desc" -> {
                    "role_id  DESC, client_id DESC"
                }
                "creationTime_asc" -> {
                    "creationTime, client_id DESC"
                }
                "creationTime_desc" -> {
                    "creationTime DESC, client_id DESC"
                }
                "accessTime_asc" -> {
                    "accessTime, client_id DESC"
                }
                "accessTime_desc" -> {
                    "accessTime DESC, client_id DESC"
                }
                "id_asc" -> {
                    "client_id, client_id DESC"
                }
                "id_desc" -> {
                    "client_id DESC, client_id DESC"
                }
                "company_asc" -> {
                    "firstCompanyLowerCase, client_id DESC"
                }
                "company_desc" -> {
                    "firstCompanyLowerCase DESC, client_id DESC"
                }
                "manager_asc" -> {
                    "manager, client_id DESC"
                }
                "manager_desc" -> {
                    "manager DESC, client_id DESC"
                }
                "store_asc" -> {
                    "store_name, client_id DESC"
                }
                "store_desc" -> {
                    "store_name DESC, client_id DESC"
                }
                "country_asc" -> {
                    "country_name, client_id DESC"
                }
                "country_desc" -> {
                    "country_name DESC, client_id DESC"
                }
                "city_asc" -> {
                    "IFNULL (city_name, 'я'), client_id DESC"
                }
                "city_desc" -> {
                    "IFNULL (city_name, 'я') DESC, client_id DESC"
                }
                else -> {
                    sortQuery
                }
            }
        }
        return sortQuery
    }
}
