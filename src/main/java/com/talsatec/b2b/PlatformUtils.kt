/*
 * Detects once, at construction, which mobile services the device offers and keeps the result as a
 * fixed platform string.
 */
package com.talsatec.b2b

import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

class PlatformUtils(
    var context: Context
) {
    val platform: String

    init {
        val googleAvailability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        val huaweiAvailability = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context)

        // Google is checked first, so a device with both Play and Huawei services reports GOOGLE.
        // A device with neither reports UNKNOWN.
        platform = when {
            googleAvailability == ConnectionResult.SUCCESS -> GOOGLE
            huaweiAvailability == com.huawei.hms.api.ConnectionResult.SUCCESS -> HUAWEI
            else -> UNKNOWN
        }
    }

    fun isAndroid() = (platform == GOOGLE)

    fun isHuawei() = (platform == HUAWEI)

    companion object {
        const val GOOGLE = "android"
        const val HUAWEI = "huawei"
        const val UNKNOWN = "idk"
    }
}
