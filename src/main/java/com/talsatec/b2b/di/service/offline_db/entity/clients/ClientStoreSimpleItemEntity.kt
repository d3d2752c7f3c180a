/*
 * Holds a nullable id and name for local storage and copies both unchanged to and from
 * ClientSimpleItem.
 */
package com.talsatec.b2b.di.service.offline_db.entity.clients

import com.talsatec.b2b.di.service.data.ClientSimpleItem

data class ClientStoreSimpleItemEntity(
    var id: Int?,
    var name: String?
) {
    fun toRestObject(): ClientSimpleItem = ClientSimpleItem(id, name)

    companion object {
        fun fromRestObject(it: ClientSimpleItem) = ClientStoreSimpleItemEntity(id = it.id, name = it.name)
    }
}
