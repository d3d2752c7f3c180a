/*
 * Groups a store, client companies and cart summaries; cartInfo must always be given.
 */
package com.talsatec.b2b.di.service.data

data class NewOrderInfoResponse(
        var store:Store = Store(),
        var companies:List<ClientCompany> = arrayListOf(),
        var cartInfo:List<ShortCartInfo>
)
