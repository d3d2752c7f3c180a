/*
 * Wraps the list of banners returned in one response.
 */
package com.talsatec.b2b.di.service.api.responses

class BannerResponse(
  val items: List<Banner>
)
