/*
 * Holds one tag with its name, description, slug and linked product ids.
 */
package com.talsatec.b2b.di.service.offline_db.entity.catalog

class TagEntity(
        val id: Int,
        val name: String?,
        val description: String?,
        val slug: String,
        val products: List<Int> = emptyList()
) {
    companion object {
        /**
         * The placeholder uses -1 for both the id and the slug.
         */
        fun emptyTag() = TagEntity(-1, "" , null, "-1", emptyList())
    }
}
