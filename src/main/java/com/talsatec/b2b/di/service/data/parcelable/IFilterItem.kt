/*
 * Contract shared by filter entries: id, name, code, optional position, and checked and visible
 * flags, all parcelable.
 */
package com.talsatec.b2b.di.service.data.parcelable

import android.os.Parcelable

interface IFilterItem: Parcelable{
    val id: String
    var name: String?
    var code: String
    var position: Int?

    var checked: Boolean

    var visible: Boolean
}
