/*
 * Stores a client company and its addresses offline, and each direction of conversion maps every
 * address through ClientAddressEntity so the nested list is converted along with the company.
 */
package com.talsatec.b2b.di.service.offline_db.entity.clients

import com.talsatec.b2b.di.service.data.ClientCompany

data class ClientCompanyEntity(
    var id: Int,
    var name: String,
    var companyName: String,
    var ogrn: String?,
    var taxpayerNumber: String?,
    var addresses: List<ClientAddressEntity>
) {
    /**
     * Each address entity is turned back into a ClientAddress and collected into a mutable list
     * for ClientCompany.
     */
    fun toRestObject() = ClientCompany(
        id,
        name,
        companyName,
        ogrn,
        taxpayerNumber,
        addresses.map { it.toRestObject() }.toMutableList()
    )

    companion object {
        // A null companyName becomes an empty string, other nullable fields pass through as they
        // are, and an empty address list stays empty.
        fun fromRestObject(company: ClientCompany) = company.run {
            ClientCompanyEntity(
                id,
                name,
                companyName.orEmpty(),
                ogrn,
                taxpayerNumber,
                addresses.map { ClientAddressEntity.fromRestObject(it) }.toMutableList()
            )
        }
    }
}
