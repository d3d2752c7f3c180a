/*
 * Holds the fields for a new client, and every field defaults to an empty string.
 */
package com.talsatec.b2b.di.service.api.requests

class ClientsCreateRequest (
        var taxpayerNumber: String = "",
        var companyName: String = "",
        var lastName: String = "",
        var firstName: String = "",
        var password: String = "",
        var email: String = "",
        var phone: String = "",
        var clientType: String = ""
) {
    /**
     * True when any field but companyName and clientType has text, so all defaults give false.
     */
    fun isNotEmpty() = taxpayerNumber.isNotEmpty() || lastName.isNotEmpty() || firstName.isNotEmpty() || password.isNotEmpty() || email.isNotEmpty() || phone.isNotEmpty()
}
