/*
 * Holds a width and a height together with a float rate.
 */
package com.talsatec.b2b.di.service.api.responses

class BannersBounds(
  val width: Int,
  val height: Int,
  val rate: Float
)
