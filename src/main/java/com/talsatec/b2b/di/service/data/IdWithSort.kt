/*
 * Pairs a Long id with an Int sort value.
 */
package com.talsatec.b2b.di.service.data

data class IdWithSort(
    val id: Long,
    val sort: Int
)
