package com.talsatec.b2b.di.service.data

/**
 * The JSON files an offline list is split into.
 */
data class Files(
    var files: MutableList<JsonFile>
)
