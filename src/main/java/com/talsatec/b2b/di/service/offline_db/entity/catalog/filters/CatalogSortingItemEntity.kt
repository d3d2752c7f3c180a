/*
 * Stores a sorting option's id and name offline and converts it to and from the shared
 * SimpleItemStringId form.
 */
package com.talsatec.b2b.di.service.offline_db.entity.catalog.filters

import com.talsatec.b2b.di.service.data.SimpleItemStringId

class CatalogSortingItemEntity(
    var id: String,
    var name: String
) {
    fun toRestObject() = SimpleItemStringId(id, name)

    companion object {
        // A null id or name becomes an empty string, so the entity never holds null.
        fun fromRestObject(it: SimpleItemStringId) = CatalogSortingItemEntity(
            it.id ?: "",
            it.name ?: ""
        )
    }
}
