/*
 * Holds a current and total pair, both stored as strings.
 */
package com.talsatec.b2b.di.service.data

data class Progress(
    var current: String,
    var total: String,
)
