/*
 * Filter entry with the IFilterItem fields plus two callbacks: onChecked takes a Boolean state and
 * getSwitcherState returns the current one when asked.
 */
package com.talsatec.b2b.di.service.data.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class FilterItemWithSwitcher(
    override val id: String,
    override var name: String? = "",
    override var code: String = "",
    override var position: Int? = null,
    override var checked: Boolean = false,
    override var visible: Boolean = true,
    var onChecked: (Boolean) -> Unit,
    var getSwitcherState: () -> Boolean
): IFilterItem, Parcelable{}
