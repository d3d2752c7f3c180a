/*
 * Mirrors the model search filter's id and name for offline storage, copying both fields unchanged
 * in each direction through toRestObject and the companion's fromRestObject.
 */
package com.talsatec.b2b.di.service.offline_db.entity.catalog

import com.talsatec.b2b.di.service.data.ModelSearchFilter

class ModelSearchFilterEntity(
    var id: String? = null,
    var name: String? = null
) {
    fun toRestObject(): ModelSearchFilter {
        return ModelSearchFilter(
            id = this.id,
            name = this.name
        )
    }

    companion object {
        fun fromRestObject(it: ModelSearchFilter): ModelSearchFilterEntity {
            return ModelSearchFilterEntity(
                id = it.id,
                name = it.name
            )
        }
    }
}
