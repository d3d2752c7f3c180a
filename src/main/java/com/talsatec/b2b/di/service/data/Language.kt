/*
 * A language with id, name and code, made Parcelable by the Parcelize plugin.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Language(
    var id: Int = 0,
    var name: String? = "",
    var code: String? = ""
) : Parcelable
