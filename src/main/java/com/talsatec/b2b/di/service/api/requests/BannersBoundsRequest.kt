/*
 * Holds one mutable width as the whole content of this request object.
 */
package com.talsatec.b2b.di.service.api.requests

class BannersBoundsRequest (

        var width: Int
)
