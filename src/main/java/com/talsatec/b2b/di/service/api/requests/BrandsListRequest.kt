package com.talsatec.b2b.di.service.api.requests

/**
 * A page of the brands list; brand -1 asks for every brand.
 */
class BrandsListRequest(
    var limit: Int,
    var offset: Int,
    var brand: Int
)
