/*
 * Holds a mutable client position and active client id, both starting as null.
 */
package com.talsatec.b2b.ui.orders.repository

data class ClientInfoRepository(
    var clientPosition: Int? = null,
    var activeClientId: Int? = null
)
