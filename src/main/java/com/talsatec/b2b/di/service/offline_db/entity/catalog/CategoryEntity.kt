/*
 * Holds a category record for offline storage, built from a CategoryFilter by copying its eight
 * fields in order.
 */
package com.talsatec.b2b.di.service.offline_db.entity.catalog

import com.talsatec.b2b.di.service.data.CategoryFilter

class CategoryEntity(
    var id: Long,
    var name: String,
    var hash: String = "",
    var sort: Int,
    var type: Int,
    var parent_id: Long?,
    var language_id: Int = 0,
    var last: Boolean
) {

    companion object {
        /**
         * The defaults for hash and language_id are never used here, because this copy always
         * passes the filter's own values.
         */
        fun fromRestObject(it: CategoryFilter): CategoryEntity {
            return CategoryEntity(
                it.id,
                it.name,
                it.hash,
                it.sort,
                it.type,
                it.parent_id,
                it.language_id,
                it.last
            )
        }
    }
}
