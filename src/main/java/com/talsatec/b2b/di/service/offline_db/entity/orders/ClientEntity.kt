/*
 * Mirrors ClientShort as a storable client record and converts field for field both ways; a null
 * fullName passes through unchanged.
 */
package com.talsatec.b2b.di.service.offline_db.entity.orders

import com.talsatec.b2b.di.service.data.ClientShort

data class ClientEntity(
        var id: Int,
        var fullName: String? = null
){

	fun toRestObject() = ClientShort(id, fullName)

	companion object {
		fun fromRestObject(it: ClientShort): ClientEntity {
			return ClientEntity(
					it.id,
					it.fullName
			)
		}
	}

}
