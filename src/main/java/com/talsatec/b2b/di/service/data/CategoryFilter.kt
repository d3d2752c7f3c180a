/*
 * Models a category as a tree node whose childs hold nested categories, built from a
 * CategoryEntity or restored from a Parcel. Writing and reading both recurse through childs in the
 * same field order. getIdWithChildsId walks the same tree to collect ids together with their sort
 * values.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

import com.talsatec.b2b.di.service.offline_db.entity.catalog.CategoryEntity

data class CategoryFilter(
    var id: Long = 0,
    var name: String = "",
    var hash: String = "",
    var last: Boolean = false,
    var sort: Int = 0,
    var type: Int = 0,
    var parent_id: Long? = 0,
    var language_id: Int = 0,

    var images: CategoryFilterImages = CategoryFilterImages(),

    var childs: MutableList<CategoryFilter> = mutableListOf()
) : Parcelable {

    /**
     * Strings are read with !!, so a null string in the parcel throws here. Booleans come from
     * ints, and any non-zero value counts as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readInt(),
        CategoryFilterImages(parcel),
        MutableList(parcel.readInt()) { CREATOR.createFromParcel(parcel) }
    )

    /**
     * Walks the tree depth-first, parent before children: a root 1 with children 2 (which has
     * child 4) and 3 yields ids 1, 2, 4, 3, each paired with its sort.
     */
    fun getIdWithChildsId(): MutableList<IdWithSort> {
        return mutableListOf<IdWithSort>().apply {
            add(IdWithSort(id, sort))
            childs.forEach {
                addAll(it.getIdWithChildsId())
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(hash)
        parcel.writeInt(if (last) 1 else 0)
        parcel.writeInt(sort)
        parcel.writeInt(type)

        // A leading 0 or 1 flag tells the reader whether a long follows, since a null parent_id
        // cannot be written as a long.
        if (parent_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(parent_id!!)
        }
        parcel.writeInt(language_id)
        images.writeToParcel(parcel, flags)
        parcel.writeInt(childs.size)
        childs.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * Images are always left empty, and the given childs list is stored as is rather than
         * copied.
         */
        fun fromEntity(entity: CategoryEntity, childs: MutableList<CategoryFilter>): CategoryFilter {
            return CategoryFilter(
                entity.id,
                entity.name,
                entity.hash,
                entity.last,
                entity.sort,
                entity.type,
                entity.parent_id,
                entity.language_id,
                CategoryFilterImages(),
                childs
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryFilter> {
            override fun createFromParcel(parcel: Parcel): CategoryFilter {
                return CategoryFilter(parcel)
            }

            override fun newArray(size: Int): Array<CategoryFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
