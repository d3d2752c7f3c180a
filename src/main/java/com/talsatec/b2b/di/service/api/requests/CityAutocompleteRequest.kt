/*
 * Holds search text and optional country and region ids, which stay null unless given.
 */
package com.talsatec.b2b.di.service.api.requests

class CityAutocompleteRequest(
        val search: String ="",
        val countryId: Int? = null,
        val regionId: Int? = null
)
