/*
 * Holds one banner's image, size, top and left offset, and its link in raw and parsed form.
 */
package com.talsatec.b2b.di.service.api.responses

import com.talsatec.b2b.di.service.data.ParsedLink

class Banner(
  val image: String,
  val width: Int,
  val height: Int,
  val positionTop: Int,
  val positionLeft: Int,
  val link: String,
  val parsedLink: ParsedLink
)
