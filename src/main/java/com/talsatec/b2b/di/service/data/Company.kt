/*
 * Company identifiers, all stored as strings that default to empty.
 */
package com.talsatec.b2b.di.service.data

class Company(
    var companyName: String = "",

    var id: String = "",

    var ogrn: String = "",

    var taxpayerNumber: String = ""
)
