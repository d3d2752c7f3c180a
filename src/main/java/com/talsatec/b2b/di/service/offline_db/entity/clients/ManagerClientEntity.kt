/*
 * Stores a client list entry and its companies offline, converting it both ways with
 * ClientForClientsList and widening it into a full ClientEntity.
 */
package com.talsatec.b2b.di.service.offline_db.entity.clients

import com.talsatec.b2b.di.service.data.ClientForClientsList
import com.talsatec.b2b.di.service.data.Currency

class ManagerClientEntity(
    var id: Int,
    var fullName: String? = null,
    var email: String? = null,
    var companies: MutableList<ClientCompanyEntity> = mutableListOf()
) {
    /**
     * A null name or email becomes an empty string, and each company converts itself in turn.
     */
    fun toRestObject(): ClientForClientsList = ClientForClientsList(id, fullName ?: "", email ?: "", companies.map { it.toRestObject() }.toMutableList())

    /**
     * Fields this type lacks get empty strings, zeros, nulls or defaults. The sixth argument is
     * the first company's name, lowercased with spaces removed: "Acme Corp" gives "acmecorp", or
     * empty when there are no companies.
     */
    fun parseToClientEntity(): ClientEntity = ClientEntity(
        id,
        fullName,
        "", "", "",
        companies?.firstOrNull()?.companyName?.lowercase()?.replace(" ", "").orEmpty(), companies,
        "", "", "",
        null, null, email,
        SimpleItemStringIdEntity("",""),
        Currency(), false,
        null, 0L, "", 0F,
        null, null, null
    )

    companion object {
        fun fromRestObject(it: ClientForClientsList) = ManagerClientEntity(
            it.id,
            it.fullName,
            it.email,
            it.companies.map { ClientCompanyEntity.fromRestObject(it) }.toMutableList()
        )
    }
}
