/*
 * Holds one user's profile as a plain data record: names, contact details, order statistics,
 * flags, and nested store, city, country, language, currency and company objects. Every property
 * has a default, so a User can be built with no arguments; only the three name fields, city and
 * language can be reassigned.
 */
package com.talsatec.b2b.di.service.data

data class User(
    var fullName: String? = "",
    var firstName: String = "",
    var lastName: String = "",
    val creationTime: String? = "",
    val email: String? = "",
    val store: FullCartStore? = null,
    val id: Int = 0,
    val login: String? = "",
    val phone: String? = "",
    val updateTime: String? = "",
    val username: String? = "",
    val position: String? = "",
    val phoneVerified: Boolean? = null,
    val forcePhoneVerify: Boolean? = null,
    val amountOrders: Float? = 0F,
    val canCreateClients: Boolean? = false,
    val countOrders: Int? = 0,
    val countProductsOrders: Int? = 0,
    val rate: Float? = 0F,
    val roles: SimpleItemStringId = SimpleItemStringId("", ""),
    var city: City? = City("", "", 0),
    val country: SimpleItem? = SimpleItem(0, ""),
    var language: Language? = Language(0, "", ""),
    val currency: Currency? = Currency(),
    val companies: List<ClientCompany>? = null
)
