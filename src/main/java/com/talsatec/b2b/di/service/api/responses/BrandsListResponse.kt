/*
 * Holds brand items together with two separate counts, count and countFilter.
 */
package com.talsatec.b2b.di.service.api.responses

class BrandsListResponse (
  var count: Int,
  var countFilter: Int,
  var items: List<BrandItem>
)
