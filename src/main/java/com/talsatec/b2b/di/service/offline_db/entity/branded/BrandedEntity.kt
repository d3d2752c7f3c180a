/*
 * Holds a brand record for offline storage and copies it to and from the BrandItem response type,
 * field for field, so a round trip keeps every value.
 */
package com.talsatec.b2b.di.service.offline_db.entity.branded

import com.talsatec.b2b.di.service.api.responses.BrandItem

class BrandedEntity(
    var id: Int = 0,
    var name: String = "",
    var file: String = "",
    var thumb: String = "",
    var order: Int?
) {

    /**
     * Arguments are passed by position, so their order must match BrandItem's constructor.
     */
    fun toRestObject(): BrandItem {
        return BrandItem(
            id,
            name,
            file,
            thumb,
            order
        )
    }

    companion object {
        fun fromRestObject(it: BrandItem): BrandedEntity {
            return BrandedEntity(
                it.id,
                it.name,
                it.file,
                it.thumb,
                it.order
            )
        }
    }
}
