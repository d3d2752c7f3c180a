// Stand-in for the com.huawei.hms push service's HmsInstanceId (not served by any registry here). That
// push service is not on this machine, so getToken fails with an exception, as it does on a device
// without it.
package com.huawei.hms.aaid

import android.content.Context

class HmsInstanceId private constructor() {

    fun getToken(appId: String, scope: String): String {
        throw IllegalStateException("Push services are not available: no push token for $appId ($scope)")
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): HmsInstanceId = HmsInstanceId()
    }
}
