/*
 * Stores a city id and name offline, and both conversions to and from ClientSimpleItem pass nulls
 * through unchanged.
 */
package com.talsatec.b2b.di.service.offline_db.entity.clients

import com.talsatec.b2b.di.service.data.ClientSimpleItem

data class ClientCitySimpleItemEntity(
    var id: Int?,
    var name: String?
) {
    fun toRestObject() = ClientSimpleItem(id, name)

    companion object {
        fun fromRestObject(it: ClientSimpleItem) = ClientCitySimpleItemEntity(
            it.id,
            it.name
        )
    }
}
