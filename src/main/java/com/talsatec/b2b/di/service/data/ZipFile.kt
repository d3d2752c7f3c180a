/*
 * Holds a mutable list of JsonFile entries that callers can extend.
 */
package com.talsatec.b2b.di.service.data

data class ZipFile(
    var files: MutableList<JsonFile>
)
