/*
 * Read-only autocomplete entry with a numeric id and value; the label defaults to empty.
 */
package com.talsatec.b2b.di.service.data

class CityAutocompleteItem(val id: Int,
                     val value: String,
                     val label: String = "") {
}
