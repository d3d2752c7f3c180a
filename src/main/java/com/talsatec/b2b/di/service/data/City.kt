/*
 * Mutable city record with a checked flag, parcelable so Android components can pass it in a
 * Bundle.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class City (
        var id: String,
        var name: String? = "",
        var region: Int? = 0,
        var checked: Boolean = false
) : Parcelable
