/*
 * Filter entry with the IFilterItem fields plus an integer image resource; Parcelize generates its
 * Parcelable code from the constructor properties.
 */
package com.talsatec.b2b.di.service.data.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class FilterItemWithImage(
    override val id: String,
    var imgRes: Int,
    override var name: String? = "",
    override var code: String = "",
    override var position: Int? = null,
    override var checked: Boolean = false,
    override var visible: Boolean = true): IFilterItem, Parcelable{}
