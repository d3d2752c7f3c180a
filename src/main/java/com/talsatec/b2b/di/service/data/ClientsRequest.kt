/*
 * Request parameters with defaults: offset 0, length 10, order accessTime_desc, no search.
 */
package com.talsatec.b2b.di.service.data

data class ClientsRequest(
    var offset: Int = 0,

    var length: Int = 10,

    var order: String = "accessTime_desc",

    var search: String? = null
)
