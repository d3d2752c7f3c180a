/*
 * A country with a numeric id; name and code may be null.
 */
package com.talsatec.b2b.di.service.data

class CountryItem(
    val id: Int,
    val name: String?,
    val code: String?
)
