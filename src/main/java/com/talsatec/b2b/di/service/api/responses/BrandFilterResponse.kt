/*
 * Wraps the list of brand filter items in one response.
 */
package com.talsatec.b2b.di.service.api.responses

class BrandFilterResponse(
  val brands: List<BrandFilterItem>
)
