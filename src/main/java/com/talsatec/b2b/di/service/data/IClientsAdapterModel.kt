package com.talsatec.b2b.di.service.data

/**
 * A row of the clients list: a client, or the active client at its top.
 */
interface IClientsAdapterModel {
    val fullName: String?
    val position: String?
    val accessTime: String?
    val statistic: Statistic?
    val phone: String?
    val email: String?
    val role: SimpleItemStringId
    val currency: Currency
    val isSwitch: Boolean
    val clientType: ClientTypes?
    val creationTime: Long
    val manager: String
    val store: ClientSimpleItem?
    val country: ClientSimpleItem?
    val city: ClientSimpleItem?
    val discount: Float?
    val missingCompanyData: List<String>?
}
