/*
 * Maps each error key to its messages; the map stays null until it is set.
 */
package com.talsatec.b2b.di.service.api.responses

class ErrorResult {
  var errors: Map<String, List<String>>? = null
}
