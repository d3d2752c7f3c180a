/*
 * Holds a push token together with a device id and device type.
 */
package com.talsatec.b2b.di.service.api.requests

class SendPushTokenRequest(
    var token: String,
    var deviceId: String,
    var deviceType: String
)
