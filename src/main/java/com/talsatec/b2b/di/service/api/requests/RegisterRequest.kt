/*
 * Collects registration form fields as mutable strings that default to empty; only country, region
 * and city may be null, and they default to null.
 */
package com.talsatec.b2b.di.service.api.requests

class RegisterRequest(
    var lastName: String = "",
    var firstName: String = "",
    var companyName: String = "",
    var clientType: String = "",
    var position: String = "",
    var country: Int? = null,
    var region: Int?=null,
    var city: String?=null,
    var phone: String = "",
    var email: String = "",
    var taxpayerNumber: String = "",
    var password: String = "",
    var password2: String = ""
)
