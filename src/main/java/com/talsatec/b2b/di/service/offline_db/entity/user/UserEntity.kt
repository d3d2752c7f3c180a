/*
 * Holds a user's profile in the offline database and converts it to and from the REST `User`
 * model. `fromRestObject` builds an entity from a `User` field by field, turning each company into
 * a `ClientCompanyEntity`. `toRestObject` does the reverse and turns each company back through
 * that entity's own `toRestObject`. `parseToClientShort` narrows the user down to its id and full
 * name. The two conversions treat a missing company list differently, so a null list does not
 * survive a round trip.
 */
package com.talsatec.b2b.di.service.offline_db.entity.user

import com.talsatec.b2b.di.service.data.City
import com.talsatec.b2b.di.service.data.ClientShort
import com.talsatec.b2b.di.service.data.Currency
import com.talsatec.b2b.di.service.data.FullCartStore
import com.talsatec.b2b.di.service.data.Language
import com.talsatec.b2b.di.service.data.SimpleItem
import com.talsatec.b2b.di.service.data.SimpleItemStringId
import com.talsatec.b2b.di.service.data.User
import com.talsatec.b2b.di.service.offline_db.entity.clients.ClientCompanyEntity

/**
 * `companies` has no default, so every caller must pass it explicitly, even if only as null. Most
 * other fields default to empty strings, zero, false or placeholder objects such as
 * `City("","",0)`, so an entity built with few arguments still has non-null values for those
 * fields.
 */
class UserEntity(
    var fullName: String? = "",
    var firstName: String = "",
    var lastName: String = "",
    var creationTime: String? = "",
    var email: String? = "",
    var store: FullCartStore? = null,
    var id: Int = 0,
    var login: String? = "",
    var phone: String? = "",
    var updateTime: String? = "",
    var username: String? = "",
    var position: String? = "",
    var phoneVerified: Boolean? = null,
    var forcePhoneVerify: Boolean? = null,
    var amountOrders: Float? = 0f,
    var canCreateClients: Boolean? = false,
    var countOrders: Int? = 0,
    var countProductsOrders: Int? = 0,
    var rate: Float? = 0f,
    var roles: SimpleItemStringId = SimpleItemStringId("", ""),
    var city: City? = City("","",0),
    var country: SimpleItem? = SimpleItem(0,""),
    var language: Language? = Language(0,"",""),
    var currency: Currency? = Currency(),
    var companies : MutableList<ClientCompanyEntity>?
){

    /**
     * A null `companies` list becomes an empty mutable list here instead of staying null. For
     * example, an entity with `companies = null` yields a `User` whose `companies` is empty.
     * Feeding that `User` back through `fromRestObject` then gives an empty list, not null.
     */
    fun toRestObject(): User = User(
            fullName = fullName,
            firstName = firstName,
            lastName = lastName,
            creationTime = creationTime,
            email = email,
            store= store,
            id = id,
            login = login,
            phone = phone,
            updateTime = updateTime,
            username = username,
            position= position,
            phoneVerified = phoneVerified,
            forcePhoneVerify = forcePhoneVerify,
            amountOrders = amountOrders,
            canCreateClients = canCreateClients,
            countOrders = countOrders,
            countProductsOrders = countProductsOrders,
            rate =  rate,
            roles = roles,
            city = city,
            country = country,
            language = language,
            currency = currency,
            companies = companies?.map { it.toRestObject() }?.toMutableList() ?: mutableListOf(),
    )

    /**
     * `fullName` may be null, so the resulting `ClientShort` can carry a null name along with the
     * id.
     */
    fun parseToClientShort() : ClientShort{
        return ClientShort(id,fullName)
    }


    companion object{
        /**
         * A null `companies` on the `User` stays null in the entity, because this side has no
         * empty-list fallback, unlike `toRestObject`.
         */
        fun fromRestObject(it: User): UserEntity = UserEntity(
                fullName = it.fullName,
                firstName = it.firstName,
                lastName = it.lastName,
                creationTime = it.creationTime,
                email = it.email,
                store= it.store,
                id = it.id,
                login = it.login,
                phone = it.phone,
                updateTime = it.updateTime,
                username = it.username,
                position= it.position,
                phoneVerified = it.phoneVerified,
                forcePhoneVerify = it.forcePhoneVerify,
                amountOrders = it.amountOrders,
                canCreateClients = it.canCreateClients,
                countOrders = it.countOrders,
                countProductsOrders = it.countProductsOrders,
                rate =  it.rate,
                roles = it.roles,
                city = it.city,
                country = it.country,
                language = it.language,
                currency = it.currency,
                companies = it.companies?.map { ClientCompanyEntity.fromRestObject(it) }?.toMutableList(),
        )
    }

}
