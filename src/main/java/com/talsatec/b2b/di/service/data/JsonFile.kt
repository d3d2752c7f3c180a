/*
 * Mutable data class holding a url string and a Long size.
 */
package com.talsatec.b2b.di.service.data

data class JsonFile(
    var url: String,
    var size: Long
)
