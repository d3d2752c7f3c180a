/*
 * Keeps the profile's city and language lists and marks one entry in each as checked by id.
 */
package com.talsatec.b2b.di.service.scope_services

import com.talsatec.b2b.di.service.data.City
import com.talsatec.b2b.di.service.data.parcelable.FilterItem

class ProfileService {
    var citiesList: List<City> = mutableListOf()
    var languageList: List<FilterItem> = mutableListOf()

    fun setCheckedCity(id: String) {
        // Every entry is rewritten, so if no id matches, all of them end up unchecked.
        citiesList.forEach {
            it.checked = it.id == id
        }
    }

    fun setCheckedLanguage(id: String) {
        languageList.forEach {
            it.checked = it.id == id
        }
    }

}
