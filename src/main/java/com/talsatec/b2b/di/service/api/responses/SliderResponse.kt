/*
 * Wraps the list of slider items in one response.
 */
package com.talsatec.b2b.di.service.api.responses

import com.talsatec.b2b.di.service.data.SliderItem

class SliderResponse (
  val items: List<SliderItem>
)
