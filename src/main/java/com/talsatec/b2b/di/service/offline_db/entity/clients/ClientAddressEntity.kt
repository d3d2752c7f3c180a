/*
 * Mirrors a client address field for field so it can be kept offline and turned back into a
 * ClientAddress, with both conversions passing the same five values in the same order.
 */
package com.talsatec.b2b.di.service.offline_db.entity.clients

import com.talsatec.b2b.di.service.data.ClientAddress

data class ClientAddressEntity(
    var id: Int,
    var data: String,
    var place: String?,
    var code: String?,
    var allManagers: List<Int>?
) {
    fun toRestObject() = ClientAddress(id, data, place, code, allManagers)

    companion object {
        // Inside run, the bare names read the ClientAddress properties, so the argument order must
        // match the constructor's parameter order.
        fun fromRestObject(address: ClientAddress) = address.run {
            ClientAddressEntity(
                id,
                data,
                place,
                code,
                allManagers
            )
        }
    }
}
