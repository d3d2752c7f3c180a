package com.talsatec.b2b.di.service.data

/**
 * Generated equals and hashCode include the mutable id and filters, so changing either breaks
 * lookups in sets or maps. accessTimeHuman, isSwitch, clientType and missingCompanyData have no
 * defaults.
 */
data class ActiveClient(
    var id: Int?,
    override val fullName: String? = null,
    val company: String? = null,
    val accessTimeColor: String? = null,
    val accessTimeHuman: String?,
    var filters: MutableList<Order>,
    override val position: String? = null,
    override val email: String? = null,
    override val phone: String? = null,
    override val accessTime: String? = null,
    override val statistic: Statistic? = null,
    override val role: SimpleItemStringId = SimpleItemStringId(),
    override val currency: Currency = Currency(),
    override val isSwitch: Boolean,
    override val clientType: ClientTypes?,
    override val creationTime: Long = 0,
    override val manager: String = "",
    override val store: ClientSimpleItem? = null,
    override val country: ClientSimpleItem? = null,
    override val city: ClientSimpleItem? = null,
    override val discount: Float? = null,
    override val missingCompanyData: List<String>?
) : IClientsAdapterModel {
}
