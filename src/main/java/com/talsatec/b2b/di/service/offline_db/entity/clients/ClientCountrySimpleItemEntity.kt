/*
 * Stores a country id and name offline, and both conversions to and from ClientSimpleItem copy the
 * two values, nulls included.
 */
package com.talsatec.b2b.di.service.offline_db.entity.clients

import com.talsatec.b2b.di.service.data.ClientSimpleItem

data class ClientCountrySimpleItemEntity(
    var id: Int?,
    var name: String?
) {
    fun toRestObject() = ClientSimpleItem(id, name)

    companion object {
        fun fromRestObject(it: ClientSimpleItem) = ClientCountrySimpleItemEntity(
            it.id,
            it.name
        )
    }
}
