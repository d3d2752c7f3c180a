/*
 * One brand entry, where every field except the nullable order has a default.
 */
package com.talsatec.b2b.di.service.api.responses

class BrandItem (
  var id: Int = 0,
  var name: String = "",
  var file: String = "",
  var thumb: String = "",
  var order: Int?
)
