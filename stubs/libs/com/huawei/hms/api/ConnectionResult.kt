// Stand-in for the com.huawei.hms mobile services' ConnectionResult codes (not served by any registry
// here).
package com.huawei.hms.api

object ConnectionResult {
    const val SUCCESS = 0
    const val SERVICE_MISSING = 1
}
