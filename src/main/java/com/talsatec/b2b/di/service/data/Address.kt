/*
 * Mutable holder with all-nullable fields; the strings default to empty and id defaults to zero.
 */
package com.talsatec.b2b.di.service.data

class Address(var data: String? = "",
              var code: String? = "",
              var creationTime: String? = "",
              var id: Long? = 0
)
