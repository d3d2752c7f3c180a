/*
 * Holds one category filter with its images and child filters, passable between Android components
 * as a Parcelable.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties, so every property type
 * must itself be parcelable.
 */
@Parcelize
data class OfflineCategoryFilter(
        var id: Int = 0,
        var name: String = "",
        var hash: String = "",
        var last: Boolean = false,
        var sort: Int = 0,
        var type: Int =0,
        var parent_id: Int? = 0,
        var language_id: Int = 0,
        var images: CategoryFilterImages = CategoryFilterImages(),
        var childs:List<CategoryFilter> = mutableListOf()
) : Parcelable
