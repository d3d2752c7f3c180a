/*
 * Holds a client's id, full name, email and linked companies.
 */
package com.talsatec.b2b.di.service.data

data class ClientForClientsList(
    var id: Int,

    var fullName: String,

    var email: String,

    var companies: List<ClientCompany>,
) {

}
