/*
 * Holds a search string and a filter list, and both are empty by default.
 */
package com.talsatec.b2b.di.service.api.requests

class CatalogModelsForScannerRequest(
    var search: String = "",
    var searchFilter: MutableList<String> = mutableListOf()
)
