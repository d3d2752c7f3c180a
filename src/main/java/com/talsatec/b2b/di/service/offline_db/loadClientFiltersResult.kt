/*
 * Returns the result of the API's filter list call without touching the offline database.
 */
package com.talsatec.b2b.di.service.offline_db

fun ConteDataBaseInteractor.loadClientFiltersResult() =
    apiService.api.getFiltersList()
