/*
 * Immutable holder of one non-null Long id, which has no default.
 */
package com.talsatec.b2b.di.service.data

class AllowedStatusesRequest(
    val id: Long,
)
