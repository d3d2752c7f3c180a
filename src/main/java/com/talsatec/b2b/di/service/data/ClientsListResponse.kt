/*
 * Pairs a count with a list of Client items.
 */
package com.talsatec.b2b.di.service.data

class ClientsListResponse(
    val count: Int,
    val items: List<Client>
)
