/*
 * Lists the products that were not found; the list may be null and is null by default.
 */
package com.talsatec.b2b.di.service.api.responses

import com.talsatec.b2b.di.service.data.NonFoundProductsItem

class CreateWithProductsResponse (
  val notFoundProducts: List<NonFoundProductsItem>? = null
)
