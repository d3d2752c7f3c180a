/*
 * One brand option for filtering, with a mutable id, name and image string.
 */
package com.talsatec.b2b.di.service.api.responses

class BrandFilterItem(
  var id: Int,
  var name: String,
  var img: String
)
