/*
 * Converts clients between the REST `Client` model and an offline-storage entity, and the entity
 * also stores lowercase copies of the name and first company. `fromRestObject` builds the entity
 * and computes those copies, and `toRestObject` rebuilds a `Client` without them. Nested company,
 * role, store, country and city values go through their own entity types' converters in both
 * directions.
 */
package com.talsatec.b2b.di.service.offline_db.entity.clients

import com.talsatec.b2b.di.service.data.Client
import com.talsatec.b2b.di.service.data.ClientTypes
import com.talsatec.b2b.di.service.data.Currency
import com.talsatec.b2b.di.service.data.Statistic
import java.util.Locale

/**
 * `fullNameLowerCase` and `firstCompanyLowerCase` exist only here and are filled only by
 * `fromRestObject`, so an instance built directly must set them itself.
 */
data class ClientEntity (
    var id: Int,

    var fullName: String? = null,
    var fullNameLowerCase: String? = null,
    var position: String? = null,
    var company: String? = null,
    var firstCompanyLowerCase: String,
    var companies: MutableList<ClientCompanyEntity> = mutableListOf(),

    var accessTimeColor: String,
    var accessTime: String? = null,
    var accessTimeHuman: String,
    var statistic: Statistic? = null,
    var phone: String? = null,
    var email: String? = null,
    var role: SimpleItemStringIdEntity,
    var currency: Currency = Currency(),
    var isSwitch: Boolean,
    var clientType: ClientTypes?,
    var creationTime: Long,
    var manager: String,

    var discount: Float,
    var store: ClientStoreSimpleItemEntity?,
    var country: ClientCountrySimpleItemEntity?,
    var city: ClientCitySimpleItemEntity?,
) {
    /**
     * The rebuilt `Client` is not an exact round trip: the lowercase fields are dropped, a null
     * discount has already become 0f, and the last positional argument is always an empty list,
     * whatever the source held.
     */
    fun toRestObject(): Client =
        Client(
            id = id,
            fullName = fullName,
            position = position,
            company = company,
            companies = companies.map { it.toRestObject() }.toMutableList(),
            accessTimeColor = accessTimeColor,
            accessTime = accessTime,
            accessTimeHuman = accessTimeHuman,
            statistic = statistic,
            phone = phone,
            email = email,
            role = role.toRestObject(),
            currency = currency,
            isSwitch = isSwitch,
            clientType = clientType,
            creationTime = creationTime,
            manager = manager,
            store = store?.toRestObject(),
            country = country?.toRestObject(),
            city = city?.let {
                // A null city stays null; this behaves the same as `city?.toRestObject()`.
                it.toRestObject()
            },

            discount = discount,
            emptyList(),
        )

    companion object {
        // `Locale.ROOT` keeps lowercasing independent of the device language. For example, a first
        // company named "Acme Trade" gives "acmetrade", and a client with no companies gives "".
        fun fromRestObject(it: Client): ClientEntity =
            ClientEntity(
                id = it.id,
                fullName = it.fullName,
                fullNameLowerCase = it.fullName?.lowercase(Locale.ROOT),
                position = it.position,
                company = it.company,
                firstCompanyLowerCase = it.companies.firstOrNull()?.companyName?.lowercase(Locale.ROOT)?.replace(" ", "") ?: "",
                companies = it.companies.map { ClientCompanyEntity.fromRestObject(it) }.toMutableList(),
                accessTimeColor = it.accessTimeColor,
                accessTime = it.accessTime,
                accessTimeHuman = it.accessTimeHuman,
                statistic = it.statistic,
                phone = it.phone,
                email = it.email,
                role = SimpleItemStringIdEntity.fromRestObject(it.role),
                currency = it.currency,
                isSwitch = it.isSwitch,
                clientType = it.clientType,
                creationTime = it.creationTime,
                manager = it.manager,
                store = it.store?.let { ClientStoreSimpleItemEntity.fromRestObject(it) },
                country = it.country?.let { ClientCountrySimpleItemEntity.fromRestObject(it) },
                city = it.city?.let { ClientCitySimpleItemEntity.fromRestObject(it) },

                discount = it.discount ?: 0f
            )
    }
}
