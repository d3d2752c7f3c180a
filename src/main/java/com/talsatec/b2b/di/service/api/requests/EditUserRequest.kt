/*
 * Profile fields for editing a user; phone, position, city and language may be null.
 */
package com.talsatec.b2b.di.service.api.requests

class EditUserRequest(
    var firstName: String,
    var lastName: String,
    var email: String,
    var phone: String?,
    var position: String?,
    var city_id: String?,
    var language_id: Int?
)
