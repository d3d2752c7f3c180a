/*
 * Pairs a color source string with its original color value, both mutable.
 */
package com.talsatec.b2b.di.service.offline_db.entity.catalog.filters

class FilterColorEntity(var colorSrc: String, var originalColor: String)
