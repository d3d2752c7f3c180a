/*
 * Holds a count and model items, with an optional product tag name that defaults to null.
 */
package com.talsatec.b2b.di.service.api.responses

import com.talsatec.b2b.di.service.data.ModelItem

class CatalogModelsResponse (
  val count: Int,
  val items: List<ModelItem>,
  val productTagName: String? = null
)
