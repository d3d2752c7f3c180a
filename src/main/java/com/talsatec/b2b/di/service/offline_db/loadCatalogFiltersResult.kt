/*
 * Starts the catalog filters API request with fixed arguments and returns the call's result.
 */
package com.talsatec.b2b.di.service.offline_db

fun ConteDataBaseInteractor.loadCatalogFiltersResult() =
    apiService.api.loadCatalogFiltersAsync(0, "")
