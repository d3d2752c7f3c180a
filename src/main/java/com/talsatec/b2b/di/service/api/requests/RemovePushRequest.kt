/*
 * Carries the device id for a push removal request.
 */
package com.talsatec.b2b.di.service.api.requests

class RemovePushRequest(
    var deviceId: String
)
