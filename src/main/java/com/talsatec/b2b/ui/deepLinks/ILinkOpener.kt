/*
 * Actions that a deep link or push notification can trigger; IntentLinkChecker calls one of them
 * once it has matched an incoming Intent.
 */
package com.talsatec.b2b.ui.deepLinks

interface ILinkOpener {
    fun openOrders(link: String)
    fun pushClicked(pushId: Long)
    fun openOrderById(id: Long)
    fun openClientById(id: Int)
    fun openClients()
    fun openCatalog(catalogLink: String)
    fun openCatalogByTag(tag:String)
    fun orderConfirmation(id:Long)
}
