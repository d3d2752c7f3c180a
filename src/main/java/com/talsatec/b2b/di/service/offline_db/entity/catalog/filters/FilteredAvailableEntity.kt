/*
 * Stores an availability filter option offline, converting it to and from SimpleItemStringId.
 */
package com.talsatec.b2b.di.service.offline_db.entity.catalog.filters

import com.talsatec.b2b.di.service.data.SimpleItemStringId

class FilteredAvailableEntity(
    var id: String,
    var name: String?
) {
    fun toRestObject() = SimpleItemStringId(id, name)

    companion object {
        // A null id becomes an empty string, but a null name is kept as null.
        fun fromRestObject(it: SimpleItemStringId) = FilteredAvailableEntity(
            it.id ?: "",
            it.name
        )
    }
}
