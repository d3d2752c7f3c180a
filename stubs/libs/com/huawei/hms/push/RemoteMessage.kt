// Stand-in for the com.huawei.hms push service's RemoteMessage (not served by any registry here): a data
// message with its payload as a JSON string and the time it was sent, in milliseconds.
package com.huawei.hms.push

class RemoteMessage(val data: String?, val sentTime: Long)
