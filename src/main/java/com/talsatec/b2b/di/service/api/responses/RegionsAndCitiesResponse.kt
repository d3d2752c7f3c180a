/*
 * Holds cities and regions, each defaulting to an empty list when it is not given.
 */
package com.talsatec.b2b.di.service.api.responses

import com.talsatec.b2b.di.service.data.City
import com.talsatec.b2b.di.service.data.SimpleItem

class RegionsAndCitiesResponse (
  val cities: List<City> = arrayListOf(),
  val regions: List<SimpleItem> = arrayListOf()
)
