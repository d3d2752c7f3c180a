/*
 * Holds an id and name pair for local storage and converts it to and from the network Order type.
 */
package com.talsatec.b2b.di.service.offline_db.entity.clients

import com.talsatec.b2b.di.service.data.Order

class ClientFilterEntity(var id: String, var name: String) {

    fun toRestObject(): Order =
        Order(id, name)

    companion object {
        fun fromRestObject(it: Order) = ClientFilterEntity(id = it.id, name = it.name)
    }
}
